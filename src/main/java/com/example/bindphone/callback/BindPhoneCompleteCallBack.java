/*
 * Reports whether binding a phone number succeeded or failed, without any data.
 */
package com.example.bindphone.callback;

/**
 * 绑定手机号结果
 */
public interface BindPhoneCompleteCallBack {
    void BindPhoneSuccess();
    void BindPhoneFail();
}
