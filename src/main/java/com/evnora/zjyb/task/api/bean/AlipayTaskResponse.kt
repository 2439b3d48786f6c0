/*
 * Holds the parsed new-user task state, with a nested list of per-day entries under data; both the
 * list call and the claim call return this shape.
 */
package com.evnora.zjyb.task.api.bean

import com.evnora.zjyb.util.base.BaseResponse

/**
 * [新用户领取支付宝任务]
 */
class AlipayTaskResponse : BaseResponse() {

    var data: AlipayTaskBean? = null

    var timestamp: Int = 0

    class AlipayTaskBean {

        var is_show = false // 是否显示

        var status = false

        var today = 0

        var list: MutableList<ListBean> = mutableListOf()

        class ListBean {

            var status = 0

            var day = 0

        }

    }

}
