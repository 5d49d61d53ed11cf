/*
 * Lets the user enter an amount and pay it to a merchant. The pay button posts the launching
 * intent's "mid" extra, the entered amount text and the user id to submitOrder. On success it
 * toasts the server's message, opens BusinessDistrictListActivity and finishes itself.
 */
package com.tordefen.flowmall.activity

import android.widget.EditText
import android.widget.TextView
import com.tordefen.flowmall.R
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler
import com.tordefen.flowmall.utils.ToastUtil

/**
 * 支付信息页
 */
class MerchantPayInfoActivity : BaseActivity() {

    override fun initView() {
        findViewById<TextView>(R.id.tobBarTitle).text = "支付信息"
        findViewById<TextView>(R.id.tv_pay).setOnClickListener { submitOrder() }
    }

    private fun submitOrder() {
        val params= mutableMapOf<String, Any>()
        // mid is added only when the extra is present; otherwise the request is sent without it.
        intent.getStringExtra("mid")?.let { params["mid"] = it }
        params["amount"]=getTextString(findViewById<EditText>(R.id.et_amount))
        params["userId"]=getUserBean()!!.id
        RetrofitClient.getInstance().api.submitOrder(params)
            .compose(RxScheduler.Flo_io_main())
            .`as`(this.bindAutoDispose())
            .subscribe(object : BaseSubscriber<Any>(this) {
                override fun onHandleSuccess(result: Any?, message: String?) {
                    ToastUtil.showCenterToast(message , ToastUtil.ToastType.SUCCESS)
                    start(BusinessDistrictListActivity::class.java)
                    // Finishing takes this form off the back stack, so pressing back does not
                    // return to it after a successful submit.
                    finish()
                }
            })
    }

    override fun loadData() {
    }

    private fun bkPsrPrice() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_merchant_pay_info
    }
}
