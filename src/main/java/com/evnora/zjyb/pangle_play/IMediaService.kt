/*
 * Declares the entry points for the content SDK: opening its screens, supplying a draw fragment,
 * initializing the SDK and reporting whether initialization has happened.
 */
package com.evnora.zjyb.pangle_play

import android.app.Application
import android.content.Context

import androidx.fragment.app.Fragment

interface IMediaService {
    fun openMediaAllInOneActivity(context: Context)
    fun openNewsActivity(context: Context)
    fun openMediaDrawFullScreenActivity(context: Context)
    fun getDrawFragment(): Fragment?
    fun hasDpSDK(): Boolean
    fun init(application: Application)
    fun isDPInited(): Boolean
}
