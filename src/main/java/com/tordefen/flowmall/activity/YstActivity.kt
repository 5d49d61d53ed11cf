/*
 * Drives the user's easyflash screen from the cached isAcceptor value. A value of 0 offers an open
 * button, 2 offers upgrade and cancel buttons, and 1 hides the action area and polls for status.
 * Opening and upgrading both go through a pay-password dialog, which passes the action code to
 * applyOrPropEasyflash. When that call succeeds, the action area is hidden and the same one-minute
 * polling starts. Cancelling goes through a confirmation dialog and closes the screen when it
 * succeeds. Each status poll calls easyflashInfo, which fills in the description, the profit and
 * the remaining time.
 */
package com.tordefen.flowmall.activity

import android.content.DialogInterface
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View

import com.tordefen.flowmall.R
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.bean.YstBean
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.Response
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler
import com.tordefen.flowmall.utils.LogUtils
import com.tordefen.flowmall.utils.ToastUtil
import com.tordefen.flowmall.view.dialog.YstDesDialog
import com.jaeger.library.StatusBarUtil
import com.lzj.pass.dialog.PayPassDialog
import com.lzj.pass.dialog.PayPassView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_yst.*

class YstActivity : BaseActivity() {
    override fun loadData() {
        myInfo()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_yst
    }

    fun myInfo() {
        tv_nickname.text = getUserBean().nickName
        // A null value, or any value other than 0, 1 or 2, leaves every view as laid out and makes
        // no request.
        var isAcceptor = getUserBean().isAcceptor
        if (isAcceptor != null && isAcceptor == 2) {//2
            tv_ktqy.visibility = View.GONE
            tv_sqsj.visibility = View.VISIBLE
            tv_sqqx.visibility = View.VISIBLE
            easyflashInfo()
        } else if (isAcceptor != null && isAcceptor == 0) {//0
            tv_ktqy.visibility = View.VISIBLE
            tv_sqsj.visibility = View.GONE
            tv_sqqx.visibility = View.GONE
            easyflashInfo()
        } else if (isAcceptor != null && isAcceptor == 1) {//1
            ll.visibility = View.GONE
            countTime()
        }
    }


    private var subscribe: Disposable? = null

    fun countTime() {
        // The initial delay of 0 makes the first easyflashInfo call happen at once, with further
        // calls every 60,000 ms on the main thread until the subscription is disposed.
        subscribe = Observable.interval(0, 1000 * 60, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindAutoDispose())
                .subscribe {
                    easyflashInfo()
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the polling subscription explicitly, on top of the bindAutoDispose binding.
        subscribe?.dispose()
    }


    // The type is the action code from show: 0 from the open button, 1 from the upgrade dialog.
    private fun applyOrPropEasyflash(payPassword: String, type: Int) {
        val map = hashMapOf<String, Any>()
        map["payPassword"] = payPassword
        map["type"] = type
        map["userId"] = getUserBean().id
        RetrofitClient.getInstance().api.applyOrPropEasyflash(map)
                .compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(object : BaseSubscriber<YstBean>(this) {
                    override fun onHandleSuccess(result: YstBean, message: String) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS)
                        // A successful request moves the screen into the same hidden-actions,
                        // polling state that isAcceptor == 1 starts in.
                        ll.visibility = View.GONE
                        countTime()
                    }
                })
    }

    private fun easyflashInfo() {
        LogUtils.i("easyflashInfo","easyflashInfo")
        RetrofitClient.getInstance().api.easyflashInfo(getUserBean().id)
                .compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(Consumer<Response<YstBean>> {
                    LogUtils.i("easyflashInfo","fdfdfdf")
                    if ("000" == it.code) {
                        val result = it.result
                        if (result != null) {
                            tv_yst_des.text = Html.fromHtml(result.content)
                            tv_psr_profit.text = result.profit.toString()
                            // Builds the remaining time from three fields; for example, day 3,
                            // hour 5 and min 20 display as "3 天 5 时 20 分".
                            tv_surplusDay.text = result.day.toString()+" 天 "+result.hour.toString()+" 时 "+result.min.toString()+" 分"
                        }
                    }
                }, Consumer<Throwable> {

                })
    }

    internal fun cancelEasyflash() {
        val map = hashMapOf<String, Any>()
        map["userId"] = getUserBean().id
        RetrofitClient.getInstance().api.cancelEasyflash(map)
                .compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(object : BaseSubscriber<String>(this) {
                    override fun onHandleSuccess(result: String, message: String) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS)
                        // Closes the screen after a successful cancel, so no state reset happens
                        // here.
                        finish()
                    }
                })
    }

    override fun initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        tv_yst_des.movementMethod = ScrollingMovementMethod.getInstance()
        // Action 0 opens the pay-password dialog straight away, whereas the upgrade and cancel
        // buttons first show a YstDesDialog.
        tv_ktqy.setOnClickListener { show(0) }
        tv_sqsj.setOnClickListener {
            YstDesDialog(this, YstDesDialog.UPDATE)
                    .setOnActionListener(object : YstDesDialog.YstDesDialogListener {
                        override fun onAction(dialog: DialogInterface, type: Int) {
                            dialog.dismiss()
                            show(1)
                        }
                    }).show()
        }
        tv_sqqx.setOnClickListener {
            YstDesDialog(this, YstDesDialog.CANCEL)
                    .setOnActionListener(object : YstDesDialog.YstDesDialogListener {
                        override fun onAction(dialog: DialogInterface, type: Int) {
                            dialog.dismiss()
                            cancelEasyflash()
                        }
                    }).show()
        }
    }


    fun show(action: Int) {
        // If unSetPayPwd() returns true, no password dialog is built.
        if (unSetPayPwd()) return
        val payPassDialog = PayPassDialog(this)
        // Back-press cancelling is turned off, so the dialog can be closed only through the three
        // callbacks below.
        payPassDialog.setBackCancelable(false).payViewPass
                .setPayClickListener(object : PayPassView.OnPayClickListener {
                    override fun onPassFinish(payPwd: String) {
                        payPassDialog.dismiss()
                        // Only a completed password entry sends a request; the close and forget
                        // callbacks just dismiss the dialog.
                        applyOrPropEasyflash(payPwd, action)
                    }

                    override fun onPayClose() {

                        payPassDialog.dismiss()
                    }

                    override fun onPayForget() {

                        payPassDialog.dismiss()
                    }
                })
    }
}
