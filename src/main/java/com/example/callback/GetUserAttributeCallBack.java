/*
 * Signals, without any data, that the user attributes were fetched successfully.
 */
package com.example.callback;

/**
 * 用户属性已更新
 */
public interface GetUserAttributeCallBack {
    void onGetUserAttributeSuccess();
}
