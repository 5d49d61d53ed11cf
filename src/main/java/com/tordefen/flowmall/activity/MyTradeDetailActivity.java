/*
 * Shows one trade order's details and lets the user revoke it. loadData calls getOrderDetail,
 * which sends the "orderId" extra from the launching intent together with the current user's id.
 * On success it fills the number, time and amount labels and passes the order's detail rows to the
 * list adapter. Tapping the right-hand toolbar area opens a confirmation dialog, and only its sure
 * action calls cancelOrder. cancelOrder posts the same two keys and closes the screen on success.
 * Both requests read mUserBean, which comes from the base class, and are subscribed through
 * bindAutoDispose.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.MyTradeDetailAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.StorageMarketBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.CustomAlertDialog;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class MyTradeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTobBarRightText;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_title)
    TextView mTobBarTitle;

    /**
     * Created in initRecyclerView; getOrderDetail's success callback writes into it, so it must
     * exist before a response arrives.
     */
    private MyTradeDetailAdapter mMyTradeDetailAdapter;

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.order_detail));
        mTobBarRightText.setText(getString(R.string.revoke_orders));
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Vertical list, not reversed, holding one row per order detail entry.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mMyTradeDetailAdapter = new MyTradeDetailAdapter(this);
        mRv.setAdapter(mMyTradeDetailAdapter);
    }

    @Override
    public void loadData() {
        getOrderDetail();
    }

    private void getOrderDetail() {
        // The orderId extra is read from the intent on each call, so a missing extra puts null
        // under "orderId".
        Map<String,Object> map=new HashMap<>();
        map.put("orderId",getIntent().getStringExtra("orderId"));
        map.put("userId",mUserBean.getId());
        RetrofitClient.getInstance()
                .getApi()
                .getOrderDetail(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<StorageMarketBean>(this) {
                    @Override
                    public void onHandleSuccess(StorageMarketBean list, String msg) {
                        mTvOrderNum.setText(list.getId());
                        mTvOrderTime.setText(list.getCreateDate());
                        // Appending an empty string turns the amount into text, so setText gets a
                        // CharSequence whatever type getAmount returns.
                        mOrderNum.setText(list.getAmount() + "");
                        // the revoke action is hidden when the status is 1
                        mLlRight.setVisibility(list.getStatus() == 1 ? View.GONE : View.VISIBLE);
                        // Passes the order's detail list to the adapter as its data.
                        mMyTradeDetailAdapter.setNewData(list.getBsiOrderEthDetailList());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the ll_right click handler to this activity's views.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @OnClick(R.id.ll_right)
    public void onClick() {
        CustomAlertDialog mAlertDialog = new CustomAlertDialog(this);
        // The order is cancelled only from the sure action, and the dialog is dismissed before the
        // request starts.
        mAlertDialog.setMessage(R.string.sure_revoke_orders)
                .setSureActionClickListener((dialog, which) -> {
                    dialog.dismiss();
                    cancelOrder();
                }).show();
    }

    private void cancelOrder() {
        // Same request body as getOrderDetail: the intent's orderId and the current user's id.
        Map<String,Object> map=new HashMap<>();
        map.put("orderId",getIntent().getStringExtra("orderId"));
        map.put("userId",mUserBean.getId());
        RetrofitClient.getInstance()
                .getApi()
                .cancelOrder(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<StorageMarketBean>(this) {
                    @Override
                    public void onHandleSuccess(StorageMarketBean list, String msg) {
                        // Shows the server's message, then finish closes the detail screen.
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_trade_detail;
    }
}
