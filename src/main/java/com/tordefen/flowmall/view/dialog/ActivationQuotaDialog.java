/*
 * Shows a bottom dialog that presents the quota described by a MarketBannerBean and reports a
 * confirm tap. The constructor inflates and binds the layout. initView then picks the quota text
 * and color from the bean's type and formats the tip from three bean values. The confirm button
 * passes the bean's type, not a button constant, as the which argument, so the listener can tell
 * the quota kinds apart.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.MarketBannerBean;

public class ActivationQuotaDialog extends BaseBottomDialog {


    @BindView(R.id.tv_edu)
    TextView mTvEdu;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    private Context context;
    private DialogInterface.OnClickListener mListener;
    private MarketBannerBean marketBannerBean;

    public ActivationQuotaDialog(Context context, MarketBannerBean marketBannerBean) {
        super(context);
        this.context = context;
        this.marketBannerBean = marketBannerBean;
        setContentView(R.layout.dialog_activation_quota);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Type 1 selects the edu_3q text and one color; every other type, including 0, falls
        // through to the edu_3w text and the other color.
        if (marketBannerBean.getType() == 1) {
            mTvEdu.setText(context.getString(R.string.edu_3q));

            mTvEdu.setTextColor(context.getResources().getColor(R.color.color_ff6a00));
        } else {
            mTvEdu.setText(context.getString(R.string.edu_3w));

            mTvEdu.setTextColor(context.getResources().getColor(R.color.color_557afb));
        }
        // The three values fill the placeholders of edu_tip in this order. If the format string
        // has more placeholders than arguments, String.format throws; if it has fewer, the extra
        // arguments are ignored.
        mTvTip.setText(String.format(context.getString(R.string.edu_tip), marketBannerBean.getActivationCondition(), marketBannerBean.getActivationBonuses(), marketBannerBean.getBonusesCondition()));
    }


    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The dialog is not dismissed here; closing is left to the listener.
                if (mListener != null) {
                    mListener.onClick(this, marketBannerBean.getType());
                }
                break;
        }
    }


    public ActivationQuotaDialog setClickListener(DialogInterface.OnClickListener onClickListener) {
        mListener = onClickListener;
        return this;
    }
}
