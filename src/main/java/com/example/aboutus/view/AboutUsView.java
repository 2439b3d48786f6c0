/*
 * Full-screen About Us page that shows the app's icon, name and version and opens the agreement
 * pages in a browser. The agreement URLs come from an asynchronous request started in onCreate.
 * Until it succeeds, both URLs stay empty and tapping a link shows a retry toast. The outcome of
 * the request is also reported to the static callback that AboutUsCenter sets.
 */
package com.example.aboutus.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aboutus.AboutUsCenter;
import com.example.bean.BuriedPointPublicAttribute;
import com.example.bean.PrivacyAgreement;
import com.example.bean.StandardResponseModel;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallbackHelper;
import com.example.utils.MResource;

/**
 * 关于我们：应用图标、名称、版本，用户协议与隐私政策
 */
public class AboutUsView extends Activity {

    Activity activity = this;
    /**
     * They start empty so that a tap before the request finishes is rejected by openBrowser.
     */
    private String user_agreement_url = "", privacy_policy_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(MResource.getIdByName(this, "layout", "about_us_view"));
        initView();
        getPrivacyAgreement();
    }

    public void initView() {
        findViewById(MResource.getIdByName(activity, "id", "about_us_back")).setOnClickListener(v -> finish());
        ImageView about_us_icon = findViewById(MResource.getIdByName(activity, "id", "about_us_icon"));
        // The icon and label come from this app's own ApplicationInfo.
        about_us_icon.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        TextView about_us_name = findViewById(MResource.getIdByName(activity, "id", "about_us_name"));
        about_us_name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        TextView about_us_version = findViewById(MResource.getIdByName(activity, "id", "about_us_version"));
        about_us_version.setText("版本号 " + BuriedPointPublicAttribute.getVersionName(activity));
        // The lambdas read the fields at tap time, so they use URLs loaded after this method ran.
        findViewById(MResource.getIdByName(activity, "id", "about_us_user_agreement")).setOnClickListener(v -> openBrowser(user_agreement_url));
        findViewById(MResource.getIdByName(activity, "id", "about_us_privacy_policy")).setOnClickListener(v -> openBrowser(privacy_policy_url));
    }

    private void getPrivacyAgreement() {
        ApiRequest.getPrivacyAgreement(new RequestCallbackHelper<StandardResponseModel<PrivacyAgreement>, PrivacyAgreement>() {
            @Override
            protected void onSuccess(PrivacyAgreement data) {
                // openBrowser rejects a null URL just as it rejects an empty one.
                user_agreement_url = data.getUserAgreementUrl();
                privacy_policy_url = data.getPrivacyPolicyUrl();
                // Null unless AboutUsCenter.initAboutUs has set it.
                if (AboutUsCenter.aboutUsCompleteCallBack != null) {
                    AboutUsCenter.aboutUsCompleteCallBack.AboutUsSuccess();
                }
            }

            @Override
            protected void onFailure(String message) {
                // The page stays open on failure, and the links stay unusable.
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                if (AboutUsCenter.aboutUsCompleteCallBack != null) {
                    AboutUsCenter.aboutUsCompleteCallBack.AboutUsFail();
                }
            }
        });
    }

    public void openBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "网络错误，请重试", Toast.LENGTH_LONG).show();
            return;
        }
        // Hands the URL to whatever app handles ACTION_VIEW for it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
