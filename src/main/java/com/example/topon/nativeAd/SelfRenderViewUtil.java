/*
 * Fills a self-rendered native ad view with the ad's title, description and call-to-action text.
 * It also registers those views with the prepare info so the ad SDK can handle clicks and closing.
 * View ids are looked up by resource name at run time, so the layout must define native_ad_title,
 * native_ad_desc, native_ad_install_btn and native_ad_close.
 */
package com.example.topon.nativeAd;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.example.utils.MResource;

import java.util.ArrayList;
import java.util.List;

/**
 * 自渲染信息流：把广告素材绑定到 native_ad_view
 */
public class SelfRenderViewUtil {

    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dip at density 2.75 is
        // 27.5, plus 0.5, which truncates to 28.
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void bindSelfRenderView(Context context, ATNativeMaterial adMaterial, View selfRenderView, ATNativePrepareInfo nativePrepareInfo) {
        TextView titleView = selfRenderView.findViewById(MResource.getIdByName(context, "id", "native_ad_title"));
        TextView descView = selfRenderView.findViewById(MResource.getIdByName(context, "id", "native_ad_desc"));
        TextView ctaView = selfRenderView.findViewById(MResource.getIdByName(context, "id", "native_ad_install_btn"));
        View closeView = selfRenderView.findViewById(MResource.getIdByName(context, "id", "native_ad_close"));
        // If an id is missing from the layout, findViewById returns null and this line throws
        // NullPointerException.
        titleView.setText(adMaterial.getTitle());
        descView.setText(adMaterial.getDescriptionText());
        ctaView.setText(adMaterial.getCallToActionText());

        // Only the three text views take clicks; the close view is registered separately and is
        // not in this list.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(titleView);
        clickViewList.add(descView);
        clickViewList.add(ctaView);
        nativePrepareInfo.setParentView(selfRenderView);
        nativePrepareInfo.setTitleView(titleView);
        nativePrepareInfo.setDescView(descView);
        nativePrepareInfo.setCtaView(ctaView);
        nativePrepareInfo.setCloseView(closeView);
        nativePrepareInfo.setClickViewList(clickViewList);
    }
}
