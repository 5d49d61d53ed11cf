/*
 * Lets the user activate a storage wallet by one of several routes once the agreement view is
 * ticked. loadData fetches the market trend and keeps the CNY and USDT storage prices, which later
 * label the pay-password dialog. The CNY and USDT buttons record show_type and call show, whose
 * completed password goes to activateStorageWallet. The MG button calls activateStorageWallet at
 * once with an empty password, and the PSR button starts an external view intent.
 * activateStorageWallet turns show_type into the request type code. On success it either passes
 * the returned order id to MgPayUtil or shows the server message and closes.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MarketTrendBean;
import com.tordefen.flowmall.bean.MgBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.MgPayUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.widget.CustomAgreementView;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 激活存储钱包
 */

public class ActiveStorageWalletActivity extends BaseActivity {


    /**
     * show_type values; CNY 1, USDT 2 and MG 3 match the type codes activateStorageWallet sends,
     * so its success branch can compare the sent type with SHOW_TYPE_ACTIVE_MG.
     */
    private static final int SHOW_TYPE_ACTIVE_CNY = 1;
    private static final int SHOW_TYPE_ACTIVE_USDT = 2;
    private static final int SHOW_TYPE_ACTIVE_MG = 3;
    private static final int SHOW_TYPE_ACTIVE_PSR = 4;

    /**
     * -1 until a button is clicked; activateStorageWallet treats every value other than CNY and
     * USDT, including -1, as type 3.
     */
    private int show_type = -1;
    /**
     * Empty until marketTrend succeeds, so a dialog opened before the response shows no amount.
     */
    private String storagePriceCNY = "";
    /**
     * Null until marketTrend succeeds.
     */
    private BigDecimal storagePriceUSDT;

    @BindView(R.id.cav)
    CustomAgreementView mCav;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_storage_wallet;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        marketTrend();
    }


    //市场行情
    public void marketTrend() {
        // Only the two storage prices of the response are kept; they are read later when show
        // builds the dialog.
        RetrofitClient.getInstance().getApi().marketTrend(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<MarketTrendBean>(this) {
                    @Override
                    public void onHandleSuccess(MarketTrendBean bean, String msg) {
                        storagePriceCNY = bean.getStoragePriceCNY();
                        storagePriceUSDT = bean.getStoragePriceUSDT();
                    }
                });
    }

    @OnClick({R.id.tv_active_usdt, R.id.tv_cny_active, R.id.tv_active_mg, R.id.tv_active_psr})
    public void onViewClicked(View view) {
        // All four buttons, the external PSR link included, are blocked with a warning until the
        // agreement view reports it is selected.
        if (!mCav.isSelect()) {
            ToastUtil.showCenterToast(getString(R.string.read_agreement), ToastUtil.ToastType.WARN);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cny_active://人民币激活
                show_type = SHOW_TYPE_ACTIVE_CNY;
                show();
                break;
            case R.id.tv_active_usdt://USDT激活
                show_type = SHOW_TYPE_ACTIVE_USDT;
                show();
                break;

            case R.id.tv_active_mg://激活WG
                show_type = SHOW_TYPE_ACTIVE_MG;
                Toast.makeText(this, getString(R.string.open_walletgold), Toast.LENGTH_SHORT).show();
                // MG activation skips the password dialog and sends an empty payPassword.
                activateStorageWallet("");
                break;

            case R.id.tv_active_psr://激活PSR
                // No server call here; an ACTION_VIEW intent lets whatever app handles the address
                // open the page.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://shop.example"));
                startActivity(intent);
                break;
        }
    }


    public void show() {

        // Stops here when unSetPayPwd returns true, so neither the dialog setup nor a request
        // happens.
        if (unSetPayPwd()) {
            return;
        }

        PayPassDialog payPassDialog = new PayPassDialog(ActiveStorageWalletActivity.this);
        PayPassView payViewPass = payPassDialog.getPayViewPass();
        // Title, amount and unit depend on show_type; the USDT BigDecimal becomes text by
        // concatenation, so a price of 12.50 is shown as "12.50".
        if (show_type == SHOW_TYPE_ACTIVE_USDT) {
            payViewPass.setTitleText(getString(R.string.active_usdt))
                    .setTvPayMoney(storagePriceUSDT + "")
                    .setTvPayUnit(getString(R.string.usdt));
        } else if (show_type == SHOW_TYPE_ACTIVE_CNY) {
            payViewPass.setTitleText(getString(R.string.active_cny))
                    .setTvPayMoney(storagePriceCNY)
                    .setTvPayUnit(getString(R.string.yuan));
        } else if (show_type == SHOW_TYPE_ACTIVE_PSR) {
            payViewPass.setTitleText(getString(R.string.active_psr))
                    .setTvPayUnit(getString(R.string.psr));
        }

        // Only a finished password sends the request; closing the dialog or choosing forget just
        // dismisses it.
        payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // The dialog is dismissed before the request starts, so it does not stay over the
                // result toast or the finish.
                payPassDialog.dismiss();
                activateStorageWallet(passContent);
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

    //激活存储钱包
    private void activateStorageWallet(final String passContent) {
        // Maps show_type to the server's type code: CNY gives 1, USDT gives 2, and anything else
        // gives 3. For example, after the MG button show_type is 3, so type is 3.
        final int type;

        if (show_type == SHOW_TYPE_ACTIVE_CNY) {
            type = 1;
        } else if (show_type == SHOW_TYPE_ACTIVE_USDT) {
            type = 2;
        } else {
            type = 3;
        }

        // userId comes from mUserBean held by BaseActivity; payPassword is the dialog input, or an
        // empty string on the MG route.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("userId", mUserBean.getId());
        map.put("payPassword", passContent);


        RetrofitClient.getInstance().getApi().activateStorageWallet(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<MgBean>(this) {
                    @Override
                    public void onHandleSuccess(MgBean bean, String msg) {

                        // type 3 equals SHOW_TYPE_ACTIVE_MG, so the MG route and any other
                        // fallback go to the wallet-gold payment screen with the returned order id
                        // instead of closing this screen.
                        if (type == SHOW_TYPE_ACTIVE_MG) {
                            MgPayUtil.walletGoldPayActivity(ActiveStorageWalletActivity.this, bean.getResultOrderId());
                        } else {
                            ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                            finish();
                        }

                    }
                });

    }

    /**
     * Only forwards to the superclass; this class handles no request code itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
