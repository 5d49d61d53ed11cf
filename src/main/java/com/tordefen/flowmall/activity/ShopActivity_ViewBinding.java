/*
 * Binds ShopActivity's six view fields to the layout and routes taps on the confirm button to
 * onViewClicked through a debouncing listener. unbind clears the fields and removes that listener,
 * and it throws if called a second time.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * Holds the confirm button so unbind can remove its click listener.
   */
  private View view7f090081;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // Without a source view, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mTvShopPersonName = Utils.findRequiredViewAsType(source, R.id.tv_shop_person_name, "field 'mTvShopPersonName'", EditText.class);
    target.mTvShopPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone_num, "field 'mTvShopPhoneNum'", EditText.class);
    target.mEtShopDes = Utils.findRequiredViewAsType(source, R.id.et_shop_des, "field 'mEtShopDes'", EditText.class);
    // btn_sure is both stored as mBtnSure and made clickable, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    view7f090081 = view;
    // Repeated rapid taps are dropped before reaching onViewClicked, which limits how often
    // ApplyShopDialog can be opened.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing or wrongly typed view for any required id makes the constructor throw.
    target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // The null target left by an earlier unbind makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mTvShopPersonName = null;
    target.mTvShopPhoneNum = null;
    target.mEtShopDes = null;
    target.mBtnSure = null;
    target.mTvWordCount = null;

    // The listener holds the activity, so it is cleared along with the stored view.
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
