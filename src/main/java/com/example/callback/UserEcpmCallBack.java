/*
 * Receives the eCPM of an ad placement scene as a double.
 */
package com.example.callback;

/**
 * 广告位场景 ecpm
 */
public interface UserEcpmCallBack {
    void onEcpm(double ecpm);
}
