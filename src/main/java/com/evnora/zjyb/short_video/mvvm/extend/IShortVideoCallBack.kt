/*
 * Extends the network callback with two playback hooks that ShortVideoModel calls when the feed
 * video pauses or resumes.
 */
package com.evnora.zjyb.short_video.mvvm.extend

import com.evnora.zjyb.util.base.IBaseNetworkCallback

interface IShortVideoCallBack : IBaseNetworkCallback {
    fun onDPVideoPause()
    fun onDPVideoContinue()
}
