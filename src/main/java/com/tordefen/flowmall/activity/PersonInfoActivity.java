/*
 * Shows the current user's avatar and nickname from mUserBean and lets the user change either one.
 * Tapping the avatar row asks for camera and storage permission on Android 6.0 and later, then
 * opens a dialog offering the camera or the gallery; both choices return under request code 100.
 * onActivityResult base64-encodes the compressed image and uploads it. On success the returned
 * photo value is stored in mUserBean, the user is saved as JSON under "user", and the avatar is
 * reloaded. The nickname row opens NickNameActivity, and onResume re-reads the nickname.
 */
package com.tordefen.flowmall.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.utils.ImgCompressUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.HeadImageSelectDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    /**
     * Both permissions are requested together, and the picker dialog opens only when every one of
     * them is granted.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.person_info));
        // The avatar is loaded only for a non-empty photo value. Otherwise the view keeps whatever
        // image the layout gives it.
        if (!TextUtils.isEmpty(mUserBean.getPhoto())) {
            GlideUtil.load(this, mUserBean.getPhoto(), mCivHead);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The nickname is set on each resume instead of once in initView. A change to mUserBean
        // made while NickNameActivity was on top therefore shows on return.
        mTvNickname.setText(mUserBean.getNickName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @OnClick({R.id.ll_head_portrait, R.id.ll_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head_portrait:

                // Before Android 6.0, permissions are granted at install time, so the dialog opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AndPermission.with(this)
                            .runtime()
                            .permission(permissions)
                            .onGranted(permissions -> {
                                selectHeadImane();
                            })
                            .onDenied(permissions -> {
                                // The toast appears only when a permission is permanently denied.
                                // An ordinary denial does nothing, and the user can tap again to
                                // be asked again.
                                if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                                    // 这些权限被用户总是拒绝。
                                    ToastUtil.showShortToast("部分功能被禁止，被禁止的功能将无法使用");
                                }
                            })
                            .start();
                } else {
                    selectHeadImane();

                }

                break;
            case R.id.ll_nickname:
                start(NickNameActivity.class);
                break;
        }
    }

    private void selectHeadImane() {
        HeadImageSelectDialog dialog = new HeadImageSelectDialog(this);
        // Both branches use request code 100 and compress(true). onActivityResult handles them the
        // same way and can rely on a compressed path.
        dialog.setTakePhotoClickListener((dialog1, which) -> {
            // 单独拍照
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .compress(true)// 是否压缩
                    .forResult(100);
            dialog1.dismiss();
        }).setPhotoAlbumClickListener((dialog12, which) -> {

            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .compress(true)// 是否压缩
                    .maxSelectNum(1)// 最大选择照片1张
                    .forResult(100);

            dialog12.dismiss();
        }).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker gives a result other than RESULT_OK, so the avatar stays
        // unchanged. get(0) takes the one image, since the gallery is limited to one and the
        // camera yields one.
        if (resultCode == RESULT_OK && requestCode == 100) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // The compressed file's path is turned into a base64 string for the upload request.
            String bitmap = ImgCompressUtil.encodeImage(this, result.get(0).getCompressPath());
            imageUpload(bitmap);
        }
    }


    // 上传头像
    public void imageUpload(String base64) {
        // The request body carries the base64 image, imgType 1 and the current user's id.
        Map<String, Object> map = new HashMap<>();
        map.put("imgBase64", base64);
        map.put("imgType", 1);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi()
                .imageUpload(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String userBean, String msg) {
                        // The success payload is the new photo value. It replaces the one in
                        // mUserBean, is written back with SpUtils as the user's JSON under "user",
                        // and is loaded straight into the avatar view.
                        mUserBean.setPhoto(userBean);
                        SpUtils.put("user", new Gson().toJson(mUserBean));
                        GlideUtil.load(PersonInfoActivity.this, userBean, mCivHead);
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                    }
                });

    }

}
