/*
 * Lists the user's business-district orders with pull-to-refresh and paged load-more. page holds
 * the last requested page number. Refresh and loadData reset it to 1 and replace the list, while
 * load-more increments it and appends. Each request sends limit 10, the page, stype 0 and the
 * user's id. When a later page comes back empty or fails, page is stepped back, so the next
 * load-more asks for that page again.
 */
package com.tordefen.flowmall.activity

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.tordefen.flowmall.R
import com.tordefen.flowmall.adapter.BusinessDistrictListAdapter
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.bean.MerchantOrderBean
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler
import kotlinx.android.synthetic.main.activity_refresh_list.*

/**
 *商圈订单列表
 */
class BusinessDistrictListActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_refresh_list
    }
    override fun loadData() {
        page = 1
        morders()
    }
    // Starts at 1. It only exceeds 1 after a successful load-more.
    private var page: Int = 1
    override fun initView() {
        tobBarTitle.text = "商圈订单"
        initRecyclerView()
        initListener()
    }

    private fun initListener() {
        refreshLayout.setOnRefreshListener {
            loadData()
        }
        // The page is advanced before the request, so the response handlers must undo the
        // increment when nothing is added.
        refreshLayout.setOnLoadMoreListener {
            page += 1
            morders()
        }
    }

    /**商圈订单适配器 */
    private lateinit var businessDistrictListAdapter: BusinessDistrictListAdapter

    private fun initRecyclerView() {
        val mLinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv.layoutManager = mLinearLayoutManager
        businessDistrictListAdapter = BusinessDistrictListAdapter(this)
        rv.adapter = businessDistrictListAdapter
        businessDistrictListAdapter.emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null)
    }
    /**订单列表 */
    private var mInfoBeanList: MutableList<MerchantOrderBean> = ArrayList()


    // Requests one page of ten orders for the current user. The success handler branches on page,
    // so page must be set before this is called.
    private fun morders() {
        var map = HashMap<String, Any>()
        map["limit"] = 10
        map["page"] = page
        map["stype"] = 0
        map["userId"] = userBean.id
        RetrofitClient.getInstance().api.morders(map)
                .compose(RxScheduler.Flo_io_main())
                .`as`(this.bindAutoDispose())
                .subscribe(object : BaseSubscriber<MutableList<MerchantOrderBean>>(this) {
                    override fun onHandleSuccess(result: MutableList<MerchantOrderBean>, message: String?) {
                        // The first page replaces the whole list, which also clears stale rows
                        // after a pull-to-refresh.
                        if (page == 1) {
                            mInfoBeanList.clear()
                            // The field now refers to the response list, and this same list object
                            // is given to the adapter. Later load-more appends to it.
                            mInfoBeanList = result
                            businessDistrictListAdapter.setNewData(mInfoBeanList)
                            refreshLayout.finishRefresh()
                        } else {
                            if (result.size > 0) {
                                // The rows are appended to the list the adapter was given, so
                                // notifying a data change is enough to show them.
                                mInfoBeanList.addAll(result)
                                businessDistrictListAdapter.notifyDataSetChanged()
                            } else {
                                // Example: load-more from page 2 asks for page 3. An empty page 3
                                // sets page back to 2, so the next load-more asks for page 3
                                // again.
                                page--
                            }
                            refreshLayout.finishLoadMore()
                        }
                    }

                    // Both branches stop the active spinner. A failed load-more also rolls page
                    // back, and a failed first page leaves the existing rows in place.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        if (page > 1) {
                            page--
                            refreshLayout.finishLoadMore()
                        } else {
                            refreshLayout.finishRefresh()
                        }
                    }
                })
    }
}
