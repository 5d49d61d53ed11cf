/*
 * Shows passport information fetched from the server and lets the user activate it. loadData
 * requests passport() and writes passportInfo into tv_info. The open button either shows a warning
 * dialog or, when the user's storageStatus is 2, posts activationPassport with the user id. It
 * then passes the result, turned into a string, to MgPayUtil.walletGoldPayActivity.
 */
package com.tordefen.flowmall.activity

import android.widget.TextView
import com.tordefen.flowmall.R
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.bean.CommonBean
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler
import com.tordefen.flowmall.utils.MgPayUtil
import com.tordefen.flowmall.view.dialog.WarnDialog

class TzbActivity : BaseActivity() {

    private var warnDialog: WarnDialog?=null

    override fun loadData() {
        passport()
    }

    private fun passport() {
        RetrofitClient.getInstance().api.passport()
            .compose(RxScheduler.Flo_io_main())
            .`as`(this.bindAutoDispose())
            .subscribe(object : BaseSubscriber<CommonBean>(this) {
                override fun onHandleSuccess(result: CommonBean, message: String) {
                    // Only the success path writes the text; tv_info keeps its layout text
                    // otherwise.
                    findViewById<TextView>(R.id.tv_info).text = result.passportInfo
                }
            })
    }

    override fun initView() {
        findViewById<TextView>(R.id.tobBarTitle).setText(R.string.tzb)
        //超级VIP提示信息
        val svipWarnDialog=  WarnDialog(this).setTvMessage(getString(R.string.no_svip))

        findViewById<TextView>(R.id.tv_open_tzb).setOnClickListener {
            // Any storageStatus other than 2 only shows the warning; no request is sent.
            if (getUserBean()!!.storageStatus != 2){
                svipWarnDialog.show()
            }else{
               activationPassport()
            }
        }
    }

    private fun activationPassport(){
        val params= mutableMapOf<String, Any>()
        params["userId"]=mUserBean.id
        RetrofitClient.getInstance().api.activationPassport(params)
            .compose(RxScheduler.Flo_io_main())
            .`as`(this.bindAutoDispose())
            .subscribe(object : BaseSubscriber<Any>(this) {
                override fun onHandleSuccess(result: Any, message: String) {
                    // The result is turned into a string by concatenation before it is handed to
                    // the payment helper.
                    MgPayUtil.walletGoldPayActivity(this@TzbActivity ,""+result)
                }
            })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_tzb
    }
}
