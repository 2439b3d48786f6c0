package com.example.HGRiskControlSystem.callback;

/**
 * 设备判断结果：refuseLogin 的 type 为 0 时服务端拒绝，为 1 时网络或其他失败
 */
public interface EquipmentControlCallBack {
    void allowLogin();
    /**
     * Only type 0 reflects a server decision, so handle both types.
     */
    void refuseLogin(int type);
}
