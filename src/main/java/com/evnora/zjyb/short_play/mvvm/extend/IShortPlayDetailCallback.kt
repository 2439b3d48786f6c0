package com.evnora.zjyb.short_play.mvvm.extend

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import com.evnora.zjyb.util.base.IBaseNetworkCallback

/**
 * 获取短剧信息
 */
interface IShortPlayDetailCallback : IBaseNetworkCallback {

    /**
     * map is the SDK's event map passed through unchanged and may be null.
     */
    fun onDPVideoPlay(map: Map<String, Any>?)

    /**
     * Return true to hold this episode until the Callback given to showAdIfNeeded reports a
     * result.
     */
    fun isNeedBlock(drama: DPDrama, index: Int): Boolean

    fun showAdIfNeeded(drama: DPDrama, callback: IDPDramaListener.Callback?)

}
