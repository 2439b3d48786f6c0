/*
 * Shows a list of GoldenListBean amounts, each with a tag for its remaining count, and styles each
 * row by its isSelect flag. Row clicks are passed to iGoldListCallBack with the clicked item and
 * its position. The adapter itself never changes isSelect, so a row only looks selected after the
 * caller updates the beans and the rows are bound again.
 */
package com.evnora.zjyb.withdrawal.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnora.zjyb.R
import com.evnora.zjyb.util.base.BaseRecyclerViewAdapter
import com.evnora.zjyb.withdrawal.api.bean.WithdrawalListResponse.WithdrawalListBean.GoldenListBean

class GoldListAdapter(context: Context) :
    BaseRecyclerViewAdapter<GoldenListBean, GoldListAdapter.ViewHolder>(context) {
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    var iGoldListCallBack: IGoldListCallBack? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(mContext).inflate(
            R.layout.withdrawal_item_gold_list,
            parent, false
        )
        val holder = ViewHolder(itemView)
        // Set once per holder, and the position is read at click time, so a recycled holder
        // reports the row it currently shows.
        holder.itemView.setOnClickListener(View.OnClickListener {
            val position: Int = holder.getAbsoluteAdapterPosition()
            if (iGoldListCallBack != null) {
                iGoldListCallBack!!.selectItem(dataList[position], position)
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData: GoldenListBean = dataList[position]
        holder.tvWithdrawMoney.setText(itemData.amount)
        // For remain_times 3 this shows 剩3次.
        holder.tvTagDesc?.text = "剩${itemData.remain_times}次"
        // Every view is restyled in both branches because holders are reused, so no colour from a
        // previous row is left behind.
        if (itemData.isSelect) {
            holder.tvWithdrawMoney.setTextColor(Color.parseColor("#FFFFFF"))
            holder.tvWithdrawMoneyUnit.setTextColor(Color.parseColor("#FFFFFF"))
            holder.goldenBg.setBackground(mContext.getDrawable(R.drawable.golden_checked_btn_bg))
            holder.tvTagDesc.setTextColor(Color.parseColor("#AD0800"))
            holder.tvTagDesc.setBackground(mContext.getDrawable(R.mipmap.ic_tag_select))
        } else {
            holder.tvWithdrawMoney.setTextColor(Color.parseColor("#FF7103"))
            holder.tvWithdrawMoneyUnit.setTextColor(Color.parseColor("#FF7103"))
            holder.goldenBg.setBackground(mContext.getDrawable(R.drawable.golden_unchecked_btn_bg))
            holder.tvTagDesc.setTextColor(Color.parseColor("#FFFFFF"))
            holder.tvTagDesc.setBackground(mContext.getDrawable(R.mipmap.ic_tag_unselect))
        }
    }

    /**
     * Views are looked up once when the holder is created and then reused on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvWithdrawMoney: TextView = itemView.findViewById(R.id.withdrawMoney)
        var tvWithdrawMoneyUnit: TextView = itemView.findViewById(R.id.withdrawMoneyUnit)
        var tvTagDesc: TextView = itemView.findViewById(R.id.withdrawTagDesc)
        var goldenBg: RelativeLayout = itemView.findViewById(R.id.goldenBg)

    }

/**
 * Implemented by the owner of the list to react to a tapped row.
 */
interface IGoldListCallBack {
    fun selectItem(bean: GoldenListBean, position: Int)
}
}
