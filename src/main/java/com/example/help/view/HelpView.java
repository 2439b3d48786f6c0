/*
 * Screen for sending user feedback. onCreate records a "feedback" tracking event and wires up the
 * back and submit buttons. Submit checks that the content has at least 10 characters and the phone
 * number has exactly 11, then sends both with the stored user id through ApiRequest.feedback.
 * Success or failure records "submit_feedback" with statu 0 or 1, notifies HelpCenter's static
 * callback if one is set, and shows a toast. Only success closes the screen, so after a failure
 * the user can edit and resend.
 */
package com.example.help.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.HGRiskControlSystemCenter;
import com.example.bean.RiskControlAppInfo;
import com.example.bean.StandardResponseModel;
import com.example.help.HelpCenter;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallbackHelper;
import com.example.utils.MResource;

import org.json.JSONObject;

public class HelpView extends Activity {

    Activity activity = this;
    private EditText help_content;
    private EditText help_phone;
    private Button help_submit;
    private ImageView help_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before the content view is set, which is why this
        // comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        // The layout and view ids are looked up by resource name at runtime through MResource
        // instead of through compiled R constants.
        setContentView(MResource.getIdByName(this, "layout", "help_view"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("actiontime", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HGRiskControlSystemCenter.getInstance().SSTrack("feedback", jsonObject);
        initView();
    }

    public void initView() {
        help_back = findViewById(MResource.getIdByName(activity, "id", "help_back"));
        help_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        help_content = findViewById(MResource.getIdByName(activity, "id", "help_content"));
        help_phone = findViewById(MResource.getIdByName(activity, "id", "help_phone"));
        help_submit = findViewById(MResource.getIdByName(activity, "id", "help_submit"));
        help_submit.setOnClickListener(view -> {
            // length counts UTF-16 characters and nothing is trimmed, so ten Chinese characters
            // pass and so do ten spaces.
            if (help_content.getText().toString().length() < 10) {
                Toast.makeText(activity, "请输入不少于10个字的内容", Toast.LENGTH_LONG).show();
                return;
            }
            // Only the length is checked, so "12345678901" passes while a 10-digit number is
            // rejected, whatever the characters are.
            if (help_phone.getText().toString().length() != 11) {
                Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                return;
            }
            ApiRequest.feedback(RiskControlAppInfo.user_id, help_phone.getText().toString(), help_content.getText().toString(), new RequestCallbackHelper<StandardResponseModel<Object>, Object>() {

                @Override
                protected void onSuccess(Object data) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("statu", 0);
                        jsonObject.put("actiontime", System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("submit_feedback", jsonObject);
                    // The callback is static and only set by HelpCenter.initHelp, so it may be
                    // null when this screen was started some other way.
                    if (HelpCenter.helpCompleteCallBack != null) {
                        HelpCenter.helpCompleteCallBack.HelpSuccess();
                    }
                    Toast.makeText(HelpView.this.activity, "发送成功，感谢您的反馈", Toast.LENGTH_LONG).show();
                    HelpView.this.finish();
                }

                @Override
                protected void onFailure(String message) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("statu", 1);
                        jsonObject.put("actiontime", System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("submit_feedback", jsonObject);
                    if (HelpCenter.helpCompleteCallBack != null) {
                        HelpCenter.helpCompleteCallBack.HelpFail();
                    }
                    // The failure message from the request is shown as given, and the screen stays
                    // open with the typed text kept.
                    Toast.makeText(HelpView.this.activity, message, Toast.LENGTH_LONG).show();
                }
            });

        });
    }


}
