/*
 * Handles identity checks for overseas accounts: the user enters a name and an ID number and picks
 * one image of an ID card. The chosen image is turned into a string by ImgCompressUtil.encodeImage
 * and kept in materialScience, while the compressed file is shown as a preview. Submitting
 * requires all three values and sends them with the user id to abroadCertification. On success,
 * the cached user gets realStatus 2 and is saved back as JSON under "user". The activity then
 * shows a toast and closes.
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
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameAuthAbroadActivity extends BaseActivity {
    @BindView(R.id.iv_card)
    ImageView mIvCard;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    /**
     * Stays empty until an image has been picked; realNameAuthentication uses this emptiness to
     * require an image.
     */
    private String materialScience = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_auth_abroad;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.abroad_account_certification));
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_card, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card:
                showdialog();
                break;
            case R.id.btn_sure:
                realNameAuthentication();
                break;
            default:
                break;
        }
    }

    private void showdialog() {
        // Only one image can be chosen, and compression is turned on so that photoPath can read
        // getCompressPath.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)// 是否压缩 true or false
                .maxSelectNum(1)// 最大图片选择数量 int
                .forResult(100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any OK result is handed to photoPath as a picker result.
        if (resultCode == RESULT_OK) {
            photoPath(data);
        }
    }

    public void photoPath(Intent data) {
        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
        // Only the first item is read, which matches the single-image limit set in showdialog.
        String compressPath = localMedias.get(0).getCompressPath();
        // The encoded string is what gets submitted; the file below is used only for the preview.
        materialScience = ImgCompressUtil.encodeImage(compressPath);
        File file = new File(compressPath);
        Uri uri = Uri.fromFile(file);
        mIvCard.setImageURI(uri);
    }

    private void realNameAuthentication() {
        // Name and ID are trimmed, so input made only of spaces counts as empty; a missing image
        // also blocks the request.
        if (getUsername().isEmpty() || getIdCard().isEmpty() || materialScience.isEmpty()) {
            ToastUtil.showCenterToast(getResources().getString(R.string.empty_info), ToastUtil.ToastType.WARN);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("materialScience", materialScience);
        map.put("realName", getUsername());
        map.put("idCard", getIdCard());
        // The user id comes from mUserBean, which this class inherits from the base activity.
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().abroadCertification(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // Status 2 is set on the cached user and written back under "user", so
                        // later reads of that key see the new status.
                        mUserBean.setRealStatus(2);
                        String s = new Gson().toJson(mUserBean);
                        SpUtils.put("user", s);
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }

    public String getUsername() {
        return mEtUsername.getText().toString().trim();
    }

    public String getIdCard() {
        return mEtIdCard.getText().toString().trim();
    }
}
