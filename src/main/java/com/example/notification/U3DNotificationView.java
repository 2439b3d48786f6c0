/*
 * Shows the same consent screen as NotificationView, but without risk-control setup, an agreement
 * status check or a next activity. It fetches the privacy agreement, then shows the consent layout
 * when the stored flag is "0" and otherwise finishes at once. Agreeing stores a consent row and
 * finishes, and refusing ends the process. readDatabase and saveDatabase use the same DBHelper
 * table as NotificationView, so consent given on either screen is seen by both.
 */
package com.example.notification;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.bean.PrivacyAgreement;
import com.example.bean.StandardResponseModel;
import com.example.db.DBHelper;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallbackHelper;
import com.example.utils.MResource;
import com.example.widget.NetworkErrorDialog;

public class U3DNotificationView extends Activity {
    Activity activity = U3DNotificationView.this;
    private Button notification_agree, notification_refuse;
    private ImageView notification_chooes;
    /**
     * Toggled by the check box; agree is refused while it is false.
     */
    private boolean is_agree = false;
    private TextView notification_content, notification_user_agreement, notification_privacy_policy;
    private String user_agreement_url = "", privacy_policy_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before any content is set, as window features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // No layout is set here, and the reply decides whether the consent screen appears.
        getPrivacyAgreement();
    }

    private void getPrivacyAgreement() {
        ApiRequest.getPrivacyAgreement(new RequestCallbackHelper<StandardResponseModel<PrivacyAgreement>, PrivacyAgreement>() {
            @Override
            protected void onSuccess(PrivacyAgreement data) {
                NetworkErrorDialog.hide();
                user_agreement_url = data.getUserAgreementUrl();
                privacy_policy_url = data.getPrivacyPolicyUrl();
                // The agreement status is ignored and only the stored flag decides. "0", or an
                // unreadable table, shows consent, and "1" finishes immediately.
                if (readDatabase().equals("0")) {
                    setContentView(MResource.getIdByName(activity, "layout", "notification_view"));
                    initView();
                } else {
                    finish();
                }

            }

            @Override
            protected void onFailure(String message) {
                // The retry reissues the request, so the dialog may reappear after each failure.
                NetworkErrorDialog.show(U3DNotificationView.this, () -> {
                    getPrivacyAgreement();
                });
            }
        });

    }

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
                // Flips the flag and swaps between the chosen and unchosen backgrounds.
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
                // System.exit(0) ends the whole process after finishing.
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
                    // Stores consent and only finishes, returning to whatever activity started
                    // this one.
                    saveDatabase();
                    finish();
                }
            }
        });
    }

    /**
     * Returns the newest row's data column, and an empty table or any read error yields "0".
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
     * Appends a "1" row; errors are printed and nothing is stored.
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
     * Sends ACTION_VIEW for the URL, which throws ActivityNotFoundException if no app handles it.
     */
    public void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        activity.startActivity(intent);
    }
}
