/*
 * Connects EduFragment to its layout. The constructor looks up each needed view by id, assigns
 * eight of them to the fragment's fields, and sends clicks on eleven views to EduFragment.onClick
 * through debouncing listeners. Each clickable view is also kept in a field here so that unbind
 * can detach its listener. unbind then nulls the fragment's view fields and this object's own
 * references.
 */
package com.tordefen.flowmall.fragment.subfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class EduFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared; unbind relies on this to refuse a second
   * call.
   */
  private EduFragment target;

  /**
   * These fields hold the clickable views so unbind can remove their listeners, including views
   * that are not stored on the fragment.
   */
  private View rlTzbView;

  private View ll3wView;

  private View billView;

  private View btnRechargeView;

  private View jhEduTipView;

  private View llDjedView;

  private View usdtView;

  private View adsView;

  private View btnTransView;

  private View iv3qView;

  private View iv3wView;

  @UiThread
  public EduFragment_ViewBinding(final EduFragment target, View source) {
    this.target = target;

    View view;
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // rl_tzb is both a fragment field and a click target, so it is found once as a View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_tzb, "field 'mRlTzb' and method 'onClick'");
    target.mRlTzb = Utils.castView(view, R.id.rl_tzb, "field 'mRlTzb'", RelativeLayout.class);
    rlTzbView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // processed, so a fast double tap opens a dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUnTzb = Utils.findRequiredViewAsType(source, R.id.tv_un_tzb, "field 'mTvUnTzb'", TextView.class);
    target.mTvPassportDay = Utils.findRequiredViewAsType(source, R.id.tv_passport_day, "field 'mTvPassportDay'", TextView.class);
    target.mLlQw = Utils.findRequiredViewAsType(source, R.id.ll_qw, "field 'mLlQw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_3w, "field 'mLl3w' and method 'onClick'");
    target.mLl3w = Utils.castView(view, R.id.ll_3w, "field 'mLl3w'", LinearLayout.class);
    ll3wView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvJhEdu = Utils.findRequiredViewAsType(source, R.id.tv_jh_edu, "field 'mTvJhEdu'", TextView.class);
    target.tv_djed = Utils.findRequiredViewAsType(source, R.id.tv_djed, "field 'tv_djed'", TextView.class);
    // tv_bill has no fragment field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_bill, "method 'onClick'");
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jh_edu_tip, "method 'onClick'");
    jhEduTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_djed, "method 'onClick'");
    llDjedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usdt, "method 'onClick'");
    usdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ads, "method 'onClick'");
    adsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trans, "method 'onClick'");
    btnTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3q, "method 'onClick'");
    iv3qView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3w, "method 'onClick'");
    iv3wView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EduFragment target = this.target;
    // Reading and nulling target first makes a repeated unbind fail fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after they are destroyed; any later
    // UI write through these fields throws NullPointerException.
    target.mTvBalance = null;
    target.mRlTzb = null;
    target.mTvUnTzb = null;
    target.mTvPassportDay = null;
    target.mLlQw = null;
    target.mLl3w = null;
    target.mTvJhEdu = null;
    target.tv_djed = null;

    // Each listener captures the fragment, so removing them also releases that reference from the
    // views.
    rlTzbView.setOnClickListener(null);
    rlTzbView = null;
    ll3wView.setOnClickListener(null);
    ll3wView = null;
    billView.setOnClickListener(null);
    billView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    jhEduTipView.setOnClickListener(null);
    jhEduTipView = null;
    llDjedView.setOnClickListener(null);
    llDjedView = null;
    usdtView.setOnClickListener(null);
    usdtView = null;
    adsView.setOnClickListener(null);
    adsView = null;
    btnTransView.setOnClickListener(null);
    btnTransView = null;
    iv3qView.setOnClickListener(null);
    iv3qView = null;
    iv3wView.setOnClickListener(null);
    iv3wView = null;
  }
}
