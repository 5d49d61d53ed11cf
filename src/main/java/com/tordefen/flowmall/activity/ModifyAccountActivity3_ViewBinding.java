/*
 * Wires the activity's name, account and ID card fields, the image view and the confirm button
 * from a view tree. Taps on the image and on the confirm button both go to onViewClicked through
 * debouncing listeners. Those two views are held in fields so unbind can remove their listeners
 * after nulling the activity's view fields. unbind can run once; a second call throws.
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

public class ModifyAccountActivity3_ViewBinding implements Unbinder {
  private ModifyAccountActivity3 target;

  private View view7f090081;

  private View view7f090176;

  public ModifyAccountActivity3_ViewBinding(ModifyAccountActivity3 target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAccountActivity3_ViewBinding(final ModifyAccountActivity3 target, View source) {
    this.target = target;

    View view;
    // Fails with the field and method named in the message if btn_sure is missing or not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    view7f090081 = view;
    // Debouncing drops a tap that comes too soon after the last one, so a double tap does not
    // reach resetAccountExamine twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'mIvCard' and method 'onViewClicked'");
    target.mIvCard = Utils.castView(view, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyAccountActivity3 target = this.target;
    // target is cleared before the fields so that a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSure = null;
    target.mEtIdCard = null;
    target.mIvCard = null;
    target.mEtName = null;
    target.mEtAccount = null;

    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
  }
}
