package com.example.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.example.utils.DisplayUtils;
import com.example.utils.res.ResIdUtil;
import com.example.utils.res.SdkResUtil;

public class RewardReduceDialog {

    /**
     * The dialog on screen, built with the context of the show call that opened it; it is let go
     * when hidden.
     */
    private static Dialog dialog;

    public static void show(Context context) {
        // Built on the first show and after each hide, else reused. It cannot be cancelled, so only
        // the buttons below close it.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, ResIdUtil.getStyleId(context, "Theme_AppCompat_Dialog")));
            builder.setView(ResIdUtil.getLayoutId(context, "reward_reduce_view"));
            builder.setCancelable(false);
            dialog = builder.create();
        }
        // The window size is set after show(), so the dialog's own sizing does not override it.
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 90% of the display width. For example, 1080 px gives 972.
        layoutParams.width = (int) (DisplayUtils.getDisplayWidth(context) * 0.9);
        window.setAttributes(layoutParams);


        // Listeners are set again on every show and replace the earlier ones. Both buttons only
        // hide the dialog.
        SdkResUtil.getView(dialog, "iv_close").setOnClickListener(v -> {
            // 关闭按钮
            hide();
        });

        SdkResUtil.getView(dialog, "btn_refresh").setOnClickListener(v -> {
            // 刷新按钮
            hide();
        });
    }

    /**
     * Does nothing if the dialog was never built or is not visible. The next show builds a new
     * one for its own context.
     */
    public static void hide() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
