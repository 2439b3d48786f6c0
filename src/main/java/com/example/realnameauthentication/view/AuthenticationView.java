/*
 * Shows the real-name form and checks the name, the ID number and the agreement toggle. It then
 * sends them, with the stored parameters, to the verification request. On success it saves the
 * name, sets a user property, closes the screen, and starts a background check that compares a
 * server date with the birth date in the ID number, reporting 1 or 0 to the callback. The back key
 * and the close icon either show a notice (when force is set) or report a cancel and close the
 * screen. Opening the screen, each submit outcome and each cancel are logged through SSTrack.
 */
package com.example.realnameauthentication.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallbackHelper;
import com.example.realnameauthentication.AuthenticationCenter;
import com.example.realnameauthentication.bean.AuthenticationSetting;
import com.example.utils.JsonConverter;
import com.example.utils.MResource;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;

public class AuthenticationView extends Activity {

    Activity activity = this;
    private ImageView authentication_back;
    private EditText real_name, id_card;
    private Button authentication_agree, authentication_submit;
    /**
     * The agreement button toggles this flag, and a submit is refused while it is false. Each new
     * screen starts unagreed.
     */
    private boolean is_agree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉Activity上面的状态栏
        // When the keyboard opens, the layout pans instead of resizing, and the keyboard stays
        // hidden when the screen is entered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(MResource.getIdByName(this, "layout", "authentication_view"));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("actiontime", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The open event is logged with its timestamp before the views are wired.
        HGRiskControlSystemCenter.getInstance().SSTrack("verified", jsonObject);
        initView();
    }

    public void initView() {
        authentication_back = findViewById(MResource.getIdByName(this, "id", "authentication_back"));
        authentication_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With force set, the icon only shows a notice and the screen stays open.
                // Otherwise it logs a cancel, tells the callback and finishes.
                if (AuthenticationSetting.force) {
                    Toast.makeText(activity, "根据国家规定，必须实名认证后才能进入游戏。", Toast.LENGTH_LONG).show();
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("actiontime", System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("cancel_verified", jsonObject);
                    // The callback is optional, so every call site checks it for null before use.
                    if (AuthenticationCenter.authenticationCompleteCallBack != null) {
                        AuthenticationCenter.authenticationCompleteCallBack.AuthenticationCancle();
                    }
                    finish();
                }
            }
        });
        real_name = findViewById(MResource.getIdByName(this, "id", "real_name"));
        id_card = findViewById(MResource.getIdByName(this, "id", "id_card"));
        authentication_submit = findViewById(MResource.getIdByName(this, "id", "authentication_submit"));
        authentication_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order (name, then ID number, then agreement), so only the
                // first missing item is reported.
                if (real_name.getText().toString().equals("") || real_name.getText().toString() == null) {
                    Toast.makeText(activity, "姓名不能为空!", Toast.LENGTH_LONG).show();
                } else if (id_card.getText().toString().equals("") || id_card.getText().toString() == null) {
                    Toast.makeText(activity, "身份证号码不能为空!", Toast.LENGTH_LONG).show();
                } else if (!is_agree) {
                    Toast.makeText(activity, "请勾选同意认证服务!", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // The values are written into the shared static parameters object, so they
                        // stay there after this screen closes, and a second submit overwrites
                        // them.
                        AuthenticationCenter.paramsJsonObject.put("user_name", real_name.getText().toString());
                        AuthenticationCenter.paramsJsonObject.put("id_card", id_card.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The parameters are turned into a map for the request. The result arrives in
                    // exactly one of onSuccess or onFailure.
                    ApiRequest.realNameVerify(JsonConverter.toMap(AuthenticationCenter.paramsJsonObject), new RequestCallbackHelper<StandardResponseModel<Object>, Object>() {
                        @Override
                        protected void onSuccess(Object object) {
                            // getNetTime starts a thread and returns at once.
                            // AuthenticationSuccess is therefore reported from that thread,
                            // possibly after finish has closed the screen, while the toast, the
                            // user property and finish run here first.
                            track(true);
                            RiskControlAppInfo.real_name = real_name.getText().toString();
                            getNetTime();
                            Toast.makeText(activity, "实名认证成功", Toast.LENGTH_LONG).show();
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("real_name", true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            HGRiskControlSystemCenter.getInstance().SSUserSetOne(jsonObject);
                            finish();
                        }

                        @Override
                        protected void onFailure(String errorMessage) {
                            // A failure keeps the screen open so the user can correct the input
                            // and resend. The callback hears AuthenticationFail on every failed
                            // attempt.
                            track(false);
                            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                            if (AuthenticationCenter.authenticationCompleteCallBack != null) {
                                AuthenticationCenter.authenticationCompleteCallBack.AuthenticationFail();
                            }
                        }
                    });
                }
            }
        });
        authentication_agree = findViewById(MResource.getIdByName(this, "id", "authentication_agree"));
        authentication_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the background between the chosen and unchosen
                // drawables, so the look always matches the flag.
                is_agree = !is_agree;
                if (is_agree) {
                    authentication_agree.setBackground(MResource.getDrawableByName(activity, "drawable", "authentication_chooes"));
                } else {
                    authentication_agree.setBackground(MResource.getDrawableByName(activity, "drawable", "authentication_unchooes"));
                }
            }
        });
    }

    /**
     * Runs the network request on a new thread, because blocking network calls cannot run on the
     * UI thread. Today's date comes from the Date header of the response, not from the device
     * clock. The result, 1 for adult and 0 for minor, is passed to AuthenticationSuccess from this
     * thread.
     */
    private void getNetTime() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //取得资源对象
                    URL url = new URL("https://www.baidu.com");
                    //生成连接对象
                    URLConnection connection = url.openConnection();
                    //发出连接
                    connection.connect();
                    //取得网站日期时间
                    long netTime = connection.getDate();
                    ((HttpURLConnection) connection).disconnect();

                    //转换为标准时间对象
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    // URLConnection.getDate returns 0 when the Date header is missing. The date
                    // then formats as 1970 (around the epoch, depending on time zone), and with a
                    // birth year of 2000 the gap is -30, so the result is 0.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(netTime);
                    String date = simpleDateFormat.format(calendar.getTime());
                    // Reads the birth year, month and day from fixed positions 6-10, 10-12 and
                    // 12-14 of the ID number. For example, date 2024-05-10 and birth 20060510 give
                    // a year gap of 18, then equal months, then day 10 >= 10, so the result is an
                    // adult. The date uses the device time zone. A failed time request or a short or
                    // non-numeric ID throws, and is caught below.
                    if (Integer.parseInt(date.substring(0, 4)) - Integer.parseInt(id_card.getText().toString().substring(6, 10)) > 18) {
                        // A gap above 18 years is enough, whatever the month and day; for example,
                        // 2024 against 2005 gives 19 and reports 1.
                        if (AuthenticationCenter.authenticationCompleteCallBack != null) {
                            AuthenticationCenter.authenticationCompleteCallBack.AuthenticationSuccess(1);
                        }
                    } else if (Integer.parseInt(date.substring(0, 4)) - Integer.parseInt(id_card.getText().toString().substring(6, 10)) < 18) {
                        if (AuthenticationCenter.authenticationCompleteCallBack != null) {
                            AuthenticationCenter.authenticationCompleteCallBack.AuthenticationSuccess(0);
                        }
                    } else if (Integer.parseInt(date.substring(0, 4)) - Integer.parseInt(id_card.getText().toString().substring(6, 10)) == 18) {
                        if (Integer.parseInt(date.substring(5, 7)) > Integer.parseInt(id_card.getText().toString().substring(10, 12))) {
                            if (AuthenticationCenter.authenticationCompleteCallBack != null) {
                                AuthenticationCenter.authenticationCompleteCallBack.AuthenticationSuccess(1);
                            }
                        } else if (Integer.parseInt(date.substring(5, 7)) < Integer.parseInt(id_card.getText().toString().substring(10, 12))) {
                            if (AuthenticationCenter.authenticationCompleteCallBack != null) {
                                AuthenticationCenter.authenticationCompleteCallBack.AuthenticationSuccess(0);
                            }
                        } else if (Integer.parseInt(date.substring(5, 7)) == Integer.parseInt(id_card.getText().toString().substring(10, 12))) {
                            // A birthday that falls on today's date counts as adult.
                            if (Integer.parseInt(date.substring(8, 10)) >= Integer.parseInt(id_card.getText().toString().substring(12, 14))) {
                                if (AuthenticationCenter.authenticationCompleteCallBack != null) {
                                    AuthenticationCenter.authenticationCompleteCallBack.AuthenticationSuccess(1);
                                }
                            } else {
                                if (AuthenticationCenter.authenticationCompleteCallBack != null) {
                                    AuthenticationCenter.authenticationCompleteCallBack.AuthenticationSuccess(0);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The server has verified the name, but the age is unknown: reported as a
                    // minor.
                    if (AuthenticationCenter.authenticationCompleteCallBack != null) {
                        AuthenticationCenter.authenticationCompleteCallBack.AuthenticationSuccess(0);
                    }
                }
            }
        }).start();
    }

    /**
     * Logs submit_verified with the outcome in statu and the current time. Both request outcomes
     * call this first.
     */
    public void track(boolean statu) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("statu", statu);
            jsonObject.put("actiontime", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HGRiskControlSystemCenter.getInstance().SSTrack("submit_verified", jsonObject);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key the same way as the close icon, including the cancel event and the
        // callback.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (AuthenticationSetting.force) {
                Toast.makeText(activity, "根据国家规定，必须实名认证后才能进入游戏。", Toast.LENGTH_LONG).show();
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("actiontime", System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HGRiskControlSystemCenter.getInstance().SSTrack("cancel_verified", jsonObject);
                if (AuthenticationCenter.authenticationCompleteCallBack != null) {
                    AuthenticationCenter.authenticationCompleteCallBack.AuthenticationCancle();
                }
                finish();
            }
        }
        return false;
    }
}
