/*
 * Fills each merchant row of a business-district list with the merchant name and remark. It then
 * hands the image URL and the row's ImageView to GlideUtil.load with the adapter's context, once
 * per row that BaseQuickAdapter binds.
 */
package com.tordefen.flowmall.adapter

import android.content.Context
import android.widget.ImageView

import com.tordefen.flowmall.R
import com.tordefen.flowmall.bean.MerchantsBean
import com.tordefen.flowmall.utils.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BusinessDistrictAdapter(private val context: Context) :
    BaseQuickAdapter<MerchantsBean, BaseViewHolder>(R.layout.item_business, null) {

    override fun convert(helper: BaseViewHolder, item: MerchantsBean) {
        helper.setText(R.id.tv_title, item.mname)
        helper.setText(R.id.tv_des, item.remark)
        val imageView: ImageView = helper.getView<ImageView>(R.id.iv_image)
        GlideUtil.load(context, item.mimg, imageView)
    }
}
