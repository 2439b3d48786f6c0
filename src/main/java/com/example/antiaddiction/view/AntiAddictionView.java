/*
 * Full-screen notice that logs an anti_addiction event with the time it opened and shows the
 * current local date and time. On confirm, it calls the static callback from AntiAddictionCenter
 * and closes.
 */
package com.example.antiaddiction.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.HGRiskControlSystemCenter;
import com.example.antiaddiction.AntiAddictionCenter;
import com.example.utils.MResource;

import org.json.JSONObject;

import java.util.Calendar;

/**
 * 防沉迷提示：未成年人游戏时段规定与当前时间
 */
public class AntiAddictionView extends Activity {

    Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(MResource.getIdByName(this, "layout", "antiaddiction_view"));
        JSONObject jsonObject = new JSONObject();
        // put declares the checked JSONException, so the try is needed for the code to compile.
        try {
            jsonObject.put("actiontime", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HGRiskControlSystemCenter.getInstance().SSTrack("anti_addiction", jsonObject);
        initView();
    }

    public void initView() {
        // The clock is read once, so the time shown does not advance while the screen is open.
        Calendar now = Calendar.getInstance();
        setText("year", String.valueOf(now.get(Calendar.YEAR)));
        // Calendar months start at 0, so January shows as 1.
        setText("month", String.valueOf(now.get(Calendar.MONTH) + 1));
        setText("day", String.valueOf(now.get(Calendar.DAY_OF_MONTH)));
        setText("hour", String.valueOf(now.get(Calendar.HOUR_OF_DAY)));
        // Minutes are padded to two digits: 5 becomes "05".
        setText("minute", String.format("%02d", now.get(Calendar.MINUTE)));
        // The callback may be null if AntiAddictionCenter never set it. The screen closes either
        // way.
        findViewById(MResource.getIdByName(activity, "id", "confirm")).setOnClickListener(v -> {
            if (AntiAddictionCenter.antiAddictionCompleteCallBack != null) {
                AntiAddictionCenter.antiAddictionCompleteCallBack.AntiAddictionSuccess();
            }
            finish();
        });
    }

    private void setText(String idName, String text) {
        TextView textView = findViewById(MResource.getIdByName(activity, "id", idName));
        textView.setText(text);
    }
}
