/*
 * Assigns EthScanActivity's four view fields by id and routes clicks on the confirm button to
 * onViewClicked. unbind clears the fields and removes that click listener. The button is kept in
 * view2131296385 so unbind can reach it without another lookup.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EthScanActivity_ViewBinding implements Unbinder {
    private EthScanActivity target;

    /**
     * Has no matching field in the activity; it is kept only so unbind can detach the click
     * listener.
     */
    private View view2131296385;

    public EthScanActivity_ViewBinding(EthScanActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EthScanActivity_ViewBinding(final EthScanActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'mTobBarTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mPSRContractAddress = Utils.findRequiredViewAsType(source, R.id.PSR_Contract_Address, "field 'mPSRContractAddress'", TextView.class);
        // Throws if the button id is missing; the quoted text names the method that was to be
        // bound.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        view2131296385 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so rapid taps do not open the web page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EthScanActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTobBarTitle = null;
        target.mRv = null;
        target.mRefreshLayout = null;
        target.mPSRContractAddress = null;

        // Removing the listener stops the button from calling into the activity after unbind.
        view2131296385.setOnClickListener(null);
        view2131296385 = null;
    }
}
