/*
 * Center dialog that asks the server for two counts and fills its message with a formatted tip
 * built from those counts and the number passed in. The request starts inside the constructor and
 * completes asynchronously, so the message is set only when the reply arrives. Confirming reports
 * BUTTON_POSITIVE to the listener without dismissing, while cancelling dismisses.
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
import com.tordefen.flowmall.bean.CommonBean;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.BigDecimalUtils;

import java.math.BigDecimal;

//闪兑提示
public class SdTipDialog extends BaseCenterDialog {

    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private DialogInterface.OnClickListener mListener;
    private Context context;
    /**
     * Must be a numeric string, because fcInfo parses it with new BigDecimal.
     */
    private String sd_num;


    public SdTipDialog(Context context,String num) {
        super(context);
        this.context = context;
        this.sd_num =num;
        setContentView(R.layout.dialog_sd_tip);
        ButterKnife.bind(this);
        // Called after bind, since the reply handler writes to mTvMessage.
        fcInfo();
    }


    public void fcInfo() {
        RetrofitClient.getInstance().getApi().fcInfo()
                .compose(RxScheduler.Flo_io_main())
                .subscribe(response -> {
                    // Any other code, and any failed request, leaves the message unchanged.
                    if (response.getCode().equals("000")) {
                        CommonBean result = response.getResult();
                        int num = result.getNum();
                        int dayNum = result.getDayNum();

                        String string = context.getString(R.string.sd_tip);

                         // zz is sd_num divided by num, and dlq is sd_num minus zz; with sd_num
                         // 100 and num 4, a plain quotient gives zz 25 and dlq 75.
                         BigDecimal zz =  BigDecimalUtils.divide(new BigDecimal(sd_num),new BigDecimal(num));
                         BigDecimal dlq =  BigDecimalUtils.subtract(new BigDecimal(sd_num),zz);
                         // The sd_tip resource receives six values in this order: sd_num, zz, dlq,
                         // num minus 1, dayNum and zz again; continuing the example, 100, 25, 75,
                         // 3, dayNum and 25.
                         String str = String.format(string,sd_num,zz,dlq+"",(num - 1)+"",dayNum+"",zz);
                         mTvMessage.setText(str);
                    }
                }, throwable -> {
                });
    }

    /**
     * A reply from fcInfo that arrives after this call replaces the text set here.
     */
    public SdTipDialog setMessage(int messageId) {
        mTvMessage.setText(messageId);
        return this;
    }

    public SdTipDialog setListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancle})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                if (mListener != null) {
                    mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }
}
