/*
 * Binds TransferAccountsCnyActivity's nine views by id and forwards clicks on the confirm button
 * to its onClick. The one-argument constructor searches under the window's decor view, while the
 * two-argument form takes any root view. unbind may run only once. It clears the target first,
 * throwing IllegalStateException if that is already done, then nulls all nine fields and detaches
 * the button's listener.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TransferAccountsCnyActivity_ViewBinding implements Unbinder {
    private TransferAccountsCnyActivity target;

    /**
     * Kept apart from target.mBtnSure so unbind can still reach the button after it has cleared
     * the target.
     */
    private View btnSureView;

    @UiThread
    public TransferAccountsCnyActivity_ViewBinding(TransferAccountsCnyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferAccountsCnyActivity_ViewBinding(final TransferAccountsCnyActivity target, View source) {
        this.target = target;

        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
        View view;
        // The error text names both the field and the click method, because a missing button
        // breaks both of them.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
        btnSureView = view;
        // The listener calls onClick on the target captured as final, not on this.target, so it
        // keeps reaching the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvAvaCny = Utils.findRequiredViewAsType(source, R.id.tv_ava_cny, "field 'tvAvaCny'", TextView.class);
        // The cast fails unless the layout's civ_head view is a CircleImageView from the hdodenhof
        // library.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferAccountsCnyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTobBarTitle = null;
        target.mBtnSure = null;
        target.etAccount = null;
        target.etMoney = null;
        target.tvAvaCny = null;
        target.civHead = null;
        target.tvNickname = null;
        target.tv_money = null;
        target.ll_head = null;

        // The listener holds a reference to the activity, so detaching it here releases that
        // reference along with the view.
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
