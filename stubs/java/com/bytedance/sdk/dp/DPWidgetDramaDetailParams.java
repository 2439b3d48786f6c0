// Stand-in for the Pangrowth drama content SDK (com.bytedance.sdk.dp): options of the drama detail widget.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDramaDetailParams {
    DPDrama drama;
    IDPDramaListener listener;

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    public DPWidgetDramaDetailParams drama(DPDrama drama) {
        this.drama = drama;
        return this;
    }

    // The detail page here has no bottom bar and no close button.
    public DPWidgetDramaDetailParams bottomOffset(int offset) {
        return this;
    }

    public DPWidgetDramaDetailParams hideClose(boolean hide, View.OnClickListener onClose) {
        return this;
    }

    public DPWidgetDramaDetailParams listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }
}
