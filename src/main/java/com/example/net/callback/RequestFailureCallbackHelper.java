/*
 * Subclasses implement only onFailure; successful data is dropped because onSuccess does nothing.
 */
package com.example.net.callback;

import com.example.bean.StandardResponseModel;

/**
 * 只关心失败结果，成功忽略
 */
public abstract class RequestFailureCallbackHelper<M extends StandardResponseModel<D>, D> extends RequestCallbackHelper<M, D> {

    @Override
    protected void onSuccess(D data) {
    }
}
