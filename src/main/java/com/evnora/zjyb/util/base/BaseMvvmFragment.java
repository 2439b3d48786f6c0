/*
 * Fragment version of BaseMvvmActivity. The binding is inflated first, then a view model scoped to
 * the fragment receives the host Activity and that binding. Clicks reach clickView in the
 * subclass. A status-bar flag is kept for the subclass to read and set.
 */
package com.evnora.zjyb.util.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * 先 setDataBinding 再 initDataBindingViewModel；ViewModel 的 mContext 是宿主 Activity
 */
public abstract class BaseMvvmFragment<VB extends ViewDataBinding, VM extends BaseViewModel<VB>> extends Fragment
        implements View.OnClickListener {
    protected VB mDataBinding;
    protected VM mViewModel;
    //是否已加上状态栏高度
    private boolean mStatusBarHeight = false;

    public void setDataBinding(int layoutId, LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false so that onCreateView can return the binding's root and let the
        // fragment manager attach it.
        mDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
    }

    public void initDataBindingViewModel(Class<VM> clazz) {
        mViewModel = new ViewModelProvider(this).get(clazz);
        // requireActivity throws if the fragment is not attached. mDataBinding is still null here
        // if setDataBinding has not run.
        mViewModel.setMContext(requireActivity());
        mViewModel.setMDataBinding(mDataBinding);
    }

    public boolean isStatusBarHeight() {
        return mStatusBarHeight;
    }

    public void setStatusBarHeight(boolean statusBarHeight) {
        mStatusBarHeight = statusBarHeight;
    }

    @Override
    public void onClick(View v) {
        clickView(v);
    }

    public abstract void clickView(View v);
}
