/*
 * Runs a block on the main or IO dispatcher by launching it in a new CoroutineScope each time and
 * returning at once without waiting.
 */
package com.evnora.zjyb.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object KotlinThread {
    fun uiThread(method: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            method.invoke()
        }
    }

    fun ioThread(method: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            method.invoke()
        }
    }
}
