/*
 * Shows text in one reused Toast whose content view is a centered TextView with white text on a
 * drawable background. createToast builds this view once and must run before showShort or
 * showLong, because both fields are lateinit. The show methods set the shared text and duration,
 * then call show only when the previous toast of that length has finished. This is tracked by
 * flags that a detach listener sets back to true. A call that is held back still replaces the text
 * of the toast already on screen, since every call writes to the same TextView.
 */
package com.evnora.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.chuyao.util.R

object ToastUtil {

    /**
     * Stays true until a short toast is shown, and is set true again when its view detaches. A
     * toast whose view is not in a window (gone, or never shown) does not hold the next one back.
     */
    var isShortFinish: Boolean = true

    /**
     * Same rule as isShortFinish, for toasts shown by showLong.
     */
    var isLongFinish: Boolean = true

    private lateinit var toast: Toast

    private lateinit var textView: TextView

    fun createToast(context: Context) {
        textView = TextView(context)
        toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        textView.setBackgroundResource(R.drawable.util_toast_bg)
        textView.gravity = Gravity.CENTER
        // The padding is 15dp left and right and 5dp top and bottom, converted with the system
        // display metrics. At a density of 2.0, 15dp becomes 30px.
        textView.setPadding(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
        textView.textSize = sp2px(5f)
        textView.setTextColor(Color.WHITE)
        toast.view = textView
    }


    fun showShort(content: String?) {
        if (!content.isNullOrEmpty()) {
            textView.text = content
            toast.duration = Toast.LENGTH_SHORT
            // Each call adds a listener to the same view; it removes itself once the view detaches.
            toast.view?.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    isShortFinish = true
                    v.removeOnAttachStateChangeListener(this)
                }
            })
            // On the first call isShortFinish is true, so the toast shows and the flag drops to
            // false. A second call while it is on screen finds the flag false and the view
            // attached, so it only changes the visible text.
            if (isShortFinish || toast.view?.isAttachedToWindow != true) {
                toast.show()
                isShortFinish = false
            }
        }
    }

    fun showLong(content: String?) {
        if (!content.isNullOrEmpty()) {
            textView.text = content
            toast.duration = Toast.LENGTH_LONG
            toast.view?.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    isLongFinish = true
                    v.removeOnAttachStateChangeListener(this)
                }
            })
            if (isLongFinish || toast.view?.isAttachedToWindow != true) {
                toast.show()
                isLongFinish = false

            }
        }
    }
}
