/*
 * Collects a merchant's settlement application and posts it as one multipart request. A
 * three-level region dialog loads provinces, cities and areas on demand. The category picker uses
 * the list fetched in loadData, a map screen returns the coordinate and street address, and the
 * gallery returns three compressed images whose paths are kept in fields. These fields are filled
 * by separate callbacks and read together only at commit. The commit click checks the region text,
 * the coordinate and the three image paths in that order; only then does applySettled compress the
 * images again and upload them with the text fields.
 */
package com.tordefen.flowmall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.addresslibrary.bean.AddressBean;
import com.tordefen.addresslibrary.dialog.AddressBottomSheetDialog;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MerchantTypeBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ActivityManager;
import com.tordefen.flowmall.utils.ButtonEnableUtil;
import com.tordefen.flowmall.utils.GlideEngine;
import com.tordefen.flowmall.utils.ImgCompressUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MerchantEntryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTobBarTitle;

    @BindView(R.id.et_business_name)
    EditText mEtBusinessName;

    //商家标题照片
    @BindView(R.id.iv_business_top)
    ImageView mIvBusinessTop;

    //营业执照
    @BindView(R.id.iv_business_license)
    ImageView mIvBusinessLicense;

    //详情图
    @BindView(R.id.iv_detail)
    ImageView iv_detail;

    //商家分类
    @BindView(R.id.tv_type)
    TextView mTvType;

    //商家联系方式
    @BindView(R.id.et_business_phone)
    EditText mEtBusinessPhone;

    //商家联系人
    @BindView(R.id.et_business_contacts)
    EditText mEtBusinessContacts;

    //商家地址
    @BindView(R.id.et_business_address)
    TextView mEtBusinessAddress;
    /**
     * Built once in initAddressDialog; its listeners fill each tab from the server as the user
     * moves between levels.
     */
    private AddressBottomSheetDialog addressBottomSheetDialog;
    @BindView(R.id.et_business_address_detail)
    EditText mEtBusinessAddressDetail;

    @BindView(R.id.btn_commit)
    TextView btn_commit;


    /**
     * Compressed file paths from the gallery, set in photoPath; commit refuses to send while any
     * of the three is null or empty.
     */
    private String businessTopPath;
    private String businessLicensePath;
    private String mInfoImg;

    /**
     * 商家标题照片
     */
    private static final int BUSINESS_TOP = 0b100101100;

    /**
     * 营业执照
     */
    private static final int BUSINESS_LICENSE = 0b11001000;

    /**
     * 详情图
     */
    private static final int BUSINESS_DETAIL = 0b1100100;
    /**
     * Id of the category chosen in showType; it stays empty if the user never picks one, and
     * commit does not check it.
     */
    private String mcode = "";
    /**
     * Coordinate string from the map screen's "latng" extra; only the request-code 400 result sets
     * it, and commit requires it to be non-empty.
     */
    private String mcoordinate = "";
    /**
     * Name of the third-level region chosen in the address dialog, sent as the marea form field.
     */
    private String marea = "";
    private final String provinceCode = "", cityCode = "", areaCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_entry;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.apply_settlement);
        // Hands the commit button and the four typed fields to ButtonEnableUtil.checkButton; the
        // region, coordinate and image checks happen separately at click time.
        ButtonEnableUtil.checkButton(btn_commit, mEtBusinessName, mEtBusinessContacts, mEtBusinessPhone, mEtBusinessAddressDetail);
        initAddressDialog();
        // Registered with ActivityManager here and handed back to it in onDestroy.
        ActivityManager.getAppManager().addActivity(this);
    }

    private void initAddressDialog() {
        addressBottomSheetDialog = new AddressBottomSheetDialog(this);
        addressBottomSheetDialog.setDialogTitle("区域选择");
        addressBottomSheetDialog.setTabDefaultText("请选择");
        // Three levels match the three cases the tab listener handles and the three keys read in
        // onResult.
        addressBottomSheetDialog.setMaxLevel(3);
        addressBottomSheetDialog.setTabSelectChangeListener(new AddressBottomSheetDialog.TabSelectChangeListener() {
            @Override
            public void onSelectChange(int level, String selectName) {
                // Each level's tab is filled by its own request when that tab becomes selected.
                // Levels 1 and 2 pass the selected name as the parent argument to the city and
                // area lookups. Any other level makes no request.
                switch (level) {
                    case 0:
                        listProvince();
                        break;
                    case 1:
                        listCity(selectName);
                        break;
                    case 2:
                        listArea(selectName);
                        break;
                }
            }
        });
        addressBottomSheetDialog.setResultListener(new AddressBottomSheetDialog.ResultListener() {
            @Override
            public void onResult(DialogInterface dialog, SparseArray<AddressBean> sparseArray) {
                // Reads keys 0, 1 and 2, so it relies on the dialog returning all three levels;
                // the display text joins the names with spaces, while only the area name is kept
                // for upload.
                mEtBusinessAddress.setText(sparseArray.get(0).getName() + " " + sparseArray.get(1).getName() + " " + sparseArray.get(2).getName());
                marea = sparseArray.get(2).getName();
                dialog.dismiss();
            }
        });

    }


    /**
     * Results come through the Flo_io_main transformer and are bound with bindAutoDispose; the
     * list is set on tab 0, the level that asked for it.
     */
    private void listProvince() {
        RetrofitClient.getInstance().getApi().province().compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose()).subscribe(new BaseSubscriber<List<AddressBean>>(this) {

            @Override
            public void onHandleSuccess(List<AddressBean> addressBeans, String message) {
                addressBottomSheetDialog.setCurrentAddressList(addressBeans, 0);
            }
        });
    }

    private void listCity(String parentAreacode) {
        // Same pattern as listProvince, filling tab 1.
        RetrofitClient.getInstance().getApi().City(parentAreacode).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose()).subscribe(new BaseSubscriber<List<AddressBean>>(this) {

            @Override
            public void onHandleSuccess(List<AddressBean> addressBeans, String message) {
                addressBottomSheetDialog.setCurrentAddressList(addressBeans, 1);
            }
        });
    }

    private void listArea(String parentAreacode) {
        // Same pattern again, filling tab 2.
        RetrofitClient.getInstance().getApi().listArea(parentAreacode).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose()).subscribe(new BaseSubscriber<List<AddressBean>>(this) {

            @Override
            public void onHandleSuccess(List<AddressBean> addressBeans, String message) {
                addressBottomSheetDialog.setCurrentAddressList(addressBeans, 2);
            }
        });
    }

    @Override
    public void loadData() {
        // Requests the category list up front so the picker can open on the first tap; if this
        // request fails, showType asks again.
        mtype();
    }

    /**
     * Null until the mtype request succeeds. While it is null, showType asks for it again instead
     * of opening the picker.
     */
    private List<MerchantTypeBean> typeList;

    /**
     * Called both from loadData and from showType while the list is still missing.
     */
    public void mtype() {
        RetrofitClient.getInstance().getApi().mtype().compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose()).subscribe(new BaseSubscriber<List<MerchantTypeBean>>(this) {

            @Override
            public void onHandleSuccess(List<MerchantTypeBean> jsonData, String message) {
                typeList = jsonData;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the annotated fields are null
        // before this line.
        ButterKnife.bind(this);
    }

    private void showType() {
        // When the list is missing, a tap only starts a new request; the user must tap again after
        // it arrives.
        if (typeList == null) {
            mtype();
            return;
        }
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = typeList.get(options1).getTname();
                // options1 indexes typeList directly because the picker has one level. For
                // example, picking the third row stores the id of typeList.get(2) and shows its
                // name.
                mcode = typeList.get(options1).getId();
                mTvType.setText(tx);
            }
        })
                .setTitleText("分类")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#01BE5C"))
                .setContentTextSize(20)
                .build();
        // Single-level picker over typeList, so option2 and options3 carry nothing used here.
        pvNoLinkOptions.setPicker(typeList);
        pvNoLinkOptions.show();
    }

    @OnClick({R.id.et_business_address, R.id.tv_type, R.id.iv_detail, R.id.tv_location, R.id.btn_commit,
            R.id.iv_business_top, R.id.iv_business_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_business_top:
                showPictureSelector(BUSINESS_TOP);
                break;
            case R.id.iv_business_license:
                showPictureSelector(BUSINESS_LICENSE);
                break;
            case R.id.iv_detail:
                showPictureSelector(BUSINESS_DETAIL);
                break;
            case R.id.tv_type:
                showType();
                break;
            case R.id.btn_commit:
                // Checks run in this order and stop at the first failure: region text, then map
                // coordinate, then all three images. The four typed fields are not checked here.
                if (TextUtils.isEmpty(getTextString(mEtBusinessAddress))) {
                    // The warning reuses the view's hint text.
                    ToastUtil.showCenterToast(mEtBusinessAddress.getHint().toString(), ToastUtil.ToastType.WARN);
                    return;
                }
                if (TextUtils.isEmpty(mcoordinate)) {
                    ToastUtil.showCenterToast("请点击定位获取商家地址", ToastUtil.ToastType.WARN);
                    return;
                }
                if (TextUtils.isEmpty(businessTopPath) || TextUtils.isEmpty(businessLicensePath) || TextUtils.isEmpty(mInfoImg)) {
                    ToastUtil.showCenterToast("请上传对应图片", ToastUtil.ToastType.WARN);
                    return;
                }
                applySettled();
                break;
            case R.id.et_business_address:
                addressBottomSheetDialog.show();
                break;
            case R.id.tv_location:
                // Request code 400 is matched in onActivityResult, which reads the address and
                // coordinate back.
                startActivityForResult(new Intent(this, WebMapActivity.class), 400);
                break;

        }
    }

    private void showPictureSelector(int flag) {
        // The flag becomes the request code, so onActivityResult can tell which image slot the
        // result is for. maxSelectNum(1) is why photoPath reads only the first item, and
        // compress(true) is why it reads getCompressPath.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine()).compress(true).maxSelectNum(1).forResult(flag);
    }


    public void show() {
        // Returns without building a dialog when unSetPayPwd() reports true.
        if (unSetPayPwd()) {
            return;
        }
        PayPassDialog payPassDialog =
                new PayPassDialog(this);
        // Finishing or closing the password entry only dismisses the dialog; choosing forget
        // dismisses it and then calls SmsCodeCheckActivity.skipPayPwd.
        payPassDialog.getPayViewPass().setTvPayType("入驻费").setTvPayUnit("MG").setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
                SmsCodeCheckActivity.skipPayPwd(MerchantEntryActivity.this);
            }
        });
    }

    private void applySettled() {
        // Text fields are sent as they stand, including an empty mcode when no category was
        // chosen.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", getUserBean().getId())
                .addFormDataPart("mcode", mcode)
                .addFormDataPart("marea", marea)
                .addFormDataPart("maddress", getTextString(mEtBusinessAddressDetail))
                .addFormDataPart("mcontacts",getTextString( mEtBusinessContacts))
                .addFormDataPart("mname", getTextString(mEtBusinessName))
                .addFormDataPart("mphone",getTextString( mEtBusinessPhone))
                .addFormDataPart("mcoordinate", mcoordinate);

        // Each gallery file is passed through ImgCompressUtil.compressToFile before upload, and
        // the returned file's name becomes the part's filename. The top photo goes out as mimg,
        // the license as BusinessLicense and the detail image as mInfoImg.
        File file = ImgCompressUtil.compressToFile(this, new File(businessTopPath));
        RequestBody body = RequestBody.create(file, MediaType.
                parse("multipart/form-data"));
        builder.addFormDataPart("mimg", file.getName(), body);

        file = ImgCompressUtil.compressToFile(this, new File(businessLicensePath));
        body = RequestBody.create(file, MediaType.
                parse("multipart/form-data"));
        builder.addFormDataPart("BusinessLicense", file.getName(), body);

        file = ImgCompressUtil.compressToFile(this, new File(mInfoImg));
        body = RequestBody.create(file, MediaType.
                parse("multipart/form-data"));
        builder.addFormDataPart("mInfoImg", file.getName(), body);

        // Only the parts are passed on; applyMerchant receives them as a list rather than as the
        // built body.
        List<MultipartBody.Part> parts = builder.build().parts();

        RetrofitClient.getInstance().getApi().applyMerchant(parts).compose(RxScheduler.Flo_io_main())
                .subscribe(new BaseSubscriber<Object>(MerchantEntryActivity.this) {

                    @Override
                    public void onHandleSuccess(Object jsonData, String message) {
                        // Success opens MerchantEntrySuccessActivity; this subscriber overrides
                        // only the success case.
                        start(MerchantEntrySuccessActivity.class);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in initView.
        ActivityManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so each field keeps its earlier value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case BUSINESS_TOP:
                    photoPath(data, BUSINESS_TOP);
                    break;
                case BUSINESS_LICENSE:
                    photoPath(data, BUSINESS_LICENSE);
                    break;
                case BUSINESS_DETAIL:
                    photoPath(data, BUSINESS_DETAIL);
                    break;
                case 400:
                    String address = data.getStringExtra("addr");
                    data.getStringExtra("name");
                    // Stored as returned, so a missing latng extra makes it null, and the commit
                    // check, which treats null as empty, rejects it.
                    mcoordinate = data.getStringExtra("latng");
                    // An empty address leaves the detail field as the user typed it.
                    if (!TextUtils.isEmpty(address)) {
                        mEtBusinessAddressDetail.setText(address);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * The request codes are binary literals: BUSINESS_TOP is 300, BUSINESS_LICENSE is 200 and
     * BUSINESS_DETAIL is 100. That is why the plain numbers below select the matching path field
     * and image view.
     */
    public void photoPath(Intent data, int flag) {
        List<LocalMedia> obtainSelectorList = PictureSelector.obtainMultipleResult(data);
        if (flag == 100) {
            String path = obtainSelectorList.get(0).getCompressPath();
            mInfoImg = path;
            iv_detail.setImageURI(Uri.fromFile(new File(path)));
        } else if (flag == 200) {
            businessLicensePath = obtainSelectorList.get(0).getCompressPath();
            mIvBusinessLicense.setImageURI(Uri.fromFile(new File(businessLicensePath)));
        } else if (flag == 300) {
            businessTopPath = obtainSelectorList.get(0).getCompressPath();
            mIvBusinessTop.setImageURI(Uri.fromFile(new File(businessTopPath)));
        }
    }
}
