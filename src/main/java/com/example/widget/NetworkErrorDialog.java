/*
 * Shows at most one network-error dialog at a time, held in a static field. show first hides any
 * earlier dialog, then builds a non-cancelable dialog from network_error_view. Close just hides
 * it; refresh hides it and then runs onRefresh.
 */
package com.example.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.example.utils.DisplayUtils;
import com.example.utils.res.ResIdUtil;
import com.example.utils.res.SdkResUtil;

/**
 * 网络错误弹窗：关闭或点击刷新重试
 */
public class NetworkErrorDialog {

    private static Dialog dialog;

    public static void show(Activity activity, Runnable onRefresh) {
        hide();
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, ResIdUtil.getStyleId(activity, "Theme_AppCompat_Dialog")));
        dialog = builder.setView(ResIdUtil.getLayoutId(activity, "network_error_view")).setCancelable(false).create();
        // The window is fetched and resized only after show.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 90 percent of the display: a 1080 px screen gives 972 px.
        layoutParams.width = (int) (DisplayUtils.getDisplayWidth(activity) * 0.9);
        window.setAttributes(layoutParams);

        SdkResUtil.getView(dialog, "iv_close").setOnClickListener(v -> hide());
        SdkResUtil.getView(dialog, "btn_refresh").setOnClickListener(v -> {
            // Hiding first means that if onRefresh shows a new dialog, this hide cannot dismiss
            // it.
            hide();
            onRefresh.run();
        });
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a repeated hide does nothing.
        dialog = null;
    }
}
