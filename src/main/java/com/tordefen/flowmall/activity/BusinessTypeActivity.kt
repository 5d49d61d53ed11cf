/*
 * Shows the merchants of one business type as a paged list, with a tab row of all types and the
 * user's city in the top bar. The type code and name come from the launching intent, and mtype
 * builds one radio button per type from the server; picking a button changes mcode and tname and
 * reloads. A Tencent location request runs on its own HandlerThread, and its first callback sets
 * address, stops updates and posts to the main-thread handler, which calls onRefresh. onRefresh
 * resets to page 1, and listByMcode fetches ten merchants for the current page, type and address,
 * then replaces or appends to the list.
 */
package com.tordefen.flowmall.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tordefen.flowmall.R
import com.tordefen.flowmall.adapter.BusinessTypeAdapter
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.bean.MerchantTypeBean
import com.tordefen.flowmall.bean.MerchantsBean
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler
import com.tordefen.flowmall.utils.DensityUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

class BusinessTypeActivity: BaseActivity(), TencentLocationListener {

    /**
     * Backing list for the adapter and for item clicks; page 1 replaces it with the server's list
     * object, and later pages append to it.
     */
    private var mInfoBeanList: MutableList<MerchantsBean> = mutableListOf()
    private lateinit var businessTypeAdapter: BusinessTypeAdapter
    /**
     * One-based page number sent to the server; it moves forward before a load-more request and
     * moves back when that page comes back empty or fails.
     */
    private var page = 1

    override fun loadData() {
        mtype()
    }
    /**
     * Shared by pull-to-refresh, type selection and the location message; it shows the current
     * type name and city, then reloads from page 1.
     */
    fun onRefresh() {
        findViewById<TextView>(R.id.tobBarTitle).text = tname
        findViewById<TextView>(R.id.tobBarRightText).text = address
        page = 1
        listByMcode()
    }

    /**
     * mtype fills typeList. mcode is the selected type id sent with the list request and matched
     * against button tags. address is the city sent with the request, replaced once a location
     * callback arrives.
     */
    var typeList = listOf<MerchantTypeBean>()
    var mcode = ""
    var address = "青岛"
    var tname = ""
    /**
     * Requests all merchant types and builds the tab row inside the RadioGroup rg.
     */
    private fun mtype() {
        RetrofitClient.getInstance().api.mtype()
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(object : BaseSubscriber<List<MerchantTypeBean>>(this){
                override fun onHandleSuccess(t: List<MerchantTypeBean>, message: String?) {
                    typeList = t
                    var selectPosition = -1
                    // A single 1 dp by 15 dp params object is shared by every divider between
                    // buttons; its margins are set again on each pass but never change value.
                    val itemView = LinearLayout.LayoutParams(DensityUtil.dip2px(this@BusinessTypeActivity, 1f), DensityUtil.dip2px(this@BusinessTypeActivity, 15f))
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    for (i in 0 until typeList.size) {
                        val radioButton = RadioButton(this@BusinessTypeActivity)
                        radioButton.layoutParams = layoutParams
                        radioButton.text = typeList[i].tname
                        radioButton.gravity = Gravity.CENTER
                        // Hides the radio circle, so each button shows only its text with the
                        // green indicator drawable below it.
                        radioButton.setButtonDrawable(0)
                        radioButton.setBackgroundColor(Color.TRANSPARENT)
                        radioButton.minWidth = DensityUtil.dip2px(this@BusinessTypeActivity, 70f)
                        val drawable = resources.getDrawable(R.drawable.bg_indicator_green)
                        val drawableWidth = DensityUtil.dip2px(this@BusinessTypeActivity, 25f)
                        drawable.setBounds(0, 0, drawableWidth, drawable.minimumHeight)
                        radioButton.setCompoundDrawables(null, null, null, drawable)
                        // The tag keeps the type id so the checked listener can read it back as
                        // mcode.
                        radioButton.tag = typeList[i].id
                        radioButton.isChecked = false
                        // Remembers which button matches the type passed in the intent, so that
                        // button starts checked.
                        if(mcode == typeList[i].id){
                            selectPosition = i
                        }
                        findViewById<RadioGroup>(R.id.rg).addView(radioButton)
                        val view = View(this@BusinessTypeActivity)
                        view.setBackgroundColor(getColor(R.color.color_ea))
                        itemView.leftMargin = 20
                        itemView.rightMargin = 20
                        view.layoutParams = itemView
                        findViewById<RadioGroup>(R.id.rg).addView(view)
                    }
                    // every type adds a button and a divider, so the button sits at an even index
                    (findViewById<RadioGroup>(R.id.rg).getChildAt(selectPosition*2) as RadioButton).isChecked = true
                    // Attached only after the initial check, so that check does not fire a second
                    // onRefresh. Each later pick reads the checked button's tag and text; for
                    // example, picking the third type puts its id in mcode and its name in tname,
                    // then reloads page 1.
                    findViewById<RadioGroup>(R.id.rg).setOnCheckedChangeListener { group, checkedId ->
                        val findViewById = findViewById<RadioButton>(checkedId)
                        mcode = findViewById.tag as String
                        tname = findViewById.text.toString()
                        onRefresh()
                    }
                }
            })
    }

    override fun initView() {
        // Both extras must be present; a missing one makes !! throw inside initView.
        mcode = intent.getStringExtra("mcode")!!
        tname = intent.getStringExtra("tname")!!
        initRecyclerView()
        initListener()
        startLocation()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_business_type
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> onRefresh()
            }
        }
    }

    private lateinit var mLocationManager : TencentLocationManager//定义腾讯地图定位
    private lateinit var mThread : HandlerThread
    /**
     * The manager delivers callbacks on mThread's looper every 3000 ms until removeUpdates is
     * called.
     */
    private fun startLocation() {
        mThread = HandlerThread("Thread_demo_" + Math.random() * 10)//新开一个子线程，且线程名称为"Thread_demo_"+随机数
        mThread.start() //线程开始
        mLocationManager = TencentLocationManager.getInstance(this) //创建定位管理器实例
        val locationRequest: TencentLocationRequest = TencentLocationRequest.create() //创建定位请求实例
        locationRequest.interval = 3000 //定位请求间隔（ms）
        locationRequest.requestLevel = 3 //定位请求级别
        mLocationManager.requestLocationUpdates(
            locationRequest,
            this,
            mThread.looper
        )//注册定位监听器
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLocation()
        // Stops the background thread that received location callbacks, after the listener has
        // been removed.
        mThread.looper.quit()
    }

    // 停止定位
    private fun stopLocation() {
        mLocationManager.removeUpdates(this) // 移除定位监听器
    }

    private fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            onRefresh()
        }.setOnLoadMoreListener {
            // Advances the page before the request, because listByMcode reads page when it builds
            // the query.
            page += 1
            listByMcode()
        }
    }

    /**
     * Sends limit 10 with the current page, mcode and address. The success handler picks its
     * branch by page, so page must already hold the requested number.
     */
    private fun listByMcode() {
        val map = HashMap<String, Any>()
        map["limit"] = 10
        map["page"] = page
        map["mcode"] = mcode
        map["address"] = address
        RetrofitClient.getInstance().api.listByMcode(map)
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(object : BaseSubscriber<MutableList<MerchantsBean>>(this) {
                override fun onHandleSuccess(t: MutableList<MerchantsBean>, message: String) {
                    // Page 1 means a refresh: the result replaces the list and the refresh
                    // indicator closes.
                    if(page == 1){
                        mInfoBeanList.clear()
                        mInfoBeanList = t
                        businessTypeAdapter.setNewData(mInfoBeanList)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    }else{
                        if(t.size > 0){
                            mInfoBeanList.addAll(t)
                            businessTypeAdapter.notifyDataSetChanged()
                        }else{
                            // An empty later page rolls page back. Asking for page 3 and getting
                            // nothing leaves page at 2, so the next load-more asks for page 3
                            // again.
                            page -= 1
                        }
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // A failed load-more rolls its page back the same way; a failed page 1 only
                    // closes the refresh indicator.
                    if(page > 1){
                        page -= 1
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    }
                }
            })
    }

    private fun initRecyclerView() {
        var layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv).layoutManager =layoutManager
        businessTypeAdapter = BusinessTypeAdapter(this)
        findViewById<RecyclerView>(R.id.rv).adapter = businessTypeAdapter
        businessTypeAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null))

        businessTypeAdapter.setOnItemClickListener { adapter, view, position ->
            MerchantDetailActivity.start(this, mInfoBeanList[position].id)
        }
    }

    override fun onLocationChanged(tencentLocation: TencentLocation, errCode: Int, reason: String?) {
        Log.i("TAG", "onLocationChanged: ${tencentLocation.city}--${tencentLocation.district}")
        // Updates stop after this first callback; on failure the fallback city is used for the
        // list.
        if(errCode == TencentLocation.ERROR_OK){
            address = tencentLocation.city
            stopLocation()
        }else{
            address ="青岛市"
            stopLocation()
        }
        //链接网络商家列表
        val message = Message()
        message.what = 1
        handler.sendMessage(message)
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
    }
}
