/*
 * Binds RechargeMgDialog's input field and confirm view by id and routes both the confirm view and
 * the close icon to onViewClicked through debouncing click listeners. The close icon has no field
 * on the dialog, so it is found with findRequiredView only and remembered here, beside the confirm
 * view, for unbind to detach. unbind nulls the two fields and works only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class RechargeMgDialog_ViewBinding implements Unbinder {
    private RechargeMgDialog target;

    private View tvSureView;
    private View ivCloseView;

    public RechargeMgDialog_ViewBinding( RechargeMgDialog target) {
       // Searches the dialog window's decor view, so the content layout must already be set.
       this(target,target.getWindow().getDecorView());
    }

    public RechargeMgDialog_ViewBinding( final RechargeMgDialog target, View source) {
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
        // The description names only the method because no field is bound to iv_close; a missing
        // id still throws.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }



    public void unbind() {
        RechargeMgDialog target = this.target;
        // Clearing target before the fields makes a repeated unbind throw instead of acting on
        // nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNum = null;
        target.mTvSure = null;

        tvSureView.setOnClickListener(null);
        tvSureView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

    }


}
