/*
 * Binds the location picker's title and its address, name and "lat,lng" fields into
 * WebMapActivity, and sends taps on the confirm text to onClick. It keeps that view so unbind can
 * remove the listener, then nulls the fields.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class WebMapActivity_ViewBinding implements Unbinder {
  private WebMapActivity target;

  /**
   * The only view kept, as it is the only one with a listener to clear.
   */
  private View tvSureView;

  public WebMapActivity_ViewBinding(WebMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebMapActivity_ViewBinding(final WebMapActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtLatng = Utils.findRequiredViewAsType(source, R.id.et_latng, "field 'mEtLatng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    // Debounced, so a double tap on confirm runs onClick once and sets a single result before
    // finishing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebMapActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mEtAddress = null;
    target.mEtName = null;
    target.mEtLatng = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
