/*
 * Shows a list of ad tasks, each with a title, a reward amount, a progress bar of received against
 * limit count, and a button. Tapping the button plays a reward video through RewardAd. Once the
 * video's listener fires, the task id goes to iAdTaskCallBack. Binding sets the button's state.
 * For tasks with a positive limit_time, it starts at most one countdown per task id, tracked in
 * mRxTimerList, and that countdown later re-enables the button.
 */
package com.evnora.zjyb.task.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evnora.zjyb.R
import com.evnora.zjyb.ad.location.RewardAd
import com.evnora.zjyb.task.api.bean.TaskResponse
import com.evnora.zjyb.util.RxTimer
import com.evnora.zjyb.util.base.BaseRecyclerViewAdapter
import com.evnora.zjyb.util.setVisible

class AdTaskAdapter(context: Context) : BaseRecyclerViewAdapter<TaskResponse.TaskBean.TaskListsBean, AdTaskAdapter.ViewHolder>(context) {

    /**
     * Receives the id of a task whose reward video listener fired; when it is null, the video
     * still plays but nothing is reported.
     */
    var iAdTaskCallBack: IAdTaskCallBack? = null

    /**
     * Holds the ids of tasks whose countdown is running; an id is added before its timer starts
     * and removed when the timer ends, so rebinding the same task mid-countdown never starts a
     * second timer.
     */
    private val mRxTimerList = mutableListOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(
            R.layout.task_item_task_list,
            parent, false
        )
        val holder = ViewHolder(itemView)

        holder.but_task_video.setOnClickListener {
            // The position is read at tap time, so the task is the one the holder shows when
            // tapped, not when it was created.
            val task = dataList[holder.bindingAdapterPosition]
            // The adapter must be built with an Activity context, or this cast throws on the first
            // tap.
            val activity = mContext as Activity
            val rewardAdCallListener = RewardAd.getRewardAdCallListener(RewardAd.REWARD_108_ID) {
                iAdTaskCallBack?.doTask(task.id)
            }

            RewardAd.showRewardVideo108Ad(
                activity, rewardAdCallListener)
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task = dataList[position]


        holder.tvTitle.text = task.task_name
        holder.tvGold.text = "+" + task.rewad
        holder.pbProgress.max = task.limit_count
        holder.pbProgress.progress =  task.recieve_counts
        holder.tvProgress.text = "${task.recieve_counts}/${task.limit_count}"

        // For example, 3 received of a limit of 5 shows "3/5" and an enabled button; 5 of 5 falls
        // to the else branch and disables it.
        if (task.recieve_counts  < task.limit_count) {
            setTaskBtn(holder, "领金币", true, 0)

            // A positive limit_time overrides the enabled state set just above, so the button
            // stays disabled until the countdown's end callback re-enables it.
            if (task.limit_time > 0) {
                val taskId: Int = task.id

                if (mRxTimerList.indexOf(taskId) == -1) {
                    mRxTimerList.add(taskId)
                    startAdCountdownTime(holder, task)
                }

                // On a rebind while the timer is already running, this shows the full limit_time
                // again until the next tick overwrites it.
                setTaskBtn(
                    holder,
                    "${task.limit_time}S后再试",
                    false,
                    1
                )
            }

        } else {
            setTaskBtn(holder, "明天再来", false, 1)
        }

    }


    /**
     * 设置任务按钮文字以及显示的图片
     */
    private fun setTaskBtn(
        holder: ViewHolder,
        text: String,
        isEnabled: Boolean,
        visible: Int
    ) {
        // Every button state change goes through here; setVisible gets 0 for the enabled state and
        // 1 for both disabled states.
        holder.but_task_video.isEnabled = isEnabled
        holder.but_task_video_title.text = text
        holder.but_task_video_iv.setVisible(visible)
    }

    /**
     * 广告限制时间的倒计时
     */
    private fun startAdCountdownTime(holder: ViewHolder, bean: TaskResponse.TaskBean.TaskListsBean) {
        // A new timer is made for each countdown; only the task id is kept, not the timer itself.
        val timer = RxTimer()
        // A recycled holder may show another task by now.
        val showsTask = { dataList.getOrNull(holder.bindingAdapterPosition)?.id == bean.id }
        // The countdown runs task.limit_time ticks at 1000 ms. While the holder still shows this
        // task, the title shows each tick's value followed by "S后再试".
        timer.intervalTotal(
            1000, bean.limit_time.toLong(),
            {
                if (showsTask()) holder.but_task_video_title.text = "${it}S后再试"
            },
            {
                // When the countdown ends, the button is re-enabled if the holder still shows this
                // task, and the id is removed from the list, so a later bind can start a new
                // countdown.
                if (showsTask()) setTaskBtn(holder, "领金币", true, 0)
                // The removal runs even when the holder now shows another task, so a finished
                // task's id never stays blocked.
                mRxTimerList.remove(bean.id)
            }
        )
    }


    /**
     * Looks up each view once when the holder is created, so binding only sets values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvGold: TextView = itemView.findViewById(R.id.tvGold)
        var tvProgress: TextView = itemView.findViewById(R.id.tvProgress)
        var pbProgress: ProgressBar = itemView.findViewById(R.id.pbProgress)
        var but_task_video : LinearLayout = itemView.findViewById(R.id.but_task_video)
        var but_task_video_title : TextView = itemView.findViewById(R.id.but_task_video_title)
        var but_task_video_iv : ImageView = itemView.findViewById(R.id.but_task_video_iv)
    }

    interface IAdTaskCallBack {
        fun doTask(id: Int)
    }

}
