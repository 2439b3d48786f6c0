/*
 * Converts dp and sp sizes to pixels using the system display metrics, not those of any particular
 * window.
 */
package com.evnora.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * Truncates toward zero: at density 2.0, 1.5 dp gives 3 px, but 0.3 dp gives 0.
 */
fun dp2px(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun sp2px(sp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        Resources.getSystem().displayMetrics
    )
}
