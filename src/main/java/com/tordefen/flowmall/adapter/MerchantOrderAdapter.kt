/*
 * Binds merchant order records into rows like the business-district order list, adding the buyer's
 * nickname and a confirm button. BaseQuickAdapter calls convert for each row. The status decides
 * the label, its colour and whether the confirm button shows. Only pending orders register the
 * confirm button as a child click, which the hosting screen receives through its item-child click
 * listener.
 */
package com.tordefen.flowmall.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.tordefen.flowmall.R
import com.tordefen.flowmall.bean.MerchantOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.math.BigDecimal
import java.math.RoundingMode

class MerchantOrderAdapter(private val context: Context) :
    BaseQuickAdapter<MerchantOrderBean, BaseViewHolder>(R.layout.item_merchant_order, null) {
    override fun convert(helper: BaseViewHolder, item: MerchantOrderBean) {
        helper.setText(R.id.tv_id, item.getId())
        helper.setText(R.id.tv_username, item.nickName)
        helper.setText(R.id.tv_time, item.createDate)
        // Rounded to two decimals half-down, so 19.995 becomes ¥19.99.
        helper.setText(
            R.id.tv_amountCny, "¥" + BigDecimal(item.amountCny)
                .setScale(2, RoundingMode.HALF_DOWN)
        )
        helper.setText(R.id.tv_amountPsr, item.amountPsr.toString() + "PSR")
        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        val tvSure = helper.getView<TextView>(R.id.tv_sure)
        // Status 0 shows the confirm button and wires its click, while 1 and 2 hide it. A recycled
        // row therefore cannot keep a visible confirm button left over from a pending order.
        when (item.status) {
            0 -> {
                tvStatus.setText("待确认")
                tvStatus.setTextColor(Color.parseColor("#FC280C"))
                tvSure.setVisibility(View.VISIBLE)
                helper.addOnClickListener(R.id.tv_sure)
            }
            1 -> {
                tvStatus.setText("已确认")
                tvSure.setVisibility(View.GONE)
                tvStatus.setTextColor(Color.parseColor("#333333"))
            }
            2 -> {
                tvStatus.setText("已取消")
                tvStatus.setTextColor(Color.parseColor("#999999"))
                tvSure.setVisibility(View.GONE)
            }
        }
    }
}
