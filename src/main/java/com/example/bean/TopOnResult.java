/*
 * Holds the ecpm value as a String, which is null when absent.
 */
package com.example.bean;

import com.google.gson.annotations.SerializedName;

/**
 * TopOn上报结果
 */
public class TopOnResult {
    @SerializedName("ecpm")
    private String ecpm;

    public String getEcpm() {
        return ecpm;
    }
}
