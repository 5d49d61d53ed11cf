package com.tordefen.flowmall.activity

import android.text.Editable
import android.text.TextWatcher
import com.tordefen.flowmall.R
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.bean.MgBean
import com.tordefen.flowmall.bean.MyModularBean
import com.tordefen.flowmall.bean.ProvinceBean
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.Response
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler
import com.tordefen.flowmall.utils.ButtonEnableUtil
import com.tordefen.flowmall.utils.ToastUtil
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_agent_store_apply.*

class AgentStoreApplyActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_agent_store_apply
    }

    override fun loadData() {
        myModular()
    }

    private fun myModular(){
        RetrofitClient.getInstance().api.myModular(getUserBean().id)
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(object : BaseSubscriber<MyModularBean>(this) {
                override fun onHandleSuccess(result: MyModularBean, message: String) {
                    tv_day.text = result.storeDayNum

                }

            })
    }
    override fun initView() {
        tobBarTitle.text = "门店代理商"
        ButtonEnableUtil.checkButton(tv_open_store, et_code)

        et_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit drops the city of the previous code. Once the code has at least 4
                // characters, every further edit fires another lookup.
                tv_city.text = ""
                cityId = ""
                if (s?.length!! >= 4){
                    getCityByCode()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        tv_open_store.setOnClickListener {

            // This local value is the displayed city name, not the cityId field. It is non-empty
            // only after a lookup for the code typed now has succeeded.
            val cityId = getTextString(tv_city)
            if (cityId.isNullOrEmpty()){
                ToastUtil.showCenterToast("请输入正确的代理商编码", ToastUtil.ToastType.WARN)
            }else{
                if (!cav.isSelect) {
                    ToastUtil.showCenterToast(getString(R.string.read_agreement), ToastUtil.ToastType.WARN)
                } else {
                    applyAgentOrder()
                }

            }

        }
    }

    // Set by a successful getCityByCode and cleared by every edit of the code.
    var cityId = ""
    private fun applyAgentOrder() {
        val params = hashMapOf<String, Any>()
        // Sends the cityId of the lookup for the code typed now.
        params["cityId"] = cityId
        params["type"] = 2
        params["agentCode"] = getTextString(et_code)
        params["userId"] = getUserBean().id

        RetrofitClient.getInstance().api.applyAgentOrder(params)
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(object : BaseSubscriber<MgBean>(this) {
                override fun onHandleSuccess(result: MgBean, message: String?) {
                    PayInfoActivity.open(
                        this@AgentStoreApplyActivity,
                        result.amount.toString(),
                        result.orderId, -1
                    )
                    // The apply form closes once the pay screen is opened, so going back does not
                    // return to it.
                    finish()
                }

            })
    }

    private fun getCityByCode() {

        val params = hashMapOf<String, Any>()

        params["code"] = getTextString(et_code)
        // Success is response code "000". Any other code shows the server message and leaves
        // tv_city and cityId empty. Stream errors are ignored silently.
        RetrofitClient.getInstance().api.getCityByCode(params)
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(Consumer { response: Response<ProvinceBean> ->
                if (response.code == "000") {
                    tv_city.text = response.result.cityName
                    cityId = response.result.cityId
                } else {

                    ToastUtil.showCenterToast(response.message, ToastUtil.ToastType.ERROR)
                }
            }, Consumer { })
    }
}
