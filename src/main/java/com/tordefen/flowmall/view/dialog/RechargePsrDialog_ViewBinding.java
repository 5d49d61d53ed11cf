/*
 * Wires RechargePsrDialog to its layout: the input, confirm view and tv_tip1 text are stored in
 * the dialog's fields, and the confirm view and close icon both call onViewClicked through
 * debouncing listeners. Every lookup is required, so a layout missing any of the four ids fails
 * while binding. unbind reverses each step and can run once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class RechargePsrDialog_ViewBinding implements Unbinder {
    private RechargePsrDialog target;

    private View tvSureView;
    private View ivCloseView;

    public RechargePsrDialog_ViewBinding( RechargePsrDialog target) {
        // The decor view holds the layout only after setContentView, which the dialog calls before
        // ButterKnife.bind.
        this (target,target.getWindow().getDecorView());
        }

    public RechargePsrDialog_ViewBinding(final RechargePsrDialog target, View source) {
      this.target = target;

        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up before the close icon; the order only decides which missing id is reported
        // first.
        target.tv_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tv_tip1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }


    /**
     * Throws IllegalStateException on a second call, otherwise nulls the three fields so the
     * dialog no longer points at its views, and detaches both click listeners.
     */
    @Override
    public void unbind() {
        RechargePsrDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNum = null;
        target.mTvSure = null;
        target.tv_tip1 = null;

        tvSureView.setOnClickListener(null);
        tvSureView = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;


    }

}
