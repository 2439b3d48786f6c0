/*
 * Screen where the user enters a phone number, requests a verification code and submits it to bind
 * the number. A successful code request starts a 60-second countdown: a worker thread ticks once a
 * second and messages a main-looper Handler. The Handler relabels the button and, at zero,
 * re-enables it and sets the shared exit flag that ends the worker. The bind result goes to
 * BindPhoneCenter's static callback, and success closes the screen.
 */
package com.example.bindphone.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.bean.RiskControlAppInfo;
import com.example.bean.StandardResponseModel;
import com.example.bindphone.BindPhoneCenter;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallbackHelper;
import com.example.utils.MResource;
import com.example.utils.ToastHelper;

public class BindPhoneView extends Activity {
    private ImageView bindphone_back;
    private EditText phone;
    private EditText code;
    Button bindphone_getcode;
    private Button bindphone_confirm;
    /**
     * Kept so the anonymous listeners and request callbacks can pass this activity as the toast
     * context.
     */
    Activity activity = BindPhoneView.this;
    /**
     * Volatile because the main thread writes it (handler at zero, onDestroy, startTimer) while
     * the worker thread polls it on each loop.
     */
    volatile boolean exit = false;
    /**
     * The countdown's worker thread; one at a time counts down.
     */
    Thread timerThread;
    /**
     * Seconds left in the countdown; the worker decrements it and the handler reads it to label
     * the button.
     */
    int timeNumber = 60;
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bindphone_getcode.post(new Runnable() {
                @Override
                public void run() {
                    //用于更新UI线程
                    if (timeNumber == 0){
                        bindphone_getcode.setText("获取验证码");
                    }else {
                        bindphone_getcode.setText(String.valueOf(timeNumber));
                    }
                }
            });

            // At zero the button is usable again and the worker loop is told to stop.
            if (timeNumber == 0) {
                bindphone_getcode.setEnabled(true);
                exit = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, and here this also happens
        // before super.onCreate.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The keyboard stays hidden when the screen opens, and panning keeps the focused field
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        // Layout and view ids are looked up through MResource with a type and a name, not through
        // a generated R class.
        setContentView(MResource.getIdByName(this, "layout", "bindphone_view"));
        initView();
    }

    public void initView(){
        bindphone_back = findViewById(MResource.getIdByName(this, "id", "bindphone_back"));
        bindphone_back.setOnClickListener(v -> {
            finish();
        });

        phone = findViewById(MResource.getIdByName(this, "id", "phone"));
        code = findViewById(MResource.getIdByName(this, "id", "code"));

        bindphone_getcode = findViewById(MResource.getIdByName(this, "id", "bindphone_getcode"));
        bindphone_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty number shows a toast and sends no request.
                if (TextUtils.isEmpty(phone.getText().toString())){
                    Toast.makeText(activity, "手机号不能为空!", Toast.LENGTH_LONG).show();
                    return;
                }

                // The countdown starts only after the server accepts the request, so the button
                // stays enabled while the request is pending.
                ApiRequest.sendVerificationCode(phone.getText().toString(), RiskControlAppInfo.user_id, new RequestCallbackHelper<StandardResponseModel<Object>, Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        startTimer();
                        ToastHelper.with(activity).text("获取验证码成功,请留意信息").show();
                    }
                    @Override
                    protected void onFailure(String error) {
                        ToastHelper.with(activity).text("获取验证码失败,请重试").show();
                    }
                });
            }
        });

        bindphone_confirm = findViewById(MResource.getIdByName(this, "id", "bindphone_confirm"));
        bindphone_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty before the bind request is sent; the number is
                // checked first.
                if (!phone.getText().toString().equals("") && phone.getText().toString() != null) {

                    if (code.getText().toString().equals("") || code.getText().toString() == null ) {
                        Toast.makeText(activity, "验证码不能为空!", Toast.LENGTH_LONG).show();
                        return;
                    }

                    ApiRequest.bindPhone(phone.getText().toString(), RiskControlAppInfo.user_id, code.getText().toString(), new RequestCallbackHelper<StandardResponseModel<Object>, Object>() {
                        @Override
                        protected void onSuccess(Object data) {
                            // The callback is optional; without one, only the toast reports the
                            // result.
                            if (BindPhoneCenter.bindPhoneCompleteCallBack != null){
                                BindPhoneCenter.bindPhoneCompleteCallBack.BindPhoneSuccess();
                            }
                            Toast.makeText(activity, "绑定手机成功", Toast.LENGTH_LONG).show();
                            // Success closes the screen; onDestroy then stops any running
                            // countdown.
                            finish();
                        }

                        @Override
                        protected void onFailure(String error) {
                            if (BindPhoneCenter.bindPhoneCompleteCallBack != null) {
                                BindPhoneCenter.bindPhoneCompleteCallBack.BindPhoneFail();
                            }
                            // On failure the server's error text is shown and the screen stays
                            // open for another try.
                            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                        }
                    });


                }else{
                    Toast.makeText(activity, "手机号不能为空!", Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * Disables the button until the countdown reaches zero; a worker thread is started unless one
     * is still counting.
     */
    public void startTimer(){
        // Cleared before the thread check so that a worker which is still alive keeps counting
        // instead of exiting.
        exit = false;
        bindphone_getcode.setEnabled(false);
        if (timerThread == null || !timerThread.isAlive()) {
            timerThread = new Thread(new MyThread());
            timerThread.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown ends with the screen.
        exit = true;
        super.onDestroy();
    }

    /**
     * Worker loop: each second it decrements timeNumber and messages the handler, until exit is
     * set.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            while (!exit) {
                try {
                    Thread.sleep(1000);
                    timeNumber--;
                    // Trace: a tick that runs after the one that sent 0 gives -1, which resets the
                    // count to 60 without a message, so the next countdown starts from 60.
                    if (timeNumber == -1) {
                        timeNumber = 60;
                    } else {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
