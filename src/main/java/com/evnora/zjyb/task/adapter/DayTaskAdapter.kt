/*
 * Binds a list of daily entries, each showing its day label, a reward amount, and the clGet view,
 * whose visibility follows the entry's status. A tap on an entry reaches
 * iDayTaskCallBack.getReward only when that entry's status is 2. The call carries no day or
 * position, so the receiver decides what to claim.
 */
package com.evnora.zjyb.task.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evnora.zjyb.R
import com.evnora.zjyb.task.api.bean.AlipayTaskResponse
import com.evnora.zjyb.util.base.BaseRecyclerViewAdapter
import com.evnora.zjyb.util.setVisible

/**
 * 每日任务
 */
class DayTaskAdapter(context: Context) : BaseRecyclerViewAdapter<AlipayTaskResponse.AlipayTaskBean.ListBean, DayTaskAdapter.ViewHolder>(context) {

    var iDayTaskCallBack: IDayTaskCallBack? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.task_item_daily_task, parent, false)
        val holder = ViewHolder(itemView)
        holder.clDailyTask.setOnClickListener {
            // The position is read at tap time; any status other than 2 makes the tap do nothing,
            // and so does a null callback.
            if (dataList[holder.absoluteAdapterPosition].status == 2) {
                iDayTaskCallBack?.getReward()
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val itemData = dataList[position]
        val day: Int = itemData.day

        holder.tvDay.text = "第${day}天"
        // Day 7 shows a fixed "30" instead of its day number; any other day shows its number, so
        // day 3 shows "3".
        if (day == 7){
            holder.tvMoneyNum.text = "30"
        }else{
            holder.tvMoneyNum.text = "${day}"
        }


        val status: Int = itemData.status
        // Status 1 passes 0 to setVisible and any other status passes 1, so both branches set the
        // view and a recycled holder never keeps an earlier entry's state.
        if (status == 1) {
            holder.clGet.setVisible(0)
        } else {
            holder.clGet.setVisible(1)
        }

    }

    interface IDayTaskCallBack {
        fun getReward()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDay: TextView = itemView.findViewById(R.id.tvDay)
        var tvMoneyNum: TextView = itemView.findViewById(R.id.tvMoneyNum)
        var clGet: ConstraintLayout = itemView.findViewById(R.id.clGet)
        var clDailyTask : ConstraintLayout = itemView.findViewById(R.id.clDailyTask)
    }
}
