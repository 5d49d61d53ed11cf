/*
 * Bottom sheet that shows a shop's amount and hands it back on confirm. The constructor inflates
 * the layout and binds the views, so the chainable setData and setClickListener work right after
 * construction. setData fills the amount field and the formatted tip. The confirm view passes the
 * dialog and that field's current text to the listener.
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
import com.tordefen.flowmall.bean.ShopBean;

import java.math.BigDecimal;

public class ApplyShopDialog extends BaseBottomDialog {

    private Context context;
    private ApplyShopListener mListener;

    @BindView(R.id.tv_psr)
    TextView mTvPsr;
    @BindView(R.id.tv_tip8)
    TextView mTvTip8;

    public ApplyShopDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_apply_shop);
        // Binding has to follow setContentView, because the views are looked up in the window
        // content that call installs.
        ButterKnife.bind(this);
    }

    public interface ApplyShopListener {
        void onClick(DialogInterface dialog, String psr);
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                // Confirm does not dismiss; the listener gets the dialog so it can close it. With
                // no listener set, the tap does nothing.
                if(mListener!=null) mListener.onClick(this,mTvPsr.getText().toString());
                break;
        }
    }

    public ApplyShopDialog setClickListener(ApplyShopListener listener){
        this.mListener = listener;
        return this;
    }

    public ApplyShopDialog setData(ShopBean bean){
        BigDecimal ethAmount = bean.getEthAmount();
        // String concatenation turns a null amount into the text "null" rather than throwing; a
        // null bean throws one line earlier.
        mTvPsr.setText(""+ethAmount);
        mTvTip8.setText(String.format(context.getString(R.string.tip8),""+ethAmount));
        return this;
    }

}
