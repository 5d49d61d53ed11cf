/*
 * Connects MyWalletPsrOutActivity to its layout views and click handling. Each field marked for
 * binding is looked up by id in the source view and cast to its declared type. The submit button
 * and the address view get a debouncing click listener that forwards to the activity's onClick.
 * These two views are kept in fields so that unbind can later detach their listeners.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyWalletPsrOutActivity_ViewBinding implements Unbinder {
    private MyWalletPsrOutActivity target;

    private View view7f090081;
    private View view7f0900f6;

    public MyWalletPsrOutActivity_ViewBinding(MyWalletPsrOutActivity target) {
        // With no source view given, the window's decor view serves as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public MyWalletPsrOutActivity_ViewBinding(final MyWalletPsrOutActivity target, View source) {
        this.target = target;

        View view;
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        // The same view is fetched once and used both for the field and for the click listener;
        // the description names both uses in case the lookup fails.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
        view7f090081 = view;
        // The debouncing listener passes the clicked view through, so onClick can tell the button
        // and the address view apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvWfee = Utils.findRequiredViewAsType(source, R.id.tv_wfee, "field 'mTvWfee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_address, "field 'mEtAddress' and method 'onClick'");
        target.mEtAddress = Utils.castView(view, R.id.et_address, "field 'mEtAddress'", TextView.class);
        view7f0900f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyWalletPsrOutActivity target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTobBarTitle = null;
        target.mEtNum = null;
        target.mBtnSure = null;
        target.mTvWfee = null;
        target.mEtAddress = null;
        target.mRv = null;
        target.mRefreshLayout = null;

        // The listeners are removed so that the views stop calling into the cleared activity.
        view7f090081.setOnClickListener(null);
        view7f090081 = null;
        view7f0900f6.setOnClickListener(null);
        view7f0900f6 = null;
    }
}
