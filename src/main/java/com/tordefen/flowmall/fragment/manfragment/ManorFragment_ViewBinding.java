/*
 * Connects the views of one fragment layout to the fragment's fields and routes their clicks to
 * its single click handler. The constructor looks up each view by resource id inside the inflated
 * root, stores the typed views on the fragment, and attaches a debouncing listener to each
 * clickable view that forwards the clicked view to onViewClicked. unbind() undoes this exactly
 * once: it clears the fragment's view fields, detaches every listener and drops the held
 * references.
 */
package com.tordefen.flowmall.fragment.manfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.BubbleView;
import com.sunfusheng.marqueeview.MarqueeView;

public class ManorFragment_ViewBinding implements Unbinder {
  private ManorFragment target;

  /**
   * Clickable views are also kept here, because unbind() needs them to detach listeners, including
   * views that have no field on the fragment.
   */
  private View zhuangbanView;

  private View dogView;

  private View robotView;

  private View cancleFouceView;

  private View redView;

  private View farmView;

  private View storageView;

  private View shopView;

  private View applicationView;

  private View mineView;

  private View unnamedClickView;

  private View friendView;

  private View fenxiangView;

  /**
   * The root view must already hold every id looked up below, because each lookup is required and
   * a missing id throws instead of returning null.
   */
  public ManorFragment_ViewBinding(ManorFragment target, View view) {
    this.target = target;

    // The quoted description goes into the exception message if the id is missing or the view is
    // not of the requested class, so a layout mismatch names the field at fault.
    target.mMarqueeView = Utils.findRequiredViewAsType(view, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    target.mBubbleView = Utils.findRequiredViewAsType(view, R.id.bubbleView, "field 'mBubbleView'", BubbleView.class);
    target.mIvTree = Utils.findRequiredViewAsType(view, R.id.iv_tree, "field 'mIvTree'", ImageView.class);
    // The lookup and the cast are separate steps here because the same view serves both the field
    // and the click listener, and the description covers both uses.
    View view2 = Utils.findRequiredView(view, R.id.iv_zhuangban, "field 'mIvZhuangban' and method 'onViewClicked'");
    target.mIvZhuangban = Utils.castView(view2, R.id.iv_zhuangban, "field 'mIvZhuangban'", ImageView.class);
    zhuangbanView = view2;
    // The debouncing base class filters rapid repeat clicks before doClick runs. The listener
    // captures the constructor's target parameter, not this.target, so it keeps a reference to the
    // fragment until it is removed in unbind().
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.iv_dog, "field 'mIvDog' and method 'onViewClicked'");
    target.mIvDog = Utils.castView(view3, R.id.iv_dog, "field 'mIvDog'", ImageView.class);
    dogView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.iv_robot, "field 'mIvRobot' and method 'onViewClicked'");
    target.mIvRobot = Utils.castView(view4, R.id.iv_robot, "field 'mIvRobot'", ImageView.class);
    robotView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlNav = Utils.findRequiredViewAsType(view, R.id.ll_nav, "field 'mLlNav'", LinearLayout.class);
    target.mLlRight = Utils.findRequiredViewAsType(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    View view5 = Utils.findRequiredView(view, R.id.tv_cancle_fouce, "field 'mTvCancleFouce' and method 'onViewClicked'");
    target.mTvCancleFouce = Utils.castView(view5, R.id.tv_cancle_fouce, "field 'mTvCancleFouce'", TextView.class);
    cancleFouceView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The dot is stored as a plain View with no cast, so any view class in the layout is accepted
    // for this id.
    target.mDot = Utils.findRequiredView(view, R.id.dot, "field 'mDot'");
    target.mTvSumSurplusPsr = Utils.findRequiredViewAsType(view, R.id.tv_sumSurplusPsr, "field 'mTvSumSurplusPsr'", TextView.class);
    View view6 = Utils.findRequiredView(view, R.id.ll_red, "field 'mLlRed' and method 'onViewClicked'");
    target.mLlRed = Utils.castView(view6, R.id.ll_red, "field 'mLlRed'", LinearLayout.class);
    redView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on, views are bound only for clicks and get no field on the fragment. A missing id
    // still throws, even though the fragment never reads the view.
    View view7 = Utils.findRequiredView(view, R.id.iv_farm, "method 'onViewClicked'");
    farmView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view8 = Utils.findRequiredView(view, R.id.ll_storage, "method 'onViewClicked'");
    storageView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view9 = Utils.findRequiredView(view, R.id.ll_shop, "method 'onViewClicked'");
    shopView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view10 = Utils.findRequiredView(view, R.id.ll_application, "method 'onViewClicked'");
    applicationView = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view11 = Utils.findRequiredView(view, R.id.ll_mine, "method 'onViewClicked'");
    mineView = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every listener calls the same onViewClicked, so the fragment must tell clicks apart by the
    // id of the view it receives.
    View view12 = Utils.findRequiredView(view, R.id.ll_msg, "method 'onViewClicked'");
    unnamedClickView = view12;
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view13 = Utils.findRequiredView(view, R.id.tv_friend, "method 'onViewClicked'");
    friendView = view13;
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view14 = Utils.findRequiredView(view, R.id.tv_fenxiang, "method 'onViewClicked'");
    fenxiangView = view14;
    view14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Call this once, when the fragment's views are destroyed, so neither side keeps the other's
   * objects alive.
   */
  @Override
  public void unbind() {
    ManorFragment target = this.target;
    // A second call finds target already null and fails loudly instead of clearing references
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared first so that a repeat call reaches the check above, even though the
    // local copy is still used below.
    this.target = null;

    // Only the twelve fields that the constructor assigned on the fragment are nulled here.
    // Click-only views were never stored on the fragment and need no clearing.
    target.mMarqueeView = null;
    target.mBubbleView = null;
    target.mIvTree = null;
    target.mIvZhuangban = null;
    target.mIvDog = null;
    target.mIvRobot = null;
    target.mLlNav = null;
    target.mLlRight = null;
    target.mTvCancleFouce = null;
    target.mDot = null;
    target.mTvSumSurplusPsr = null;
    target.mLlRed = null;

    // Removing each listener drops the listener's captured reference to the fragment. Without this
    // step, a view that outlives the fragment would keep it reachable and could deliver clicks to
    // it.
    zhuangbanView.setOnClickListener(null);
    zhuangbanView = null;
    dogView.setOnClickListener(null);
    dogView = null;
    robotView.setOnClickListener(null);
    robotView = null;
    cancleFouceView.setOnClickListener(null);
    cancleFouceView = null;
    redView.setOnClickListener(null);
    redView = null;
    farmView.setOnClickListener(null);
    farmView = null;
    storageView.setOnClickListener(null);
    storageView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    applicationView.setOnClickListener(null);
    applicationView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    unnamedClickView.setOnClickListener(null);
    unnamedClickView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    // After this, every stored view field is null, so a later unbind() ends at the state check
    // instead of dereferencing these fields.
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
  }
}
