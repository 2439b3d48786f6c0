// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: a loaded banner. Its
// view is a plain placeholder; attaching it to a window shows the ad (taking it out of the cache)
// and a tap on it is a click.
package com.anythink.publish.banner.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.publish.core.api.APAdManager;
import com.anythink.publish.core.api.APExtraInfo;

public class APBannerAd {
    private static final APExtraInfo NORMAL_POOL = new APExtraInfo(2);
    private final Activity activity;
    private final String placementId;
    private final ATAdInfo adInfo;
    private final int height;
    private TextView view;
    private APBannerEventListener listener;
    private boolean shown;

    public APBannerAd(Activity activity, String placementId, ATAdInfo adInfo, int height) {
        this.activity = activity;
        this.placementId = placementId;
        this.adInfo = adInfo;
        this.height = height;
    }

    public View getBannerView() {
        if (view == null) {
            view = new TextView(activity);
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setMinHeight(height);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClicked(placementId, adInfo, NORMAL_POOL);
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && listener != null) {
                        shown = true;
                        APAdManager.getInstance().take(placementId);
                        listener.onBannerShow(placementId, adInfo, NORMAL_POOL);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public void setAdEventListener(APBannerEventListener listener) {
        this.listener = listener;
    }

    /**
     * Only the listener is dropped here, and the placeholder view stays as it is, whereas the
     * SDK's destroy also releases the banner and its view.
     */
    public void destroy() {
        listener = null;
    }
}
