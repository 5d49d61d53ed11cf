/*
 * Connects SettingActivity's three view fields and twelve clickable rows to the layout. The
 * constructor looks up each view by id under the source view and fills the activity fields. It
 * keeps every clickable view in its own field and gives each one a debouncing listener that
 * forwards the tapped view to SettingActivity.onClick. unbind undoes all of this once, and calling
 * it a second time throws.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that were already cleared.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept in a field like this one so unbind can remove its listener later.
   */
  private View view7f090884;

  private View view7f0907de;

  private View view7f090864;

  private View view7f090909;

  private View view7f090896;

  private View view7f0907b2;

  private View view7f0907f0;

  private View view7f090890;

  private View view7f09085b;

  private View view7f0907a2;

  private View view7f09087b;

  private View view7f09085a;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no source given, the activity's window decor view is used as the root, so any view in
    // the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    // tv_out is both stored on the activity and made clickable, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tv_out' and method 'onClick'");
    target.tv_out = Utils.castView(view, R.id.tv_out, "field 'tv_out'", TextView.class);
    view7f090884 = view;
    // DebouncingOnClickListener drops rapid repeat taps. doClick passes the tapped view through so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_invite_code, "field 'tv_bind_invite_code' and method 'onClick'");
    target.tv_bind_invite_code = Utils.castView(view, R.id.tv_bind_invite_code, "field 'tv_bind_invite_code'", TextView.class);
    view7f0907de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rows bound only for clicks are looked up just to attach a listener; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.tv_mg_address, "method 'onClick'");
    view7f090864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xgz, "method 'onClick'");
    view7f090909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_info, "method 'onClick'");
    view7f090896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_manage, "method 'onClick'");
    view7f0907b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification, "method 'onClick'");
    view7f0907f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_password, "method 'onClick'");
    view7f090890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_password, "method 'onClick'");
    view7f09085b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
    view7f0907a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_service, "method 'onClick'");
    view7f09087b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_off, "method 'onClick'");
    view7f09085a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so code touching them after unbind sees null rather than
    // stale views.
    target.mTobBarTitle = null;
    target.tv_out = null;
    target.tv_bind_invite_code = null;

    // The listener is removed before the reference is dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    view7f090884.setOnClickListener(null);
    view7f090884 = null;
    view7f0907de.setOnClickListener(null);
    view7f0907de = null;
    view7f090864.setOnClickListener(null);
    view7f090864 = null;
    view7f090909.setOnClickListener(null);
    view7f090909 = null;
    view7f090896.setOnClickListener(null);
    view7f090896 = null;
    view7f0907b2.setOnClickListener(null);
    view7f0907b2 = null;
    view7f0907f0.setOnClickListener(null);
    view7f0907f0 = null;
    view7f090890.setOnClickListener(null);
    view7f090890 = null;
    view7f09085b.setOnClickListener(null);
    view7f09085b = null;
    view7f0907a2.setOnClickListener(null);
    view7f0907a2 = null;
    view7f09087b.setOnClickListener(null);
    view7f09087b = null;
    view7f09085a.setOnClickListener(null);
    view7f09085a = null;
  }
}
