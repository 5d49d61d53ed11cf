/*
 * Assigns eighteen view fields of OpenVipDialog from its layout and sends clicks on ll_pu, ll_gao,
 * tv_sure, tv_sure1 and iv_close to its onClick. ButterKnife.bind in the dialog's constructor runs
 * this right after setContentView, so every field is set before the constructor reads ll_two, rg
 * and the other views. unbind clears the fields and listeners and can run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.CustomAgreementView;

public class OpenVipDialog_ViewBinding implements Unbinder {
  private OpenVipDialog target;

  /**
   * Clickable views kept here, apart from the dialog's fields, so unbind can detach their
   * listeners after those fields are nulled.
   */
  private View llPuView;
  private View llGaoView;
  private View tvSureView;
  private View tvSure1View;
  private View ivCloseView;

  public OpenVipDialog_ViewBinding(OpenVipDialog target) {
    // The decor view of the dialog window is the search root, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public OpenVipDialog_ViewBinding(final OpenVipDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.ll_update_vip = Utils.findRequiredViewAsType(source, R.id.ll_update_vip, "field 'll_update_vip'", LinearLayout.class);
    // ll_pu and ll_gao are both fields and click targets: the same view is cast into the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_pu, "field 'll_pu' and method 'onClick'");
    target.ll_pu = Utils.castView(view, R.id.ll_pu, "field 'll_pu'", LinearLayout.class);
    llPuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gao, "field 'll_gao' and method 'onClick'");
    target.ll_gao = Utils.castView(view, R.id.ll_gao, "field 'll_gao'", LinearLayout.class);
    llGaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group and its buttons get no listener here; the dialog's constructor sets the
    // checked-change listener itself.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv_edu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tv_edu'", RadioButton.class);
    target.tv_mg = Utils.findRequiredViewAsType(source, R.id.tv_mg, "field 'tv_mg'", RadioButton.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", RadioButton.class);
    target.tv_zfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tv_zfb'", TextView.class);
    target.tv_pu = Utils.findRequiredViewAsType(source, R.id.tv_pu, "field 'tv_pu'", TextView.class);
    target.tv_pu_ = Utils.findRequiredViewAsType(source, R.id.tv_pu_, "field 'tv_pu_'", TextView.class);
    target.tv_gao = Utils.findRequiredViewAsType(source, R.id.tv_gao, "field 'tv_gao'", TextView.class);
    target.tv_gao_ = Utils.findRequiredViewAsType(source, R.id.tv_gao_, "field 'tv_gao_'", TextView.class);
    target.tv_upSvipPrice = Utils.findRequiredViewAsType(source, R.id.tv_upSvipPrice, "field 'tv_upSvipPrice'", TextView.class);
    // tv_sure and tv_sure1 both forward to onClick, which treats them as the same confirm action.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure1, "field 'tv_sure1' and method 'onClick'");
    target.tv_sure1 = Utils.castView(view, R.id.tv_sure1, "field 'tv_sure1'", TextView.class);
    tvSure1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.mCav = Utils.findRequiredViewAsType(source, R.id.cav, "field 'mCav'", CustomAgreementView.class);
    // iv_close has no field in the dialog, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVipDialog target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than acting on a
    // half-cleared dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_update_vip = null;
    target.ll_pu = null;
    target.ll_gao = null;
    target.rg = null;
    target.tv_edu = null;
    target.tv_mg = null;
    target.tv_yue = null;
    target.tv_zfb = null;
    target.tv_pu = null;
    target.tv_pu_ = null;
    target.tv_gao = null;
    target.tv_gao_ = null;
    target.tv_upSvipPrice = null;
    target.tv_sure = null;
    target.tv_sure1 = null;
    target.tv_title = null;
    target.ll_two = null;
    target.mCav = null;

    // After these listeners are removed, clicks no longer reach onClick, which reads the fields
    // just set to null.
    llPuView.setOnClickListener(null);
    llPuView = null;
    llGaoView.setOnClickListener(null);
    llGaoView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvSure1View.setOnClickListener(null);
    tvSure1View = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
