package com.evnora.zjyb.short_play.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.dp.DPDrama
import com.evnora.util.LogTool
import com.evnora.zjyb.R
import com.evnora.zjyb.short_play.ui.ShortPlayDetailActivity
import com.evnora.zjyb.util.GlideUtil
import com.evnora.zjyb.util.base.BaseRecyclerViewAdapter

class VideoRecommendAdapter(context: Context) :
    BaseRecyclerViewAdapter<DPDrama, VideoRecommendAdapter.VideoRecommendViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoRecommendViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.short_play_item_recommend, parent, false)
        val holder = VideoRecommendViewHolder(view)
        holder.itemView.setOnClickListener {
            val dpDrama: DPDrama = dataList[holder.absoluteAdapterPosition]
            startShortPlayDetailActivity(dpDrama)
            // Logging runs after the launch call, so the logged drama already has current set to
            // 1.
            LogTool.logD(dpDrama.toString())
        }

        return holder
    }

    /**
     * Sets current to 1 before passing the drama to the detail screen. The DPDrama held in
     * dataList is changed in place, so that item keeps the value for later taps and binds.
     */
    private fun startShortPlayDetailActivity(dpDrama: DPDrama) {
        dpDrama.current = 1
        ShortPlayDetailActivity.startShortPlayDetailActivity(mContext, dpDrama)
    }

    override fun onBindViewHolder(holder: VideoRecommendViewHolder, position: Int) {
        val dpDrama: DPDrama = dataList[position]
        GlideUtil.loadCircleImage(dpDrama.coverImage, holder.ivCover)
        holder.tvShortPlayName.text = dpDrama.title
        // A total of 30 shows as 30集.
        holder.tvShortPlayNum.text = "${dpDrama.total}集"
    }


    class VideoRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvShortPlayName: TextView = itemView.findViewById(R.id.tvShortPlayName)
        var ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        var tvShortPlayNum: TextView = itemView.findViewById(R.id.tvShortPlayNum)
        var clMain: ConstraintLayout = itemView.findViewById(R.id.clMain)
    }

}
