/*
 * Shows a bottom dialog for activating one of two manor items, dog or robot, with an option to buy
 * instead. The constructor binds the layout and shows the available balance read from the user
 * JSON stored under "user". setMessageType must then be called to fill the title, price and tip
 * for the chosen item. Both action buttons report to the listener with their own view id as the
 * which argument, and neither dismisses the dialog.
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
import com.tordefen.flowmall.bean.ManorBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.utils.SpUtils;
import com.google.gson.Gson;

public class ActiveDogRobotDialog extends BaseBottomDialog {

    private Context context;
    @BindView(R.id.tv_psr)
    TextView mTvPsr;
    @BindView(R.id.tv_active_tip)
    TextView mTvActiveTip;
    @BindView(R.id.tv_ava_psr)
    TextView mTvAvaPsr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private DialogInterface.OnClickListener mListener;
    private ManorBean mManorBean;

    /**
     * These keys are the only values setMessageType recognizes. They are public and non-final, so
     * reassigning one changes what the method matches.
     */
    public static String DOG = "dog";
    public static String ROBOT = "robot";


    public ActiveDogRobotDialog(Context context, ManorBean manorBean) {
        super(context);
        this.context = context;
        mManorBean = manorBean;
        setContentView(R.layout.dialog_active_dog_robot);
        ButterKnife.bind(this);
        // The user record is parsed on each construction, so the balance reflects the stored JSON
        // at that moment.
        UserBean userBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        mTvAvaPsr.setText(String.format(context.getString(R.string.avl_psr), userBean.getEthBalanceAvl() + ""));

    }

    /**
     * The argument must be non-null, because equals is called on it. A value other than DOG or
     * ROBOT leaves the layout's default texts in place. Returns this for chaining.
     */
    public ActiveDogRobotDialog setMessageType(String messageType) {
        if (messageType.equals(DOG)) {
            mTvTitle.setText(context.getString(R.string.manor_active_dog));
            mTvPsr.setText(mManorBean.getDogPrice() + "");
            // The tip string's placeholder receives the dog time; the robot branch does the same
            // with the robot time and its own string.
            mTvActiveTip.setText(String.format(context.getString(R.string.manor_active_dog_tip), mManorBean.getDogTime()));
        } else if (messageType.equals(ROBOT)) {
            mTvTitle.setText(context.getString(R.string.manor_active_robot));
            mTvPsr.setText(mManorBean.getRobotPrice() + "");
            mTvActiveTip.setText(String.format(context.getString(R.string.manor_active_robot_tip), mManorBean.getRobotTime()));
        }
        return this;
    }

    @OnClick({R.id.iv_close, R.id.tv_active, R.id.tv_go_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_active: //激活
                if (mListener != null) {
                    // Passing the view id lets one listener tell activate from go-buy by comparing
                    // which with the R.id values.
                    mListener.onClick(this, R.id.tv_active);
                }
                break;
            case R.id.tv_go_buy: //去购买
                if (mListener != null) {
                    mListener.onClick(this, R.id.tv_go_buy);
                }
                break;
        }
    }

    public ActiveDogRobotDialog setClickListener(DialogInterface.OnClickListener onClickListener) {
        mListener = onClickListener;
        return this;
    }
}
