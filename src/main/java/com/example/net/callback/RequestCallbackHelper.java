/*
 * Splits a typed response into onSuccess with its data or onFailure with its message, so
 * subclasses handle server and network errors in one place.
 */
package com.example.net.callback;

import com.example.bean.StandardResponseModel;

/**
 * status 为 200 时回调 onSuccess(data)，否则与网络错误一样回调 onFailure(message)
 */
public abstract class RequestCallbackHelper<M extends StandardResponseModel<D>, D> implements RequestCallback<M> {

    @Override
    public void onResponse(M response) {
        if (response.isSuccessful()) {
            onSuccess(response.getData());
        } else {
            onFailure(response.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        // Network errors and non-success statuses both end in onFailure, so a subclass cannot tell
        // them apart.
        onFailure(message);
    }

    protected abstract void onSuccess(D data);

    protected abstract void onFailure(String message);
}
