/*
 * Bottom-sheet dialog for choosing a membership level and a payment method, then reporting the
 * choice to an OnOpenVipListener. The constructor lays out one of two modes from its action
 * argument, attaches the radio-group listener that maps the checked payment button to a numeric
 * type, and starts a request that fills in the price labels. Clicking ll_pu or ll_gao changes
 * openType and the highlight; a confirm click requires the agreement view to be ticked and then
 * passes openType and type to the listener, going through a VipTipsDialog first when type is 1.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.MyModularBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.FastClickUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.widget.CustomAgreementView;

import io.reactivex.functions.Consumer;

/**
 * 开通VIP 对话框
 */
public class OpenVipDialog extends BaseBottomDialog {

    /**
     * Action values accepted by the constructor; openType starts equal to the action, so in
     * upgrade mode the listener receives 3 unless ll_pu or ll_gao is clicked.
     */
    public static int NORMAL = 1;
    public static int GAO = 2;
    public static int UPDATE_VIP = 3;


    @BindView(R.id.ll_update_vip)
    LinearLayout ll_update_vip;
    @BindView(R.id.ll_pu)
    LinearLayout ll_pu;
    @BindView(R.id.ll_gao)
    LinearLayout ll_gao;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_edu)
    RadioButton tv_edu;
    @BindView(R.id.tv_mg)
    RadioButton tv_mg;
    @BindView(R.id.tv_yue)
    RadioButton tv_yue;
    @BindView(R.id.tv_zfb)
    TextView tv_zfb;
    @BindView(R.id.tv_pu)
    TextView tv_pu;
    @BindView(R.id.tv_pu_)
    TextView tv_pu_;
    @BindView(R.id.tv_gao)
    TextView tv_gao;
    @BindView(R.id.tv_gao_)
    TextView tv_gao_;
    @BindView(R.id.tv_upSvipPrice)
    TextView tv_upSvipPrice;

    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_sure1)
    TextView tv_sure1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_two)  //升级会员的时候隐藏
    LinearLayout ll_two;

    @BindView(R.id.cav)
    CustomAgreementView mCav;
    private VipTipsDialog vipTipsDialog;
    private Context context;

    private OnOpenVipListener mListener;

    /**
     * openType is the level sent to the listener: 1 or 2 after ll_pu or ll_gao is clicked,
     * otherwise the constructor's action. type is the payment code from the radio group and starts
     * at 1.
     */
    int openType = 1;
    int type = 1;
    int action = 1;

    public OpenVipDialog(Context context, int action) {
        super(context);
        this.context = context;
        this.action = action;
        setContentView(R.layout.dialog_open_vip);
        ButterKnife.bind(this);
        this.openType = action;
        // Values 1 and 2 show the level picker with that level highlighted; any other value, such
        // as UPDATE_VIP, switches to the upgrade layout with tv_sure1 as the confirm button.
        if (action == NORMAL) {
            currAction(1);
            ll_two.setVisibility(View.VISIBLE);
            ll_update_vip.setVisibility(View.GONE);
        } else if (action == GAO) {
            currAction(2);
            ll_two.setVisibility(View.VISIBLE);
            ll_update_vip.setVisibility(View.GONE);
        } else {
            tv_title.setText("升级会员");
            ll_two.setVisibility(View.GONE);
            tv_sure.setVisibility(View.GONE);
            tv_sure1.setVisibility(View.VISIBLE);
            ll_update_vip.setVisibility(View.VISIBLE);
        }
        // Codes by checked id: tv_edu 1, tv_mg 2, tv_zfb 3, tv_yue 4; an id outside these leaves
        // type unchanged.
        rg.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {
                case R.id.tv_edu:
                    type = 1;
                    break;
                case R.id.tv_mg:
                    type = 2;
                    break;
                case R.id.tv_yue:
                    type = 4;
                    break;
                case R.id.tv_zfb:
                    type = 3;

                    break;
            }


        });
        // Prices arrive asynchronously, so the labels keep their layout text until the response
        // comes back.
        myModular();
    }

    public void myModular() {
        String userId = getUserBean().getId();
        // Only a "000" response updates the three price labels; other codes and errors leave them
        // as they were.
        RetrofitClient.getInstance().getApi()
                .myModular(userId).compose(RxScheduler.Flo_io_main()).subscribe(new Consumer<Response<MyModularBean>>() {
            @Override
            public void accept(Response<MyModularBean> myModularBeanResponse) throws Exception {
                if (myModularBeanResponse.getCode().equals("000")) {
                    MyModularBean myModularBean = myModularBeanResponse.getResult();
                    tv_pu_.setText(myModularBean.getVipPrice());
                    tv_gao_.setText(myModularBean.getSvipPrice());
                    tv_upSvipPrice.setText(myModularBean.getUpSvipPrice());


                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    @OnClick({R.id.iv_close, R.id.ll_gao, R.id.ll_pu, R.id.tv_sure, R.id.tv_sure1})
    public void onClick(View view) {
        // The fast-click check runs before any branch, so a rejected click does nothing at all,
        // close included.
        if (FastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_sure1:
            case R.id.tv_sure:
                // Both confirm buttons share this path; without the agreement ticked a warning
                // toast is shown and the listener is not called.
                if (!mCav.isSelect()) {
                    ToastUtil.showCenterToast(context.getString(R.string.read_agreement), ToastUtil.ToastType.WARN);
                    return;
                }
                // With no listener set, a confirm click has no effect and the dialog stays open.
                if (mListener != null) {
                    // For type 1 the tip dialog gets openType, and the listener is called only
                    // from its click callback after the tip dialog is dismissed; in both branches
                    // this dialog itself stays open.
                    if (type == 1) {
                        // 先弹出提示窗，确认后再回调
                        vipTipsDialog = new VipTipsDialog(context, openType)
                                .setClickListener((dialog, tipText) -> {
                                    dialog.dismiss();
                                    mListener.onOpenVip(OpenVipDialog.this, openType, type);
                                });
                        vipTipsDialog.show();
                    } else {
                        mListener.onOpenVip(this, openType, type);
                    }

                }

                break;
            case R.id.ll_pu:
                openType = 1;
                if (null != mListener) {
                    // onOpenVipType takes a zero-based index, 0 here and 1 for ll_gao, while
                    // openType uses 1 and 2.
                    mListener.onOpenVipType(0);
                }
                currAction(1);
                break;
            case R.id.ll_gao:
                openType = 2;
                if (null != mListener) {
                    mListener.onOpenVipType(1);
                }


                currAction(2);
                break;
            case R.id.iv_close:
                dismiss();
                break;

        }

    }

    /**
     * Any value other than 1 highlights the ll_gao group, so 3 behaves like 2 here; the parameter
     * hides the field of the same name.
     */
    private void currAction(int action) {
        //普通会员
        if (action == 1) {
            ll_pu.setSelected(true);
            tv_pu.setSelected(true);
            tv_pu_.setSelected(true);

            ll_gao.setSelected(false);
            tv_gao.setSelected(false);
            tv_gao_.setSelected(false);
        } else {
            ll_pu.setSelected(false);
            tv_pu.setSelected(false);
            tv_pu_.setSelected(false);

            ll_gao.setSelected(true);
            tv_gao.setSelected(true);
            tv_gao_.setSelected(true);
        }
    }


    /**
     * Returns this so it can be chained after the constructor.
     */
    public OpenVipDialog setListener(OnOpenVipListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnOpenVipListener {
        void onOpenVip(DialogInterface dialog, int openType, int type);

        void onOpenVipType(int type);
    }

}
