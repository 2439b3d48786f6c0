/*
 * Two callbacks that report whether the risk-control configuration loaded or failed.
 */
package com.example.HGRiskControlSystem.callback;

/**
 * 风控配置加载结果
 */
public interface HGRiskControlSystemCompleteCallBack {
    void HGRiskControlSystemSuccess();
    void HGRiskControlSystemFail();
}
