/*
 * RecyclerView adapter base that holds the item list. The row count always equals the list size.
 */
package com.evnora.zjyb.util.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(var mContext: Context) :
    RecyclerView.Adapter<VH>() {

    var dataList: MutableList<T> = ArrayList()

    /**
     * 复制一份新数据替换旧数据并刷新
     */
    fun setData(list: List<T>) {
        // Copying means later edits to the caller's list do not reach the adapter until setData is
        // called again.
        dataList = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
