/*
 * Connects MineFragment to its layout. The constructor looks up required views under source,
 * stores 18 of them into the fragment's fields, and gives 19 clickable views a debounced listener
 * that forwards to the fragment's single onClick. unbind reverses this by clearing those fragment
 * fields and removing every listener. It can run only once; a second call throws. The view fields
 * held here exist so unbind can reach the clickable views again.
 */
package com.tordefen.flowmall.fragment.manfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.DragFloatActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. A null value marks the binding as
   * already released, which is what unbind checks.
   */
  private MineFragment target;
  /**
   * Each of these nineteen fields keeps a view that received a listener, including views also cast
   * into a fragment field, so unbind can remove that listener without looking the view up again.
   */
  private View tvSettingView;
  private View tvAllOrderView;
  private View tvAgentView;
  private View tvShopView;
  private View ivMessageView;
  private View tvPendingPaymentView;
  private View tvPendingReceivedView;
  private View tvCompletedView;
  private View ivCallView;
  private View ivScanView;
  private View tvMyTgView;
  private View tvMyWalletView;
  private View llGaoView;
  private View llPuView;
  private View rlSvipView;
  private View tvThirdApplicationView;
  private View tvVipView;
  private View tvDataView;
  private View tvUnLoadView;

  /**
   * target is final because every anonymous listener below captures it. A missing id or a view of
   * the wrong type throws IllegalStateException naming the quoted field or method, so a layout
   * change fails at binding time instead of later.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Plain field bindings come first. Each is found and cast in one call, and the fragment keeps
    // these references until unbind nulls them.
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.tv_undeliverOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_undeliverOrderNum, "field 'tv_undeliverOrderNum'", TextView.class);
    target.tv_unreceivingOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_unreceivingOrderNum, "field 'tv_unreceivingOrderNum'", TextView.class);
    target.tv_unpayNum = Utils.findRequiredViewAsType(source, R.id.tv_unpayNum, "field 'tv_unpayNum'", TextView.class);
    target.dfab = Utils.findRequiredViewAsType(source, R.id.dfab, "field 'dfab'", DragFloatActionButton.class);
    // dot is kept as a bare View, so no cast is done and a view of any type under that id binds.
    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // The local view is reused for each click binding, so its value is copied into its own field
    // before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    tvSettingView = view;
    // This listener drops a click that arrives while an earlier one on any such listener is still
    // pending, until the main thread re-enables clicks. A quick double tap therefore runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nineteen listeners call this same method with the clicked view, and that view is the
        // only thing that tells the handler which control was pressed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent, "method 'onClick'");
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onClick'");
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pending_payment, "method 'onClick'");
    tvPendingPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pending_received, "method 'onClick'");
    tvPendingReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed, "method 'onClick'");
    tvCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_tg, "method 'onClick'");
    tvMyTgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For a view that is both a field and a click target, one lookup serves both: the found view
    // is cast for the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "field 'tv_my_wallet' and method 'onClick'");
    // castView throws IllegalStateException if the view is not a TextView, so the field never
    // holds a view of the wrong type.
    target.tv_my_wallet = Utils.castView(view, R.id.tv_my_wallet, "field 'tv_my_wallet'", TextView.class);
    tvMyWalletView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_pu, "field 'll_pu' and method 'onClick'");
    target.ll_pu = Utils.castView(view, R.id.ll_pu, "field 'll_pu'", LinearLayout.class);
    llPuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a LinearLayout. A layout that uses another view class under this id fails the cast
    // here.
    view = Utils.findRequiredView(source, R.id.rl_svip, "field 'rl_svip' and method 'onClick'");
    target.rl_svip = Utils.castView(view, R.id.rl_svip, "field 'rl_svip'", LinearLayout.class);
    rlSvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_third_application, "field 'tv_third_application' and method 'onClick'");
    target.tv_third_application = Utils.castView(view, R.id.tv_third_application, "field 'tv_third_application'", TextView.class);
    tvThirdApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onClick'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tv_data' and method 'onClick'");
    target.tv_data = Utils.castView(view, R.id.tv_data, "field 'tv_data'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding. A clickable view added here also needs its own field above and matching
    // release lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_unLoad, "field 'tv_unLoad' and method 'onClick'");
    target.tv_unLoad = Utils.castView(view, R.id.tv_unLoad, "field 'tv_unLoad'", TextView.class);
    tvUnLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases in a fixed order: mark the binding released, null the fragment's view fields, then
   * strip the listeners.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target null and throws instead of touching views it already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, the binding counts as
    // released.
    this.target = null;

    // After these eighteen assignments, fragment code that reads these fields gets null instead of
    // a view from the released layout.
    target.mCivHead = null;
    target.tv_undeliverOrderNum = null;
    target.tv_unreceivingOrderNum = null;
    target.tv_unpayNum = null;
    target.ll_gao = null;
    target.ll_pu = null;
    target.rl_svip = null;
    target.dfab = null;
    target.dot = null;
    target.fl = null;
    target.tv_third_application = null;
    target.tv_vip = null;
    target.tv_my_wallet = null;
    target.tv_data = null;
    target.ll_data = null;
    target.tv_unLoad = null;
    target.mTvNickname = null;
    target.mTvAccount = null;

    // Listeners are removed, not just dropped from this object. Each anonymous listener captures
    // target, so a view that outlives this binding would otherwise keep the fragment reachable.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvPendingPaymentView.setOnClickListener(null);
    tvPendingPaymentView = null;
    tvPendingReceivedView.setOnClickListener(null);
    tvPendingReceivedView = null;
    tvCompletedView.setOnClickListener(null);
    tvCompletedView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvMyTgView.setOnClickListener(null);
    tvMyTgView = null;
    tvMyWalletView.setOnClickListener(null);
    tvMyWalletView = null;
    llGaoView.setOnClickListener(null);
    llGaoView = null;
    llPuView.setOnClickListener(null);
    llPuView = null;
    rlSvipView.setOnClickListener(null);
    rlSvipView = null;
    tvThirdApplicationView.setOnClickListener(null);
    tvThirdApplicationView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    // The last of the nineteen. After this line every view field set in the constructor is null
    // again.
    tvUnLoadView.setOnClickListener(null);
    tvUnLoadView = null;
  }
}
