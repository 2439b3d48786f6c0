/*
 * Subclasses implement only onSuccess; failure messages, from the server or the network, are
 * discarded here.
 */
package com.example.net.callback;

import com.example.bean.StandardResponseModel;

/**
 * 只关心成功结果，失败忽略
 */
public abstract class RequestSuccessCallbackHelper<M extends StandardResponseModel<D>, D> extends RequestCallbackHelper<M, D> {

    @Override
    protected void onFailure(String message) {
    }
}
