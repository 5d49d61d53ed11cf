/*
 * Binds eight views of MerchantDetailActivity into its fields, routes taps on the go and call
 * views to onViewClicked, and unbind reverses both. Lookups run in the constructor, so any missing
 * id or wrong view type makes construction throw. The two tap targets are kept in fields so unbind
 * can remove their listeners.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
  private MerchantDetailActivity target;

  private View tvGoView;

  private View tvCallView;

  public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target) {
    // Roots all lookups at the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantDetailActivity_ViewBinding(final MerchantDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_business_name = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tv_business_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_marea = Utils.findRequiredViewAsType(source, R.id.tv_marea, "field 'tv_marea'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv_jf'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewClicked'");
    tvGoView = view;
    // Both listeners pass the tapped view, which lets onViewClicked tell the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same local is reused; the first view is already saved in tvGoView.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantDetailActivity target = this.target;
    // Reached on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_business_name = null;
    target.tv_type = null;
    target.tv_marea = null;
    target.tv_jf = null;
    target.tv_address = null;
    target.tv_remark = null;
    target.mRv = null;
    target.iv_img = null;

    // Listeners are removed so these views no longer call into the released activity.
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
