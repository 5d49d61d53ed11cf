/*
 * Connects MerchantEntryActivity's annotated fields and click handler to the views in its layout,
 * and later undoes that link. The constructor looks each view up in the given source, or in the
 * window's decor view for the one-argument form. It stores each view in the target's field and
 * gives seven of them a DebouncingOnClickListener that forwards to onViewClicked. It keeps its own
 * references to those seven views so that unbind can clear their listeners after nulling the
 * target's fields.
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

public class MerchantEntryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null here marks the bindings as already
   * cleared.
   */
  private MerchantEntryActivity target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  private View tvTypeView;
  private View etBusinessAddressView;
  private View btnCommitView;
  private View ivBusinessTopView;
  private View ivBusinessLicenseView;
  private View ivDetailView;
  private View tvLocationView;

  public MerchantEntryActivity_ViewBinding(MerchantEntryActivity target) {
    // The one-argument form searches the whole window, so it has to run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantEntryActivity_ViewBinding(final MerchantEntryActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is missing from source; the quoted text after the
    // id only names the field or method in that error.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTobBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    tvTypeView = view;
    // Each click passes through DebouncingOnClickListener before reaching onViewClicked, which the
    // activity switches on by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtBusinessName = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'mEtBusinessName'", EditText.class);
    target.mEtBusinessPhone = Utils.findRequiredViewAsType(source, R.id.et_business_phone, "field 'mEtBusinessPhone'", EditText.class);
    target.mEtBusinessContacts = Utils.findRequiredViewAsType(source, R.id.et_business_contacts, "field 'mEtBusinessContacts'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_business_address, "field 'mEtBusinessAddress' and method 'onViewClicked'");
    target.mEtBusinessAddress = Utils.castView(view, R.id.et_business_address, "field 'mEtBusinessAddress'", TextView.class);
    etBusinessAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_top, "field 'mIvBusinessTop' and method 'onViewClicked'");
    target.mIvBusinessTop = Utils.castView(view, R.id.iv_business_top, "field 'mIvBusinessTop'", ImageView.class);
    ivBusinessTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'mIvBusinessLicense' and method 'onViewClicked'");
    target.mIvBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'mIvBusinessLicense'", ImageView.class);
    ivBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail, "field 'iv_detail' and method 'onViewClicked'");
    target.iv_detail = Utils.castView(view, R.id.iv_detail, "field 'iv_detail'", ImageView.class);
    ivDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtBusinessAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_business_address_detail, "field 'mEtBusinessAddressDetail'", EditText.class);
    // tv_location has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "method 'onViewClicked'");
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantEntryActivity target = this.target;
    // A second call fails at once instead of touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mTvType = null;
    target.mEtBusinessName = null;
    target.mEtBusinessPhone = null;
    target.mEtBusinessContacts = null;
    target.mEtBusinessAddress = null;
    target.btn_commit = null;
    target.mIvBusinessTop = null;
    target.mIvBusinessLicense = null;
    target.iv_detail = null;
    target.mEtBusinessAddressDetail = null;

    // Listeners are removed through the kept views, because the target's fields were just set to
    // null.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    etBusinessAddressView.setOnClickListener(null);
    etBusinessAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivBusinessTopView.setOnClickListener(null);
    ivBusinessTopView = null;
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    ivDetailView.setOnClickListener(null);
    ivDetailView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
