/*
 * Lets the user choose a quantity of one shop item, shows the total price, and pays either from
 * the account balance with a payment password or through Alipay. Confirming re-fetches the balance
 * with myInfo(1). Its reply posts to uiHandler, which opens either the password prompt or the
 * PaymentDialog choice. The balance path submits farmBuyShop with the password. The Alipay path
 * gets an order string from farmBuyShopzfb, runs PayTask on a worker thread and hands the result
 * to mHandler. Each successful purchase dismisses the dialog and broadcasts
 * custom.action.farmBuyShop.success.
 */
package com.tordefen.flowmall.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FarmShopBean;
import com.tordefen.flowmall.bean.PayResult;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.listener.OnMultiClickListener;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.DoubleUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.HashMap;
import java.util.Map;

public class FarmShopBuyDialog extends BaseCenterDialog {
    /**
     * Message code shared by both handlers; each handler acts only on messages whose what equals
     * this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_qzf)
    TextView tv_qzf;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.et_num)
    EditText et_num;
    private Context context;
    private FarmShopBean mSeedBean;
    /**
     * Total price text copied from tv_price when confirm is tapped; uiHandler compares it with the
     * balance.
     */
    private String price="0";
    /**
     * Created with no Looper argument, so it handles messages on the thread that built the dialog;
     * myInfo(1) replies continue the purchase here.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // A balance strictly greater than the total goes straight to the password
                    // prompt; an equal or smaller balance shows the payment-method choice.
                    // Example: balance 10 and total 10 shows the choice dialog.
                    if (Double.valueOf(can)> Double.valueOf(price)){
                        showAmount();
                    }else {
                        showPaymentDialog();
                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Receives the map that PayTask.payV2 returned on the worker thread and reads it as a
     * PayResult on the dialog's thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; any other status shows an error toast
                    // and leaves the dialog open for another try.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showCenterToast("成功", ToastUtil.ToastType.SUCCESS);
                        dismiss();
                        // Same broadcast as the balance path, so receivers see one success event
                        // whichever payment method was used.
                        Intent intent = new Intent("custom.action.farmBuyShop.success");
                        context.sendBroadcast(intent);

                    } else {
                        ToastUtil.showCenterToast("操作失败或取消", ToastUtil.ToastType.ERROR);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    public FarmShopBuyDialog(Context context, FarmShopBean seedBean) {
        super(context);
        this.context = context;
        mSeedBean =seedBean;
        // Starts a balance fetch with flag 0, which never continues to payment; the value returned
        // is whatever can holds at that moment, and the reply overwrites can when it arrives.
        can = myInfo(0);
        setContentView(R.layout.dialog_farm_buy);
        ButterKnife.bind(this);
        // Caps input at seven characters, which keeps quantities within the 9999999 ceiling
        // checked below.
        et_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows a total of 0; otherwise the total is quantity times unit
                // price, formatted by doubleToString6. Example: quantity 3 at unit price 0.5 shows
                // the formatted value of 1.5.
                if (s.toString().length()>0){
                    if(Double.valueOf(s.toString())>9999999){
                        ToastUtil.showCenterToast("购买数量不可超过9999999",ToastUtil.ToastType.WARN);
                        return;
                    }else {
                        tv_price.setText(DoubleUtil.doubleToString6(Double.valueOf(Double.valueOf(s.toString()) * seedBean.getProductPriceMg()).doubleValue()));

                    }
                }else {
                    tv_price.setText("0");
                }
            }
        });
        // Before anything is typed, the total shown is the unit price, as for a quantity of 1.
        tv_price.setText(DoubleUtil.doubleToString6(Double.valueOf(seedBean.getProductPriceMg()).doubleValue()));
        tv_qzf.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                et_num.clearFocus();
                // price is captured before the balance request so uiHandler compares against the
                // total shown at the time of the tap.
                price = tv_price.getText().toString();
                String tString = et_num.getText().toString();
                if (TextUtils.isEmpty(tString)){
                    ToastUtil.showCenterToast("购买数量最小为1", ToastUtil.ToastType.WARN);
                    return;
                }else{
                    // Empty and zero quantities get the same minimum-1 warning; only a valid
                    // quantity re-fetches the balance with flag 1, which continues in uiHandler.
                    if (Double.valueOf(tString) == 0) {
                        ToastUtil.showCenterToast("购买数量最小为1", ToastUtil.ToastType.WARN);
                        return;
                    }
                }
                myInfo(1);
            }
        });
    }
    /**
     * Latest known available balance as text; starts at "0" and is replaced by each successful
     * myInfo reply.
     */
    private String can = "0";
    /**
     * Route for a balance that covers the total: opens the payment-password prompt.
     */
    private void showAmount(){
        String tprice = tv_price.getText().toString();
        String tString = et_num.getText().toString();

        showPayPassDialog();
    }
    /**
     * Offers balance or Alipay payment. Choice 1 re-checks the balance and either asks for the
     * password or opens MGChargeDialog to top up; any other choice starts the Alipay order and
     * closes the chooser.
     */
    private void showPaymentDialog(){
        String price = tv_price.getText().toString();
        String num = et_num.getText().toString();
        PaymentDialog paymentDialog = new PaymentDialog(context);
        paymentDialog.setListener(new PaymentDialog.OnOpenVipListener() {
            @Override
            public void onOpenVip(DialogInterface dialog, int which) {
                if (which == 1) {
                    // Compares the balance with the tv_price text multiplied by the quantity text,
                    // both read when the chooser was opened.
                    if (Double.valueOf(can)> Double.valueOf(price)*Double.valueOf(num)) {
                        showPayPassDialog();
                    }else {
                        showMGChargeDIalog();
                    }
                } else {
                    farmBuyShopzfb();
                    dialog.dismiss();
                }
            }
        }).show();

    }
    public void showMGChargeDIalog(){
        MGChargeDialog mgChargeDialog = new MGChargeDialog(context);
        mgChargeDialog.show();
    }
    /**
     * PayTask.payV2 blocks, so it runs on a new thread and its result map comes back through
     * mHandler; the cast throws ClassCastException unless context is an Activity.
     */
    public void alipay(final String orderInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask vipalipay = new PayTask(((Activity)context));
                Map<String, String> result = vipalipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * A completed password entry dismisses the prompt and submits the balance purchase with that
     * password; close and forget only dismiss it.
     */
    public void showPayPassDialog(){
        final PayPassDialog payPassDialog = new PayPassDialog(context);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                payPassDialog.dismiss();
                farmBuyShop(passContent);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
            }
        });
    }
    @OnClick({R.id.iv_jian, R.id.iv_jia, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_jian:
                String mEtPurchasenum = et_num.getText().toString();
                if (TextUtils.isEmpty(mEtPurchasenum )) {
                    return;
                }
                // Decrementing stops at 1, so 1 stays 1 and 0 stays 0; setText then fires
                // afterTextChanged, which recomputes the total.
                int count = Integer.parseInt(mEtPurchasenum );
                if (count > 1) {
                    count--;
                }
                et_num.setText("" + count);
                break;
            case R.id.iv_jia:
                String mEtPurchasenum1 = et_num.getText().toString();
                // An empty field counts as 0, so plus on an empty field gives 1.
                int count1 = Integer.parseInt(TextUtils.isEmpty(mEtPurchasenum1 ) ? "0" : mEtPurchasenum1);
                count1++;
                et_num.setText("" + count1);
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
    /**
     * Balance purchase: sends the user id from the stored "user" JSON, the quantity text, item id
     * and type, the password and payType 0. Code "000" shows the server message, dismisses and
     * broadcasts success; other codes show the message as an error.
     */
    private void farmBuyShop(String pwd){
        UserBean userBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userBean.getId());
        param.put("num", et_num.getText().toString());
        param.put("shopId", mSeedBean.getId());
        param.put("productType", mSeedBean.getProductType());
        param.put("payPwd",pwd);
        param.put("payType",0);
        RetrofitClient.getInstance().getApi().farmBuyShop(param)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(result -> {
                    if(result.getCode().equals("000")){
                        ToastUtil.showCenterToast(result.getMessage(), ToastUtil.ToastType.SUCCESS);
                        dismiss();
                        Intent intent = new Intent("custom.action.farmBuyShop.success");
                        context.sendBroadcast(intent);
                    }else{
                        ToastUtil.showCenterToast(result.getMessage(), ToastUtil.ToastType.ERROR);
                    }
                }, throwable -> {
                    ToastUtil.showCenterToast("网络错误，请稍后重试", ToastUtil.ToastType.ERROR);
                });
    }
    /**
     * Alipay purchase: the same request with payType 1 and no password; on "000" the result, as a
     * string, becomes the order info passed to alipay.
     */
    private void farmBuyShopzfb(){
        UserBean userBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userBean.getId());
        param.put("num", et_num.getText().toString());
        param.put("shopId", mSeedBean.getId());
        param.put("productType", mSeedBean.getProductType());
        param.put("payType",1);
        RetrofitClient.getInstance().getApi().farmBuyShop(param)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(result -> {
                    if(result.getCode().equals("000")){
                        alipay(String.valueOf(result.getResult()));
                    }else{
                        ToastUtil.showCenterToast(result.getMessage(), ToastUtil.ToastType.ERROR);
                    }
                }, throwable -> {
                    ToastUtil.showCenterToast("网络错误，请稍后重试", ToastUtil.ToastType.ERROR);
                });
    }
    // Refreshes the available balance asynchronously and returns the value known so far;
    // a non-zero flag continues to the payment step once the balance arrives.
    public String myInfo(final int is) {
        synchronized (this) {
            UserBean userBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
            RetrofitClient.getInstance().getApi().myInfo(userBean.getId())
                    .compose(RxScheduler.Flo_io_main())
                    .subscribe(result -> {
                        if (result.getCode().equals("000")) {
                            // Stores the available balance as text; with a non-zero flag a message
                            // to uiHandler continues to the balance check. A network error leaves
                            // can unchanged and shows nothing.
                            can = String.valueOf(result.getResult().getMgBalanceAvl());
                            if(is!=0){
                                Message message =new Message();
                                message.what=SDK_PAY_FLAG;
                                uiHandler.sendMessage(message);
                            }
                        } else {
                            ToastUtil.showCenterToast(result.getMessage(), ToastUtil.ToastType.ERROR);
                        }
                    }, throwable -> {
                    });
        }
        return  can;
    }


}
