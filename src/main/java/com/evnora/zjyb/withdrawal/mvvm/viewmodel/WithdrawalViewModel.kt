/*
 * Drives the withdrawal screen: initView requests the gold tiers and builds a three-column grid
 * where a tap selects one tier at a time. When the list arrives, success preselects the first
 * tier, fills the adapter and shows its details. setGoldenListInfo shows the balance in mGoldNum
 * against the selected tier's limit_golen as text, a money figure and a progress bar. mGoldNum is
 * never assigned here, so the display uses whatever value it holds when setGoldenListInfo runs.
 */
package com.evnora.zjyb.withdrawal.mvvm.viewmodel

import com.evnora.zjyb.databinding.FragmentWithdrawalBinding
import com.evnora.zjyb.util.AppConfigureUtil
import com.evnora.zjyb.util.base.BaseResponse
import com.evnora.zjyb.util.base.BaseViewModel
import com.evnora.zjyb.util.setGridRecyclerView
import com.evnora.zjyb.util.twoDecimalPlaces
import com.evnora.zjyb.withdrawal.adapter.GoldListAdapter
import com.evnora.zjyb.withdrawal.api.bean.WithdrawalListResponse
import com.evnora.zjyb.withdrawal.api.bean.WithdrawalListResponse.WithdrawalListBean
import com.evnora.zjyb.withdrawal.mvvm.model.WithdrawalModel

class WithdrawalViewModel : BaseViewModel<FragmentWithdrawalBinding>() {
    private lateinit var mGoldListAdapter: GoldListAdapter

    private var mGoldenBean: WithdrawalListBean.GoldenListBean? = null

    private val mModel = WithdrawalModel(this)

    private var mOldGoldListPosition = 0

    fun initView() {
        // The request starts before the adapter exists; if initView runs on the main thread, the
        // reply is posted there and cannot arrive until the adapter is assigned.
        mModel.withdrawList()
        mGoldListAdapter = GoldListAdapter(getMContext())
        mGoldListAdapter.iGoldListCallBack = (object : GoldListAdapter.IGoldListCallBack {

            override fun selectItem(item: WithdrawalListBean.GoldenListBean, position: Int) {

                if (item.isSelect) {
                    return
                }
                item.apply {
                    mGoldenBean = this
                    this.isSelect = true
                    mGoldListAdapter.notifyItemChanged(position)
                }
                // Unmarks and redraws the previously chosen tier, so only the newly tapped tier
                // stays selected.
                if (mOldGoldListPosition != -1) {
                    mGoldListAdapter.dataList[mOldGoldListPosition].isSelect = false
                    mGoldListAdapter.notifyItemChanged(mOldGoldListPosition)
                }
                mOldGoldListPosition = position
                setGoldenListInfo()
            }
        })

        setGridRecyclerView(getMDataBinding().rvGold, getMContext(), mGoldListAdapter, 3)

    }

    fun setGoldenListInfo() {
        mGoldenBean?.apply {
            getMDataBinding().tvGoldNum.setText("${mGoldNum}")
            // If goldProportion were 10000, a balance of 5000 gives 5000 / 10000 = 0.5, which is
            // then formatted by twoDecimalPlaces.
            val twoDecimalPlaces = (mGoldNum.toDouble() / AppConfigureUtil.goldProportion).twoDecimalPlaces()
            getMDataBinding().tvMoneyNum.text = "$twoDecimalPlaces"

            getMDataBinding().tvGoldCondition.setText("达到${mGoldenBean?.limit_golen}金币可提，当前有${mGoldNum}金币")

            getMDataBinding().tvGoldProgress.setText("${mGoldNum}/${mGoldenBean?.limit_golen}")
            // The bar's maximum is the tier threshold, so a balance of 300 against a limit of 1000
            // fills 30% of it.
            getMDataBinding().progressGold.max = mGoldenBean?.limit_golen!!
            getMDataBinding().progressGold.progress = mGoldNum
        }
    }


    override fun success(json: BaseResponse) {
        super.success(json)
        if (json.responseName == "withdrawList") {
            (json as WithdrawalListResponse).data?.apply {
                // An empty list leaves the grid and the detail fields unchanged.
                if (golden_list.isNotEmpty()){
                    // Recording index 0 as the old position lets the first tap on another tier
                    // clear this preselection.
                    mOldGoldListPosition = 0
                    golden_list[0].isSelect=true
                    mGoldListAdapter.setData(golden_list)

                    mGoldenBean = golden_list[0]
                    setGoldenListInfo()
                }

            }
        }
    }

    var mGoldNum = 0
}
