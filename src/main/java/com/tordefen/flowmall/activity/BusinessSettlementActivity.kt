/*
 * Shows the merchant-entry intro screen, whose button opens MerchantEntryActivity. It fetches no
 * data. It registers with ActivityManager in initView and is removed from it in onDestroy.
 */
package com.tordefen.flowmall.activity

import com.tordefen.flowmall.R
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.utils.ActivityManager
import kotlinx.android.synthetic.main.activity_business_settlement.*

/**
 *商家入驻
 */
class BusinessSettlementActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_business_settlement
    }

    // Nothing is fetched here. The screen is static apart from its button.
    override fun loadData() {
    }

    override fun initView() {
        tobBarTitle.setText(R.string.business_settlement)
        ActivityManager.getAppManager().addActivity(this)
        tv_business_settlement.setOnClickListener {
            start(MerchantEntryActivity::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.getAppManager().finishActivity(this)
    }


}
