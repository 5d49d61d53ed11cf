/*
 * Lets the user create a new shipping address or edit an existing one, depending on whether the
 * launching intent carries a non-empty "id" extra. With an id, getAddress fetches the stored
 * address and setData fills the form, and the delete action is offered. In parallel, loadData
 * posts MSG_LOAD_DATA to mHandler, which starts one worker thread that parses the bundled
 * area.json into three linked province, city and district lists. MSG_LOAD_SUCCESS then sets
 * isLoaded, which gates the picker. The picker or setData fills the name and code fields that
 * saveOrUpdateAddress sends, and a successful save or delete finishes the screen.
 */
package com.tordefen.flowmall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.AddressBean;
import com.tordefen.flowmall.bean.Area;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.GetJsonDataUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.CustomAlertDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加地址和编辑地址
 */
public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tob_bar_right_text)
    TextView mTobBarRightText;
    @BindView(R.id.tv_consignee_name)
    TextView mTvConsigneeName;
    @BindView(R.id.tv_consignee_phone)
    EditText mTvConsigneePhone;
    @BindView(R.id.tv_p_c_d)
    TextView mTvPCD;
    @BindView(R.id.et_detail_address)
    EditText mEtDetailAddress;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.sc)
    SwitchCompat mSc;

    /**
     * Name and code for each of the three region levels, written by setData from the server or by
     * the picker's selection, and sent unchanged by saveOrUpdateAddress; on a new address they
     * stay null until the picker is used.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String address;
    private String cityCode;
    private String provinceCode;
    private String districtCode;
    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.edit_address));
        // The right-hand top-bar text reads "delete" only in edit mode (non-empty "id" extra) and
        // is blank when adding.
        mTobBarRightText.setText(!TextUtils.isEmpty(getIntent().getStringExtra("id")) ? getString(R.string.delete): "");
        EditTextButtonUtils.addTextChangedListener(mEtDetailAddress,mBtnSure);
    }

    @Override
    public void loadData() {
        // Parsing starts on every load, edit mode or not, so the picker is usable for both; the
        // message is handled by mHandler, which creates the worker thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))){
            getAddress();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife creates EditAddressActivity_ViewBinding here, which fills the @BindView
        // fields and routes the three clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @OnClick({R.id.tv_p_c_d, R.id.btn_sure, R.id.order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                saveOrUpdateAddress();
                break;
            // Deleting needs confirmation: delAddress runs only from the dialog's sure action,
            // after the dialog is dismissed.
            case R.id.order:
                new CustomAlertDialog(this)
                        .setMessage(R.string.delete_address)
                        .setSureActionClickListener((dialog, which) -> {
                            dialog.dismiss();
                            delAddress();
                        })
                        .show();
                break;
            case R.id.tv_p_c_d:
                // The picker indexes all three lists together, so it opens only after
                // MSG_LOAD_SUCCESS has been handled; before that a warning toast is shown instead.
                if (isLoaded)
                showAddress();
                else ToastUtil.showCenterToast("Please waiting",ToastUtil.ToastType.WARN);
            default:
                break;
        }
    }

    /**
     * Requests the address for the intent's id through the subscription bound by bindAutoDispose;
     * on success setData copies it into the form.
     */
    private void getAddress(){
        Map<String,Object>params=new HashMap<>();
        params.put("id",getIntent().getStringExtra("id"));
        RetrofitClient.getInstance().getApi().getAddress(params).compose(RxScheduler.Flo_io_main()).
                as(this.bindAutoDispose())
                .subscribe(new BaseSubscriber<AddressBean>(this) {
                    @Override
                    public void onHandleSuccess(AddressBean addressBean, String msg) {
                        setData(addressBean);
                    }
                });

    }
 /**
  * Deletes the address named by the intent's id and closes the screen once the server reports
  * success.
  */
 private void delAddress(){
     Map<String,Object>params=new HashMap<>();
     params.put("id",getIntent().getStringExtra("id"));
     RetrofitClient.getInstance().getApi().delAddress(params).compose(RxScheduler.Flo_io_main()).
             as(this.bindAutoDispose())
             .subscribe(new BaseSubscriber<Object>(this) {
                 @Override
                 public void onHandleSuccess(Object addressBean, String msg) {
                     finish();
                 }
             });

 }

 /**
  * Fills the form from a server address and also stores the six region fields, so saving unchanged
  * keeps the same codes. For example, isDefault 1 turns the switch on, and any other value turns
  * it off.
  */
 private void setData(AddressBean addressBean){
        mTvConsigneeName.setText(addressBean.getUserName());
        mTvConsigneePhone.setText(addressBean.getMobile());
        provinceName=addressBean.getProvince();
     provinceCode=addressBean.getProvinceCode();
     cityName=addressBean.getCity();
     cityCode=addressBean.getCityCode();
     districtName=addressBean.getDistrict();
     districtCode=addressBean.getDistrictCode();
        // The three names are joined with no separator; province "A", city "B" and district "C"
        // show as "ABC". The picker uses the same format.
        mTvPCD.setText(provinceName+cityName+districtName);
     mEtDetailAddress.setText(addressBean.getAddressInfo());
     mSc.setChecked(addressBean.getIsDefault()==1);
 }

    /**
     * Sends the whole form in one request. Any of the four text fields being empty stops here with
     * a warning toast, before anything is sent.
     */
    private void saveOrUpdateAddress() {
        if (mEtDetailAddress.getText().toString().isEmpty()||mTvConsigneePhone.getText().toString().isEmpty()||mTvConsigneeName.getText().toString().isEmpty()||mTvPCD.getText().toString().isEmpty()){
            ToastUtil.showCenterToast(getResources().getString(R.string.empty_info), ToastUtil.ToastType.WARN);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("addressInfo",mEtDetailAddress.getText().toString() );
        params.put("mobile", mTvConsigneePhone.getText().toString());
        params.put("userName",  mTvConsigneeName.getText().toString());
        params.put("provinceCode",provinceCode);
        params.put("province",provinceName);
        params.put("cityCode",cityCode);
        params.put("city",cityName);
        // mUserBean comes from BaseActivity; its id ties the address to the current user.
        params.put("userId",mUserBean.getId());
        params.put("districtCode",districtCode);
        params.put("district",districtName);
        // The switch is sent as an int flag: checked → 1, unchecked → 0, matching the isDefault ==
        // 1 test in setData.
        params.put("isDefault",mSc.isChecked()?1:0);
        // Only edit mode adds "id", which is how one saveOrUpdateAddress call covers both creating
        // and updating.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))){
            params.put("id",getIntent().getStringExtra("id"));

        }
        RetrofitClient.getInstance().getApi().saveOrUpdateAddress(params).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object noDataBean, String msg) {
                        // Finishing on success returns the user to the screen that opened this
                        // one.
                        finish();
                    }
                });
    }



    /**
     * Message codes understood by mHandler; the worker thread and loadData talk to the main thread
     * only through these.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Written and read only on mHandler's thread, so the click handler sees it without extra
     * synchronisation.
     */
    private boolean isLoaded = false;

    /**
     * Three parallel lists: index i of mProvinceBeans matches mCityBeans.get(i) and
     * mAreaBeans.get(i), and mAreaBeans.get(i).get(j) holds the districts of city j in province i.
     */
    private List<Area.AreaBean> mProvinceBeans = new ArrayList<>();
    private List<List<Area.AreaBean.CityBean>> mCityBeans = new ArrayList<>();
    private List<List<List<Area.AreaBean.CityBean.DistrictBean>>> mAreaBeans = new ArrayList<>();

    /**
     * Kept so that a repeated MSG_LOAD_DATA does not start a second parse appending to the same
     * lists.
     */
    private Thread thread;

    /**
     * Built with the no-argument constructor during activity construction, so it runs on that
     * thread's looper; initJsonData on the worker thread reaches it only via sendEmptyMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread. Each province adds one city list to mCityBeans and one list of
     * district lists to mAreaBeans. For example, a province with two cities having 3 and 4
     * districts adds a 2-element city list and [[3 districts], [4 districts]].
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "area.json");//获取assets目录下的json文件数据

        Area model = new Gson().fromJson(JsonData, Area.class);

        mProvinceBeans = model.getArea();
        for (int i = 0; i < mProvinceBeans.size(); i++) {//遍历省份
            List<Area.AreaBean.CityBean> cityList = mProvinceBeans.get(i).getCity();

            List<List<Area.AreaBean.CityBean.DistrictBean>> District_AreaList = new ArrayList<>();
            for (int j = 0; j < cityList.size(); j++) {//遍历该省份的所有城市

                District_AreaList.add(cityList.get(j).getDistrict());//添加城市所有地区数据
            }

            // 添加省份所有城市地区数据
            mAreaBeans.add(District_AreaList);

            mCityBeans.add(cityList);
        }

        // Completion is reported through the handler rather than by setting isLoaded here, so the
        // flag only changes on mHandler's thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Builds a fresh three-level picker on each tap. The three indices returned on confirm address
     * the linked lists directly: selection (1, 0, 2) reads mProvinceBeans[1], mCityBeans[1][0] and
     * mAreaBeans[1][0][2].
     */
    private void showAddress() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = mProvinceBeans.get(options1).getName();
                provinceCode = mProvinceBeans.get(options1).getCode();

                cityCode = mCityBeans.get(options1).get(options2).getCode();
                cityName = mCityBeans.get(options1).get(options2).getName();

                districtName = mAreaBeans.get(options1).get(options2).get(options3).getName();
                districtCode = mAreaBeans.get(options1).get(options2).get(options3).getCode();

                mTvPCD.setText(provinceName+cityName+districtName);

            }
        })
                .setTitleText("城市选择")
                .setCancelColor(Color.parseColor("#F45654"))
                .setSubmitColor(Color.parseColor("#F45654"))
                .setContentTextSize(20)
                .build();

        // setPicker needs the nested shape that initJsonData built, so the second and third wheels
        // follow the selected province and city.
        pvOptions.setPicker(mProvinceBeans, mCityBeans, mAreaBeans);//三级选择器
        pvOptions.show();
    }



}
