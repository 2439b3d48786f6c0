/*
 * Callbacks for initialization success with a token, for failure, and for an oaid value.
 */
package com.example.callback;

public interface InitCallBack {
    void onInitSuccess(String token);//初始化回调
    void onInitFail();
    void onInitOaid(String oaid);
}
