/*
 * ImageView drawn inside a circle. A background fill and the image are clipped to the largest
 * circle that fits the view, and an optional border is drawn on top afterwards.
 */
package com.evnora.zjyb.withdrawal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView
import com.evnora.zjyb.R
import kotlin.math.min

/**
 * 圆形头像（civ_* 属性）：图片按圆裁剪，可带底色和描边
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    private val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView)
        mBorderPaint.strokeWidth = ta.getDimension(R.styleable.CircleImageView_civ_border_width, 0f)
        mBorderPaint.color = ta.getColor(R.styleable.CircleImageView_civ_border_color, Color.WHITE)
        mBackgroundPaint.color = ta.getColor(R.styleable.CircleImageView_civ_circle_background_color, Color.TRANSPARENT)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // For a 100 x 80 view, the circle is centered at 50,40 with radius 40.
        val radius = min(width, height) / 2f
        mPath.reset()
        mPath.addCircle(cx, cy, radius, Path.Direction.CW)
        canvas.save()
        // The clip limits both the background fill and the image that super.onDraw draws.
        canvas.clipPath(mPath)
        canvas.drawCircle(cx, cy, radius, mBackgroundPaint)
        super.onDraw(canvas)
        // Restoring before the border leaves the border unclipped. It is inset by half its width
        // so its outer edge meets the circle: width 4 on a radius-40 circle draws at radius 38.
        canvas.restore()
        if (mBorderPaint.strokeWidth > 0) {
            canvas.drawCircle(cx, cy, radius - mBorderPaint.strokeWidth / 2, mBorderPaint)
        }
    }
}
