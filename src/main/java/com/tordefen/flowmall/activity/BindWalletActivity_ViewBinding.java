/*
 * Looks up the views of a BindWalletActivity under a source view, stores them in the activity's
 * fields, and sends clicks on the bind button and on the right-hand top-bar area to the activity's
 * single onClick handler with the clicked view. The constructor does all of the binding at once.
 * unbind reverses it exactly once: it clears the activity's fields and both click listeners, so
 * the views no longer call back into the activity.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class BindWalletActivity_ViewBinding implements Unbinder {
  private BindWalletActivity target;

  /**
   * Holds the bind button only so unbind can remove its listener; the activity's own mBtnBind
   * field is cleared separately.
   */
  private View btnBindClickView;

  private View rightClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public BindWalletActivity_ViewBinding(BindWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWalletActivity_ViewBinding(final BindWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mEtWalletAddress = Utils.findRequiredViewAsType(source, R.id.et_wallet_address, "field 'mEtWalletAddress'", EditText.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    // One lookup supplies both the mBtnBind field and the click target. A missing id throws, and
    // the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onClick'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", TextView.class);
    btnBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'mLlNote'", LinearLayout.class);
    // The right-hand area is bound only for clicks; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindWalletActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mEtWalletAddress = null;
    target.mIvRight = null;
    target.mBtnBind = null;
    target.mLlNote = null;

    // Listeners are removed through the saved views because the activity's fields were nulled just
    // above.
    btnBindClickView.setOnClickListener(null);
    btnBindClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
