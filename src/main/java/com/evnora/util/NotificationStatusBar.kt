package com.evnora.util

import android.view.View

object NotificationStatusBar {

    private fun getStatusBarHeight(view: View): Int {
        val resources = view.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * 顶部内边距加上状态栏高度，每调用一次加一次
     */
    fun setStatusBarHeight(view: View) {
        view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(view), view.paddingRight, view.paddingBottom)
    }

    /**
     * 标题栏：高度设为状态栏高度 + dp，顶部内边距为状态栏高度
     */
    fun setStatusBarHeight(view: View, dp: Int) {
        val statusBarHeight = getStatusBarHeight(view)
        view.layoutParams?.let {
            it.height = statusBarHeight + dp2px(dp.toFloat())
            view.layoutParams = it
        }
        view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
    }
}
