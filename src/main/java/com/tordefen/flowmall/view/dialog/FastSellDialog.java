/*
 * A bottom dialog for entering a quantity to sell. Construction inflates and binds the layout,
 * then starts two independent requests: one fetches the fee and fills mTvRate, the other fetches
 * the current user's info and fills mTvSellCny. They may finish in either order, and each shows a
 * warning toast instead of filling its view when it fails. On the sell button, non-empty input is
 * handed as raw text to the registered FastSellListener.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FreeBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.PriceFormatUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class FastSellDialog extends BaseBottomDialog {

    private FastSellListener mListener;

    private Context context;
    @BindView(R.id.tv_sell_cny)
    TextView mTvSellCny;
    @BindView(R.id.et_buy_num)
    EditText mEtBuyNum;
    @BindView(R.id.tv_rate)
    TextView mTvRate;

    /**
     * Replaced by the fee string from the fee response; it stays "0" until that arrives and also
     * if the request fails.
     */
    String fee = "0";

    public FastSellDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_fast_sell);
        ButterKnife.bind(this);
        // Both requests start only after binding because their callbacks write to the bound views.
        feeQuery();
        myInfo();
    }

    private void myInfo() {
        // The user id comes from the "user" JSON stored in SpUtils, parsed with Gson.
        UserBean userBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        RetrofitClient.getInstance().getApi().myInfo(userBean.getId())
                .compose(RxScheduler.<Response<UserBean>>Flo_io_main())
                .subscribe(new Consumer<Response<UserBean>>() {
                    @Override
                    public void accept(Response<UserBean> response) throws Exception {
                        // Appending "" turns the available balance into a string for the kemai
                        // format.
                        mTvSellCny.setText(String.format(context.getString(R.string.kemai), response.getResult().getEthBalanceAvl() + ""));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showCenterToast("可卖数量获取失败，请稍后重试", ToastUtil.ToastType.WARN);
                    }
                });
    }


    private void feeQuery() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);
        RetrofitClient.getInstance().getApi().feeQuery(map)
                .compose(RxScheduler.<Response<FreeBean>>Flo_io_main())
                .subscribe(new Consumer<Response<FreeBean>>() {
                    @Override
                    public void accept(Response<FreeBean> response) throws Exception {
                        // The fee is stored before formatting, so fee keeps the raw server value
                        // while mTvRate shows PriceFormatUtil.fee's output.
                        fee = response.getResult().getFee();
                        mTvRate.setText(String.format(context.getString(R.string.kgf), PriceFormatUtil.fee(fee)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showCenterToast("手续费获取失败，请稍后重试", ToastUtil.ToastType.WARN);
                    }
                });
    }


    @OnClick({R.id.iv_close, R.id.tv_immediate_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_immediate_sell:
                // Only the empty string is rejected, so whitespace or non-numeric text passes. For
                // example, "" shows the input_number toast and returns, while "12" reaches the
                // listener as "12".
                if (TextUtils.isEmpty(mEtBuyNum.getText().toString())) {
                    ToastUtil.showCenterToast(context.getString(R.string.input_number), ToastUtil.ToastType.WARN);
                    return;
                }
                // The dialog stays open here; the listener receives it as a DialogInterface and
                // may dismiss it. Without a listener the tap does nothing.
                if (mListener != null)
                    mListener.onClick(this, mEtBuyNum.getText().toString());
                break;
        }
    }


    public interface FastSellListener {
        void onClick(DialogInterface dialog, String num);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public FastSellDialog setClickListener(FastSellListener listener) {
        mListener = listener;
        return this;
    }

}
