/*
 * Activity base that pairs a data-binding layout with a view model. Subclasses call
 * initDataBindingViewModel in onCreate before touching either lateinit field.
 */
package com.evnora.zjyb.util.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

abstract class BaseMvvmActivity<VB : ViewDataBinding, VM : BaseViewModel<VB>> : BaseActivity() {

    lateinit var mDataBinding: VB

    lateinit var mViewModel: VM

    /**
     * 设置布局并创建 ViewModel，把当前 Activity 和绑定交给它
     */
    fun initDataBindingViewModel(clazz: Class<VM>, layoutId: Int) {
        mDataBinding = DataBindingUtil.setContentView(this, layoutId)
        // The provider keeps the view model across configuration changes, so the next two lines
        // point it at the new Activity and binding each time.
        mViewModel = ViewModelProvider(this).get(clazz)
        mViewModel.mContext = this
        mViewModel.mDataBinding = mDataBinding
    }
}
