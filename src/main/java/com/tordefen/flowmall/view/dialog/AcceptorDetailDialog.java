/*
 * Shows a bottom dialog with the details of one FlashBean record. The constructor inflates the
 * layout, binds its TextViews through ButterKnife, then fills them once from the bean. The type
 * argument only chooses the title literal and the sign in front of the accepted amount. The bean
 * is read only during construction, so later changes to it do not appear in the dialog; the close
 * icon dismisses it.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FlashBean;

public class AcceptorDetailDialog extends BaseBottomDialog {

    private Context context;
    private FlashBean mFlashBean;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_qsjg)
    TextView mTvQsjg;
    @BindView(R.id.tv_zzjg)
    TextView mTvZzjg;
    @BindView(R.id.tv_increase)
    TextView mTvIncrease;
    @BindView(R.id.tv_sd_time)
    TextView mTvSdTime;
    @BindView(R.id.tv_mg_num)
    TextView mTvMgNum;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public AcceptorDetailDialog(Context context, FlashBean flashBean, int type) {
        super(context);
        this.context = context;
        mFlashBean = flashBean;
        setContentView(R.layout.dialog_acceptor_detail);
        // Binding must come after setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        // Type 8 gives the first title and a "+" prefix on the accepted amount; any other value
        // gives the second title and "-".
        mTvTitle.setText(type == 8 ? "闪兑" : "承兑");
        mTvMgNum.setText((type == 8 ? "+" : "-") + mFlashBean.getAcceptMgAmount() + "");
        mTvNum.setText(mFlashBean.getAmount() + "");
        mTvQsjg.setText(mFlashBean.getPsrStartPrice() + "");
        mTvZzjg.setText(mFlashBean.getPsrEndPrice() + "");
        mTvIncrease.setText(mFlashBean.getRatio() + "%");
        mTvSdTime.setText(mFlashBean.getUpdateDate());
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
