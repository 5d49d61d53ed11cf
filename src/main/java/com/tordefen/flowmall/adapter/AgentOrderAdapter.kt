/*
 * Binds agent-order records into list rows through BaseQuickAdapter, which calls convert once per
 * row with the holder to fill and the AgentBean at that position. Plain fields are copied to text
 * views. The numeric type picks a label. The status picks a label, a colour, and which action
 * buttons and detail rows show. Clicks on the cancel and payment buttons are registered as child
 * clicks, so the screen that owns the adapter handles them through its item-child click listener.
 */
package com.tordefen.flowmall.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.tordefen.flowmall.R
import com.tordefen.flowmall.bean.AgentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.math.RoundingMode

class AgentOrderAdapter(private val context: Context) :
    BaseQuickAdapter<AgentBean, BaseViewHolder>(R.layout.item_agent_order, null) {
    override fun convert(helper: BaseViewHolder, item: AgentBean) {
        helper.addOnClickListener(R.id.tv_cancel_order)
        helper.addOnClickListener(R.id.tv_des_pay)
        helper.setText(R.id.tv_create_time, item.createDate)
        helper.setText(R.id.tv_order_id, item.getId())
        helper.setText(R.id.tv_des, item.remark)
        helper.setText(R.id.tv_end_time, item.examineTime)
        // Rounds to two decimals half-down, so 12.345 shows as 12.34 and 12.346 as 12.35; a null
        // amount leaves the field empty.
        helper.setText(R.id.tv_amount, item.amountCny?.setScale(2, RoundingMode.HALF_DOWN)?.toString() ?: "")

        // Types 1 to 3 have their own labels; every other value, including null, falls to the last
        // label.
        when (item.type) {
            1 -> helper.setText(R.id.tv_type, "市级代理商")
            2 -> helper.setText(R.id.tv_type, "门店代理商")
            3 -> helper.setText(R.id.tv_type, "续费市级代理")
            else -> helper.setText(R.id.tv_type, "续费门店代理")
        }

        val tvStatus= helper.getView<TextView>(R.id.tv_status)
        val tvCancelOrder= helper.getView<TextView>(R.id.tv_cancel_order)
        val tvDesPay= helper.getView<TextView>(R.id.tv_des_pay)
        val llDes= helper.getView<LinearLayout>(R.id.ll_des)
        val llEndTime= helper.getView<LinearLayout>(R.id.ll_end_time)

        // A null status is treated as 0, the unpaid state. Each branch sets every toggled view
        // because holders are recycled and would otherwise keep the visibility left by a previous
        // row.
        when (item.status?:0) {
            0 -> {
                tvStatus.text = "待支付"
                tvStatus.setTextColor(Color.parseColor("#FC280C"))
                tvCancelOrder.visibility = View.VISIBLE
                tvDesPay.visibility = View.VISIBLE
                llEndTime.visibility = View.GONE
                llDes.visibility = View.GONE
                tvDesPay.text = "我已完成支付"
            }
            1 -> {
                tvStatus.text = "已支付待确认"
                tvStatus.setTextColor(Color.parseColor("#FF8A02"))
                tvCancelOrder.visibility = View.GONE
                tvDesPay.visibility = View.GONE
                llEndTime.visibility = View.GONE
                llDes.visibility = View.GONE
            }
            2 -> {
                tvStatus.text = "审核失败"
                tvStatus.setTextColor(Color.parseColor("#007AFF"))
                tvCancelOrder.visibility = View.GONE
                // A failed review shows the remark row and the payment button again, with cancel
                // hidden.
                tvDesPay.visibility = View.VISIBLE
                llEndTime.visibility = View.GONE
                llDes.visibility = View.VISIBLE
            }
            3 -> {
                tvStatus.text = "已完成"
                tvStatus.setTextColor(Color.parseColor("#333333"))
                tvCancelOrder.visibility = View.GONE
                tvDesPay.visibility = View.GONE
                llEndTime.visibility = View.VISIBLE
                llDes.visibility = View.GONE
            }
            4 -> {
                tvStatus.text = "已取消"
                tvStatus.setTextColor(Color.parseColor("#999999"))
                tvCancelOrder.visibility = View.GONE
                tvDesPay.visibility = View.GONE
                llEndTime.visibility = View.GONE
                llDes.visibility = View.GONE
            }
        }
    }
}
