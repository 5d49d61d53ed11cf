/*
 * Binds merchant entries for a business-type list: name, type name, area, an integral percentage
 * and an image loaded through GlideUtil. BaseQuickAdapter invokes convert for each row.
 */
package com.tordefen.flowmall.adapter

import android.content.Context
import android.widget.ImageView

import com.tordefen.flowmall.R
import com.tordefen.flowmall.bean.MerchantsBean
import com.tordefen.flowmall.utils.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BusinessTypeAdapter(private val context: Context) :
    BaseQuickAdapter<MerchantsBean, BaseViewHolder>(R.layout.item_business_type, null) {

    override fun convert(helper: BaseViewHolder, item: MerchantsBean) {
        helper.setText(R.id.tv_title, item.mname)
        helper.setText(R.id.tv_type, item.tname)
        helper.setText(R.id.tv_marea, item.marea)
        // A null integral shows as 0, giving 积分：0%, and a value of 5 gives 积分：5%.
        helper.setText(R.id.tv_jf, "积分：" + (item.integral ?: 0) + "%")
        val imageView: ImageView = helper.getView<ImageView>(R.id.iv_image)
        GlideUtil.load(context, item.mimg, imageView)
    }
}
