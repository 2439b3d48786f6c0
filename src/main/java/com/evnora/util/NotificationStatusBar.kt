/*
 * Makes room for the system status bar by reading its height from the platform dimen resource and
 * applying it to a view as a top margin, top padding or extra height.
 */
package com.evnora.util

import android.view.View
import android.view.ViewGroup

object NotificationStatusBar {

    private fun getStatusBarHeight(view: View): Int {
        val resources = view.resources
        // Looks the resource up by name; id 0 means it is absent, so the height falls back to 0
        // and the view is not offset.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * 让出状态栏：上外边距设为状态栏高度（没有外边距时设顶部内边距），重复调用结果不变
     */
    fun setStatusBarHeight(view: View) {
        val statusBarHeight = getStatusBarHeight(view)
        val params = view.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = statusBarHeight
            view.layoutParams = params
        } else {
            view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
        }
    }

    /**
     * 标题栏：高度设为状态栏高度 + dp，顶部内边距为状态栏高度
     */
    fun setStatusBarHeight(view: View, dp: Int) {
        val statusBarHeight = getStatusBarHeight(view)
        // A view not yet given layout params has null here; then only the padding below is
        // applied.
        view.layoutParams?.let {
            // Example: with a 24 px status bar and dp 44 at density 2.0, the height becomes 24 +
            // 88 = 112 px.
            it.height = statusBarHeight + dp2px(dp.toFloat())
            view.layoutParams = it
        }
        view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
    }
}
