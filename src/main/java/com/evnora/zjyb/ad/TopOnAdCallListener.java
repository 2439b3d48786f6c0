/*
 * Logs each ad lifecycle event for one placement, tagging every message with the placement key it
 * was built with. A successful load immediately asks the shared TopOnUtil singleton to show the ad
 * under that key in the stored container. Load and show therefore chain together without a second
 * call from the caller.
 */
package com.evnora.zjyb.ad;

import android.view.ViewGroup;

import com.example.callback.AdCallBack;
import com.evnora.util.LogTool;

public class TopOnAdCallListener implements AdCallBack {
    private String TAG = "TopOnAdCallListener";
    private String mPlacementId;
    private ViewGroup container;

    /**
     * The container may be null; splash, native and banner showAd then return without showing
     * anything, while reward and interstitial ignore it.
     */
    public TopOnAdCallListener(String mPlacementId, ViewGroup container) {
        this.container = container;
        this.mPlacementId = mPlacementId;
    }

    @Override
    public void onAdClicked() {
        LogTool.INSTANCE.logD("TopOnAdCallListener: onAdClicked 广告点击 " + mPlacementId, TAG);
    }

    @Override
    public void onAdShow() {
        LogTool.INSTANCE.logD("TopOnAdCallListener: onAdShow 广告播放" + mPlacementId, TAG);

    }

    @Override
    public void onAdShowFail() {
        LogTool.INSTANCE.logD("TopOnAdCallListener: onAdShowFail 广告播放失败" + mPlacementId, TAG);

    }

    @Override
    public void onAdDismiss() {
        LogTool.INSTANCE.logD("TopOnAdCallListener: onAdDismiss 广告关闭" + mPlacementId, TAG);
    }

    @Override
    public void onAdLoadTimeout() {
        LogTool.INSTANCE.logD("TopOnAdCallListener: onAdLoadTimeout 广告加载超时" + mPlacementId, TAG);

    }

    @Override
    public void onAdLoadFail() {
        LogTool.INSTANCE.logD("TopOnAdCallListener: onAdLoadFail 广告加载失败" + mPlacementId, TAG);
    }

    @Override
    public void onAdLoadSuccess() {
        LogTool.INSTANCE.logD("TopOnAdCallListener: onAdLoadSuccess 广告加载成功" + mPlacementId, TAG);
        // Passes the same key given to TopOnUtil.loadAd, so showAd finds the manager registered
        // under that key in one of its five maps.
        TopOnUtil.getTopOnUtil().showAd(mPlacementId, container);
    }

    @Override
    public void onRewardVerify() {
        LogTool.INSTANCE.logD("TopOnAdCallListener: onRewardVerify 激励视频奖励发放" + mPlacementId, TAG);
    }
}
