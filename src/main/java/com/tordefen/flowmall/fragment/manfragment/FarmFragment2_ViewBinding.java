/*
 * Connects a fragment to the views of its inflated layout: the constructor looks up each id under
 * the given root, casts it to the field's declared type and assigns it to the fragment. It also
 * routes clicks on nine of those views into the fragment's single onClick(View) method through
 * ButterKnife's debouncing listener. unbind() reverses both steps: it nulls every assigned field
 * on the fragment, detaches each listener and drops its own view references. The constructor is
 * meant to run once per inflated layout, and unbind() at most once afterwards, since a second call
 * throws.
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
import com.tordefen.flowmall.view.progress.TextProgressBar;
import com.tordefen.flowmall.widget.CustomImageView;
import com.tordefen.flowmall.widget.LinearLayoutContainer;

import pl.droidsonroids.gif.GifImageView;

/**
 * The only state is the fragment being bound and the nine click-bound views. These views are kept
 * so unbind() can remove their listeners, including the four that have no field on the fragment.
 */
public class FarmFragment2_ViewBinding implements Unbinder {
  /**
   * This holds the bound fragment until unbind() clears it. It doubles as the "still bound" flag:
   * null means the bindings were already cleared.
   */
  private FarmFragment2 target;

  /**
   * These views carry a click listener. Each field is set right after its listener is attached and
   * is read only by unbind().
   */
  private View knapsackView;
  private View gifDogView;
  private View toTheRanchView;
  private View toTheFarmView;
  private View llContainerView;
  private View friendView;
  private View gonglueView;
  private View lingshuidiView;
  private View shopView;

  /**
   * source is the root searched for every id, normally the view the fragment inflated. Each lookup
   * is required: if an id is absent, or its view is not of the requested class, ButterKnife throws
   * IllegalStateException. The quoted description string is used only to build that error message.
   * A failure partway leaves the earlier fields assigned and no binding object returned.
   */
  public FarmFragment2_ViewBinding(FarmFragment2 target, View source) {
    this.target = target;

    // This scratch variable is reused by each click-bound lookup. It carries the raw View from
    // findRequiredView to both the cast and the listener setup.
    View view;
    // The lookups run in this order, so a missing id stops the binding at the first failure.
    // Fields assigned before that point stay set on the fragment.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.iv_5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv_5'", ImageView.class);
    target.iv_6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv_6'", ImageView.class);
    target.tv_yyyNum = Utils.findRequiredViewAsType(source, R.id.tv_yyyNum, "field 'tv_yyyNum'", TextView.class);
    target.tv_FeedNum = Utils.findRequiredViewAsType(source, R.id.tv_FeedNum, "field 'tv_FeedNum'", TextView.class);
    target.tv_waterNum = Utils.findRequiredViewAsType(source, R.id.tv_waterNum, "field 'tv_waterNum'", TextView.class);
    // Click-bound ids are found as a plain View first and cast afterwards. The listener goes on
    // the raw view, and the description names both the field and the method, so an error message
    // identifies both uses of the id.
    view = Utils.findRequiredView(source, R.id.iv_knapsack, "field 'iv_knapsack' and method 'onClick'");
    target.iv_knapsack = Utils.castView(view, R.id.iv_knapsack, "field 'iv_knapsack'", ImageView.class);
    // This is stored before the listener is attached. It is the only way unbind() reaches this
    // view's listener without going through the fragment's field, which unbind() has already
    // nulled by then.
    knapsackView = view;
    // The anonymous listener captures the constructor parameter target, not this.target. Nulling
    // this.target in unbind() therefore does not disconnect it; only setOnClickListener(null)
    // does. The debouncing base class drops a click that arrives before its re-enable step, posted
    // after the previous click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click, from any of the nine views, lands in the same method with the clicked
        // view as p0. The fragment must branch on the view's id to tell them apart.
        target.onClick(p0);
      }
    });
    target.ll_water = Utils.findRequiredViewAsType(source, R.id.ll_water, "field 'll_water'", LinearLayout.class);
    target.ll_shop_bag = Utils.findRequiredViewAsType(source, R.id.ll_shop_bag, "field 'll_shop_bag'", LinearLayout.class);
    target.ll_l_n = Utils.findRequiredViewAsType(source, R.id.ll_l_n, "field 'll_l_n'", LinearLayout.class);
    // The cast target is GifImageView from the android-gif-drawable library. If the layout
    // declares a different view class under gif_dog, castView throws instead of binding.
    view = Utils.findRequiredView(source, R.id.gif_dog, "field 'gif_dog' and method 'onClick'");
    target.gif_dog = Utils.castView(view, R.id.gif_dog, "field 'gif_dog'", GifImageView.class);
    gifDogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_gl = Utils.findRequiredViewAsType(source, R.id.iv_gl, "field 'iv_gl'", ImageView.class);
    // These ids follow one pattern: six numbered groups, 1 through 6, each made of a jiaoshui,
    // zhai, chanchu and ye CustomImageView, so 24 lookups in total. Adding a group means adding
    // four lookups here and four matching nulls in unbind().
    target.ivJiaoshui1 = Utils.findRequiredViewAsType(source, R.id.iv_jiaoshui_1, "field 'ivJiaoshui1'", CustomImageView.class);
    target.ivZhai1 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_1, "field 'ivZhai1'", CustomImageView.class);
    target.ivChanchu1 = Utils.findRequiredViewAsType(source, R.id.iv_chanchu_1, "field 'ivChanchu1'", CustomImageView.class);
    target.ivYe1 = Utils.findRequiredViewAsType(source, R.id.iv_ye_1, "field 'ivYe1'", CustomImageView.class);
    target.ivJiaoshui2 = Utils.findRequiredViewAsType(source, R.id.iv_jiaoshui_2, "field 'ivJiaoshui2'", CustomImageView.class);
    target.ivZhai2 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_2, "field 'ivZhai2'", CustomImageView.class);
    target.ivChanchu2 = Utils.findRequiredViewAsType(source, R.id.iv_chanchu_2, "field 'ivChanchu2'", CustomImageView.class);
    target.ivYe2 = Utils.findRequiredViewAsType(source, R.id.iv_ye_2, "field 'ivYe2'", CustomImageView.class);
    target.ivJiaoshui3 = Utils.findRequiredViewAsType(source, R.id.iv_jiaoshui_3, "field 'ivJiaoshui3'", CustomImageView.class);
    target.ivZhai3 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_3, "field 'ivZhai3'", CustomImageView.class);
    target.ivChanchu3 = Utils.findRequiredViewAsType(source, R.id.iv_chanchu_3, "field 'ivChanchu3'", CustomImageView.class);
    target.ivYe3 = Utils.findRequiredViewAsType(source, R.id.iv_ye_3, "field 'ivYe3'", CustomImageView.class);
    target.ivJiaoshui4 = Utils.findRequiredViewAsType(source, R.id.iv_jiaoshui_4, "field 'ivJiaoshui4'", CustomImageView.class);
    target.ivZhai4 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_4, "field 'ivZhai4'", CustomImageView.class);
    target.ivChanchu4 = Utils.findRequiredViewAsType(source, R.id.iv_chanchu_4, "field 'ivChanchu4'", CustomImageView.class);
    target.ivYe4 = Utils.findRequiredViewAsType(source, R.id.iv_ye_4, "field 'ivYe4'", CustomImageView.class);
    target.ivJiaoshui5 = Utils.findRequiredViewAsType(source, R.id.iv_jiaoshui_5, "field 'ivJiaoshui5'", CustomImageView.class);
    target.ivZhai5 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_5, "field 'ivZhai5'", CustomImageView.class);
    target.ivChanchu5 = Utils.findRequiredViewAsType(source, R.id.iv_chanchu_5, "field 'ivChanchu5'", CustomImageView.class);
    target.ivYe5 = Utils.findRequiredViewAsType(source, R.id.iv_ye_5, "field 'ivYe5'", CustomImageView.class);
    target.ivJiaoshui6 = Utils.findRequiredViewAsType(source, R.id.iv_jiaoshui_6, "field 'ivJiaoshui6'", CustomImageView.class);
    target.ivZhai6 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_6, "field 'ivZhai6'", CustomImageView.class);
    target.ivChanchu6 = Utils.findRequiredViewAsType(source, R.id.iv_chanchu_6, "field 'ivChanchu6'", CustomImageView.class);
    target.ivYe6 = Utils.findRequiredViewAsType(source, R.id.iv_ye_6, "field 'ivYe6'", CustomImageView.class);
    // Field names drop the underscore from the id, so rl_11 binds rl11. The pattern breaks at
    // rl_10 further down, which binds rl10; that is a different field from rl_1 above, which keeps
    // its underscore.
    target.rl11 = Utils.findRequiredViewAsType(source, R.id.rl_11, "field 'rl11'", RelativeLayout.class);
    target.rl22 = Utils.findRequiredViewAsType(source, R.id.rl_22, "field 'rl22'", RelativeLayout.class);
    target.rl33 = Utils.findRequiredViewAsType(source, R.id.rl_33, "field 'rl33'", RelativeLayout.class);
    target.rl44 = Utils.findRequiredViewAsType(source, R.id.rl_44, "field 'rl44'", RelativeLayout.class);
    target.rl55 = Utils.findRequiredViewAsType(source, R.id.rl_55, "field 'rl55'", RelativeLayout.class);
    target.rl66 = Utils.findRequiredViewAsType(source, R.id.rl_66, "field 'rl66'", RelativeLayout.class);
    // Groups 7 through 10 have only two images each, a zhai and a wei CustomImageView, followed by
    // their own RelativeLayout.
    target.ivZhai7 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_7, "field 'ivZhai7'", CustomImageView.class);
    target.ivWei7 = Utils.findRequiredViewAsType(source, R.id.iv_wei_7, "field 'ivWei7'", CustomImageView.class);
    target.rl77 = Utils.findRequiredViewAsType(source, R.id.rl_77, "field 'rl77'", RelativeLayout.class);
    target.ivZhai8 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_8, "field 'ivZhai8'", CustomImageView.class);
    target.ivWei8 = Utils.findRequiredViewAsType(source, R.id.iv_wei_8, "field 'ivWei8'", CustomImageView.class);
    target.rl88 = Utils.findRequiredViewAsType(source, R.id.rl_88, "field 'rl88'", RelativeLayout.class);
    target.ivZhai9 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_9, "field 'ivZhai9'", CustomImageView.class);
    target.ivWei9 = Utils.findRequiredViewAsType(source, R.id.iv_wei_9, "field 'ivWei9'", CustomImageView.class);
    target.rl99 = Utils.findRequiredViewAsType(source, R.id.rl_99, "field 'rl99'", RelativeLayout.class);
    target.ivZhai10 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_10, "field 'ivZhai10'", CustomImageView.class);
    target.ivWei10 = Utils.findRequiredViewAsType(source, R.id.iv_wei_10, "field 'ivWei10'", CustomImageView.class);
    target.rl10 = Utils.findRequiredViewAsType(source, R.id.rl_10, "field 'rl10'", RelativeLayout.class);
    // Both of these TextViews are kept as fields and also forward clicks. In each case the field
    // and the listener share the same View instance.
    view = Utils.findRequiredView(source, R.id.to_the_ranch, "field 'toTheRanch' and method 'onClick'");
    target.toTheRanch = Utils.castView(view, R.id.to_the_ranch, "field 'toTheRanch'", TextView.class);
    toTheRanchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_the_farm, "field 'toTheFarm' and method 'onClick'");
    target.toTheFarm = Utils.castView(view, R.id.to_the_farm, "field 'toTheFarm'", TextView.class);
    toTheFarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are plain field bindings with no click handling; the fragment only reads or updates
    // them.
    target.ll_dogPop1 = Utils.findRequiredViewAsType(source, R.id.ll_dogPop1, "field 'll_dogPop1'", LinearLayout.class);
    target.ll_dogPop2 = Utils.findRequiredViewAsType(source, R.id.ll_dogPop2, "field 'll_dogPop2'", LinearLayout.class);
    target.tv_feed = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tv_feed'", TextView.class);
    target.tv_feed2 = Utils.findRequiredViewAsType(source, R.id.tv_feed2, "field 'tv_feed2'", TextView.class);
    // pb is bound as the custom TextProgressBar class. A layout that uses a stock ProgressBar
    // under this id fails the cast.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", TextProgressBar.class);
    target.tv_dog_log = Utils.findRequiredViewAsType(source, R.id.tv_dog_log, "field 'tv_dog_log'", TextView.class);
    // The second set of numbered groups, 31 through 34, repeats the four-image pattern of groups 1
    // to 6: jiaoshui, zhai, chanchu and ye for each number.
    target.ivJiaoshui31 = Utils.findRequiredViewAsType(source, R.id.iv_jiaoshui_31, "field 'ivJiaoshui31'", CustomImageView.class);
    target.ivZhai31 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_31, "field 'ivZhai31'", CustomImageView.class);
    target.ivChanchu31 = Utils.findRequiredViewAsType(source, R.id.iv_chanchu_31, "field 'ivChanchu31'", CustomImageView.class);
    target.ivYe31 = Utils.findRequiredViewAsType(source, R.id.iv_ye_31, "field 'ivYe31'", CustomImageView.class);
    target.ivJiaoshui32 = Utils.findRequiredViewAsType(source, R.id.iv_jiaoshui_32, "field 'ivJiaoshui32'", CustomImageView.class);
    target.ivZhai32 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_32, "field 'ivZhai32'", CustomImageView.class);
    target.ivChanchu32 = Utils.findRequiredViewAsType(source, R.id.iv_chanchu_32, "field 'ivChanchu32'", CustomImageView.class);
    target.ivYe32 = Utils.findRequiredViewAsType(source, R.id.iv_ye_32, "field 'ivYe32'", CustomImageView.class);
    target.ivJiaoshui33 = Utils.findRequiredViewAsType(source, R.id.iv_jiaoshui_33, "field 'ivJiaoshui33'", CustomImageView.class);
    target.ivZhai33 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_33, "field 'ivZhai33'", CustomImageView.class);
    target.ivChanchu33 = Utils.findRequiredViewAsType(source, R.id.iv_chanchu_33, "field 'ivChanchu33'", CustomImageView.class);
    target.ivYe33 = Utils.findRequiredViewAsType(source, R.id.iv_ye_33, "field 'ivYe33'", CustomImageView.class);
    target.ivJiaoshui34 = Utils.findRequiredViewAsType(source, R.id.iv_jiaoshui_34, "field 'ivJiaoshui34'", CustomImageView.class);
    target.ivZhai34 = Utils.findRequiredViewAsType(source, R.id.iv_zhai_34, "field 'ivZhai34'", CustomImageView.class);
    target.ivChanchu34 = Utils.findRequiredViewAsType(source, R.id.iv_chanchu_34, "field 'ivChanchu34'", CustomImageView.class);
    target.ivYe34 = Utils.findRequiredViewAsType(source, R.id.iv_ye_34, "field 'ivYe34'", CustomImageView.class);
    target.rl_3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl_3'", RelativeLayout.class);
    target.iv_31 = Utils.findRequiredViewAsType(source, R.id.iv_31, "field 'iv_31'", ImageView.class);
    target.iv_32 = Utils.findRequiredViewAsType(source, R.id.iv_32, "field 'iv_32'", ImageView.class);
    target.iv_33 = Utils.findRequiredViewAsType(source, R.id.iv_33, "field 'iv_33'", ImageView.class);
    target.iv_34 = Utils.findRequiredViewAsType(source, R.id.iv_34, "field 'iv_34'", ImageView.class);
    target.rl31 = Utils.findRequiredViewAsType(source, R.id.rl_31, "field 'rl31'", RelativeLayout.class);
    target.rl32 = Utils.findRequiredViewAsType(source, R.id.rl_32, "field 'rl32'", RelativeLayout.class);
    // The id rl_333 binds field rl333 because rl33 is already taken by id rl_33. Following the
    // name pattern here would therefore collide with an existing field.
    target.rl333 = Utils.findRequiredViewAsType(source, R.id.rl_333, "field 'rl333'", RelativeLayout.class);
    target.rl34 = Utils.findRequiredViewAsType(source, R.id.rl_34, "field 'rl34'", RelativeLayout.class);
    // The container is a custom LinearLayoutContainer. It is both kept as a field and made
    // clickable through the shared onClick handler.
    view = Utils.findRequiredView(source, R.id.ll_container, "field 'll_container' and method 'onClick'");
    target.ll_container = Utils.castView(view, R.id.ll_container, "field 'll_container'", LinearLayoutContainer.class);
    llContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_ranch_1 = Utils.findRequiredViewAsType(source, R.id.iv_ranch_1, "field 'iv_ranch_1'", ImageView.class);
    target.iv_ranch_2 = Utils.findRequiredViewAsType(source, R.id.iv_ranch_2, "field 'iv_ranch_2'", ImageView.class);
    target.iv_ranch_3 = Utils.findRequiredViewAsType(source, R.id.iv_ranch_3, "field 'iv_ranch_3'", ImageView.class);
    target.iv_ranch_4 = Utils.findRequiredViewAsType(source, R.id.iv_ranch_4, "field 'iv_ranch_4'", ImageView.class);
    // From here on the description says only "method 'onClick'". These four views are never
    // assigned to the fragment, so this binding holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.iv_friend, "method 'onClick'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the view above, this one only forwards clicks. Its sole reference is the field set on
    // the next line.
    view = Utils.findRequiredView(source, R.id.iv_gonglue, "method 'onClick'");
    gonglueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lingshuidi, "method 'onClick'");
    lingshuidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last click-bound lookup. Its listener, like the others, sends the clicked view
    // straight to target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_shop, "method 'onClick'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind() copies the fragment into a local and clears this.target before doing anything else. A
   * second call therefore fails at the null check instead of repeating the work.
   */
  @Override
  public void unbind() {
    FarmFragment2 target = this.target;
    // Calling unbind() twice is treated as a caller error. It throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any fragment code that touches these fields gets a NullPointerException.
    // Such code must run only between construction and unbind(). The four click-only views have no
    // fragment field, so they do not appear in this list.
    target.rl_content = null;
    target.rl_loading = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.iv_5 = null;
    target.iv_6 = null;
    target.tv_yyyNum = null;
    target.tv_FeedNum = null;
    target.tv_waterNum = null;
    target.iv_knapsack = null;
    target.ll_water = null;
    target.ll_shop_bag = null;
    target.ll_l_n = null;
    target.gif_dog = null;
    target.iv_gl = null;
    target.ivJiaoshui1 = null;
    target.ivZhai1 = null;
    target.ivChanchu1 = null;
    target.ivYe1 = null;
    target.ivJiaoshui2 = null;
    target.ivZhai2 = null;
    target.ivChanchu2 = null;
    target.ivYe2 = null;
    target.ivJiaoshui3 = null;
    target.ivZhai3 = null;
    target.ivChanchu3 = null;
    target.ivYe3 = null;
    target.ivJiaoshui4 = null;
    target.ivZhai4 = null;
    target.ivChanchu4 = null;
    target.ivYe4 = null;
    target.ivJiaoshui5 = null;
    target.ivZhai5 = null;
    target.ivChanchu5 = null;
    target.ivYe5 = null;
    target.ivJiaoshui6 = null;
    target.ivZhai6 = null;
    target.ivChanchu6 = null;
    target.ivYe6 = null;
    target.rl11 = null;
    target.rl22 = null;
    target.rl33 = null;
    target.rl44 = null;
    target.rl55 = null;
    target.rl66 = null;
    target.ivZhai7 = null;
    target.ivWei7 = null;
    target.rl77 = null;
    target.ivZhai8 = null;
    target.ivWei8 = null;
    target.rl88 = null;
    target.ivZhai9 = null;
    target.ivWei9 = null;
    target.rl99 = null;
    target.ivZhai10 = null;
    target.ivWei10 = null;
    target.rl10 = null;
    target.toTheRanch = null;
    target.toTheFarm = null;
    target.ll_dogPop1 = null;
    target.ll_dogPop2 = null;
    target.tv_feed = null;
    target.tv_feed2 = null;
    target.pb = null;
    target.tv_dog_log = null;
    target.ivJiaoshui31 = null;
    target.ivZhai31 = null;
    target.ivChanchu31 = null;
    target.ivYe31 = null;
    target.ivJiaoshui32 = null;
    target.ivZhai32 = null;
    target.ivChanchu32 = null;
    target.ivYe32 = null;
    target.ivJiaoshui33 = null;
    target.ivZhai33 = null;
    target.ivChanchu33 = null;
    target.ivYe33 = null;
    target.ivJiaoshui34 = null;
    target.ivZhai34 = null;
    target.ivChanchu34 = null;
    target.ivYe34 = null;
    target.rl_3 = null;
    target.iv_31 = null;
    target.iv_32 = null;
    target.iv_33 = null;
    target.iv_34 = null;
    target.rl31 = null;
    target.rl32 = null;
    target.rl333 = null;
    target.rl34 = null;
    target.ll_container = null;
    target.iv_ranch_1 = null;
    target.iv_ranch_2 = null;
    target.iv_ranch_3 = null;
    target.iv_ranch_4 = null;

    // Removing each listener stops the view from calling the fragment's onClick after unbind.
    // Nulling the field then releases the view from this binding. All nine click-bound views are
    // handled, the same set that received listeners in the constructor.
    knapsackView.setOnClickListener(null);
    knapsackView = null;
    gifDogView.setOnClickListener(null);
    gifDogView = null;
    toTheRanchView.setOnClickListener(null);
    toTheRanchView = null;
    toTheFarmView.setOnClickListener(null);
    toTheFarmView = null;
    llContainerView.setOnClickListener(null);
    llContainerView = null;
    // These four views have no fragment field to clear. Detaching their listeners here is the only
    // cleanup they get.
    friendView.setOnClickListener(null);
    friendView = null;
    gonglueView.setOnClickListener(null);
    gonglueView = null;
    lingshuidiView.setOnClickListener(null);
    lingshuidiView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}
