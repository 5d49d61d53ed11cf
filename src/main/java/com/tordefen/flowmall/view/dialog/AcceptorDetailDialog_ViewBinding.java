/*
 * Connects AcceptorDetailDialog's annotated fields and its close handler to the views in the
 * dialog's window. The constructor looks up each TextView by id and stores it directly in the
 * dialog's package-private fields. It then wraps the close icon in a debouncing listener that
 * forwards to onViewClicked. unbind undoes both and may run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class AcceptorDetailDialog_ViewBinding implements Unbinder {
    private AcceptorDetailDialog target;

    private View view7f090184;

    public AcceptorDetailDialog_ViewBinding(AcceptorDetailDialog target) {
        // With no explicit root, the search starts at the window's decor view, which holds the
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public AcceptorDetailDialog_ViewBinding(final AcceptorDetailDialog target, View source) {
        this.target = target;

        View view;
        // If a view is missing or has another type, construction fails with an exception whose
        // message includes the quoted description.
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvQsjg = Utils.findRequiredViewAsType(source, R.id.tv_qsjg, "field 'mTvQsjg'", TextView.class);
        target.mTvZzjg = Utils.findRequiredViewAsType(source, R.id.tv_zzjg, "field 'mTvZzjg'", TextView.class);
        target.mTvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'mTvIncrease'", TextView.class);
        target.mTvSdTime = Utils.findRequiredViewAsType(source, R.id.tv_sd_time, "field 'mTvSdTime'", TextView.class);
        target.mTvMgNum = Utils.findRequiredViewAsType(source, R.id.tv_mg_num, "field 'mTvMgNum'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // The close view is kept in a field so unbind can detach its listener later.
        view7f090184 = view;
        // The debouncing listener drops any click that arrives before clicks are re-enabled on the
        // next main-thread pass, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AcceptorDetailDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNum = null;
        target.mTvQsjg = null;
        target.mTvZzjg = null;
        target.mTvIncrease = null;
        target.mTvSdTime = null;
        target.mTvMgNum = null;
        target.mTvTitle = null;

        view7f090184.setOnClickListener(null);
        view7f090184 = null;
    }
}
