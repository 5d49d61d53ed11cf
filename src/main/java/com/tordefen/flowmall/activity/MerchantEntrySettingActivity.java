/*
 * Lets a merchant view and edit their shop settings in one form. loadData requests the current
 * merchant record, fills the text fields, and turns the header, detail and display image URLs into
 * local files through GlideUtil.loadAsFile. The commit button checks the form, then mupdate sends
 * the text fields plus those files as one multipart update. Images are replaced through the
 * picture selector, and the area and coordinate come from a three-level address dialog and a map
 * screen; results return to onActivityResult under the request code that was passed in. The fields
 * topFile, mInfoImgFile, businessShowCharts, marea and mcoordinate are written by both the loader
 * and the pickers and read by mupdate.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.addresslibrary.bean.AddressBean;
import com.tordefen.addresslibrary.dialog.AddressBottomSheetDialog;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.GridViewFileImgesAdpter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MerchantDisplayBean;
import com.tordefen.flowmall.bean.MerchantsBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ButtonEnableUtil;
import com.tordefen.flowmall.utils.GlideEngine;
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.widget.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Fills its views through ButterKnife in onCreate and builds the form in initView and loadData,
 * both of which use the bound fields.
 */
public class MerchantEntrySettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTobBarTitle;
    @BindView(R.id.et_business_name)
    TextView mEtBusinessName;
    @BindView(R.id.et_business_phone)
    EditText mEtBusinessPhone;
    @BindView(R.id.et_business_contacts)
    EditText mEtBusinessContacts;
    @BindView(R.id.tv_business_area)
    TextView tv_business_area;
    @BindView(R.id.et_business_jf)
    EditText et_business_jf;
    @BindView(R.id.et_brief_introduction)
    EditText mEtBriefIntroduction;
    @BindView(R.id.gw_business_show_chart)
    MyGridView mGwBusinessShowChart;
    @BindView(R.id.iv_business_top)
    ImageView mIvBusinessTop;
    @BindView(R.id.iv_detail)
    ImageView iv_detail;
    @BindView(R.id.et_business_address_detail)
    EditText mEtBusinessAddressDetail;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    /**
     * Request codes passed to forResult. onActivityResult matches them as the literals 100, 200
     * and 300, so changing a value here means changing the matching case too.
     */
    private static final int BUSINESS_SHOW_CHART = 100;
    private static final int BUSINESS_DETAIL = 200;
    private static final int BUSINESS_TOP = 300;

    private GridViewFileImgesAdpter mGridViewFileImgesAdpter;
    /**
     * 经纬度及商家所在区域
     */
    private String mcoordinate = "";
    /**
     * Holds only the third-level name from the address dialog, or the server's marea after
     * loading, and is sent as the "marea" form part.
     */
    private String marea = "";

    /**
     * The same list instance is handed to the grid adapter, so every add must be followed by
     * notifyDataSetChanged for the grid to show it.
     */
    private List<File> businessShowCharts;     //店铺展示图片

    /**
     * Stays null until the loader's callback or a picker result sets it; commit refuses to send
     * while this or mInfoImgFile is null.
     */
    private File topFile;                       //顶部门头
    private File mInfoImgFile;                     //店铺详情
    private AddressBottomSheetDialog addressBottomSheetDialog;

    @Override
    public void initView() {
        // The commit button's enabled state is tied to the contacts, phone, address detail and
        // et_business_jf fields.
        mTobBarTitle.setText("商家设置");
        // 按钮可使用
        ButtonEnableUtil.checkButton(btn_commit, mEtBusinessContacts, mEtBusinessPhone, mEtBusinessAddressDetail, et_business_jf);
        businessShowCharts = new ArrayList<>();
        mGridViewFileImgesAdpter = new GridViewFileImgesAdpter(businessShowCharts, this);
        // A cap of 6 display images; both showdialog1 and the loader's callbacks read it back
        // through getMaxImages.
        mGridViewFileImgesAdpter.setMaxImages(6);
        mGwBusinessShowChart.setAdapter(mGridViewFileImgesAdpter);
        mGwBusinessShowChart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any cell opens the picker, whatever its position; showdialog1 returns without
                // opening it once the grid is full.
                showdialog1(BUSINESS_SHOW_CHART);
            }
        });
        initAddressDialog();
    }

    /**
     * Each tab change loads the list for that level, and each response is placed into the tab with
     * the same index, so the three loaders must keep indices 0, 1 and 2 in step with the dialog.
     */
    private void initAddressDialog() {
        this.addressBottomSheetDialog = new AddressBottomSheetDialog(this);
        this.addressBottomSheetDialog.setDialogTitle("区域选择");
        this.addressBottomSheetDialog.setTabDefaultText("请选择");
        this.addressBottomSheetDialog.setMaxLevel(3);

        // 地址选择改变
        this.addressBottomSheetDialog.setTabSelectChangeListener(new AddressBottomSheetDialog.TabSelectChangeListener() {
            @Override
            public void onSelectChange(int tabIndex, String selectID) {
                // Tab 0 needs no parent and loads provinces; tabs 1 and 2 load the children of the
                // id just selected. Any other index is ignored.
                switch (tabIndex) {
                    case 0:
                        listProvince();
                        break;
                    case 1:
                        listCity(selectID);
                        break;
                    case 2:
                        listArea(selectID);
                        break;
                }
            }
        });

        // 地址选择完成
        this.addressBottomSheetDialog.setResultListener(new AddressBottomSheetDialog.ResultListener() {
            @Override
            public void onResult(DialogInterface dialog, SparseArray<AddressBean> result) {

                // Needs entries at indices 0, 1 and 2, shown joined by single spaces. For example,
                // province P, city C and district D display as "P C D", while marea keeps only
                // "D".
                tv_business_area.setText(result.get(0).getName() + " " + result.get(1).getName() + " " + result.get(2).getName());
                marea = result.get(2).getName();
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取省
     */
    private void listProvince() {
        RetrofitClient.getInstance().getApi()
                .province().compose(RxScheduler.Flo_io_main()).as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<AddressBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<AddressBean> addressBeans, String msg) {
                        // Fills the first tab of the dialog.
                        addressBottomSheetDialog.setCurrentAddressList(addressBeans, 0);
                    }
                });
    }

    /**
     * 获取市
     */
    private void listCity(String code) {
        RetrofitClient.getInstance().getApi()
                .City(code).compose(RxScheduler.Flo_io_main()).as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<AddressBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<AddressBean> addressBeans, String msg) {
                        addressBottomSheetDialog.setCurrentAddressList(addressBeans, 1);
                    }
                });
    }

    /**
     * 获取区
     */
    private void listArea(String code) {
        RetrofitClient.getInstance().getApi()
                .listArea(code).compose(RxScheduler.Flo_io_main()).as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<AddressBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<AddressBean> addressBeans, String msg) {
                        addressBottomSheetDialog.setCurrentAddressList(addressBeans, 2);
                    }
                });
    }

    /**
     * For display images the picker allows only the free slots, so with a cap of 6 and 4 images
     * chosen, at most 2 can be picked. With 6 chosen it returns without opening. Other types stay
     * at 1.
     */
    private void showdialog1(int type) {
        int maxNum = 1;
        if (type == BUSINESS_SHOW_CHART) {
            maxNum = mGridViewFileImgesAdpter.getMaxImages() - businessShowCharts.size();
            if (maxNum <= 0) {
                return;
            }
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .maxSelectNum(maxNum)
                .forResult(type);
    }

    @Override
    public void loadData() {
        // 调用获取信息的方法
        merchantInfo();
    }

    private void merchantInfo() {
        Map<String, Object> params = new HashMap<>();
        // The merchant is looked up by the logged-in user's merchant id.
        params.put("mid", mUserBean.getMerchantId());
        RetrofitClient.getInstance().getApi()
                .merchantInfo(params).compose(RxScheduler.Flo_io_main()).as(bindAutoDispose())
                .subscribe(new BaseSubscriber<MerchantsBean>(this) {
                    @Override
                    public void onHandleSuccess(MerchantsBean merchantsBean, String msg) {
                        mEtBusinessName.setText(merchantsBean.getMname());
                        mEtBusinessPhone.setText(merchantsBean.getMphone());
                        mEtBusinessContacts.setText(merchantsBean.getMcontacts());
                        tv_business_area.setText(merchantsBean.getMarea());
                        mEtBusinessAddressDetail.setText(merchantsBean.getMaddress());
                        et_business_jf.setText(merchantsBean.getIntegral());
                        mEtBriefIntroduction.setText(merchantsBean.getRemark());
                        // Taking the stored coordinate means commit passes its coordinate check
                        // without a visit to the map screen.
                        mcoordinate = merchantsBean.getMcoordinate();
                        marea = merchantsBean.getMarea();
                        GlideUtil.load(MerchantEntrySettingActivity.this, merchantsBean.getMimg(), mIvBusinessTop);
                        GlideUtil.load(MerchantEntrySettingActivity.this, merchantsBean.getInfoImg(), iv_detail);
                        // These callbacks finish after onHandleSuccess returns, so a commit
                        // pressed before they run finds topFile or mInfoImgFile still null and
                        // gets the upload-images warning.
                        GlideUtil.loadAsFile(MerchantEntrySettingActivity.this, merchantsBean.getMimg(), new GlideUtil.OnGlideListener() {
                            @Override
                            public void onSuccess(File resource) {
                                topFile = resource;
                            }
                        });
                        GlideUtil.loadAsFile(MerchantEntrySettingActivity.this, merchantsBean.getInfoImg(), new GlideUtil.OnGlideListener() {

                            @Override
                            public void onSuccess(File resource) {
                                mInfoImgFile = resource;
                            }
                        });
                        List<MerchantDisplayBean> strings = merchantsBean.getDisplay();
                        // Each stored display URL becomes a local file added to the grid list as
                        // its callback arrives.
                        for (int j = 0; j < strings.size(); j++) {
                            GlideUtil.loadAsFile(MerchantEntrySettingActivity.this, strings.get(j).getImgUrl(), new GlideUtil.OnGlideListener() {
                                @Override
                                public void onSuccess(File resource) {
                                    // Checked again here because the user may have picked images
                                    // before these files arrived; this keeps the list at or below
                                    // the cap.
                                    if (businessShowCharts.size() >= mGridViewFileImgesAdpter.getMaxImages()) {
                                        return;
                                    }
                                    businessShowCharts.add(resource);
                                    mGridViewFileImgesAdpter.notifyDataSetChanged();

                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Called through the listeners that the binding class installs on these five views.
     */
    @OnClick({R.id.btn_commit, R.id.iv_business_top, R.id.iv_detail, R.id.tv_business_area, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Checks run in order (address detail, then coordinate, then both single images),
                // and the first failure shows a toast and stops. Display images are not required,
                // so an empty grid still commits.
                if (TextUtils.isEmpty(getTextString(mEtBusinessAddressDetail))) {
                    ToastUtil.showCenterToast(mEtBusinessAddressDetail.getHint().toString(), ToastUtil.ToastType.WARN);
                    return;
                }
                if (TextUtils.isEmpty(mcoordinate)) {
                    ToastUtil.showCenterToast("请点击定位获取商家地址", ToastUtil.ToastType.WARN);
                    return;
                }
                if (topFile == null || mInfoImgFile == null) {
                    ToastUtil.showCenterToast("请上传对应图片", ToastUtil.ToastType.WARN);
                    return;
                }
                mupdate();
                break;
            case R.id.iv_business_top: {
                showdialog(BUSINESS_TOP);
            }
            break;
            case R.id.iv_detail: {
                showdialog(BUSINESS_DETAIL);
            }
            break;
            case R.id.tv_business_area:
                addressBottomSheetDialog.show();
                break;
            case R.id.tv_location:
                // Request code 400 is read in onActivityResult, which takes the "addr" and "latng"
                // extras from the returned intent.
                startActivityForResult(new Intent(this, WebMapActivity.class), 400);
                break;
            default:
                break;
        }
    }

    /**
     * Used for the header and detail slots, which hold one image each, so every pick replaces the
     * previous file.
     */
    private void showdialog(int type) {
        int maxSelectNum = 1;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .forResult(type);
    }

    /**
     * 发送更新商户信息请求
     */
    private void mupdate() {
        // Text fields go first, then the header file, each display file and the detail file. The
        // null checks in onViewClicked guarantee that topFile and mInfoImgFile exist here.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userId", getUserBean().getId())
                .addFormDataPart("remark", getTextString(mEtBriefIntroduction))
                .addFormDataPart("mphone", getTextString(mEtBusinessPhone))
                .addFormDataPart("mcontacts", getTextString(mEtBusinessContacts))
                .addFormDataPart("maddress", getTextString(mEtBusinessAddressDetail))
                .addFormDataPart("marea", marea)
                .addFormDataPart("mcoordinate", mcoordinate)
                .addFormDataPart("integral", getTextString(et_business_jf));
        RequestBody body = RequestBody.create(topFile, MediaType.parse("multipart/form-data"));
        builder.addFormDataPart("mimg", topFile.getName(), body);
        // Every display image is sent under the same part name "displayFile", once per file. An
        // empty list adds no parts.
        for (int i = 0; i < businessShowCharts.size(); i++) {
            File file = businessShowCharts.get(i);
            body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            builder.addFormDataPart("displayFile", file.getName(), body);
        }
        body = RequestBody.create(mInfoImgFile, MediaType.parse("multipart/form-data"));
        builder.addFormDataPart("mInfoImg", mInfoImgFile.getName(), body);
        // Only the list of parts is passed on, and the API method builds its own request from it.
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitClient.getInstance().getApi()
                .mupdate(parts)
                .compose(RxScheduler.Flo_io_main()).as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String msg) {
                        // Shows the server's message and closes the screen only on success.
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }

    /**
     * 处理相册选择和地图定位返回的结果
     *
     * @param requestCode 请求类型
     * @param resultCode  返回状态
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so earlier files and coordinates remain in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 400: {
                    String address = data.getStringExtra("addr");
                    data.getStringExtra("name");
                    // If the map returns no "latng" extra, mcoordinate becomes null, and commit is
                    // blocked until a location is chosen again.
                    mcoordinate = data.getStringExtra("latng");

                    // The address text is replaced only when the map returned a non-empty one, so
                    // manual edits survive an empty result.
                    if (!TextUtils.isEmpty(address)) {
                        mEtBusinessAddressDetail.setText(address);
                    }
                }
                break;
                case 300: {
                    //商家门头图片
                    photoPath(data, 300);
                }
                break;
                case 200: {
                    //商家详情图片
                    photoPath(data, 200);
                }
                break;
                case 100: {
                    //商家展示图片
                    photoPath(data, 100);
                }
                break;
            }
        }
    }

    /**
     * Display results are all appended, and the count is limited only by the maxSelectNum given in
     * showdialog1. For the header and detail slots, only the first result is used, and it replaces
     * both the stored file and the preview.
     */
    public void photoPath(Intent d, int type) {
        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(d);
        if (type == BUSINESS_SHOW_CHART) {
            for (int j = 0; j < localMedia.size(); j++) {
                String path = localMedia.get(j).getCompressPath();
                businessShowCharts.add(new File(path));
            }
            mGridViewFileImgesAdpter.notifyDataSetChanged();
        } else if (type == BUSINESS_DETAIL) {
            String path = localMedia.get(0).getCompressPath();
            mInfoImgFile = new File(path);
            iv_detail.setImageURI(Uri.fromFile(new File(path)));
        } else if (type == BUSINESS_TOP) {
            String path = localMedia.get(0).getCompressPath();
            topFile = new File(path);
            mIvBusinessTop.setImageURI(Uri.fromFile(new File(path)));
        }


    }

    @Override
    public int getLayoutId() {
        // Layout whose ids the binding class looks up.
        return R.layout.activity_merchant_setting;
    }

}
