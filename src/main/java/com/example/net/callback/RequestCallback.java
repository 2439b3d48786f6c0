/*
 * Gets the typed response model when a reply arrives, or a message string on error.
 */
package com.example.net.callback;

import com.example.bean.ResponseModel;

/**
 * 请求回调，在主线程执行
 */
public interface RequestCallback<T extends ResponseModel<?>> {
    void onResponse(T response);

    void onError(String message);
}
