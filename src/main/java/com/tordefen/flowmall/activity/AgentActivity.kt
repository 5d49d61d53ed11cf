/*
 * Shows the signed-in user's agent information and lets them start a city-level or store-level
 * agent application. loadData fetches myModular and writes its two info texts into the layout.
 * Each open button first calls openAgentLimit with a type code and moves on only when that call
 * succeeds. The store path also checks the user's storageStatus: unless it is 2, it shows a prompt
 * dialog that leads to OpenVipActivity instead of the application form.
 */
package com.tordefen.flowmall.activity

import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.TextView
import com.tordefen.flowmall.R
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.bean.MyModularBean
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler
import com.tordefen.flowmall.view.dialog.CommonAlertDialog

class AgentActivity : BaseActivity() {
    /**
     * Built once in initView and shown only from the store button's success handler. It is null
     * until initView has run, so show() is reached through a safe call.
     */
    private var comDialog: CommonAlertDialog? = null;
    override fun loadData() {
        myModular()
    }

    private fun myModular() {
        RetrofitClient.getInstance().api.myModular(userBean.id)
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(object : BaseSubscriber<MyModularBean>(this) {
                // Runs only on success. Both views are looked up when the response arrives, so the
                // layout from getLayoutId must contain both ids.
                override fun onHandleSuccess(result: MyModularBean, message: String) {
                    var tvCityAgentInfo = findViewById<TextView>(R.id.tv_cityAgentInfo)
                    tvCityAgentInfo.text = result.cityAgentInfo
                    var tvStoreAgentInfo = findViewById<TextView>(R.id.tv_storeAgentInfo)
                    tvStoreAgentInfo.text = result.storeAgentInfo
                }
            })
    }


    override fun initView() {
        findViewById<TextView>(R.id.tobBarTitle).setText(R.string.open_agent)
        findViewById<TextView>(R.id.tobBarRightText).setText(R.string.order)
        // The dialog is created here but not shown. Its sure button dismisses it first, then opens
        // OpenVipActivity with OPEN_TYPE_NORMAL.
        comDialog = CommonAlertDialog(context)
            .setMessage("开通代理商为黄金会员权益，您是否激活")
            .setCancelButtonText(R.string.zbjh)
            .setSureButton(R.string.qjh, DialogInterface.OnClickListener { di, i ->
                di.dismiss()
                OpenVipActivity.open(this, OpenVipActivity.OPEN_TYPE_NORMAL)
            })
        // The city button sends type "1". It opens AgentCityActivity only when openAgentLimit
        // succeeds; a failure goes to BaseSubscriber's own error handling, because the override
        // only calls super.
        findViewById<TextView>(R.id.tv_open_city).setOnClickListener {
            //市级代理商
            RetrofitClient.getInstance().api.openAgentLimit("1", userBean.id)
                .compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(object : BaseSubscriber<String?>(this) {
                    override fun onHandleSuccess(result: String?, message: String) {
                        start(AgentCityActivity::class.java)
                    }

                    override fun onHandleError(code: String?, message: String?) {
                        super.onHandleError(code, message)
                    }
                })
        }
        findViewById<TextView>(R.id.tv_open_store).setOnClickListener {
            //门店代理商
            RetrofitClient.getInstance().api.openAgentLimit("2", userBean.id)
                .compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(object : BaseSubscriber<String?>(this) {
                    override fun onHandleSuccess(result: String?, message: String) {
                        // The store button sends type "2". Any storageStatus other than 2 shows
                        // the prompt dialog, and only 2 goes straight to AgentStoreApplyActivity.
                        if (mUserBean.storageStatus != 2) {
                            comDialog?.show()
                        } else {
                            start(AgentStoreApplyActivity::class.java)
                        }
                    }

                    override fun onHandleError(code: String?, message: String?) {
                        super.onHandleError(code, message)
                    }
                })
        }

        // The whole right-hand top-bar container, not only its text, opens the agent order list.
        findViewById<LinearLayout>(R.id.ll_right).setOnClickListener {
            start(AgentOrderListActivity::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_agent
    }
}
