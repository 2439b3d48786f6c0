/*
 * Drives the task screen. initView asks MakeMoneyModel for both task lists and wires the day-task
 * and ad-task adapters. Replies come back through success and are routed by responseName. Adapter
 * callbacks send new requests, and their replies update the shared gold LiveData, show a reward
 * popup or refill a list. success writes to the lateinit adapters, so replies must only arrive
 * after initView has assigned them.
 */
package com.evnora.zjyb.task.mvvm.viewmodel

import com.evnora.zjyb.databinding.FragmentMakeMoneyBinding
import com.evnora.zjyb.login.window.GetBoxRewardPopupView
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse
import com.evnora.zjyb.task.adapter.AdTaskAdapter
import com.evnora.zjyb.task.adapter.DayTaskAdapter
import com.evnora.zjyb.task.api.bean.AlipayTaskResponse
import com.evnora.zjyb.task.api.bean.TaskResponse
import com.evnora.zjyb.task.mvvm.model.MakeMoneyModel
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.util.XPopupViewUtil
import com.evnora.zjyb.util.base.BaseResponse
import com.evnora.zjyb.util.base.BaseViewModel
import com.evnora.zjyb.util.setGridRecyclerView
import com.evnora.zjyb.util.setVerticalLinearRecyclerView

class MakeMoneyViewModel : BaseViewModel<FragmentMakeMoneyBinding>() {


    private val mModel = MakeMoneyModel(this)

    private lateinit var mDayTaskAdapter: DayTaskAdapter
    private lateinit var mAdTaskAdapter: AdTaskAdapter

    fun initView() {
        mModel.taskList()
        mModel.alipayTaskList()
        mDayTaskAdapter = DayTaskAdapter(mContext)
        // Claiming a day-task reward calls getAlipayTask, whose reply refreshes the day list.
        mDayTaskAdapter.iDayTaskCallBack = (object : DayTaskAdapter.IDayTaskCallBack {
            override fun getReward() {
                mModel.getAlipayTask()
            }
        })
        // Day tasks are laid out four to a row.
        setGridRecyclerView(mDataBinding.rv7dayTask, mContext, mDayTaskAdapter, 4)
        mAdTaskAdapter = AdTaskAdapter(mContext)
        // Tapping an ad task sends its id to getTask, and the reply is handled in the "getTask"
        // branch of success.
        mAdTaskAdapter.iAdTaskCallBack = (object :AdTaskAdapter.IAdTaskCallBack{
            override fun doTask(id: Int) {
                mModel.getTask(id)
            }
        })
        setVerticalLinearRecyclerView(mDataBinding.rvTask, mContext, mAdTaskAdapter)

    }

    /**
     * Each responseName is paired with one response type, and the casts below depend on that
     * pairing. Names not listed here are handled only by super. A null data field is ignored, so
     * the list stays as it was.
     */
    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "taskList" -> {
                val data = (json as TaskResponse).data
                if (data != null) {
                    mAdTaskAdapter.setData(data.task_lists)
                }
            }
            "getTask" -> {
                val data = (json as GoldBaseResponse).data
                if (data != null) {
                    // The reward is added to the shared gold count, starting from 0 when it is
                    // unset: 120 plus a golden of 30 gives 150. The fragment's observer then
                    // redraws both totals.
                    UserInfoEntity.sGoldLive.value = (UserInfoEntity.sGoldLive.value ?: 0) + data.golden
                    val popupView = GetBoxRewardPopupView(data,mContext)
                    popupView.iGetBoxRewardCallBack = (object :GetBoxRewardPopupView.IGetBoxRewardCallBack{
                        override fun getBoxReward() {
                           // Reloads the ad task list, and the reply lands in the "taskList"
                           // branch.
                           mModel.taskList()
                        }
                    })
                    XPopupViewUtil.showCenterPopupView(popupView)
                }
            }
            "alipayTaskList", "getAlipayTask" -> {
                // Both reply names carry the same list shape, so either one replaces the whole
                // day-task list.
                val data = (json as AlipayTaskResponse).data
                if (data != null) {
                    mDayTaskAdapter.setData(data.list)
                }
            }
        }
    }
}
