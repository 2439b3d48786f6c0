/*
 * Reports real-name verification: success with an adult flag, failure, cancel or close.
 */
package com.example.realnameauthentication.callback;

/**
 * 实名认证结果
 */
public interface AuthenticationCompleteCallBack {
    void AuthenticationSuccess(int isAdult);//1成年，0未成年
    void AuthenticationFail();
    void AuthenticationCancle();
    void AuthenticationClose();
}
