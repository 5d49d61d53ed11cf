/*
 * Shows the merchant's store page: links to store settings and to the merchant order list, a QR
 * code for the merchant, and a button that saves that code as an image. The code encodes
 * "merchantId:" plus the user's merchantId at 160dp in black. It is built inside an Observable
 * passed through RxScheduler.Obs_io_main, and the bitmap is set both on the visible iv_ewm and on
 * an off-screen copy of layout_screen. The save button hands that off-screen layout to
 * ViewUtils.saveView, so the saved picture is layout_screen, not the visible page.
 */
package com.tordefen.flowmall.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.tordefen.flowmall.R
import com.tordefen.flowmall.base.BaseActivity
import com.tordefen.flowmall.net.RxScheduler
import com.tordefen.flowmall.utils.ViewUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import java.io.File

class MerchantOwnerActivity : BaseActivity() {

    private lateinit var layout: View  // 用于生成二维码图片的容器视图布局

    override fun initView() {
        findViewById<TextView>(R.id.tobBarTitle).text = "我的店铺"
        findViewById<TextView>(R.id.tv_merchant_setting).setOnClickListener {
            start(MerchantEntrySettingActivity::class.java)
        }
        findViewById<TextView>(R.id.tv_merchant_bill).setOnClickListener {
            start(MerchantOrderActivity::class.java)
        }

        findViewById<TextView>(R.id.tv_save_ewm).setOnClickListener {
            // Target path is the external storage root, then Pictures, then the current time in
            // milliseconds plus .jpg, so each save gets a new file name.
            ViewUtils.saveView(this, layout, Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + "/"+System.currentTimeMillis()+".jpg")
        }
        // Inflated with no parent and never attached here; it only serves the save button, whose
        // clicks can come only after initView has set this field.
        layout = LayoutInflater.from(this).inflate(R.layout.layout_screen, null)
        val ivSaveEwm = layout.findViewById<ImageView>(R.id.iv_ewm)
        Observable.create(ObservableOnSubscribe<Bitmap> {
            it.onNext(
                QRCodeEncoder.syncEncodeQRCode(
                    "merchantId:"+getUserBean()!!.merchantId,
                    BGAQRCodeUtil.dp2px(this, 160f),
                    Color.parseColor("#000000"),
                    null
                )
            )
            it.onComplete()
        }) .compose(RxScheduler.Obs_io_main())
            .`as`(this.bindAutoDispose())
            .subscribe(
                Consumer<Bitmap> { bitmap ->
                    findViewById<ImageView>(R.id.iv_ewm).setImageBitmap(bitmap)
                    // The same bitmap goes into the off-screen copy, which is what the save button
                    // writes out.
                    ivSaveEwm.setImageBitmap(bitmap)
                }
            )
    }

    /**
     * Nothing to fetch; everything is set up in initView.
     */
    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_merchant_ower
    }
}
