/*
 * Extends the network callback with delivery of a drama list and of one drama.
 */
package com.evnora.zjyb.short_play.mvvm.extend

import com.bytedance.sdk.dp.DPDrama
import com.evnora.zjyb.util.base.IBaseNetworkCallback

/**
 * 本地短剧
 */
interface IShortPlayCallBack : IBaseNetworkCallback {

    fun setShortPlayList(dataList: List<DPDrama>)

    fun getDPDrama(dpDrama: DPDrama)

}
