/*
 * Asks the server for a risk verdict on the current device and turns the answer into a login
 * decision. A successful response first records a "use_digitalunion" tracking event with the
 * device and cheat types and the four count fields. It then calls allowLogin when the returned
 * flag is true, or refuseLogin(0) when it is false. A response that is not successful, or a
 * request error, calls refuseLogin(1).
 */
package com.example.equipmentjudgment;

import android.app.Activity;

import com.example.HGRiskControlSystem.callback.EquipmentControlCallBack;
import com.example.HGRiskControlSystemCenter;
import com.example.bean.RiskDeviceResponseModel;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallback;

import org.json.JSONObject;

public class EquipmentJudgmentCenter {
    /**
     * Created on the first getInstance call and shared by every later call.
     */
    private static EquipmentJudgmentCenter instance;
    public static EquipmentJudgmentCenter getInstance() {
        if (instance == null){
            instance = new EquipmentJudgmentCenter();
        }
        return instance;
    }

    /**
     * Set on each initEquipmentJudgment call to the most recent Activity passed in.
     */
    Activity activity;

    public void initEquipmentJudgment(Activity activity, EquipmentControlCallBack equipmentControlCallBack) {
        this.activity = activity;
        ApiRequest.deviceRiskJudgment(activity, new RequestCallback<RiskDeviceResponseModel>() {
            @Override
            public void onResponse(RiskDeviceResponseModel response) {
                if (response.isSuccessful()) {
                    JSONObject thinkingData = new JSONObject();
                    try {
                        thinkingData.put("device_type",response.getType().getDeviceType());
                        thinkingData.put("cheat_type",response.getType().getCheatType());
                        // Device type 0 sends the server's four counts. Any other type sends the
                        // string "2" for each count field instead.
                        if (response.getType().getDeviceType() == 0 ) {
                            thinkingData.put("normal_times",response.getType().getNormalTimes());
                            thinkingData.put("duplicate_times",response.getType().getDuplicateTimes());
                            thinkingData.put("update_times",response.getType().getUpdateTimes());
                            thinkingData.put("recall_times",response.getType().getRecallTimes());
                        }else {
                            thinkingData.put("normal_times","2");
                            thinkingData.put("duplicate_times","2");
                            thinkingData.put("update_times","2");
                            thinkingData.put("recall_times","2");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("use_digitalunion", thinkingData);
                    // getData is unboxed in the check below, so a null flag would throw there.
                    onSuccess(response.getData());
                } else {
                    onFailure(response.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                onFailure(errorMsg);
            }

            private void onSuccess(Boolean isAllowLogin) {
                // With a null callback the verdict is dropped; the tracking event has already been
                // recorded.
                if (equipmentControlCallBack != null) {
                    if (isAllowLogin) {
                        equipmentControlCallBack.allowLogin();
                    } else {
                        // Refusal code 0 means the server answered and denied login; code 1 means
                        // the check itself did not succeed.
                        equipmentControlCallBack.refuseLogin(0);
                    }
                }
            }

            // The error message is not passed on. Every failure path gives the caller only code 1.
            private void onFailure(String errorMsg) {
                if (equipmentControlCallBack != null) {
                    equipmentControlCallBack.refuseLogin(1);
                }
            }

        });
    }
}
