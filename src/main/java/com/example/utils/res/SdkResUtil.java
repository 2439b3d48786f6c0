/*
 * Finds a dialog's view by id name, resolved at run time through ResIdUtil.
 */
package com.example.utils.res;

import android.app.Dialog;
import android.view.View;

/**
 * 按名称查找弹窗中的控件
 */
public class SdkResUtil {
    public static View getView(Dialog dialog, String idName) {
        return dialog.findViewById(ResIdUtil.getViewId(dialog.getContext(), idName));
    }
}
