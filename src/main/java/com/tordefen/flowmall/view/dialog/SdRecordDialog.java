/*
 * Bottom dialog that fills four text views from one FlashBean as soon as it is built; its only
 * action is the close icon, which dismisses it.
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

public class SdRecordDialog extends BaseBottomDialog {

    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_qsjg)
    TextView mTvQsjg;
    @BindView(R.id.tv_sd_time)
    TextView mTvSdTime;
    @BindView(R.id.tv_mg_num)
    TextView mTvMgNum;

    private Context context;
    /**
     * Read only in the constructor, so a null bean throws there.
     */
    private FlashBean mFlashBean;

    public SdRecordDialog(Context context, FlashBean flashBean) {
        super(context);
        this.context = context;
        this.mFlashBean = flashBean;
        setContentView(R.layout.dialog_sd_record);
        ButterKnife.bind(this);
        // Concatenating with an empty string turns each getter's value into text; a getter
        // returning a null object would show the word null.
        mTvMgNum.setText(mFlashBean.getAcceptMgAmount() + "");
        mTvNum.setText(mFlashBean.getAmount() + "");
        mTvQsjg.setText(mFlashBean.getPsrPrice() + "");
        // Passed to setText as it is, without the string conversion used for the values above.
        mTvSdTime.setText(mFlashBean.getUpdateDate());
    }
    @OnClick(R.id.iv_close)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
