/*
 * Response shape with a single golden count nested under a nullable data field.
 */
package com.evnora.zjyb.task.api.bean

import com.evnora.zjyb.util.base.BaseResponse

/**
 * [完成任务并领取奖励]
 */
class GetTaskResponse : BaseResponse() {

    var data: GetTaskBean? = null

    var timestamp: Int = 0

    class GetTaskBean{

        var golden = 0

    }

}
