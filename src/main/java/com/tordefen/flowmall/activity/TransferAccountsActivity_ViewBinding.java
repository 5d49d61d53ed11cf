/*
 * Binds TransferAccountsActivity's six views by id and routes clicks on the confirm button to its
 * onClick. The button view is kept in btnSureView so unbind can detach the listener. unbind nulls
 * every bound field and throws IllegalStateException if it is called a second time.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class TransferAccountsActivity_ViewBinding implements Unbinder {
    private TransferAccountsActivity target;

    /**
     * Held apart from target.mBtnSure because unbind clears the target reference first and still
     * needs this view to remove the listener.
     */
    private View btnSureView;

    @UiThread
    public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferAccountsActivity_ViewBinding(final TransferAccountsActivity target, View source) {
        this.target = target;

        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
        target.mEtWalletAddress = Utils.findRequiredViewAsType(source, R.id.et_wallet_address, "field 'mEtWalletAddress'", EditText.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        target.mTvAvaNum = Utils.findRequiredViewAsType(source, R.id.tv_ava_num, "field 'mTvAvaNum'", TextView.class);
        View view;
        // Looked up as a plain View so the same instance can be cast into the field, kept for
        // unbind and given the click listener. The error text names both the field and the method,
        // since both depend on this id.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
        btnSureView = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap does not
        // run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferAccountsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTobBarTitle = null;
        target.mEtWalletAddress = null;
        target.mEtNum = null;
        target.mTvAvaNum = null;
        target.mBtnSure = null;
        target.mTvFee = null;

        // Removing the listener drops its reference to the activity, which the constructor
        // captured as final.
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
