/*
 * Looks up resources by name and type in the context's own package, returning either the numeric
 * id or the loaded drawable.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class MResource {
    public static int getIdByName(Context context, String type, String resName) {
        String pkgName = context.getPackageName();
        // Return 0 if not found.
        return context.getResources().getIdentifier(resName, type, pkgName);
    }

    public static Drawable getDrawableByName(Context context, String type, String resName) {
        String pkgName = context.getPackageName();
        // Return 0 if not found.
        int resID = context.getResources().getIdentifier(resName, type, pkgName);
        // An unknown name gives id 0, and getDrawable(0) throws Resources.NotFoundException
        // instead of returning null.
        return context.getResources().getDrawable(resID);
    }
}
