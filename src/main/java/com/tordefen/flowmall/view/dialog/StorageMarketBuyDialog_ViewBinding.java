/*
 * Connects StorageMarketBuyDialog's annotated fields and click handlers to the views in its
 * layout. The constructor looks up each id under a root view, assigns the field, and attaches
 * debouncing click listeners that call onViewClicked for the buy and close views. unbind reverses
 * this by clearing the fields and detaching both listeners, and it may be called only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StorageMarketBuyDialog_ViewBinding implements Unbinder {
  private StorageMarketBuyDialog target;

  /**
   * Kept so that unbind can detach the buy view's click listener.
   */
  private View view7f090842;

  /**
   * Same for the close view, which has no field of its own.
   */
  private View view7f090184;

  public StorageMarketBuyDialog_ViewBinding(StorageMarketBuyDialog target) {
    // Uses the dialog window's decor view as the search root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public StorageMarketBuyDialog_ViewBinding(final StorageMarketBuyDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent or the view has another
    // type, so the layout and the fields must stay in step.
    target.mEtBuyNum = Utils.findRequiredViewAsType(source, R.id.et_buy_num, "field 'mEtBuyNum'", EditText.class);
    target.mTvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'mTvYj'", TextView.class);
    // The buy view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_immediate_buy, "field 'mTvImmediateBuy' and method 'onViewClicked'");
    target.mTvImmediateBuy = Utils.castView(view, R.id.tv_immediate_buy, "field 'mTvImmediateBuy'", TextView.class);
    view7f090842 = view;
    // The debouncing listener drops taps that follow too quickly, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvC = Utils.findRequiredViewAsType(source, R.id.iv_c, "field 'mIvC'", ImageView.class);
    target.mIvU = Utils.findRequiredViewAsType(source, R.id.iv_u, "field 'mIvU'", ImageView.class);
    target.mIvM = Utils.findRequiredViewAsType(source, R.id.iv_m, "field 'mIvM'", ImageView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mRbCnyPay = Utils.findRequiredViewAsType(source, R.id.rb_cny_pay, "field 'mRbCnyPay'", RadioButton.class);
    target.mRbUsdtPay = Utils.findRequiredViewAsType(source, R.id.rb_usdt_pay, "field 'mRbUsdtPay'", RadioButton.class);
    target.mRbMgPay = Utils.findRequiredViewAsType(source, R.id.rb_mg_pay, "field 'mRbMgPay'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    // The close view is looked up only for its click; no field is set.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StorageMarketBuyDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of acting on stale state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBuyNum = null;
    target.mTvYj = null;
    target.mTvImmediateBuy = null;
    target.mCivHead = null;
    target.mTvNickname = null;
    target.mIvC = null;
    target.mIvU = null;
    target.mIvM = null;
    target.mTvNumber = null;
    target.mRbCnyPay = null;
    target.mRbUsdtPay = null;
    target.mRbMgPay = null;
    target.mRg = null;

    // Detaching the listeners drops the views' references back to the dialog.
    view7f090842.setOnClickListener(null);
    view7f090842 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
  }
}
