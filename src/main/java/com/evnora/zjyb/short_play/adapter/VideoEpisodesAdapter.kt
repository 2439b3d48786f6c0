package com.evnora.zjyb.short_play.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evnora.zjyb.R
import com.evnora.zjyb.short_play.bean.EpisodesBean
import com.evnora.zjyb.short_play.event.ShortPlayEpisodesSwitchEvent
import com.evnora.zjyb.util.EventBusUtil
import com.evnora.zjyb.util.GlideUtil
import com.evnora.zjyb.util.setVisible

class VideoEpisodesAdapter(var context: Context) :
    RecyclerView.Adapter<VideoEpisodesAdapter.VideoHolder>() {
    /**
     * Both binding and the click handler read this list by position. After it is replaced or
     * changed, the adapter must be notified, or positions can point past its end.
     */
    var dataList: MutableList<EpisodesBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.short_play_item_episodes, parent, false)
        val holder = VideoHolder(view)
        // The listener is attached once per holder, not on every bind. It therefore reads the
        // position at tap time instead of capturing a bean.
        holder.itemView.setOnClickListener {
            // A row being removed or rebound has no position, and its tap does nothing.
            if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val episodesBean: EpisodesBean =
                dataList[holder.absoluteAdapterPosition]

            // Sends the bean's index, not the adapter position. A row at position 2 whose index is
            // 3 posts 3.
            EventBusUtil.eventBusPost(ShortPlayEpisodesSwitchEvent(episodesBean.index))
        }

        return holder
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        val episodesBean: EpisodesBean = dataList[position]
        holder.tvShortPlayNum.text= "第${episodesBean.index}集"
        GlideUtil.loadCircleImage(episodesBean.cover, holder.ivCover)
        // Both branches are set because holders are reused. Without the else, a recycled row would
        // keep the lock state of the episode it showed before.
        if(episodesBean.isUnLock){
            holder.viewLock.setVisible(1)
        }else{
            holder.viewLock.setVisible(0)
        }
        if(episodesBean.isPlay){
            holder.tvPlay.setVisible(0)
        }else{
            holder.tvPlay.setVisible(1)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvShortPlayNum: TextView = itemView.findViewById(R.id.tvShortPlayNum)
        var ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        var viewLock: View = itemView.findViewById(R.id.viewLock)
        var tvPlay: TextView = itemView.findViewById(R.id.tvPlay)

    }

}
