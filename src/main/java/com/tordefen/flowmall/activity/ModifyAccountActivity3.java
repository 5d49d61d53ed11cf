/*
 * Lets the user apply for a phone number change without an SMS code, by entering a real name, the
 * new number and an ID card number, and picking one photo. Tapping the image opens a gallery
 * picker limited to one compressed image. The pick comes back through onActivityResult, and
 * photoPath encodes the compressed file into materialScience and shows it in the image view. The
 * confirm tap requires all four values and sends them with the user id, closing the screen on
 * success.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.tordefen.flowmall.utils.GlideEngine;
import com.tordefen.flowmall.utils.ImgCompressUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName ModifyAccountActivity3
 * @Descriptio 申请更换手机
 **/
public class ModifyAccountActivity3 extends BaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.iv_card)
    ImageView mIvCard;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;

    /**
     * Holds the encoded photo. It stays empty until a picture is chosen, and while empty,
     * resetAccountExamine refuses to submit.
     */
    private String materialScience = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_ver_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.btn_sure, R.id.iv_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                resetAccountExamine();
                break;
            case R.id.iv_card:
                showdialog();

                break;
        }
    }

    private void showdialog() {
        // Request code 100 is not checked on return; onActivityResult treats any OK result as a
        // picker result.
        PictureSelector.create(ModifyAccountActivity3.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .maxSelectNum(1)
                .forResult(100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here and leaves the previous photo and encoded value unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        photoPath(data);
    }

    public void photoPath(Intent data) {
        String photoPath;

        // Only the first item is read, matching maxSelectNum(1).
        List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
        // The compressed path is used because the picker ran with compress(true). The upload
        // string and the preview both come from this one file.
        photoPath = mList.get(0).getCompressPath();

        materialScience = ImgCompressUtil.encodeImage(photoPath);
        mIvCard.setImageURI(Uri.fromFile(new File(photoPath)));

    }

    // 申请更换手机号码
    private void resetAccountExamine() {
        // All four values must be non-empty. The text fields are trimmed, so spaces alone do not
        // pass.
        if (getUsername().isEmpty() || getIdCard().isEmpty() || getAccount().isEmpty() || materialScience.isEmpty()) {
            ToastUtil.showCenterToast(getResources().getString(R.string.empty_info), ToastUtil.ToastType.WARN);
            return;
        }

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("materialScience", materialScience);
        queryMap.put("newAccount", getAccount());
        queryMap.put("realName", getUsername());
        queryMap.put("idCard", getIdCard());
        queryMap.put("userId", mUserBean.getId());

        RetrofitClient.getInstance()
                .getApi()
                .resetAccountExamine(queryMap)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(ModifyAccountActivity3.this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // Success only closes the screen. Unlike ModifyAccountActivity2, this does
                        // not restart the user center.
                        finish();
                    }
                });
    }

    public String getUsername() {
        return mEtName.getText().toString().trim();
    }

    public String getAccount() {
        return mEtAccount.getText().toString().trim();
    }

    public String getIdCard() {
        return mEtIdCard.getText().toString().trim();
    }
}
