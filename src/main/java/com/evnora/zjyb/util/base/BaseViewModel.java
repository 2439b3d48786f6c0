/*
 * View-model base that implements the network callback with default reactions: success does
 * nothing, while error and failure show a short toast. Subscriptions handed in through untie are
 * collected and cleared when the view model is cleared.
 */
package com.evnora.zjyb.util.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.evnora.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * mContext 是宿主 Activity，mDataBinding 是界面的绑定，两者都由 BaseMvvmActivity / BaseMvvmFragment 注入
 */
public abstract class BaseViewModel<VB extends ViewDataBinding> extends ViewModel implements IBaseNetworkCallback {
    private Context mContext;
    private VB mDataBinding;
    /**
     * Holds every Disposable passed to untie until onCleared.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public Context getMContext() {
        return mContext;
    }

    public void setMContext(Context context) {
        mContext = context;
    }

    public VB getMDataBinding() {
        return mDataBinding;
    }

    public void setMDataBinding(VB dataBinding) {
        mDataBinding = dataBinding;
    }

    @Override
    public void success(@NonNull BaseResponse json) {
    }

    @Override
    public void error(@NonNull BaseResponse json) {
        // Subclasses override this to handle a status themselves. By default the server's own
        // message is shown.
        ToastUtil.INSTANCE.showShort(json.getMessage());
    }

    @Override
    public void failure(@NonNull Throwable e) {
        // Every thrown error gets the same fixed message, whatever its cause.
        ToastUtil.INSTANCE.showShort("网络异常，请稍后再试");
    }

    @Override
    public void untie(@NonNull Disposable d) {
        mCompositeDisposable.add(d);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every collected subscription, so their callbacks stop once the view model
        // is cleared.
        mCompositeDisposable.clear();
    }
}
