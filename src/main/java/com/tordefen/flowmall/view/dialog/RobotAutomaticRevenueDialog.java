/*
 * Center dialog that turns a list of RobotCollectBean items into one scrollable text: a header
 * string, then one line per item made of a name, an amount and a suffix. The constructor builds
 * the whole text once, so changes to the list afterwards are not shown. The close icon does not
 * dismiss the dialog itself; it reports DialogInterface.BUTTON_POSITIVE to the listener set with
 * setClickListener.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.RobotCollectBean;

import java.util.List;

//机器人自动领取
public class RobotAutomaticRevenueDialog extends BaseCenterDialog {

    @BindView(R.id.tv_num)
    TextView mTvNum;
    private DialogInterface.OnClickListener mListener;
    private Context mContext;
    /**
     * Iterated in the constructor, so a null list throws there and an empty list leaves only the
     * header line.
     */
    private List<RobotCollectBean> mRobotCollectBeans;

    public RobotAutomaticRevenueDialog(Context context, List<RobotCollectBean> robotCollectBeans) {
        super(context);
        this.mContext = context;
        this.mRobotCollectBeans = robotCollectBeans;
        setContentView(R.layout.dialog_robot_automatic_revenue);
        ButterKnife.bind(this);
        // Lets the TextView scroll when the lines exceed its height.
        mTvNum.setMovementMethod(ScrollingMovementMethod.getInstance());
        StringBuilder stringBuilder = new StringBuilder(mContext.getString(R.string.robot_auto_collect));
        for (RobotCollectBean robotCollectBean : mRobotCollectBeans) {
            String name = "";
            // Each type code selects a string resource; several codes share one (2 and 6, 3 and 7,
            // 11 through 22), and a code outside 1 to 25 leaves name empty, so that line starts
            // directly with the amount.
            switch (robotCollectBean.getType()) {
                case 1:
                     name = mContext.getString(R.string.coin_tb);
                    break;
                case 2:
                case 6:
                     name = mContext.getString(R.string.coin_jb);
                    break;
                case 3:
                case 7:
                     name = mContext.getString(R.string.coin_yb);
                    break;
                case 4:
                    name =  mContext.getString(R.string.coin_zs);
                    break;
                case 5:
                     name = mContext.getString(R.string.coin_jjff);
                    break;
                case 8:
                     name = mContext.getString(R.string.coin_qd);
                    break;
                case 9:
                     name = mContext.getString(R.string.coin_edu);
                    break;
                case 10:
                     name = mContext.getString(R.string.coin_tzbjl);
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                     name = mContext.getString(R.string.coin_hb);
                    break;
                case 23:
                    name = mContext.getString(R.string.coin_jhjl);
                    break;
                case 24:
                    name = mContext.getString(R.string.coin_yqjl);
                    break;
                case 25:
                    name =  mContext.getString(R.string.coin_spqfjl);
                    break;
            }
            // Types 5, 9, 11 to 16 and 25 print the fixed text 1.0 in place of getAmount(), while
            // types 17 to 22 share the coin_hb name but still print their amount. For example a
            // type 2 item with amount 3 appends a newline, the coin_jb string, 3 and the ge
            // string, and a type 12 item appends the coin_hb string followed by 1.0.
            stringBuilder.append("\n")
                    .append(name)
                    .append((robotCollectBean.getType() == 5 || robotCollectBean.getType() == 9
                                    || robotCollectBean.getType() == 11
                                    || robotCollectBean.getType() == 12
                                    || robotCollectBean.getType() == 13
                                    || robotCollectBean.getType() == 14
                                    || robotCollectBean.getType() == 15
                                    || robotCollectBean.getType() == 16
                                    || robotCollectBean.getType() == 25)
                                    ? "1.0" : (Object) robotCollectBean.getAmount())
                    .append(mContext.getString(R.string.ge));
        }

        mTvNum.setText(stringBuilder);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                // With no listener set the close icon does nothing, since this method never calls
                // dismiss.
                if(mListener != null){
                    mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
        }
    }

    public RobotAutomaticRevenueDialog setClickListener(DialogInterface.OnClickListener listener){
        mListener = listener;
        return this;
    }
}
