/*
 * Bottom dialog that converts a CNY amount into an MG quantity at the live MG price, then hands
 * that quantity to a listener when the user confirms. The constructor shows the amount and starts
 * two requests. The price request fills the price and quantity labels on success, or clears
 * mgPrice and warns on failure. mgPrice doubles as the ready flag: the pay button reaches the
 * listener only once it is non-null, and otherwise requests the price again. setClickListener
 * returns the dialog so it can be chained.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.listener.CoinNumListener;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.BigDecimalUtils;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

public class EduBuyDialog extends BaseBottomDialog {
    @BindView(R.id.tv_cny)
    TextView mTvCny;
    @BindView(R.id.tv_mg_price)
    TextView mTvMgPrice;
    @BindView(R.id.tv_mg_num)
    TextView mTvMgNum;
    private Context context;
    private CoinNumListener mListener;

    /**
     * Last price the server returned; null until the first success and again after any failed
     * fetch.
     */
    private BigDecimal mgPrice;

    public EduBuyDialog(Context context, String cny) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_edu_buy);
        ButterKnife.bind(this);
        // Set before mgPrice() is called, because the success callback reads the amount back from
        // this view.
        mTvCny.setText(cny);
        mgPrice();
        myInfo();
    }

    private void myInfo() {
        // Gets the id sent with the request from the user JSON saved under "user".
        UserBean userBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        RetrofitClient.getInstance().getApi().myInfo(userBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<UserBean>>() {
                    @Override
                    public void accept(Response<UserBean> response) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void mgPrice() {
        RetrofitClient.getInstance().getApi().mgPrice().compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<BigDecimal>>() {
                    @Override
                    public void accept(Response<BigDecimal> response) throws Exception {
                        mgPrice = response.getResult();
                        mTvMgPrice.setText("" + String.valueOf(mgPrice));
                        // Parses the text of mTvCny, so cny must be a numeric string that new
                        // BigDecimal accepts, or this throws NumberFormatException; the label
                        // shows amount divided by price as BigDecimalUtils computes it.
                        mTvMgNum.setText("" + BigDecimalUtils.divide(new BigDecimal(mTvCny.getText().toString()), mgPrice));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mgPrice = null;
                        ToastUtil.showCenterToast("MG实时价格获取失败，请重试", ToastUtil.ToastType.WARN);
                    }
                });
    }

    @OnClick({R.id.iv_close, R.id.tv_immediate_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_immediate_pay:
                // A tap before the price arrives, or after a failure, starts a new fetch and shows
                // a waiting toast instead of paying.
                if (mgPrice == null) {
                    mgPrice();
                    ToastUtil.showCenterToast("MG实时价格计算中...", ToastUtil.ToastType.WARN);
                    return;
                }
                if (mListener != null)
                    mListener.onClick(EduBuyDialog.this, mTvMgNum.getText().toString());
                break;
            default:
                break;
        }
    }

    public EduBuyDialog setClickListener(CoinNumListener listener) {
        this.mListener = listener;
        return this;
    }
}
