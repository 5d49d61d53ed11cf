/*
 * Bottom sheet for creating a team. On construction it fires two network requests, one for the
 * user's available balance and one for a fee, and fills two text views with the results. The user
 * record saved in SpUtils under the key "user" supplies the id for the balance query. Clicks on
 * the go-buy and create views go to the listener with the view id as the which argument, so the
 * caller switches on those ids; only close is handled here.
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
import com.tordefen.flowmall.bean.FreeBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CreateTeamDialog extends BaseBottomDialog {
    private Context context;
    @BindView(R.id.tv_ava_psr)
    TextView mTvAvaPsr;
    @BindView(R.id.tv_fee)
    TextView mTvFee;

    private OnClickListener mListener;

    public CreateTeamDialog(Context context) {
        super(context);

        this.context = context;

        setContentView(R.layout.dialog_create_team);
        ButterKnife.bind(this);

        // Both requests start before the caller can set a listener or show the dialog, and their
        // results land on the views whenever they return.
        myInfo();
        feeQuery();
    }

    private void myInfo() {
        //查询余额
        UserBean userBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        RetrofitClient.getInstance().getApi().myInfo(userBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<UserBean>>() {
                    @Override
                    public void accept(Response<UserBean> response) throws Exception {
                        // The balance is joined to an empty string to turn it into text, then
                        // placed into the avl_psr format. A balance of 12.5 therefore shows as
                        // that template with 12.5 in its slot.
                        mTvAvaPsr.setText(String.format(context.getString(R.string.avl_psr), response.getResult().getEthBalanceAvl() + ""));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showCenterToast(String.valueOf(throwable.getMessage()), ToastUtil.ToastType.ERROR);
                    }
                });
    }

    private void feeQuery() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);

        RetrofitClient.getInstance().getApi().feeQuery(map)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<FreeBean>>() {
                    @Override
                    public void accept(Response<FreeBean> response) throws Exception {
                        mTvFee.setText(response.getResult().getFee());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @OnClick({R.id.iv_close, R.id.tv_go_buy, R.id.tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_go_buy:
                // The view id is passed in place of a DialogInterface button constant, and the
                // dialog is not dismissed here.
                if (null != mListener) mListener.onClick(this, R.id.tv_go_buy);
                break;
            case R.id.tv_create:
                if (null != mListener) mListener.onClick(this, R.id.tv_create);
                break;
        }
    }

    public CreateTeamDialog setClickListener(OnClickListener listener) {
        this.mListener = listener;
        return this;
    }
}
