/*
 * Asks MiitHelper for device ids. When a non-null, non-empty oaid arrives, it is stored in
 * RiskControlAppInfo.msa_oaid and passed to onInitOaid. For a null or empty id, the callback is
 * never called, so callers must not wait on it.
 */
package com.example.sdkHelper;

import android.app.Activity;
import android.util.Log;

import com.example.bean.RiskControlAppInfo;
import com.example.callback.InitCallBack;
import com.example.oaid.MiitHelper;

public class OaidHelper {
    public static void initOaid(Activity activity, InitCallBack initCallBack) {
        MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String oaid) {
                Log.d("oaid", "OnIdsAvalid ====> " + oaid);
                if (oaid != null && !oaid.equals("")) {
                    RiskControlAppInfo.msa_oaid = oaid;
                    initCallBack.onInitOaid(RiskControlAppInfo.msa_oaid);
                }
            }
        });
        miitHelper.getDeviceIds(activity);
    }
}
