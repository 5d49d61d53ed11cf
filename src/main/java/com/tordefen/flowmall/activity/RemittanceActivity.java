/*
 * Collects a payment proof: payer name, amount, bank, account and one picked image, submitted
 * together with the order id from the launching intent. open starts the screen with a type and an
 * order id. Tapping the image opens a single-image gallery picker, and onActivityResult encodes
 * the compressed file into materialScience and previews it. Submit goes ahead only when all four
 * fields and the encoded image are non-empty; applyAgent then posts the form and closes the screen
 * on success.
 */
package com.tordefen.flowmall.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ButtonEnableUtil;
import com.tordefen.flowmall.utils.GlideEngine;
import com.tordefen.flowmall.utils.ImgCompressUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.TransDemoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemittanceActivity extends BaseActivity {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_business_top)
    ImageView mIvBusinessTop;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.btn_commit)
    TextView btn_commit;

    public static final int TYPE_AGENT_CITY = 1;

    /**
     * Puts type and orderId as extras. applyAgent reads orderId back with getStringExtra, which
     * yields null if the screen was started without it.
     */
    public static void open(Context context, int type, String orderId) {
        Intent intent = new Intent(context, RemittanceActivity.class)
                .putExtra("type", type)
                .putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remittance;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText("支付信息");
        ButtonEnableUtil.checkButton(btn_commit, etName, etAmount, etBank, etAccount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Encoded form of the picked image. It stays null until a picture is chosen, and
     * TextUtils.isEmpty treats that null as missing.
     */
    private String materialScience;

    @OnClick({R.id.iv_business_top, R.id.btn_commit, R.id.tv_trans_demo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_business_top:
                showdialog();
                break;
            case R.id.btn_commit:
                // The image is not among the views handed to ButtonEnableUtil, so this check is
                // what requires it before submitting.
                if (TextUtils.isEmpty(etName.getText().toString())
                        || TextUtils.isEmpty(etAmount.getText().toString())
                        || TextUtils.isEmpty(etBank.getText().toString())
                        || TextUtils.isEmpty(etAccount.getText().toString())
                        || TextUtils.isEmpty(materialScience)) {
                    ToastUtil.showCenterToast(getString(R.string.empty_info), ToastUtil.ToastType.WARN);
                    return;
                }
                applyAgent();
                break;
            case R.id.tv_trans_demo:
                new TransDemoDialog(this).show();
                break;
        }
    }

    /**
     * Sends the form using getTextString for the text fields. The account goes under the key
     * bankAccount, and the order id comes from the launching intent. On success it shows the
     * server's message and finishes.
     */
    private void applyAgent() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        params.put("amount", getTextString(etAmount));
        params.put("bank", getTextString(etBank));
        params.put("bankAccount", getTextString(etAccount));
        params.put("materialScience", materialScience);
        params.put("name", getTextString(etName));
        params.put("orderId", getIntent().getStringExtra("orderId"));

        RetrofitClient.getInstance().getApi().applyAgent(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object messageBean, String msg) {
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }

    /**
     * Opens the gallery for images only, with compression on and at most one pick. 100 is the
     * request code, but onActivityResult looks only at the result code.
     */
    private void showdialog() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .maxSelectNum(1)
                .forResult(100);
    }

    private void offlineRemittance() {
        Map<String, Object> params = new HashMap<>();

        params.put("userId", mUserBean.getId());
        params.put("account", etAccount.getText().toString());
        params.put("bank", etBank.getText().toString());
        params.put("materialScience", materialScience);
        params.put("name", etName.getText().toString());
        params.put("amount", etAmount.getText().toString());
        params.put("type", getIntent().getIntExtra("type", TYPE_AGENT_CITY));
        params.put("typed", getIntent().getIntExtra("typed", -1));

        RetrofitClient.getInstance().getApi().offlineRemittance(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String msg) {
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the picker leaves any earlier image and
        // materialScience unchanged.
        if (resultCode == RESULT_OK) {
            photoPath(data);
        }
    }

    public void photoPath(Intent data) {
        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
        //压缩
        String path = localMedia.get(0).getCompressPath();
        // The same file is encoded for upload and shown as the preview, so the preview matches
        // what is sent.
        materialScience = ImgCompressUtil.encodeImage(path);

        mIvBusinessTop.setImageURI(Uri.fromFile(new File(path)));
    }
}
