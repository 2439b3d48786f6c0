/*
 * Hosts the task screen. onCreateView inflates the layout and creates the view model.
 * onViewCreated then runs initView and binds the shared gold count to two text views, showing it
 * as coins and as cash. The cash value is gold divided by goldProportion and rounded to two
 * places.
 */
package com.evnora.zjyb.task.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evnora.util.NotificationStatusBar
import com.evnora.zjyb.R
import com.evnora.zjyb.databinding.FragmentMakeMoneyBinding
import com.evnora.zjyb.task.mvvm.viewmodel.MakeMoneyViewModel
import com.evnora.zjyb.util.AppConfigureUtil
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.util.base.BaseMvvmFragment
import com.evnora.zjyb.util.twoDecimalPlaces

class MakeMoneyFragment : BaseMvvmFragment<FragmentMakeMoneyBinding, MakeMoneyViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated before the view model is created, and the root of this binding is
        // the view that is returned.
        setDataBinding(R.layout.fragment_make_money, inflater, container)
        initDataBindingViewModel(MakeMoneyViewModel::class.java)
        return mDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.initView()
        // The observer is tied to this view's lifecycle, so it ends with the view.
        UserInfoEntity.sGoldLive.observe(viewLifecycleOwner) {
            mDataBinding.tvGoldNum.text = it.toString()
            // With 25000 gold and a goldProportion of 10000, this shows "≈2.5元".
            mDataBinding.tvCash.text =
                "≈" + ((it.toDouble() / AppConfigureUtil.goldProportion).twoDecimalPlaces()).toString() + "元"
        }
    }

    /**
     * No ids are matched, so clicks routed here do nothing.
     */
    override fun clickView(v: View) {
        when (v.id) {
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag makes setStatusBarHeight run only on the first resume while the flag stays
        // true.
        if (!isStatusBarHeight) {
            NotificationStatusBar.setStatusBarHeight(mDataBinding.rvTask)
            isStatusBarHeight = true
        }
    }
}
