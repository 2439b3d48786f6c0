/*
 * Sends a WeChat withdrawal request and reports the outcome to the caller as JSON. withdrawal tags
 * the request with transfer_type wechat, flattens it to a string map and calls
 * ApiRequest.withdrawDeposit. A successful model triggers a withdraw report, a user-attribute
 * fetch that then pushes the cumulative withdrawal totals, and the saving of merchant info, all
 * before the caller receives the raw body. Server and network failures both reach onFailure as
 * JSON errors.
 */
package com.example.wxwithdrawal;

import android.app.Activity;

import com.example.HGRiskControlSystemCenter;
import com.example.bean.RiskControlAppInfo;
import com.example.bean.StandardResponseModel;
import com.example.bean.WithdrawDepositResult;
import com.example.mun.CodeEnum;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallback;
import com.example.server.SdkToServer;
import com.example.utils.BeanConverter;
import com.example.utils.JSONObjectUtil;
import com.example.utils.JsonConverter;
import com.example.widget.CustomerBusyDialog;
import com.example.wxwithdrawal.callback.VchatWithdrawalCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信提现
 */
public class VchatWithdrawalCenter {

    private static VchatWithdrawalCenter instance;

    /**
     * Creates the single instance on the first call and returns it afterwards.
     */
    public static VchatWithdrawalCenter getInstance() {
        if (instance == null) {
            instance = new VchatWithdrawalCenter();
        }
        return instance;
    }

    public void withdrawal(Activity activity, JSONObject json, VchatWithdrawalCallBack vchatWithdrawalCallBack) {
        try {
            // This key is added to the caller's own object. JsonConverter then sends every value
            // as a string.
            json.put("transfer_type", "wechat");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest.withdrawDeposit(JsonConverter.toMap(json), new RequestCallback<StandardResponseModel<WithdrawDepositResult>>() {
            @Override
            public void onResponse(StandardResponseModel<WithdrawDepositResult> model) {
                if (model.isSuccessful()) {
                    // The internal handling runs before the caller's onSuccess, and the caller
                    // gets the whole raw body as JSON, not only the parsed data.
                    onSuccess(model.getData());
                    if (vchatWithdrawalCallBack != null) {
                        vchatWithdrawalCallBack.onSuccess(BeanConverter.toJsonObject(model.getRawBody()));
                    }
                } else {
                    // A non-success status becomes an error JSON built from the model's status and
                    // message.
                    onFailure(JSONObjectUtil.getOnFail(model.getStatus(), model.getMessage()));
                }
            }

            @Override
            public void onError(String msg) {
                // The network message is dropped; the caller always gets the fixed
                // CODE_network_error error.
                onFailure(JSONObjectUtil.getCodeError(CodeEnum.CODE_network_error));
            }

            // The withdraw report is sent first. The cumulative totals are read inside the
            // attribute callback, so they are pushed only after getUserAttribute reports success.
            private void onSuccess(WithdrawDepositResult result) {
                //上报数据
                SdkToServer.reportToServer(activity, SdkToServer.EVENT_WITHDRAW, SdkToServer.AD_EMPTY, null);
                //更新用户信息
                HGRiskControlSystemCenter.getInstance().getUserAttribute(() -> {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("withdraw_total", RiskControlAppInfo.withdraw_total);//历史提现次数
                        json.put("amount_total", RiskControlAppInfo.amount_total);//历史提现总金额
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSUserCumulative(json);
                });
                RiskControlAppInfo.wx_commercial_tenant = result.getWxCommercialTenant();
            }

            private void onFailure(JSONObject error) {
                // optString also matches a numeric 402000, since it converts numbers to text. The
                // busy dialog is shown in addition, and the caller is still notified.
                if ("402000".equals(error.optString("status"))) {
                    CustomerBusyDialog.show(activity);
                }
                if (vchatWithdrawalCallBack != null) {
                    vchatWithdrawalCallBack.onFail(error);
                }
            }
        });
    }
}
