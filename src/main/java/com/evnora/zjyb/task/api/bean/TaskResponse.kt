/*
 * Parsed task list response: data carries amount, limit_golden and limit_time, plus task_lists
 * with one entry per task, each with its own counters and limits.
 */
package com.evnora.zjyb.task.api.bean

import com.evnora.zjyb.util.base.BaseResponse

/**
 * [任务列表]
 */
class TaskResponse : BaseResponse() {

    /**
     * Stays null until the response is parsed, so readers must null-check it before reaching
     * task_lists.
     */
    var data: TaskBean? = null

    var timestamp: Int = 0

    class TaskBean {

        var amount: String? = null

        var limit_golden: Int = 0

        var limit_time: Int = 0

        /**
         * Defaults to an empty mutable list rather than null.
         */
        var task_lists: MutableList<TaskListsBean> = mutableListOf()

        class TaskListsBean {

            var id: Int = 0

            var task_name = ""

            var rewad: Int = 0

            var limit_count: Int = 0

            var recieve_counts: Int = 0

            var limit_time: Int = 0

        }

    }

}
