/*
 * Wraps the default EventBus, checking isRegistered first so that a repeated register or
 * unregister call is skipped instead of reaching EventBus.
 */
package com.evnora.zjyb.util

import org.greenrobot.eventbus.EventBus

object EventBusUtil {

    fun eventBusRegister(any: Any) {
        if (!EventBus.getDefault().isRegistered(any)) {
            EventBus.getDefault().register(any)
        }
    }

    fun eventBusUnRegister(any: Any) {
        if (EventBus.getDefault().isRegistered(any)) {
            EventBus.getDefault().unregister(any)
        }
    }

    fun eventBusPost(event: Any) {
        EventBus.getDefault().post(event)
    }
}
