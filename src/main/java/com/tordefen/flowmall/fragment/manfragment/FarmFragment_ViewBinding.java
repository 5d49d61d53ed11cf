/*
 * Connects a FarmFragment to the views inside an already inflated layout, and later undoes that
 * connection. The constructor looks up each required view under the given root by its R.id, casts
 * it to the field's declared type and stores it in the fragment. For tappable views it also
 * installs a debounced listener that forwards every tap to the fragment's single onClick(View).
 * References to the tappable views are kept in this object so unbind can detach those listeners
 * later. unbind must run at most once, after construction, and leaves the fragment's bound view
 * fields null.
 */
package com.tordefen.flowmall.fragment.manfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.BubbleView2;
import com.tordefen.flowmall.widget.ObservableScrollView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements Unbinder so the fragment can hold this object and release all of these view
 * references with one call when its view is torn down.
 */
public class FarmFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated. It is set in the constructor and cleared by unbind, which treats
   * null here as the sign of a second call.
   */
  private FarmFragment target;

  /**
   * One reference per view that received a click listener, including iv_friend, iv_red,
   * iv_lingshuidi and iv_shop, which have no matching field in the fragment; unbind needs these
   * references to remove the listeners.
   */
  private View rlContentView;
  private View iv1View;
  private View iv2View;
  private View iv3View;
  private View iv4View;
  private View iv5View;
  private View iv6View;
  private View ivKnapsackView;
  private View gifDogView;
  private View ivTreeView;
  private View toTheRanchView;
  private View toTheFarmView;
  private View ivFriendView;
  private View ivRedView;
  private View ivLingshuidiView;
  private View ivShopView;

  /**
   * source must be the root of the inflated layout, and every id looked up below has to exist
   * under it. Otherwise the lookup throws and binding stops partway, leaving the earlier fields
   * already assigned.
   */
  public FarmFragment_ViewBinding(final FarmFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, cast into the fragment's field,
    // kept in a member and given its listener, all from this same reference.
    View view;
    // The description string is only used in the exception message when the id is missing, and it
    // names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rl_content' and method 'onClick'");
    target.rl_content = Utils.castView(view, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    rlContentView = view;
    // The listener passes the tapped view on without looking at it, so onClick has to tell the
    // views apart from its argument itself. Debouncing stops a rapid double tap from reaching
    // onClick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a field only, with no click handling, so no member reference is kept for unbind.
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv_1' and method 'onClick'");
    target.iv_1 = Utils.castView(view, R.id.iv_1, "field 'iv_1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv_2' and method 'onClick'");
    target.iv_2 = Utils.castView(view, R.id.iv_2, "field 'iv_2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv_3' and method 'onClick'");
    target.iv_3 = Utils.castView(view, R.id.iv_3, "field 'iv_3'", ImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_4, "field 'iv_4' and method 'onClick'");
    target.iv_4 = Utils.castView(view, R.id.iv_4, "field 'iv_4'", ImageView.class);
    iv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_5, "field 'iv_5' and method 'onClick'");
    target.iv_5 = Utils.castView(view, R.id.iv_5, "field 'iv_5'", ImageView.class);
    iv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_6, "field 'iv_6' and method 'onClick'");
    target.iv_6 = Utils.castView(view, R.id.iv_6, "field 'iv_6'", ImageView.class);
    iv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two text views are field-only bindings; findRequiredViewAsType does the lookup and the
    // cast in one call.
    target.tv_yyyNum = Utils.findRequiredViewAsType(source, R.id.tv_yyyNum, "field 'tv_yyyNum'", TextView.class);
    target.tv_waterNum = Utils.findRequiredViewAsType(source, R.id.tv_waterNum, "field 'tv_waterNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_knapsack, "field 'iv_knapsack' and method 'onClick'");
    target.iv_knapsack = Utils.castView(view, R.id.iv_knapsack, "field 'iv_knapsack'", ImageView.class);
    ivKnapsackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivShareBg = Utils.findRequiredViewAsType(source, R.id.ivShareBg, "field 'ivShareBg'", ImageView.class);
    target.ll_water = Utils.findRequiredViewAsType(source, R.id.ll_water, "field 'll_water'", LinearLayout.class);
    target.ll_shop_bag = Utils.findRequiredViewAsType(source, R.id.ll_shop_bag, "field 'll_shop_bag'", LinearLayout.class);
    target.ll_l_n = Utils.findRequiredViewAsType(source, R.id.ll_l_n, "field 'll_l_n'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gif_dog, "field 'gif_dog' and method 'onClick'");
    target.gif_dog = Utils.castView(view, R.id.gif_dog, "field 'gif_dog'", GifImageView.class);
    gifDogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_gl = Utils.findRequiredViewAsType(source, R.id.iv_gl, "field 'iv_gl'", ImageView.class);
    target.mBubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleView, "field 'mBubbleView'", BubbleView2.class);
    // The fragment field is named mIvTree while the layout id is iv_tree. Both the assignment here
    // and the clearing in unbind use the field name, so renaming either the field or the id means
    // changing it here too.
    view = Utils.findRequiredView(source, R.id.iv_tree, "field 'mIvTree' and method 'onClick'");
    target.mIvTree = Utils.castView(view, R.id.iv_tree, "field 'mIvTree'", ImageView.class);
    ivTreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    // The cast throws if the layout declares a widget class at hsv that is not an
    // ObservableScrollView.
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.to_the_ranch, "field 'to_the_ranch' and method 'onClick'");
    target.to_the_ranch = Utils.castView(view, R.id.to_the_ranch, "field 'to_the_ranch'", TextView.class);
    toTheRanchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_the_farm, "field 'to_the_farm' and method 'onClick'");
    target.to_the_farm = Utils.castView(view, R.id.to_the_farm, "field 'to_the_farm'", TextView.class);
    toTheFarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Listener only: the fragment has no field for this view, so its reference lives solely in
    // ivFriendView, and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_friend, "method 'onClick'");
    ivFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red, "method 'onClick'");
    ivRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lingshuidi, "method 'onClick'");
    ivLingshuidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last binding. unbind clears the listeners in this same order, ending with this view.
    view = Utils.findRequiredView(source, R.id.iv_shop, "method 'onClick'");
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears every view reference the constructor set, so the fragment no longer holds the old view
   * hierarchy after its views are gone.
   */
  @Override
  public void unbind() {
    FarmFragment target = this.target;
    // A second call finds target already null and throws, so unbinding twice is an error rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the object is already marked as unbound even if a
    // later step throws.
    this.target = null;

    // Only the fields the constructor assigned are cleared here; the views bound for clicks alone
    // have no field in the fragment.
    target.rl_content = null;
    target.rl_loading = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.iv_5 = null;
    target.iv_6 = null;
    target.tv_yyyNum = null;
    target.tv_waterNum = null;
    target.iv_knapsack = null;
    target.ivShareBg = null;
    target.ll_water = null;
    target.ll_shop_bag = null;
    target.ll_l_n = null;
    target.gif_dog = null;
    target.iv_gl = null;
    target.mBubbleView = null;
    target.mIvTree = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.hsv = null;
    target.to_the_ranch = null;
    target.to_the_farm = null;

    // Each anonymous listener captured target, so removing it from its view drops that path back
    // to the fragment; the stored view reference is then released as well.
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    iv4View.setOnClickListener(null);
    iv4View = null;
    iv5View.setOnClickListener(null);
    iv5View = null;
    iv6View.setOnClickListener(null);
    iv6View = null;
    ivKnapsackView.setOnClickListener(null);
    ivKnapsackView = null;
    gifDogView.setOnClickListener(null);
    gifDogView = null;
    ivTreeView.setOnClickListener(null);
    ivTreeView = null;
    toTheRanchView.setOnClickListener(null);
    toTheRanchView = null;
    toTheFarmView.setOnClickListener(null);
    toTheFarmView = null;
    ivFriendView.setOnClickListener(null);
    ivFriendView = null;
    ivRedView.setOnClickListener(null);
    ivRedView = null;
    ivLingshuidiView.setOnClickListener(null);
    ivLingshuidiView = null;
    ivShopView.setOnClickListener(null);
    ivShopView = null;
  }
}
