/*
 * Shows a confirmation screen for deleting the current user's account. Its two buttons are wired
 * in initView: cancel closes the screen, and confirm posts the stored user id and token to the
 * server's delete endpoint through HttpUtils. On success it records an "app_logout" tracking
 * event, notifies the static completion callback held by CancleAccountCenter, then closes. On
 * failure it only notifies that callback and stays open.
 */
package com.example.cancleaccount.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.example.HGRiskControlSystemCenter;
import com.example.bean.RiskControlAppInfo;
import com.example.cancleaccount.CancleAccountCenter;
import com.example.cancleaccount.callback.CancleAccountHttpCallBack;
import com.example.cancleaccount.utils.HttpUtils;
import com.example.utils.MResource;

import org.json.JSONObject;

public class CancleAccountView extends Activity {

    private Button cancle_account_cancle;
    private Button cancle_account_confirm;

    /**
     * Passed as the Activity argument to HttpUtils.connect when the confirm button is pressed.
     */
    Activity activity =this;

    @Override
    protected void onCreate(Bundle bundle) {
        // Window features must be requested before setContentView runs, so these calls come ahead
        // of inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.onCreate(bundle);
        // The layout id is looked up by resource name at runtime through MResource rather than
        // through a generated R constant.
        setContentView(MResource.getIdByName(this, "layout", "cancleaccoun_view"));

        initView();
    }

    public void initView() {
        cancle_account_cancle =findViewById(MResource.getIdByName(this,"id","cancle_account_cancle"));
        // Cancel sends no request and fires no callback; it only closes the screen.
        cancle_account_cancle.setOnClickListener(view -> finish());

        cancle_account_confirm =findViewById(MResource.getIdByName(this,"id","cancle_account_confirm"));
        cancle_account_confirm.setOnClickListener(view -> {
            JSONObject jsonObject = new JSONObject();
            // If a put fails, the error is only logged and the request is still sent with whatever
            // fields were added.
            try {
                jsonObject.put("uid",RiskControlAppInfo.user_id);
                jsonObject.put("access_token",RiskControlAppInfo.token);

            } catch (Exception e) {
                e.printStackTrace();
            }

            HttpUtils httpUtils =new HttpUtils();
            // The endpoint path is appended to the configured base URL and sent as a POST with the
            // JSON body.
            httpUtils.connect(RiskControlAppInfo.getURL() + "user_management/wechat_users/delete", "post",
                    jsonObject, activity, new CancleAccountHttpCallBack() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            JSONObject thinkingData = new JSONObject();
                            try {
                                thinkingData.put("statu",true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The tracking event is recorded before the completion callback runs,
                            // with "statu" set to true.
                            HGRiskControlSystemCenter.getInstance().SSTrack("app_logout", thinkingData);
                            // The completion callback is a static field that may be unset, so each
                            // use is null-checked.
                            if (CancleAccountCenter.cancleAccountCompleteCallBack!= null) {
                                CancleAccountCenter.cancleAccountCompleteCallBack.CancleAccountSuccess();
                            }
                            // The screen closes only on success; after a failure it stays open so
                            // the user can confirm again or cancel.
                            finish();
                        }

                        @Override
                        public void onFailure(JSONObject error) {
                            if (CancleAccountCenter.cancleAccountCompleteCallBack!= null) {
                                CancleAccountCenter.cancleAccountCompleteCallBack.CancleAccountFail();
                            }
                        }

                    });
        });

    }
}
