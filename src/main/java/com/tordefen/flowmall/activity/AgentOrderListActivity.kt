/*
 * Shows the user's agent orders in a paged list with pull-to-refresh, where each row can be
 * cancelled or paid. Refresh, a successful cancel and any return from another activity all call
 * loadData, which resets to page 1. Load-more raises page before fetching. The page field is
 * shared by these paths and is rolled back when a load-more returns nothing or fails.
 * mInfoBeanList holds the rows shown, so click positions index into it.
 */
package com.tordefen.flowmall.activity

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordefen.flowmall.R
import com.tordefen.flowmall.adapter.AgentOrderAdapter
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.bean.AgentBean
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler
import com.tordefen.flowmall.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_refresh_list.*

class AgentOrderListActivity : BaseActivity() {


    private var page: Int = 1
    private lateinit var agentOrderAdapter: AgentOrderAdapter
    // On page 1 this is replaced by the result list itself. Load-more appends to it, and item
    // clicks read orders from it by adapter position.
    private var mInfoBeanList: MutableList<AgentBean> = mutableListOf()
    override fun loadData() {
        page =1
        listApplyAgentOrder()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_refresh_list
    }

    override fun initView() {
        findViewById<TextView>(R.id.tobBarTitle).setText(R.string.my_order)
        initRecyclerView()
        initListener()
    }

    private fun initListener() {
        // The position given here indexes mInfoBeanList, so that list must stay in step with what
        // the adapter shows.
        agentOrderAdapter.setOnItemChildClickListener { _, child, position ->
            when (child?.id) {
                R.id.tv_cancel_order -> {
                    agentCancelOrder(mInfoBeanList[position].id)
                }
                R.id.tv_des_pay -> {
                    PayInfoActivity.open(this,
                        mInfoBeanList[position].amount.toString(),
                        mInfoBeanList[position].id,1)
                }

            }
        }

        refreshLayout.setOnRefreshListener {
            loadData()
        }
        refreshLayout.setOnLoadMoreListener {
            // listApplyAgentOrder reads page, so it must be raised before the call.
            page++
            listApplyAgentOrder()
        }


    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv.layoutManager = layoutManager

        agentOrderAdapter = AgentOrderAdapter(this)
        rv.adapter = agentOrderAdapter
        agentOrderAdapter.emptyView = LayoutInflater.from(this).inflate(
            R.layout.item_empty_with_text, null
        )
    }

    // On success this shows the server message and reloads from page 1, so the list reflects the
    // cancelled order.
    private fun agentCancelOrder(orderId : String){
        val params = hashMapOf<String, Any>()
        params["orderId"] = orderId
        params["userId"] = getUserBean().id
        RetrofitClient.getInstance().api.agentCancelOrder(params)
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(object : BaseSubscriber<Any?>(this) {
                override fun onHandleSuccess(result: Any?, message: String) {
                    ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS)
                    loadData()

                }
            })
    }
    private fun listApplyAgentOrder() {
        val params = hashMapOf<String, Any>()
        params["limit"] = 10
        params["page"] = page
        params["userId"] = getUserBean().id
        RetrofitClient.getInstance().api.listApplyAgentOrder(params)
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(object : BaseSubscriber<MutableList<AgentBean>>(this) {
                override fun onHandleSuccess(result: MutableList<AgentBean>, message: String?) {

                    // Page 1 replaces the list and ends a refresh. Any later page appends and ends
                    // a load-more.
                    if (page == 1) {
                        mInfoBeanList.clear()
                        mInfoBeanList = result
                        agentOrderAdapter.setNewData(mInfoBeanList)
                        refreshLayout.finishRefresh()
                    } else {
                        if (result.size > 0) {
                            mInfoBeanList.addAll(result)
                            agentOrderAdapter.notifyDataSetChanged()
                        }else{
                            // An empty page undoes the increment. For example, if page 3 is empty,
                            // page returns to 2 and the next load-more asks for page 3 again.
                            page -= 1
                        }
                        refreshLayout.finishLoadMore()
                    }

                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // page above 1 means this was a load-more, so the increment is undone. Page 1
                    // errors only end the refresh.
                    if (page > 1) {
                        page -= 1
                        refreshLayout.finishLoadMore()
                    } else {
                        refreshLayout.finishRefresh()
                    }
                }

            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads on every result, whatever its codes.
        loadData()

    }

}
