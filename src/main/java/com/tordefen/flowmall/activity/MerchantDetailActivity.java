/*
 * Shows one merchant's details, fetched by the "mid" extra that the static start helper sets.
 * initView prepares an image list with a custom empty view, loadData calls merchantInfo, and its
 * success callback fills the text views, the header image and the image list. The same callback
 * stores phone and mcoordinate, which the call and navigation buttons in onViewClicked read later;
 * until the response arrives both are still empty strings.
 */
package com.tordefen.flowmall.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.ImageAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MerchantsBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.view.dialog.MapSelectDialog;

import java.util.HashMap;
import java.util.Map;

public class MerchantDetailActivity extends BaseActivity {

    @BindView(R.id.tv_business_name)
    TextView tv_business_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_marea)
    TextView tv_marea;
    @BindView(R.id.tv_jf)
    TextView tv_jf;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    ImageAdapter mImageAdapter;
    /**
     * Empty until merchantInfo succeeds; callPhone does nothing while it is empty.
     */
    private String phone = "";
    /**
     * Passed as is to the map dialog; stays empty until merchantInfo succeeds.
     */
    String mcoordinate = "";

    /**
     * Puts mid under the "mid" key that merchantInfo reads back.
     */
    public static void start(Context mContext, String mid) {
        Intent intent = new Intent(mContext, MerchantDetailActivity.class);
        intent.putExtra("mid", mid);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mImageAdapter = new ImageAdapter(this);
        mRv.setAdapter(mImageAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        ImageView iv_icon = emptyView.findViewById(R.id.iv_icon);
        iv_icon.setImageResource(R.drawable.kzti_xq);
        // The cast requires iv_icon's parent in item_empty to be a LinearLayout; any other parent
        // layout makes it throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_icon.getLayoutParams();
        // Changing the params object in place takes effect when the empty view is laid out.
        layoutParams.topMargin = 0;
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("还没有图片简介哦～");
        mImageAdapter.setEmptyView(emptyView);
    }

    @Override
    public void loadData() {
        merchantInfo();
    }

    private void merchantInfo() {
        Map<String, Object> map = new HashMap<>();
        // Null if the activity was started without the "mid" extra.
        map.put("mid", getIntent().getStringExtra("mid"));
        RetrofitClient.getInstance().getApi().merchantInfo(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<MerchantsBean>(this) {
                    @Override
                    public void onHandleSuccess(MerchantsBean bean, String msg) {
                        GlideUtil.load(MerchantDetailActivity.this, bean.getInfoImg(), iv_img);
                        tv_business_name.setText(bean.getMname());
                        tv_type.setText(bean.getTname());
                        tv_marea.setText(bean.getMarea());
                        // Example: an integral of 5 is shown as "积分：5%".
                        tv_jf.setText("积分：" + bean.getIntegral() + "%");
                        phone = bean.getMphone();
                        mcoordinate = bean.getMcoordinate();
                        tv_address.setText(bean.getMaddress());
                        tv_remark.setText("商家简介：" + bean.getRemark());
                        // An empty display list leaves the customised empty view showing.
                        mImageAdapter.setNewData(bean.getDisplay());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_go, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                new MapSelectDialog(MerchantDetailActivity.this)
                        .setCoordinate(mcoordinate)
                        .setAddress(tv_address.getText().toString())
                        .show();
                break;
            case R.id.tv_call:
                callPhone();
                break;
            default:
                break;

        }
    }

    public void callPhone() {
        if (TextUtils.isEmpty(phone)) return;
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_detail;
    }
}
