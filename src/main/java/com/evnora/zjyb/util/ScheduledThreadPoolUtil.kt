package com.evnora.zjyb.util

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object ScheduledThreadPoolUtil {

    private var mNewUserScheduledExecutor: ScheduledExecutorService? = null

    /**
     * Every call replaces the stored executor with a new pool of three threads, which ends once
     * its task has run.
     */
    fun newUserScheduleTask(runnable: Runnable, seconds: Long) {
        mNewUserScheduledExecutor = Executors.newScheduledThreadPool(3)
        mNewUserScheduledExecutor?.schedule(runnable, seconds, TimeUnit.SECONDS)
        mNewUserScheduledExecutor?.shutdown()
    }

    fun shutdownNowNewUserTask() {
        // shutdownNow interrupts the task if it is running and drops it if it has not started yet.
        // It only reaches the executor stored by the last call.
        if (mNewUserScheduledExecutor != null && !mNewUserScheduledExecutor!!.isTerminated) {
            mNewUserScheduledExecutor?.shutdownNow()
        }
    }

    fun shutdownAll() {
        shutdownNowNewUserTask()
    }

}
