/*
 * Ring-shaped progress bar. It keeps ProgressBar's progress and max but replaces the drawing with
 * a full background ring and a round-capped arc whose sweep follows progress / max. Colors, stroke
 * widths and the start angle are read once from XML attributes.
 */
package com.evnora.zjyb.util.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import com.evnora.util.dp2px
import com.evnora.zjyb.R
import kotlin.math.max
import kotlin.math.min

/**
 * 圆环进度条（cpv_* 属性）：底环加上按 progress / max 画出的进度弧
 */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    /**
     * Paints the full ring that lies under the progress arc.
     */
    private val mNormalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val mReachPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Canvas angles run clockwise from three o'clock, so the default -90 starts the arc at twelve
     * o'clock.
     */
    private val mStartArc: Float
    private val mRect = RectF()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
        mNormalPaint.color = ta.getColor(R.styleable.CircleProgressView_cpv_progressNormalColor, Color.parseColor("#4DFFFFFF"))
        mNormalPaint.strokeWidth = ta.getDimension(R.styleable.CircleProgressView_cpv_progressNormalSize, dp2px(3f).toFloat())
        mReachPaint.color = ta.getColor(R.styleable.CircleProgressView_cpv_progressReachColor, Color.parseColor("#FFC531"))
        mReachPaint.strokeWidth = ta.getDimension(R.styleable.CircleProgressView_cpv_progressReachSize, dp2px(3f).toFloat())
        mStartArc = ta.getInt(R.styleable.CircleProgressView_cpv_progressStartArc, -90).toFloat()
        ta.recycle()
    }

    /**
     * super.onDraw is not called, so the horizontal style's own bar drawable is never drawn.
     */
    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // Insetting by half the thicker stroke keeps both strokes inside the padded area. For
        // example, a 100 x 100 view with no padding and 3 px strokes gives center 50,50 and radius
        // 48.5.
        val half = max(mNormalPaint.strokeWidth, mReachPaint.strokeWidth) / 2
        val radius = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f - half
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(mRect, 0f, 360f, false, mNormalPaint)
        // Skipping max 0 avoids dividing by zero. With progress 25 of max 100, the sweep is 360 *
        // 25 / 100 = 90 degrees.
        if (max > 0) {
            canvas.drawArc(mRect, mStartArc, 360f * progress / max, false, mReachPaint)
        }
    }
}
