/*
 * Shows the signed-in merchant's orders in a paged list, filtered by one of two order types chosen
 * with radio buttons, and lets the merchant confirm an order from a row. Tab changes,
 * pull-to-refresh and a successful confirmation all go through loadData, which resets page to 1
 * and calls morders. Pull-up raises page first and then calls morders directly. morders posts
 * limit 10, the page, the type and the user id, then either replaces the list (page 1) or appends
 * to it, and ends the matching refresh or load-more animation. Because these paths share the page
 * counter, each response checks it against the page it asked for.
 */
package com.tordefen.flowmall.activity

import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordefen.flowmall.R
import com.tordefen.flowmall.adapter.MerchantOrderAdapter
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.bean.MerchantOrderBean
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler
import com.tordefen.flowmall.utils.ToastUtil
import com.tordefen.flowmall.view.dialog.CommonAlertDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MerchantOrderActivity : BaseActivity(){

    /**
     * Backing list for the rows; row clicks index into it by adapter position, so it has to stay
     * in step with what the adapter shows. A page-1 response replaces it with the response list.
     */
    private var mInfoBeanList: MutableList<MerchantOrderBean> = mutableListOf()
    private lateinit var merchantOrderAdapter: MerchantOrderAdapter
    /**
     * 1-based page last requested; raised before a load-more request and rolled back when that
     * page comes back empty or fails.
     */
    private var page = 1
    /**
     * Sent as the "type" parameter; only 0 or 1, set by the radio buttons.
     */
    private var type = 0

    override fun initView() {
        findViewById<TextView>(R.id.tobBarTitle).text = "商户订单"
        initRadioGroup()
        initRecyclerView()
        initListener()
    }

    private fun initRadioGroup() {
        val mRadioGroup = findViewById<RadioGroup>(R.id.rg)
        // A tab change stores the new type and reloads from page 1, so the list restarts for that
        // type.
        mRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_type_0 -> {
                    type = 0
                    loadData()
                }

                R.id.rb_type_1 -> {
                    type = 1
                    loadData()
                }
            }
        }
    }

    private fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { loadData() }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener{
            // Advanced before the request so morders sends the next page; morders undoes this if
            // that page is empty or the call fails.
            page++
            morders()
        }
    }

    private fun initRecyclerView() {
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv).layoutManager = layoutManager
        merchantOrderAdapter = MerchantOrderAdapter(this)
        findViewById<RecyclerView>(R.id.rv).adapter = merchantOrderAdapter

        //set emptyView
        val emptView= LayoutInflater.from(this).inflate(R.layout.item_empty_with_text, null)
        merchantOrderAdapter.setEmptyView(emptView)

        // Tapping a row's child view asks for confirmation before anything is sent.
        merchantOrderAdapter.setOnItemChildClickListener { adapter, view, position ->
            CommonAlertDialog(this)
                .setTitle("确认订单")
                .setMessage("确认订单后将扣除PSR积分,是否确认?")
                .setSureButton(
                    "确认订单",
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        // position is captured at tap time but the list is read when the button is
                        // pressed, using mInfoBeanList as it stands then.
                        confirmOrder(mInfoBeanList[position].id)
                    }).show()
        }

    }

    private fun confirmOrder(orderId:String){
        val params= mutableMapOf<String, Any>()
        params["orderId"]=orderId
        params["userId"]=getUserBean()!!.id
        RetrofitClient.getInstance().api.confirmOrder(params)
            .compose(RxScheduler.Flo_io_main())
            .`as`(this.bindAutoDispose())
            .subscribe(object : BaseSubscriber<Any>(this) {
                override fun onHandleSuccess(result: Any?, message: String?) {
                    ToastUtil.showCenterToast(message , ToastUtil.ToastType.SUCCESS)
                    // Reloads from page 1 so the list is fetched again after the confirmation.
                    loadData()
                }
            })
    }

    override fun loadData() {
        page = 1
        morders()
    }

    private fun morders() {
        val params = mutableMapOf<String, Any>()
        params["limit"] = 10
        params["page"] = page
        // Snapshot of the page this call asks for; the callbacks compare it with page to tell
        // whether a newer request has moved it since.
        val requestPage = page
        params["stype"] = 1
        params["type"] = type
        params["userId"] = getUserBean()!!.id
        RetrofitClient.getInstance().api.morders(params)
            .compose(RxScheduler.Flo_io_main())
            .`as`(this.bindAutoDispose())
            .subscribe(object : BaseSubscriber<MutableList<MerchantOrderBean>>(this) {
                override fun onHandleSuccess(
                    result: MutableList<MerchantOrderBean>,
                    message: String?
                ) {
                    // page moved on, e.g. a refresh set it to 1 while page 3 was loading: the
                    // page-3 result is dropped, though its load-more animation is still ended.
                    if (requestPage != page) {
                        if (requestPage != 1) {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                        }
                        return
                    }
                    // Page 1 replaces the whole list and ends the refresh animation.
                    if (page == 1) {
                            mInfoBeanList.clear()
                            mInfoBeanList = result
                            merchantOrderAdapter.setNewData(mInfoBeanList)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    } else {
                        if (result.isNotEmpty()) {
                            mInfoBeanList.addAll(result)
                            merchantOrderAdapter.notifyDataSetChanged()
                        } else {
                            // Empty page: step back, e.g. page 3 returning nothing sets page to 2,
                            // so the next pull asks for page 3 again.
                            page--
                        }
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // A failed load-more rolls page back only if nothing moved it meanwhile, e.g.
                    // page 2 fails while page is still 2, so page becomes 1. A failed page-1
                    // request only ends the refresh.
                    if (requestPage != 1) {
                        if (requestPage == page) {
                            page--
                        }
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    }
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_merchant_order
    }
}
