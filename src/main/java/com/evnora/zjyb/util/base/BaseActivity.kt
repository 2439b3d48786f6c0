/*
 * Activity base that can act as click listener for its views and forwards every click to the
 * subclass's clickView.
 */
package com.evnora.zjyb.util.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * 点击统一交给 clickView 处理
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    override fun onClick(v: View) {
        clickView(v)
    }

    abstract fun clickView(v: View)
}
