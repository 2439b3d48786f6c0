// Stand-in for the XPopup library (com.lxj.xpopup): a popup that lays its layout over the content of the activity
// its context belongs to on show() (dimmed behind unless hasShadowBg(false)) and takes itself off on dismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private final int gravity;
    private boolean created;

    BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
        // Touches never reach the screen below; one outside the layout closes the popup if allowed.
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        });
    }

    protected abstract int getImplLayoutId();

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (activity == null || getParent() != null) return this;
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams lp = (LayoutParams) impl.getLayoutParams();
            if (popupInfo.popupWidth > 0) lp.width = popupInfo.popupWidth;
            if (popupInfo.popupHeight > 0) lp.height = popupInfo.popupHeight;
            lp.gravity = gravity;
            impl.setClickable(true);
            addView(impl, lp);
            onCreate();
        }
        requestFocus();
        // onShow runs straight away here, with no entry animation, whereas XPopup calls it only
        // once the show animation has ended.
        onShow();
        return this;
    }

    /**
     * Here the popup leaves at once and onDismiss runs before this returns, with no exit
     * animation, whereas XPopup animates the popup out first and calls onDismiss afterwards.
     */
    public void dismiss() {
        if (!(getParent() instanceof ViewGroup)) return;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
        int width = limit(child.getMeasuredWidth(), popupInfo.maxWidth);
        int height = limit(child.getMeasuredHeight(), getMaxHeight());
        if (width != child.getMeasuredWidth() || height != child.getMeasuredHeight()) {
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    private static int limit(int size, int max) {
        return max > 0 ? Math.min(size, max) : size;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
