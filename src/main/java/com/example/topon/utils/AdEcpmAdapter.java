/*
 * Passes an ad eCPM through only when it lies between zero and RiskControlAppInfo.ecpmInclude
 * inclusive; anything else, NaN included, yields 0.
 */
package com.example.topon.utils;

import com.example.bean.RiskControlAppInfo;

public class AdEcpmAdapter {
    /**
     * 获取广告ecpm值。
     *
     * @param ecpm 原始ecpm
     * @return 在风控允许范围内时返回原值，否则返回0
     */
    public static double getAdEcpm(double ecpm) {
        if (0 <= ecpm && ecpm <= RiskControlAppInfo.ecpmInclude) {
            return ecpm;
        }
        return 0;
    }
}
