/*
 * Confirmation screen shown after a merchant entry application; its back button closes every
 * activity tracked by ActivityManager, then this one.
 */
package com.tordefen.flowmall.activity

import android.widget.TextView

import com.tordefen.flowmall.R
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.utils.ActivityManager

class MerchantEntrySuccessActivity: BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_merchant_entry_success
    }

    override fun initView() {
        findViewById<TextView>(R.id.tobBarTitle).text = "入驻申请"
        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            ActivityManager.getAppManager().finishAllActivity()
            finish()
        }
    }

    override fun loadData() {
    }

}
