/*
 * Bottom sheet for buying PSR from a storage-market listing: the user types a quantity, picks one
 * of three pay methods (cny, usdt, mg), sees a preview amount in mTvYj, and taps buy to pass the
 * quantity, pay type and preview string to a StorageMarketBuyListener. The constructor starts
 * three independent price requests whose callbacks fill psrPrice, usdtPrice and mgPrice. A preview
 * is computed only once all three are non-null; until then a warning toast is shown. Two places
 * recompute the preview through the shared fields text, payType and priceYj: the radio-group
 * listener when the method changes, and afterTextChanged when the quantity changes. setData,
 * called on the built dialog, shows only the pay methods the listing allows.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.StorageMarketBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.BigDecimalUtils;
import com.tordefen.flowmall.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Implements TextWatcher itself so that quantity edits drive the preview through afterTextChanged;
 * the other two callbacks do nothing.
 */
public class StorageMarketBuyDialog extends BaseBottomDialog implements TextWatcher {
    @BindView(R.id.et_buy_num)
    EditText mEtBuyNum;
    /**
     * Shows the formatted preview held in priceYj.
     */
    @BindView(R.id.tv_yj)
    TextView mTvYj;
    @BindView(R.id.tv_immediate_buy)
    TextView mTvImmediateBuy;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_c)
    ImageView mIvC;
    @BindView(R.id.iv_u)
    ImageView mIvU;
    @BindView(R.id.iv_m)
    ImageView mIvM;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.rb_cny_pay)
    RadioButton mRbCnyPay;
    @BindView(R.id.rb_usdt_pay)
    RadioButton mRbUsdtPay;
    @BindView(R.id.rb_mg_pay)
    RadioButton mRbMgPay;
    @BindView(R.id.rg)
    RadioGroup mRg;

    private Context context;

    private StorageMarketBuyListener mListener;

    /**
     * Null until its request succeeds; every preview and the buy action require all three prices
     * to be non-null.
     */
    private BigDecimal psrPrice; //1psr对应的cny
    private BigDecimal usdtPrice; //1psr对应的usdt
    private BigDecimal mgPrice; //1psr对应的mg
    /**
     * Stays -1 until a method is chosen while prices are loaded, or until the buy button reads the
     * radio buttons.
     */
    private int payType = -1; //1-cny，2-usdt，3-mg
    /**
     * Last computed preview, as a string, that is handed to the listener; it stays "0" until a
     * preview is computed.
     */
    private String priceYj = "0";
    /**
     * Quantity text used for the arithmetic; afterTextChanged substitutes "0" for an empty field
     * so the BigDecimal parse gets a number.
     */
    private String text = "0";

    public StorageMarketBuyDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_storage_market_buy);
        ButterKnife.bind(this);

        // Registered before the prices arrive, so typing early only shows the waiting toast.
        mEtBuyNum.addTextChangedListener(this);

        //获取psr对应的cny
        psrPrice();

        //获取psr对应的usdt
        usdtPrice();

        //获取psr对应的mg
        mgPrice();

        // Selecting a method records payType and recomputes the preview only when all three prices
        // are in. If any price is missing, payType is left unchanged, which is why the buy button
        // re-reads the radio buttons.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (psrPrice != null && usdtPrice != null && mgPrice != null) {
                    switch(checkedId) {
                        case R.id.rb_cny_pay: //cny支付
                            payType = 1;
                            // The cny preview is the BigDecimalUtils.multiply result of psrPrice
                            // and the quantity, rounded to two places half-up; for example, a raw
                            // 2.465 shows as 2.47. The text field holds the last quantity seen by
                            // afterTextChanged.
                            priceYj = "" + BigDecimalUtils.multiply(psrPrice, new BigDecimal(text)).setScale(2, RoundingMode.HALF_UP);
                            mTvYj.setText(String.format(context.getString(R.string.yiji_cny), priceYj));
                            break;

                        case R.id.rb_usdt_pay: //usdt支付
                            payType = 2;
                            // The usdt and mg previews pass the same cny product and that
                            // currency's price to BigDecimalUtils.divide; no setScale is applied
                            // here, so the digits shown are whatever divide returns.
                            priceYj = BigDecimalUtils.divide(BigDecimalUtils.multiply(psrPrice, new BigDecimal(text)), usdtPrice) + "";
                            mTvYj.setText(String.format(context.getString(R.string.yiji_usdt), priceYj));
                            break;

                        case R.id.rb_mg_pay: //mg支付
                            payType = 3;
                            priceYj = BigDecimalUtils.divide(BigDecimalUtils.multiply(psrPrice, new BigDecimal(text)), mgPrice) + "";
                            mTvYj.setText(String.format(context.getString(R.string.yiji_mg), priceYj));
                            break;
                    }
                } else {
                    // Shown while any price is still missing; the radio button stays checked, but
                    // no preview is computed.
                    ToastUtil.showCenterToast("\u6b63\u5728\u83b7\u53d6\u4ef7\u683c...", ToastUtil.ToastType.WARN);
                }
            }
        });
    }

    /**
     * Requests the psr price and stores the result on success. On error, the field stays null, so
     * previews and purchases stay blocked and the buy button requests it again.
     */
    private void psrPrice() {
        RetrofitClient.getInstance().getApi().psrPrice()
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<BigDecimal>>() {
                    @Override
                    public void accept(Response<BigDecimal> response) throws Exception {
                        psrPrice = response.getResult();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Same pattern as psrPrice, for the usdt price; the three requests are independent and may
     * complete in any order.
     */
    private void usdtPrice() {
        RetrofitClient.getInstance().getApi().usdtPrice()
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<BigDecimal>>() {
                    @Override
                    public void accept(Response<BigDecimal> response) throws Exception {
                        usdtPrice = response.getResult();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Same pattern, for the mg price.
     */
    private void mgPrice() {
        RetrofitClient.getInstance().getApi().mgPrice()
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<BigDecimal>>() {
                    @Override
                    public void accept(Response<BigDecimal> response) throws Exception {
                        mgPrice = response.getResult();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Handles both the close icon and the buy button. The buy path checks, in order, for a
     * non-empty quantity, a chosen method and loaded prices, and stops at the first failure with a
     * toast or a re-request.
     */
    @OnClick({R.id.iv_close, R.id.tv_immediate_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_immediate_buy: //立即购买
                if (TextUtils.isEmpty(mEtBuyNum.getText().toString())) {
                    ToastUtil.showCenterToast(context.getString(R.string.input_number), ToastUtil.ToastType.WARN);
                    return;
                }
                // Read from the radio buttons rather than from payType, because the check listener
                // leaves payType untouched while prices are loading.
                payType = mRbCnyPay.isChecked() ? 1 : mRbUsdtPay.isChecked() ? 2 : mRbMgPay.isChecked() ? 3 : -1;
                if (payType == -1) {
                    ToastUtil.showCenterToast(context.getString(R.string.select_pay_method), ToastUtil.ToastType.WARN);
                    return;
                }
                // Recomputes priceYj from the current text and payType so that the value sent
                // matches the quantity; if prices are missing, this also shows the waiting toast.
                afterTextChanged(mEtBuyNum.getText());
                // Re-requests only the missing prices and returns without notifying; the user must
                // tap again after they arrive.
                if (psrPrice == null || usdtPrice == null || mgPrice == null) {
                    if (psrPrice == null) psrPrice();
                    if (usdtPrice == null) usdtPrice();
                    if (mgPrice == null) mgPrice();
                    return;
                }
                if (mListener != null) {
                    // num is the raw field text, not the "0" substitute; priceYj is the string
                    // formatted by afterTextChanged just above.
                    mListener.onClick(this, mEtBuyNum.getText().toString(), payType, priceYj);
                }
                break;
        }
    }

    /**
     * Returns this so it can be chained with setData; without a listener, the buy button still
     * validates but does nothing more.
     */
    public StorageMarketBuyDialog setClickListener(StorageMarketBuyListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Also called directly by the buy button, not only on edits.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            text = "0";
        } else {
            text = s.toString();
        }

        // A payType of -1 matches no case, so with prices loaded but no method chosen, nothing
        // changes.
        if (psrPrice != null && usdtPrice != null && mgPrice != null) {
            switch (payType) {
                case 1: //cny支付
                    priceYj = "" + BigDecimalUtils.multiply(psrPrice, new BigDecimal(text)).setScale(2, RoundingMode.HALF_UP);
                    mTvYj.setText(String.format(context.getString(R.string.yiji_cny), priceYj));
                    break;

                case 2: //usdt支付
                    priceYj = BigDecimalUtils.divide(BigDecimalUtils.multiply(psrPrice, new BigDecimal(text)), usdtPrice) + "";
                    mTvYj.setText(String.format(context.getString(R.string.yiji_usdt), priceYj));
                    break;

                case 3: //mg支付
                    priceYj = BigDecimalUtils.divide(BigDecimalUtils.multiply(psrPrice, new BigDecimal(text)), mgPrice) + "";
                    mTvYj.setText(String.format(context.getString(R.string.yiji_mg), priceYj));
                    break;
            }
        } else {
            ToastUtil.showCenterToast("\u6b63\u5728\u83b7\u53d6\u4ef7\u683c...", ToastUtil.ToastType.WARN);
        }
    }

    /**
     * Each flag counts only when it equals 1; any other value hides both the small icon and the
     * matching radio button. The available amount is shown with a PSR suffix.
     */
    public StorageMarketBuyDialog setData(StorageMarketBean item) {
        mTvNumber.setText(item.getAmountAvl() + "PSR");
        mIvC.setVisibility(item.getIfCny() == 1 ? View.VISIBLE : View.GONE);
        mIvU.setVisibility(item.getIfUsdt() == 1 ? View.VISIBLE : View.GONE);
        mIvM.setVisibility(item.getIfMg() == 1 ? View.VISIBLE : View.GONE);

        mRbCnyPay.setVisibility(item.getIfCny() == 1 ? View.VISIBLE : View.GONE);
        mRbMgPay.setVisibility(item.getIfMg() == 1 ? View.VISIBLE : View.GONE);
        mRbUsdtPay.setVisibility(item.getIfUsdt() == 1 ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Receives the dialog so the caller can dismiss it; payType follows the 1/2/3 coding of the
     * payType field.
     */
    public interface StorageMarketBuyListener {
        void onClick(DialogInterface dialog, String num, int payType, String priceYj);
    }
}
