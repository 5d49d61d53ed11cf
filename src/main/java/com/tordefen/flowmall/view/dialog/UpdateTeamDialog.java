/*
 * Bottom dialog that asks the server for a fee for the given type as soon as it is built, then
 * shows the fee and a tip text built from it. Three clicks are handled: iv_close dismisses,
 * tv_recharge goes to the DialogInterface listener from setClickListener, and tv_update hands the
 * fetched fee and pay type to the CustomOnClickListener. The fee reply is stored in result.
 * feeFailed records a failed request so that tv_update can retry it.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FreeBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class UpdateTeamDialog extends BaseBottomDialog {

    @BindView(R.id.tv_ava_ads)
    TextView                   mTvAvaAds;
    @BindView(R.id.tv_title)
    TextView                   mTvTitle;
    @BindView(R.id.tv_fee)
    TextView                   mTvFee;
    @BindView(R.id.tv_tip5)
    TextView                   mTvTip5;
    private DialogInterface.OnClickListener mListener;
    private CustomOnClickListener mCustomOnClickListener;
    private Context            context;
    /**
     * Stays null until a fee reply arrives, and tv_update refuses to proceed while it is null.
     */
    private FreeBean           result;
    /**
     * Set by a failed fee request and cleared by the tv_update click that retries.
     */
    private boolean            feeFailed;
    /**
     * Sent as the request's type parameter. The value 3 also selects the tip5 template, and any
     * other value selects tip51.
     */
    private int                type = -1;

    public UpdateTeamDialog(Context context, int i) {
        super(context);
        this.context = context;
        type = i;
        setContentView(R.layout.dialog_update_team);
        ButterKnife.bind(this);
        // Runs after bind because the reply callback writes into the bound fee and tip views.
        feeQuery();
    }

    /**
     * Usable only after construction, when mTvTitle is bound. Returns this for chaining.
     */
    public UpdateTeamDialog setUpdateTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    private void myInfo() {
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(SpUtils.getString("user"), UserBean.class);
        RetrofitClient.getInstance()
                      .getApi()
                      .myInfo(userBean.getId())
                      .compose(RxScheduler.Flo_io_main())
                      .subscribe(new Consumer<Response<UserBean>>() {
                          @Override
                          public void accept(Response<UserBean> response) throws Exception {
                              mTvAvaAds.setText(String.format(context.getString(R.string.avl_ads), response.getResult()
                                                                                                           .getAdsBalanceAvl() + ""));
                          }
                      }, new Consumer<Throwable>() {
                          @Override
                          public void accept(Throwable throwable) throws Exception {
                          }
                      });
    }

    /**
     * The reply is kept in result, which tv_update needs. A failed request shows an error toast, and
     * the next tv_update click requests the fee again.
     */
    private void feeQuery() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        RetrofitClient.getInstance()
                      .getApi()
                      .feeQuery(param)
                      .compose(RxScheduler.Flo_io_main())
                      .subscribe(new Consumer<Response<FreeBean>>() {
                          @Override
                          public void accept(Response<FreeBean> response) throws Exception {
                              result = response.getResult();
                              mTvFee.setText(result.getFee());
                              // The fee and pay type strings are joined with no separator and
                              // passed as the single format argument, so a fee of "20" with pay
                              // type "X" becomes "20X".
                              mTvTip5.setText(String.format(context.getString(type == 3 ? R.string.tip5 : R.string.tip51)
                                                            , response.getResult().getFee() + response.getResult().getPayType()));

                          }
                      }, new Consumer<Throwable>() {
                          @Override
                          public void accept(Throwable throwable) throws Exception {
                              // No retry is made here; the flag lets the next tv_update click
                              // issue one.
                              feeFailed = true;
                              Toast.makeText(context, "获取价格失败", Toast.LENGTH_SHORT).show();
                          }
                      });
    }

    @OnClick({
            R.id.iv_close,
            R.id.tv_recharge,
            R.id.tv_update
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_recharge:
                if (mListener != null) {
                    mListener.onClick(this, R.id.tv_recharge);
                }
                break;

            case R.id.tv_update:
                // The fee reply has not arrived yet, so the click shows a toast and requests the
                // fee again if the last request failed.
                if (result == null) {
                    if (feeFailed) {
                        // Because the flag is cleared first, further clicks while the new request
                        // is pending only show the toast and send no more requests.
                        feeFailed = false;
                        feeQuery();
                    }
                    Toast.makeText(context, "计算价格中...", Toast.LENGTH_SHORT).show();
                    // Returning here keeps a null fee from ever reaching the custom listener.
                    return;
                }
                // The dialog stays open, and dismissing it is left to the listener.
                if (mCustomOnClickListener != null) {
                    mCustomOnClickListener.onClick(this, result.getFee(), result.getPayType());
                }
                break;
        }
    }

    public UpdateTeamDialog setClickListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    public UpdateTeamDialog setCustomClickListener(CustomOnClickListener listener) {
        mCustomOnClickListener = listener;
        return this;
    }

    /**
     * Receives the fee and pay type from the last successful fee reply.
     */
    public static interface CustomOnClickListener {
        void onClick(DialogInterface dialogInterface, String fee, String payTpye);
    }
}
