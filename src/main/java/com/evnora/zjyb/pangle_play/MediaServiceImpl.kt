/*
 * Implements IMediaService with one eagerly created instance; the open methods do nothing,
 * getDrawFragment returns null, hasDpSDK always returns true, and init and isDPInited delegate to
 * MediaInitHelper.
 */
package com.evnora.zjyb.pangle_play

import android.app.Application
import android.content.Context

import androidx.fragment.app.Fragment

class MediaServiceImpl : IMediaService {

    companion object {

        val instance = MediaServiceImpl()
    }

    override fun openMediaAllInOneActivity(context: Context) {

    }

    override fun openNewsActivity(context: Context) {

    }

    override fun openMediaDrawFullScreenActivity(context: Context) {

    }

    override fun getDrawFragment(): Fragment? {
        return null
    }

    override fun hasDpSDK(): Boolean {
        return true
    }

    override fun init(application: Application) {
        MediaInitHelper.initDp()
    }

    override fun isDPInited(): Boolean {
        return MediaInitHelper.isDPInited
    }
}
