package com.evnora.zjyb.short_play.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evnora.zjyb.R
import com.evnora.zjyb.short_play.api.bea.ShortPlayHistoryResponse.ShortPlayHistoryBean
import com.evnora.zjyb.util.GlideUtil
import com.evnora.zjyb.util.base.BaseRecyclerViewAdapter

class VideoHistoryAdapter(context: Context) :
    BaseRecyclerViewAdapter<ShortPlayHistoryBean.EarlierListBean, VideoHistoryAdapter.ViewHolder>(
        context
    ) {

    /**
     * Stays null until the host assigns it, and taps do nothing while it is null.
     */
    var iVideoHistoryCallBack: IVideoHistoryCallBack? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.short_play_item_history, parent, false)
        val holder = ViewHolder(view)
        holder.itemView.setOnClickListener {
            // The position is read at tap time because the listener is attached once, in
            // onCreateViewHolder, while the holder is later rebound to other rows.
            var earlierListBean: ShortPlayHistoryBean.EarlierListBean = dataList[holder.absoluteAdapterPosition]
            if (iVideoHistoryCallBack != null) {
                iVideoHistoryCallBack!!.startShortPlayDetailActivity(earlierListBean.play_id.toInt())
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var earlierListBean: ShortPlayHistoryBean.EarlierListBean = dataList[position]
        GlideUtil.loadCircleImage(earlierListBean.play_cover, holder.ivCover)
        holder.tvShortPlayName.text = earlierListBean.play_name
        // A play_num of 5 gives 观看到第5集, and on the next line a play_total_num of 20 gives 20集全.
        holder.tvShortPlayNum.text = "观看到第${earlierListBean.play_num}集"
        holder.tvShortPlayTotal.text="${earlierListBean.play_total_num}集全"
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvShortPlayName: TextView = itemView.findViewById(R.id.tvShortPlayName)
        var ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        var tvShortPlayNum: TextView = itemView.findViewById(R.id.tvShortPlayNum)
        var tvShortPlayTotal: TextView = itemView.findViewById(R.id.tvShortPlayTotal)
    }

    /**
     * The host implements this to react to a tapped history row, receiving the play id as an Int.
     */
    interface IVideoHistoryCallBack {
        fun startShortPlayDetailActivity(id: Int)
    }

}
