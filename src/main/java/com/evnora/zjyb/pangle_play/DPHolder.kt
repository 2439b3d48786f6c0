/*
 * Singleton created eagerly that wraps the DPSdk factory to build immersive draw-video widgets.
 */
package com.evnora.zjyb.pangle_play

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

class DPHolder private constructor() {

    companion object {
        private val sInstance = DPHolder()

        fun getInstance(): DPHolder {
            return sInstance
        }
    }

    /**
     * 沉浸式小视频组件
     */
    fun buildDrawWidget(params: DPWidgetDrawParams): IDPWidget? {
        // The result may be null, so callers must check it before using the widget.
        return DPSdk.factory().createDraw(params)
    }
}
