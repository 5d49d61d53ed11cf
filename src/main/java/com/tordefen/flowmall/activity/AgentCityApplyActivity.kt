/*
 * Lets the user confirm and pay for a city-level agent application for the city whose id arrives
 * in the intent. loadData shows cityDayNum from myModular. The apply button checks the agreement
 * box before applyAgentOrder posts the order and passes the returned amount and orderId to
 * PayInfoActivity.
 */
package com.tordefen.flowmall.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.tordefen.flowmall.R
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.bean.MgBean
import com.tordefen.flowmall.bean.MyModularBean
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler
import com.tordefen.flowmall.utils.ToastUtil
import com.tordefen.flowmall.widget.CustomAgreementView
import kotlin.jvm.JvmStatic
import java.util.HashMap

class AgentCityApplyActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_agent_city_apply
    }

    companion object {
        @JvmStatic
        fun open(context: Context, Id: String) {
            val intent = Intent(context, AgentCityApplyActivity::class.java)
            intent.putExtra("id", Id)
            context.startActivity(intent)
        }
    }

    override fun loadData() {
        myModular()
    }

    private fun myModular() {
        RetrofitClient.getInstance().api.myModular(userBean.id)
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(object : BaseSubscriber<MyModularBean>(this) {
                override fun onHandleSuccess(result: MyModularBean, message: String) {
                    findViewById<TextView>(R.id.tv_cityDayNum).text = result.cityDayNum
                }
            })

    }

    override fun initView() {
        findViewById<TextView>(R.id.tobBarTitle).text = "市级代理商"
        // Nothing is sent until the CustomAgreementView is selected. Otherwise a centered warning
        // toast appears and the click returns early.
        findViewById<TextView>(R.id.tv_open_city).setOnClickListener {
            //是否同意协议
            if (!findViewById<CustomAgreementView>(R.id.cav).isSelect){
                ToastUtil.showCenterToast(getString(R.string.read_agreement), ToastUtil.ToastType.WARN)
                return@setOnClickListener
            }
            applyAgentOrder()
        }
    }

    private fun applyAgentOrder() {
        val map = HashMap<String, Any>()
        // cityId is added only when the extra exists, so a launch that bypasses open() sends the
        // order without it.
        intent.getStringExtra("id")?.let { map["cityId"] = it }
        map["type"] = 1
        map["agentCode"] = ""
        map["userId"] = userBean.id
        RetrofitClient.getInstance().api.applyAgentOrder(map)
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(object : BaseSubscriber<MgBean>(this) {
                // amount is turned into a string, and -1 is passed as the last argument. finish()
                // removes this form, so going back from payment does not return to it.
                override fun onHandleSuccess(result: MgBean, message: String?) {
                    PayInfoActivity.open(
                        this@AgentCityApplyActivity,
                        result.amount.toString(),
                        result.orderId,
                        -1
                    )
                    finish()
                }
            })
    }

}
