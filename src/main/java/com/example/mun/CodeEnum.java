/*
 * Pairs error codes with user-facing descriptions, read through getters; for example,
 * CODE_network_error gives 410001.
 */
package com.example.mun;

/**
 * 错误码
 */
public enum CodeEnum {
    CODE_410000(410000, "设备异常，禁止登录"),
    CODE_network_error(410001, "网络错误，请重试");

    private final int code;
    private final String des;

    CodeEnum(int code, String des) {
        this.code = code;
        this.des = des;
    }

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }
}
