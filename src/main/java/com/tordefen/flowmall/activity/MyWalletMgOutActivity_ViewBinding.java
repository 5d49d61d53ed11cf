/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the confirm
 * button and the address row to its onClick. The constructor looks each view up by id, failing
 * when a required view is missing, and keeps the two clickable views so unbind can detach their
 * listeners. unbind clears every field it set and may run only once.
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

public class MyWalletMgOutActivity_ViewBinding implements Unbinder {
    private MyWalletMgOutActivity target;

    private View view7f090081;
    private View view7f0900f6;

    public MyWalletMgOutActivity_ViewBinding(MyWalletMgOutActivity target) {
        // Searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public MyWalletMgOutActivity_ViewBinding(final MyWalletMgOutActivity target, View source) {
        this.target = target;

        View view;
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar_title, "field 'mTobBarTitle'", TextView.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
        view7f090081 = view;
        // Debounced listener forwards taps to the activity's onClick, which tells the buttons
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_address, "field 'mEtAddress' and method 'onClick'");
        target.mEtAddress = Utils.castView(view, R.id.et_address, "field 'mEtAddress'", TextView.class);
        view7f0900f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyWalletMgOutActivity target = this.target;
        // A second unbind throws, because target is nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTobBarTitle = null;
        target.mEtNum = null;
        target.mBtnSure = null;
        target.mEtAddress = null;
        target.tv_free = null;
        target.mRv = null;
        target.mRefreshLayout = null;

        // Detaching the listeners drops their hold on the activity along with the stored views.
        view7f090081.setOnClickListener(null);
        view7f090081 = null;
        view7f0900f6.setOnClickListener(null);
        view7f0900f6 = null;
    }
}
