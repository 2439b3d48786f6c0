/*
 * Returns the display width in pixels from the context's resources.
 */
package com.example.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DisplayUtils {
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
