/*
 * Lists the user's bank cards ten at a time with pull-to-refresh and load-more. It lets the user
 * unbind a card from a row's child view and opens AddBankCardActivity to bind a new one. pageNo is
 * the shared paging cursor: loadData resets it to 1, and load-more increments it before calling
 * getMyCard. The response or error handler then decides whether to replace the list, append to it,
 * or roll the cursor back. Any result from another screen, and every successful unbind, triggers a
 * reload from the first page.
 */
package com.tordefen.flowmall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.BankCardListAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.BankCardBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.UnBindBankCardDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tob_bar_right_text)
    TextView tobBarRightText;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout mRefreshLayout;
    private BankCardListAdapter mBankCardListAdapter;
    /**
     * After the first page loads, this points at the same list the adapter displays. Appends and
     * the position used by the unbind dialog therefore index the rows shown on screen.
     */
    private List<BankCardBean> mInfoBeanList = new ArrayList<>();
    /**
     * One-based number of the last page requested; it is rolled back when a load-more page comes
     * back empty or fails.
     */
    private int pageNo = 1;
    /**
     * Set when the user confirms an unbind and read by unBindCard.
     */
    private String bankId;

    @Override
    public void initView() {
        tobBarRightText.setText(getString(R.string.bind_new_bank_card));
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        // The clicked child view is not checked, so any registered child click in a row opens the
        // unbind confirmation for that row.
        mBankCardListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showUnBindDialog(position);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor moves forward before the request so getMyCard asks for the next page;
                // the handlers step it back if that page yields nothing.
                pageNo++;
                getMyCard();
            }
        });
    }

    private void showUnBindDialog(int position) {
        new UnBindBankCardDialog(this)
                .setUnBindClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The card id is read when the user confirms, using the row position
                        // captured when the dialog was opened.
                        bankId = mInfoBeanList.get(position).getId();
                        dialog.dismiss();
                        unBindCard();
                    }
                })
                .show();
    }

    public void show(){
        if(unSetPayPwd()) return;
        PayPassDialog payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener(){

            @Override
            public void onPassFinish(String s) {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
                SmsCodeCheckActivity.skipPayPwd(BankCardListActivity.this);
            }
        });
    }

    public void unBindCard() {
        Map<String, Object> params = new HashMap<>();
        params.put("bankId", bankId);
        params.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().unBindCard(params)
                .compose(RxScheduler.Flo_io_main())
                .as(this.bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object carBeans, String message) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        // A successful unbind reloads from page 1 rather than removing the row
                        // locally, so both the list and the cursor reset.
                        loadData();
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mBankCardListAdapter = new BankCardListAdapter(this);
        mRv.setAdapter(mBankCardListAdapter);
        // The adapter shows this view while it holds no rows; the bank-card text and image are set
        // on it below.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        mBankCardListAdapter.setEmptyView(emptyView);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
        emptyTv.setText(getString(R.string.empty_bank));
        ImageView emptyIv = emptyView.findViewById(R.id.iv_icon);
        emptyIv.setImageResource(R.drawable.bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the request or result code, so cancelling AddBankCardActivity also
        // refreshes the list.
        loadData();
    }

    private void startForResult() {
        Intent intent = new Intent(this, AddBankCardActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void loadData() {
        pageNo = 1;
        getMyCard();
    }

    private void getMyCard() {
        Map<String, Object> params = new HashMap<>();
        // Example: with pages 1 and 2 loaded, load-more sends pageNo 3 and pageSize 10. An empty
        // reply sets pageNo back to 2, so the next load-more asks for page 3 again.
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().getMyCard(params)
                .compose(RxScheduler.Flo_io_main())
                .as(this.bindAutoDispose())
                .subscribe(new BaseSubscriber<List<BankCardBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<BankCardBean> bankCardBeans, String message) {
                        // Page 1 replaces the whole list, but a null body keeps the rows already
                        // shown. An empty non-null list clears them and lets the adapter show its
                        // empty view.
                        if (pageNo == 1) {
                            if (bankCardBeans != null) {
                                // clear empties the old list before the field is repointed at the
                                // new one. The adapter gets that same new list, so later addAll
                                // calls change its data directly and notifyDataSetChanged redraws
                                // it.
                                mInfoBeanList.clear();
                                mInfoBeanList = bankCardBeans;
                                mBankCardListAdapter.setNewData(bankCardBeans);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (bankCardBeans != null && bankCardBeans.size() > 0) {
                                mInfoBeanList.addAll(bankCardBeans);
                                mBankCardListAdapter.notifyDataSetChanged();
                            } else {
                                pageNo--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // pageNo above 1 means a load-more failed, so the increment is undone.
                        // Either branch stops the matching indicator so the user can pull again.
                        if (pageNo > 1) {
                            pageNo--;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_326)
    public void onViewClicked() {
        startForResult();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_list;
    }
}
