/*
 * Shows the business-district home screen: a grid of merchant categories over a two-column
 * staggered list of merchants, both filled by one home() request. initView builds the list
 * adapter, wires the orders button and shows an agreement dialog when the
 * "business_district_is_read" flag reads false. loadData runs home(). On success, home() appends a
 * final grid entry whose label and click target depend on userBean.isBdMerchant, and stores the
 * merchant list so list clicks can look up ids by position. The activity adds itself to
 * ActivityManager in initView and is removed from it in onDestroy.
 */
package com.tordefen.flowmall.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.tordefen.flowmall.R
import com.tordefen.flowmall.adapter.BusinessDistrictAdapter
import com.tordefen.flowmall.adapter.GridViewApplicationAdpter
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.bean.MerchantBean1
import com.tordefen.flowmall.bean.MerchantTypeBean
import com.tordefen.flowmall.bean.MerchantsBean
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler
import com.tordefen.flowmall.utils.ActivityManager
import com.tordefen.flowmall.utils.SpUtils
import com.tordefen.flowmall.view.dialog.WebViewAgreementDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_business_district.*

/**
 *商圈
 */
class BusinessDistrictActivity : BaseActivity() {

    // Holds the merchants last delivered by home(). The list click handler indexes into it with
    // the adapter position, so it must be the same list given to businessDistrictAdapter.
    var merchants: MutableList<MerchantsBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_business_district
    }

    override fun loadData() {
        home()
    }

    // Fetches categories and merchants in one call. Nothing is handled on failure here beyond what
    // BaseSubscriber does, so the grid stays unset and the list keeps its empty view.
    private fun home() {
        RetrofitClient.getInstance().api.home()
                .compose(RxScheduler.Flo_io_main())
                .`as`(this.bindAutoDispose())
                .subscribe(object : BaseSubscriber<MerchantBean1>(this) {
                    override fun onHandleSuccess(result: MerchantBean1, message: String) {
                        // The appended entry below always becomes the last element, so index
                        // mtype.size - 1 identifies it in the click handler.
                        var mtype = result.mtype
                        // The last grid entry leads to merchant entry or the user's own shop
                        mtype.add(MerchantTypeBean(
                                if (userBean.isBdMerchant == null || userBean.isBdMerchant != 1) "商家入驻" else "我的店铺",
                                R.drawable.icon_shangjia
                        ))
                        gv.adapter = GridViewApplicationAdpter(this@BusinessDistrictActivity, mtype)
                        // Grid clicks split on position: the last, appended entry routes by
                        // merchant status, and any other entry opens that category.
                        gv.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                            if (position == mtype.size - 1){
                                // Routing by isBdMerchant: 1 opens MerchantOwnerActivity, 0 opens
                                // BusinessSettlementActivity, and 2 opens
                                // MerchantEntrySuccessActivity. With null or any other value the
                                // click does nothing, even though the label reads as the entry
                                // option.
                                if (userBean.isBdMerchant == null || userBean.isBdMerchant != 1) {
                                    if (userBean.isBdMerchant == null || userBean.isBdMerchant != 0) {
                                        if (userBean.isBdMerchant != null && userBean.isBdMerchant == 2) {
                                            start(MerchantEntrySuccessActivity::class.java)
                                        }
                                    } else {
                                        start(BusinessSettlementActivity::class.java)
                                    }
                                } else {
                                    start(MerchantOwnerActivity::class.java)
                                }
                            }else{
                                // The category's id is passed as "mcode" and its name as "tname".
                                var intent = Intent(this@BusinessDistrictActivity,BusinessTypeActivity::class.java)
                                intent.putExtra("mcode",mtype[position].id)
                                intent.putExtra("tname",mtype[position].tname)
                                startActivity(intent)
                            }
                        }
                        // The field is replaced before setNewData so that list positions and
                        // merchants[i] refer to the same data.
                        this@BusinessDistrictActivity.merchants = result.merchants
                        businessDistrictAdapter.setNewData(merchants)
                    }
        })
    }
    // Sets up the title, the order button and the list adapter. initView must run before home()
    // succeeds, because the success handler uses the lateinit businessDistrictAdapter.
    override fun initView() {
        tobBarTitle.text = "商圈"
        tobBarRightText.setText(R.string.order)
        initRecyclerView()
        initGridView()
        // The right-hand top-bar button opens the business-district order list.
        ll_right.setOnClickListener { start(BusinessDistrictListActivity::class.java) }
        ActivityManager.getAppManager().addActivity(this)
        // The dialog is shown on every visit while the flag reads false. Nothing in this activity
        // sets the flag.
        var businessDistrictIsRead = SpUtils.getBoolean("business_district_is_read")
        if (!businessDistrictIsRead){
            var webViewAgreementDialog = WebViewAgreementDialog(this)
            webViewAgreementDialog.show()
        }
    }

    // Mirrors the addActivity call in initView, so ActivityManager does not keep a destroyed
    // activity.
    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.getAppManager().finishActivity(this)
    }

    /**商圈适配器 */
    private lateinit var businessDistrictAdapter: BusinessDistrictAdapter

    private fun initRecyclerView() {
        // Two vertical columns. Items of different heights are packed into a staggered layout.
        val mLinearLayoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        rv.layoutManager = mLinearLayoutManager
        businessDistrictAdapter = BusinessDistrictAdapter(this)
        rv.adapter = businessDistrictAdapter
        // The empty view is displayed while the adapter has no data, including before home()
        // returns.
        businessDistrictAdapter.emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null)
        businessDistrictAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // Position i indexes merchants directly, which holds only while merchants is the
                // list last given to the adapter.
                MerchantDetailActivity.start(this@BusinessDistrictActivity,merchants[i].id)            }

        }
    }

    private fun initGridView() {
    }
}
