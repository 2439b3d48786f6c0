/*
 * Receives the server's show count for the reported ad type.
 */
package com.example.server.callback;

/**
 * @describe 广告展示次数：开屏、激励、插屏、信息流
 */
public interface AdShowTimesCallBack {
    public void onAdShowTimes(int times);
}
