/*
 * Binds merchant order records into rows showing the id, creation date, a yuan amount, a PSR
 * amount and a coloured status label. BaseQuickAdapter calls convert for each row, and no child
 * click handlers are registered here.
 */
package com.tordefen.flowmall.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.tordefen.flowmall.R
import com.tordefen.flowmall.bean.MerchantOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.math.BigDecimal
import java.math.RoundingMode

class BusinessDistrictListAdapter(private val context: Context) :
    BaseQuickAdapter<MerchantOrderBean, BaseViewHolder>(
        R.layout.item_business_order, null
    ) {
    override fun convert(helper: BaseViewHolder, item: MerchantOrderBean) {
        helper.setText(R.id.tv_id, item.getId())
        helper.setText(R.id.tv_time, item.createDate)
        // The amount is wrapped in BigDecimal and rounded to two places half-down before the yuan
        // sign is prepended, so 8.125 becomes ¥8.12.
        helper.setText(
            R.id.tv_amountCny, "¥" + BigDecimal(item.amountCny)
                .setScale(2, RoundingMode.HALF_DOWN)
        )
        helper.setText(R.id.tv_amountPsr, item.amountPsr.toString() + "PSR")
        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        // Statuses 0, 1 and 2 each set the label text and its colour together.
        when (item.status) {
            0 -> {
                tvStatus.setText("待确认")
                tvStatus.setTextColor(Color.parseColor("#FC280C"))
            }
            1 -> {
                tvStatus.setText("已确认")
                tvStatus.setTextColor(Color.parseColor("#333333"))
            }
            2 -> {
                tvStatus.setText("已取消")
                tvStatus.setTextColor(Color.parseColor("#999999"))
            }
        }
    }
}
