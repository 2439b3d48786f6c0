/*
 * Response shared by all three gold endpoints; data stays null unless the body carries it, so
 * readers must null-check it.
 */
package com.evnora.zjyb.short_video.api.bean

import com.evnora.zjyb.util.base.BaseResponse

class GoldBaseResponse : BaseResponse() {
    var data: ShowGoldBean? = null
    var timestamp: Int = 0

    class ShowGoldBean {
        var golden: Int = 0
        var amount: String = ""
        var limit_golden: Int = 0
    }
}
