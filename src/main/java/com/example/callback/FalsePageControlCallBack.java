/*
 * Callback reporting a string result on success or a message on failure.
 */
package com.example.callback;

public interface FalsePageControlCallBack {
    void onSuccess(String data);
    void onFail(String msg);
}
