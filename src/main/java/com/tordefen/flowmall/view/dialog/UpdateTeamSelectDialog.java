/*
 * Centered dialog from dialog_update_team_select that offers two choices, tv_update1 and
 * tv_update2. Clicking either one calls the listener from setClickListener with the clicked view's
 * id. setLeave decides which choices are visible.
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

public class UpdateTeamSelectDialog extends BaseCenterDialog {

    @BindView(R.id.tv_update1)
    TextView                mTvUpdate1;
    @BindView(R.id.tv_update2)
    TextView                mTvUpdate2;
    private DialogInterface.OnClickListener mListener;
    private Context         context;

    public UpdateTeamSelectDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_update_team_select);
        ButterKnife.bind(this);
    }

    @OnClick({
                     R.id.tv_update1,
                     R.id.tv_update2
             })
    public void onClick(View view) {
        // Neither branch dismisses the dialog, and with no listener set nothing happens. The id
        // passed as which tells the caller which choice was made.
        switch (view.getId()) {
            case R.id.tv_update1:
                if (mListener != null) {
                    mListener.onClick(this, R.id.tv_update1);
                }
                break;

            case R.id.tv_update2:
                if (mListener != null) {
                    mListener.onClick(this, R.id.tv_update2);
                }
                break;
        }
    }

    public UpdateTeamSelectDialog setClickListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Each choice shows only for a zero argument, and the arguments are crossed: leave1 governs
     * tv_update1 and leave governs tv_update2. For example, setLeave(0, 2) hides tv_update1 and
     * shows tv_update2. Call it after construction, once both views are bound.
     */
    public UpdateTeamSelectDialog setLeave(int leave, int leave1) {
        mTvUpdate1.setVisibility(leave1 == 0 ? View.VISIBLE : View.GONE);
        mTvUpdate2.setVisibility(leave != 0 ? View.GONE : View.VISIBLE);
        return this;
    }
}
