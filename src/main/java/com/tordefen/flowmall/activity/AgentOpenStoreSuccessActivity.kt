/*
 * Confirmation screen that AgentOpenStoreActivity starts after a successful openShop call; it only
 * sets the top-bar title and loads nothing.
 */
package com.tordefen.flowmall.activity

import android.widget.TextView
import com.tordefen.flowmall.R
import com.tordefen.flowmall.base.BaseActivity

class AgentOpenStoreSuccessActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_agent_open_store_success
    }

    override fun initView() {
        findViewById<TextView>(R.id.tobBarTitle).text = "开通店铺"
    }

    override fun loadData() {
    }
}
