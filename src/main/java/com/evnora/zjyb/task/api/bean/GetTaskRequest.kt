/*
 * Body for the task reward claim; MakeMoneyModel.getTask sets task_id and st before sending it.
 */
package com.evnora.zjyb.task.api.bean

/**
 * [完成任务并领取奖励]
 */
class GetTaskRequest {

    var task_id: Int = 0

    var st: String = ""

}
