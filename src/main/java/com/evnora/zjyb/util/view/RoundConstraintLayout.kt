/*
 * ConstraintLayout that can build its own rounded, stroked background from attributes and clips
 * its children to the outline of that background.
 */
package com.evnora.zjyb.util.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnora.zjyb.R

/**
 * 圆角背景的 ConstraintLayout（rv_* 属性），子 View 按圆角裁剪
 */
class RoundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        // Reads the attribute set declared for RoundTextView, so both views share the rv_* names.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView)
        // 未设置 rv_backgroundColor 时保留布局里的背景
        if (ta.hasValue(R.styleable.RoundTextView_rv_backgroundColor)) {
            val drawable = GradientDrawable()
            drawable.setColor(ta.getColor(R.styleable.RoundTextView_rv_backgroundColor, Color.TRANSPARENT))
            drawable.cornerRadius = ta.getDimension(R.styleable.RoundTextView_rv_cornerRadius, 0f)
            // Corner radius and stroke apply only when a background color is given. The stroke
            // width is read as whole pixels.
            drawable.setStroke(
                ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0),
                ta.getColor(R.styleable.RoundTextView_rv_strokeColor, Color.TRANSPARENT)
            )
            background = drawable
        }
        ta.recycle()
        // Clipping follows the outline of the background, which for the drawable built here has
        // the rounded corners.
        clipToOutline = true
    }
}
