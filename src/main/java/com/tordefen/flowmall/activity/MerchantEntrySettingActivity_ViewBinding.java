/*
 * Connects MerchantEntrySettingActivity to its views. The constructor finds each view by id under
 * the given root, checks its type and assigns it to the activity's field. Clicks on the five
 * clickable views are routed into onViewClicked. Those views are also kept here, so unbind can
 * clear the activity's fields and then remove each listener. The one-argument constructor searches
 * the whole window.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.MyGridView;

public class MerchantEntrySettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MerchantEntrySettingActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners. tv_location has no
     * field on the activity and is held only here.
     */
    private View view7f0907e0;
    private View view7f090173;
    private View view7f090185;
    private View view7f090858;
    private View view7f090074;

    public MerchantEntrySettingActivity_ViewBinding(MerchantEntrySettingActivity target) {
        // The decor view covers the whole window, so the layout must already be set when this
        // runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantEntrySettingActivity_ViewBinding(final MerchantEntrySettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type. The
        // quoted text names the field in that error.
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTobBarTitle'", TextView.class);
        target.mEtBusinessName = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'mEtBusinessName'", TextView.class);
        target.mEtBusinessPhone = Utils.findRequiredViewAsType(source, R.id.et_business_phone, "field 'mEtBusinessPhone'", EditText.class);
        target.mEtBusinessContacts = Utils.findRequiredViewAsType(source, R.id.et_business_contacts, "field 'mEtBusinessContacts'", EditText.class);
        // This view is both a field and a click source, so it is found once, cast for the field,
        // and stored for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_business_area, "field 'tv_business_area' and method 'onViewClicked'");
        target.tv_business_area = Utils.castView(view, R.id.tv_business_area, "field 'tv_business_area'", TextView.class);
        view7f0907e0 = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // then forwards to the shared onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_business_jf = Utils.findRequiredViewAsType(source, R.id.et_business_jf, "field 'et_business_jf'", EditText.class);
        target.mEtBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.et_brief_introduction, "field 'mEtBriefIntroduction'", EditText.class);
        target.mGwBusinessShowChart = Utils.findRequiredViewAsType(source, R.id.gw_business_show_chart, "field 'mGwBusinessShowChart'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.iv_business_top, "field 'mIvBusinessTop' and method 'onViewClicked'");
        target.mIvBusinessTop = Utils.castView(view, R.id.iv_business_top, "field 'mIvBusinessTop'", ImageView.class);
        view7f090173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_detail, "field 'iv_detail' and method 'onViewClicked'");
        target.iv_detail = Utils.castView(view, R.id.iv_detail, "field 'iv_detail'", ImageView.class);
        view7f090185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mEtBusinessAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_business_address_detail, "field 'mEtBusinessAddressDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
        view7f090074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // tv_location is bound for its click only; the activity keeps no field for it.
        view7f090858 = Utils.findRequiredView(source, R.id.tv_location, "method 'onViewClicked'");
        view7f090858.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a repeated call fails with the exception below instead
        // of clearing twice.
        MerchantEntrySettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.mTobBarTitle = null;
        target.mEtBusinessName = null;
        target.mEtBusinessPhone = null;
        target.mEtBusinessContacts = null;
        target.tv_business_area = null;
        target.et_business_jf = null;
        target.mEtBriefIntroduction = null;
        target.mGwBusinessShowChart = null;
        target.mIvBusinessTop = null;
        target.iv_detail = null;
        target.mEtBusinessAddressDetail = null;
        target.btn_commit = null;

        // Listeners are removed so the views stop referring to the activity through the anonymous
        // click handlers.
        view7f0907e0.setOnClickListener(null);
        view7f0907e0 = null;
        view7f090173.setOnClickListener(null);
        view7f090173 = null;
        view7f090185.setOnClickListener(null);
        view7f090185 = null;
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
        view7f090858.setOnClickListener(null);
        view7f090858 = null;
    }
}
