/*
 * Collects a store-opening form and submits it with openShop: a main business chosen from a server
 * list, a typed title and one picked image. loadData calls mallBusinessList, whose result fills
 * mShopBean. The select button refuses to open the picker until that list is non-empty. The picker
 * writes the chosen item's id into businessId. The picked image is compressed, encoded by
 * ImgCompressUtil into materials and previewed. On success the screen is replaced by
 * AgentOpenStoreSuccessActivity.
 */
package com.tordefen.flowmall.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.tordefen.flowmall.R
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.bean.ShopBean
import com.tordefen.flowmall.net.BaseSubscriber
import com.tordefen.flowmall.net.RetrofitClient
import com.tordefen.flowmall.net.RxScheduler
import com.tordefen.flowmall.utils.GlideEngine
import com.tordefen.flowmall.utils.ImgCompressUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class AgentOpenStoreActivity : BaseActivity() {
    /**
     * Holds the encoded picked image. It stays empty until photoPath runs and is sent as is by
     * both requests.
     */
    private var materials: String = ""
    private var businessId: String = ""
    /**
     * Empty until mallBusinessList succeeds. The picker reads it by the selected position.
     */
    private var mShopBean: List<ShopBean> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_agent_open_store
    }

    override fun loadData() {
        mallBusinessList()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tobBarTitle).text = "开通店铺"
        findViewById<ImageView>(R.id.iv_materials).setOnClickListener {
            showDialog()
        }
        findViewById<TextView>(R.id.tv_open_store).setOnClickListener {
            openShop()
        }
        findViewById<TextView>(R.id.tv_select_business).setOnClickListener {
            // Keeps the picker closed while the list has not loaded, because showAddress indexes
            // mShopBean directly.
            if (mShopBean.isEmpty()) {
                Toast.makeText(this, "获取业务信息中...", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            showAddress()
        }
    }

    private fun showAddress() {
        // Only the first-level index options1 is used. The chosen ShopBean's businessContent
        // becomes the label and its id goes into businessId; for example, picking the third entry
        // reads mShopBean[2].
        val pvOptions: OptionsPickerView<Any> =
            OptionsPickerBuilder(
                this
            ) { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                findViewById<TextView>(R.id.tv_select_business).text = mShopBean[options1].businessContent
                businessId = mShopBean[options1].id
            }
                .setTitleText("选择主营业务")
                .setCancelColor(Color.parseColor("#666666")).setSubmitColor(Color.parseColor("#00CA06"))
                .setContentTextSize(20).build<Any>()
        pvOptions.setPicker(mShopBean)
        pvOptions.show()
    }

    private fun showDialog() {
        // Opens the gallery for a single image with compression on. The result comes back through
        // onActivityResult under request code 100.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .compress(true)//压缩
            .maxSelectNum(1)
            .forResult(100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any RESULT_OK result is passed to photoPath.
        if (resultCode == RESULT_OK) {
            photoPath(data)
        }
    }

    fun photoPath(data: Intent?) {
        // Takes the first selected item and uses its compressed path both for encoding and for the
        // preview.
        val affirmBean = PictureSelector.obtainMultipleResult(data)[0]
        val path = affirmBean.compressPath
        materials = ImgCompressUtil.encodeImage(path)
        findViewById<ImageView>(R.id.iv_materials).setImageURI(Uri.fromFile(File(path)))
    }

    private fun mallBusinessList() {
        val map = HashMap<String, Any>()
        // Sends the same four fields as openShop, using whatever businessId, materials and title
        // hold when it is called.
        map["businessId"] = businessId
        map["materials"] = materials
        map["title"] = getTextString(findViewById<EditText>(R.id.et_title))
        map["userId"] = userBean.id
        RetrofitClient.getInstance().api.mallBusinessList(map)
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(object : BaseSubscriber<List<ShopBean>>(this) {
                override fun onHandleSuccess(result: List<ShopBean>, message: String?) {
                    mShopBean = result
                }
            })
    }

    private fun openShop() {
        val map = HashMap<String, Any>()
        map["businessId"] = businessId
        map["materials"] = materials
        map["title"] = getTextString(findViewById<EditText>(R.id.et_title))
        map["userId"] = userBean.id
        RetrofitClient.getInstance().api.openShop(map)
            .compose(RxScheduler.Flo_io_main())
            .`as`(bindAutoDispose())
            .subscribe(object : BaseSubscriber<Any?>(this) {
                override fun onHandleSuccess(result: Any?, message: String?) {
                    // finish() after starting the success screen stops back navigation from
                    // returning to the submitted form.
                    start(AgentOpenStoreSuccessActivity::class.java)
                    finish()
                }
            })
    }

}
