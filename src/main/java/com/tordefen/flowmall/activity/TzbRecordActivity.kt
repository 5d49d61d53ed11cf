/*
 * Shows the user's paged record list, ten entries per request, in a RecyclerView with
 * pull-to-refresh and load-more. A refresh resets the page counter to 1 and replaces the list,
 * while load-more advances the counter and appends. The shared page counter is what tells the
 * response handler whether to replace or append, so it must be updated before each request is
 * sent. When a later page comes back empty or the request fails, the counter is stepped back, so
 * the next load-more asks for the same page again.
 */
package com.tordefen.flowmall.activity

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.tordefen.flowmall.R
import com.tordefen.flowmall.adapter.BillAdapter
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.bean.CoinBillBean
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler

import kotlinx.android.synthetic.main.activity_tzb_list.*

class TzbRecordActivity : BaseActivity() {
    // Page number for the next request, starting at 1; the response handler reads it to choose
    // between replacing and appending.
    private var page = 1
    private lateinit var billAdapter: BillAdapter
    private var mInfoBeanList: MutableList<CoinBillBean> = mutableListOf()


    override fun loadData() {
        page = 1
        tongzhengbaoRecords()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tzb_list
    }

    override fun initView() {
        tobBarTitle.setText(R.string.my_order)
        // Shown once when the view is built, from the cached user bean; a refresh does not update
        // it.
        tv_passportDay.text = getUserBean().passportDay.toString()
        initRecyclerView()
        initListener()
    }

    private fun initListener() {
        refreshLayout.setOnRefreshListener { loadData() }
        refreshLayout.setOnLoadMoreListener {
            page++
            tongzhengbaoRecords()
        }
    }

    private fun initRecyclerView() {

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv.layoutManager = linearLayoutManager
        billAdapter = BillAdapter(this)
        rv.adapter = billAdapter
        // Layout shown by the adapter when it holds no rows, for example when the first page
        // returns an empty list.
        billAdapter.emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null)
    }


    /**
     * 我的通证宝记录
     */
    private fun tongzhengbaoRecords() {
        val map = hashMapOf<String, Any>()
        map["limit"] = 10
        // The server pages by this page number with a limit of 10, so page 3 asks for entries
        // 21–30.
        map["page"] = page.toInt()
        map["userId"] = getUserBean().id
        RetrofitClient.getInstance().api.tongzhengbaoRecords(map)
                .compose(RxScheduler.Flo_io_main())
                .`as`(bindAutoDispose())
                .subscribe(object : BaseSubscriber<List<CoinBillBean>>(this) {
                    override fun onHandleSuccess(result: List<CoinBillBean>, message: String) {
                        if (page == 1) {
                            mInfoBeanList.clear()
                            // From here on, mInfoBeanList refers to the result list itself, and
                            // the adapter is given that same reference.
                            mInfoBeanList = result as MutableList<CoinBillBean>
                            billAdapter.setNewData(mInfoBeanList)
                            refreshLayout.finishRefresh()
                        } else {
                            if (result.size > 0) {
                                // Appends in place and then calls notifyDataSetChanged, so later
                                // pages grow the list the adapter was given on page 1.
                                mInfoBeanList.addAll(result)
                                billAdapter.notifyDataSetChanged()
                            } else {
                                // An empty page means there is no more data. Stepping back keeps
                                // the counter on the last page that had rows, for example from 4
                                // back to 3.
                                page--
                            }
                            refreshLayout.finishLoadMore()
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // A failed load-more undoes the page++ made by the listener. A failed
                        // first page only ends the refresh spinner.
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
