/*
 * Binds a WalletActivity to its layout. The constructor finds eleven display views and stores them
 * in the activity's fields. It then finds sixteen clickable views, keeps each in a private field,
 * and gives each a debouncing listener that passes the clicked view to target.onViewClicked.
 * unbind undoes this in reverse: it drops the target, nulls the activity's fields, then removes
 * each listener and forgets the view. Each instance is meant to be constructed once and unbound
 * once, and a second unbind throws.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. A null here marks the bindings as cleared, which is how
   * unbind spots a repeated call.
   */
  private WalletActivity target;

  /**
   * These fields exist only so unbind can reach each clickable view again to remove its listener.
   * The activity keeps no reference to these sixteen views.
   */
  private View ivPsrRecordView;
  private View ivYueRecordView;
  private View ivAddressView;
  private View tvSdView;
  private View tvPsrTiquView;
  private View tvPsrRechargeView;
  private View tvEduTransView;
  private View tvYueTiquView;
  private View ivEdRecordView;
  private View tvMgRechargeView;
  private View tvMgTiquView;
  private View ivMgRecordView;
  private View tvYueRechargeView;
  private View llTzbView;
  private View llYstView;
  private View llYbqView;

  /**
   * Searches the whole window through its decor view. The content must already be set on the
   * window, otherwise every required lookup below throws.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a widget of another type, makes the constructor
    // throw, and the quoted text names the field in the error. Renaming or retyping one of these
    // ids in the layout therefore breaks binding.
    target.mTvAvailablePsr = Utils.findRequiredViewAsType(source, R.id.tv_available_psr, "field 'mTvAvailablePsr'", TextView.class);
    target.mTvFreezingPsr = Utils.findRequiredViewAsType(source, R.id.tv_freezing_psr, "field 'mTvFreezingPsr'", TextView.class);
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.tv_available_mg = Utils.findRequiredViewAsType(source, R.id.tv_available_mg, "field 'tv_available_mg'", TextView.class);
    target.tv_freezing_mg = Utils.findRequiredViewAsType(source, R.id.tv_freezing_mg, "field 'tv_freezing_mg'", TextView.class);
    target.tv_available_ed = Utils.findRequiredViewAsType(source, R.id.tv_available_ed, "field 'tv_available_ed'", TextView.class);
    target.tv_freezing_ed = Utils.findRequiredViewAsType(source, R.id.tv_freezing_ed, "field 'tv_freezing_ed'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.llEdu = Utils.findRequiredViewAsType(source, R.id.ll_edu, "field 'llEdu'", LinearLayout.class);
    target.tvAvailableYue = Utils.findRequiredViewAsType(source, R.id.tv_available_yue, "field 'tvAvailableYue'", TextView.class);
    target.tvFreezingYue = Utils.findRequiredViewAsType(source, R.id.tv_freezing_yue, "field 'tvFreezingYue'", TextView.class);
    // One local is reused for each clickable view. The view's lasting reference lives in the
    // matching private field.
    View view;
    // All sixteen click targets call the same onViewClicked(View), so the activity must tell them
    // apart by the clicked view's id. Adding a new clickable id here also needs a matching branch
    // there.
    view = Utils.findRequiredView(source, R.id.iv_psr_record, "method 'onViewClicked'");
    ivPsrRecordView = view;
    // A DebouncingOnClickListener ignores further clicks until its pending re-enable has run on
    // the main thread. A rapid double tap on any of these views therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the final target parameter rather than the field. This is why
        // unbind must remove listeners, not just null the field.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yue_record, "method 'onViewClicked'");
    ivYueRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "method 'onViewClicked'");
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sd, "method 'onViewClicked'");
    tvSdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psr_tiqu, "method 'onViewClicked'");
    tvPsrTiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psr_recharge, "method 'onViewClicked'");
    tvPsrRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edu_trans, "method 'onViewClicked'");
    tvEduTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue_tiqu, "method 'onViewClicked'");
    tvYueTiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ed_record, "method 'onViewClicked'");
    ivEdRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mg_recharge, "method 'onViewClicked'");
    tvMgRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mg_tiqu, "method 'onViewClicked'");
    tvMgTiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mg_record, "method 'onViewClicked'");
    ivMgRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue_recharge, "method 'onViewClicked'");
    tvYueRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three clickable layouts below use the same pattern, so their whole row is the touch area
    // rather than a single icon or text.
    view = Utils.findRequiredView(source, R.id.ll_tzb, "method 'onViewClicked'");
    llTzbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yst, "method 'onViewClicked'");
    llYstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last click binding. unbind clears the sixteen views in this same order.
    view = Utils.findRequiredView(source, R.id.ll_ybq, "method 'onViewClicked'");
    llYbqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing anything else. A second
    // call then fails at the check below instead of calling setOnClickListener on views that are
    // already null.
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls only the eleven fields assigned in the constructor. Any later use of them inside the
    // activity sees null.
    target.mTvAvailablePsr = null;
    target.mTvFreezingPsr = null;
    target.mTobBarTitle = null;
    target.tv_available_mg = null;
    target.tv_freezing_mg = null;
    target.tv_available_ed = null;
    target.tv_freezing_ed = null;
    target.mRv = null;
    target.llEdu = null;
    target.tvAvailableYue = null;
    target.tvFreezingYue = null;

    // The listener is removed before the reference is dropped, because once the field is null the
    // view can no longer be reached. Removing it also stops the view from holding the activity
    // through the listener.
    ivPsrRecordView.setOnClickListener(null);
    ivPsrRecordView = null;
    ivYueRecordView.setOnClickListener(null);
    ivYueRecordView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
    tvSdView.setOnClickListener(null);
    tvSdView = null;
    tvPsrTiquView.setOnClickListener(null);
    tvPsrTiquView = null;
    tvPsrRechargeView.setOnClickListener(null);
    tvPsrRechargeView = null;
    tvEduTransView.setOnClickListener(null);
    tvEduTransView = null;
    tvYueTiquView.setOnClickListener(null);
    tvYueTiquView = null;
    ivEdRecordView.setOnClickListener(null);
    ivEdRecordView = null;
    tvMgRechargeView.setOnClickListener(null);
    tvMgRechargeView = null;
    tvMgTiquView.setOnClickListener(null);
    tvMgTiquView = null;
    ivMgRecordView.setOnClickListener(null);
    ivMgRecordView = null;
    tvYueRechargeView.setOnClickListener(null);
    tvYueRechargeView = null;
    llTzbView.setOnClickListener(null);
    llTzbView = null;
    llYstView.setOnClickListener(null);
    llYstView = null;
    // This is the last of the sixteen views. After this point the instance holds no references to
    // views or to the activity.
    llYbqView.setOnClickListener(null);
    llYbqView = null;
  }
}
