/*
 * Runs a consent activity before a next activity that the subclass chooses. onCreate fills the
 * static RiskControlAppInfo fields from the subclass's channel and mode, the package version and
 * bundled properties, then fetches the privacy agreement. When the agreement's status is 2 and the
 * last stored flag is "0", the agreement layout is shown; the user must tick the check box and
 * press agree, which stores a consent row and moves on. In every other case the activity goes
 * straight to getNextAcitivity. Refusing ends the process, and a failed fetch offers a retry
 * dialog.
 */
package com.example.notification;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.bean.PrivacyAgreement;
import com.example.bean.RiskControlAppInfo;
import com.example.bean.StandardResponseModel;
import com.example.db.DBHelper;
import com.example.log.Logger;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallbackHelper;
import com.example.utils.MResource;
import com.example.widget.NetworkErrorDialog;

import java.util.ResourceBundle;

public abstract class NotificationView extends Activity {
    Activity activity=NotificationView.this;
    public static boolean notificationClickStatu = true;
    /**
     * Epoch-millisecond times of when the consent layout was shown and when agree was accepted;
     * static, so they outlive this activity.
     */
    public static long notificationTime = 0,notificationClickTime = 0;
    private Button notification_agree, notification_refuse;
    private ImageView notification_chooes;
    /**
     * Check-box state, flipped by each tap on notification_chooes; agree is refused while it is
     * false.
     */
    private boolean is_agree = false;
    private TextView notification_content, notification_user_agreement, notification_privacy_policy;
    private String user_agreement_url = "", privacy_policy_url = "";
    /**
     * Overwritten from the server reply, and only the value 2 makes the consent screen eligible.
     */
    private int privacy_agreement_status = 1;
    /**
     * Copied from the agreement reply and kept static so it can be read without this instance.
     */
    public static String isPermissionPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        //----风控SDK
        ResourceBundle channelParams = ResourceBundle.getBundle("assets/channelParams");
        // The bundled channel is read even when getChannel supplies one, and a missing bundle or
        // key throws MissingResourceException out of onCreate.
        String channel_riskcontrolSystem = channelParams.getString("channel");

        // A non-empty getChannel() wins, and the bundled channel is only the fallback.
        if (!TextUtils.isEmpty(getChannel())) {
            RiskControlAppInfo.channel = getChannel();//渠道号
        } else {
            RiskControlAppInfo.channel = channel_riskcontrolSystem;//渠道号
        }
        RiskControlAppInfo.isDebug = getMode();
        try {
            // versionName falls back to an empty string if the package lookup fails.
            RiskControlAppInfo.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            RiskControlAppInfo.versionName = "";
        }

        //版本名
        ResourceBundle riskControlParams = ResourceBundle.getBundle("assets/riskControlParams");
        // A missing versionName key is only printed, leaving the static field at whatever value it
        // already held.
        try {
            RiskControlAppInfo.risk_control_system_version = riskControlParams.getString("versionName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!RiskControlAppInfo.risk_control_system_version.isEmpty()) {
            Logger.d("riskcontrolsystem:================");
            Logger.d("riskcontrolsystem:" + "风控SDK-" + RiskControlAppInfo.risk_control_system_version);
            Logger.d("riskcontrolsystem:================");
        }
        // No layout is set in onCreate, so the screen stays blank until the agreement reply
        // decides between showing consent and moving on.
        getPrivacyAgreement();
    }

    private void getPrivacyAgreement() {
        ApiRequest.getPrivacyAgreement(new RequestCallbackHelper<StandardResponseModel<PrivacyAgreement>, PrivacyAgreement>() {
            @Override
            protected void onSuccess(PrivacyAgreement data) {
                // Closes any retry dialog left over from an earlier failed attempt.
                NetworkErrorDialog.hide();
                privacy_agreement_status = data.getStatus();
                user_agreement_url = data.getUserAgreementUrl();
                privacy_policy_url = data.getPrivacyPolicyUrl();
                isPermissionPopup = data.getIsPermissionPopup();
                // Status 2 with a stored "0" shows the consent screen. Status 2 with a stored "1",
                // or any other status, starts getNextAcitivity and finishes.
                if (privacy_agreement_status == 2) {
                    if (readDatabase().equals("0")) {
                        notificationTime = System.currentTimeMillis();
                        setContentView(MResource.getIdByName(activity, "layout", "notification_view"));
                        initView();
                    } else {
                        Intent intent = new Intent(activity, getNextAcitivity());
                        activity.startActivity(intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(activity, getNextAcitivity());
                    activity.startActivity(intent);
                    finish();
                }
            }

            @Override
            protected void onFailure(String message) {
                if (activity != null) {
                    // The retry calls getPrivacyAgreement again, so each failure can reopen the
                    // dialog until a request succeeds.
                    NetworkErrorDialog.show(NotificationView.this, () -> {
                        getPrivacyAgreement();
                    });
                }
            }
        });

    }
    /**
     * The activity started once consent is given or not needed.
     */
    public abstract Class getNextAcitivity();

    public abstract String getChannel();

    public abstract String getMode();

    public void initView() {
        notification_content = findViewById(MResource.getIdByName(this, "id", "notification_content"));
        notification_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        notification_user_agreement = findViewById(MResource.getIdByName(this, "id", "notification_user_agreement"));
        notification_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser(user_agreement_url);
            }
        });
        notification_privacy_policy = findViewById(MResource.getIdByName(this, "id", "notification_privacy_policy"));
        notification_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser(privacy_policy_url);
            }
        });
        notification_chooes = findViewById(MResource.getIdByName(this, "id", "notification_chooes"));
        notification_chooes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and swaps the background between the chosen and unchosen
                // drawables.
                is_agree = !is_agree;
                if (is_agree) {
                    findViewById(MResource.getIdByName(activity, "id", "notification_chooes")).setBackground(MResource.getDrawableByName(activity, "drawable", "notification_chooes"));
                } else {
                    findViewById(MResource.getIdByName(activity, "id", "notification_chooes")).setBackground(MResource.getDrawableByName(activity, "drawable", "notification_unchooes"));
                }
            }
        });
        notification_refuse = findViewById(MResource.getIdByName(this, "id", "notification_refuse"));
        notification_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // System.exit(0) after finish ends the whole process, not just this screen.
                finish();
                System.exit(0);
            }
        });
        notification_agree = findViewById(MResource.getIdByName(this, "id", "notification_agree"));
        notification_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!is_agree) {
                    Toast.makeText(activity, "请认真阅读用户协议及隐私政策并同意", Toast.LENGTH_LONG).show();
                } else {
                    // Records the acceptance time and stores a consent row before navigating, so
                    // later launches skip the screen.
                    notificationClickTime = System.currentTimeMillis();
                    saveDatabase();
                    Intent intent = new Intent(activity, getNextAcitivity());
                    activity.startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Returns the data column of the last row in is_notification, which is the newest write. An
     * empty table makes moveToLast fail and getString throw, so the default "0" comes back, as it
     * does for any other read error.
     */
    public String readDatabase() {
        String data = "0";
        // The database and cursor are closed however the read ends.
        try (SQLiteDatabase readableDatabase = new DBHelper(activity).getReadableDatabase();
             Cursor cursor = readableDatabase.query("is_notification", null, null, null, null, null, null)) {
            cursor.moveToLast();
            data = cursor.getString(cursor.getColumnIndex("data"));
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * Inserts a new "1" row instead of updating one, so rows accumulate and readDatabase only
     * looks at the last. Failures are printed and nothing is stored.
     */
    public void saveDatabase() {
        try {
            DBHelper dbHelper = new DBHelper(activity);
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            //写入数据
            ContentValues contentValues = new ContentValues();
            contentValues.put("data", "1");
            writableDatabase.insert("is_notification", null, contentValues);
            writableDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the URL with ACTION_VIEW, and startActivity throws ActivityNotFoundException if no app
     * can handle it.
     */
    public void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        activity.startActivity(intent);
    }
}
