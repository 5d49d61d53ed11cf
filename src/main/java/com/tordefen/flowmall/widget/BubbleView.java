/*
 * Lays out up to 20 tappable bubble items at random, well-spaced spots inside this FrameLayout,
 * keeps each one bobbing up and down, and flies a collected bubble into a separate tree view.
 * setData clears old state and posts addBubble, which runs after layout so widths and screen
 * positions are known. A tap only sets isCollect and hands the BubbleBean to the listener. The
 * caller then runs doSetAnim or updateData, and both paths end in resetCollectState. mPoints,
 * mTreeView, isCollect and mAddBubble hold the state shared across these calls.
 */
package com.tordefen.flowmall.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.BubbleBean;
import com.tordefen.flowmall.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class BubbleView extends FrameLayout {

    private static final String TAG = "BubbleView";

    private Context mContext;

    /**
     * Layout inflated for every bubble; it must contain iv_bubble_type, tv_bubble_text and
     * tv_add_text, which addBubble and updateData look up by id.
     */
    private int mChildViewRes;

    /**
     * Assumed bubble size, 65dp each way converted to pixels. It keeps random positions inside the
     * bounds and spaces bubbles apart; it is not read from the inflated view.
     */
    private int mChildViewW;
    private int mChildViewH;

    //水泡点集在相对于自己的坐标
    private List<Point> mPoints;

    private View mTreeView;

    /**
     * Minimum distance between two bubble origins: half the diagonal of the assumed bubble box.
     * With a 130 by 130 px box the diagonal is about 183.8, so this is about 91.9.
     */
    private double halfDiagonal;

    private LayoutInflater mInflater;

    /**
     * Only picks the float duration; positions come from a fresh Random created in each
     * getRandomInt call.
     */
    private Random mRandom;

    private BubbleItemClickListener mBubbleItemClickListener;

    private List<Integer> speeds = Arrays.asList(10, 11, 12, 13, 14, 15, -10, -11, -12, -13, -14, -15);
    /**
     * Float animation periods in ms; doRepeatAnim draws one per bubble, so bubbles bob at
     * different rates.
     */
    private List<Integer> durtions = Arrays.asList(2000, 2250, 2500, 2750, 3000);

    /**
     * Set by the first accepted tap and cleared by resetCollectState or reset. While it is set,
     * taps on every bubble are ignored, so only one collection runs at a time.
     */
    boolean isCollect = false;

    /** The addBubble that the last setData posted; reset drops it while it has not run. */
    private Runnable mAddBubble;

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mRandom = new Random();
        mPoints = new ArrayList<>();
        mChildViewRes = R.layout.bubble_item;
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(mContext);
        mChildViewW = DensityUtil.dip2px(mContext, 65);
        mChildViewH = DensityUtil.dip2px(mContext, 65);

        double diagonal = Math.hypot(mChildViewW, mChildViewH);
        halfDiagonal = diagonal / 2;
    }

    /**
     * Starts a fresh fill by dropping the current bubbles and any pending fill. On null or empty
     * data it returns early and leaves mTreeView as it was. The fill is posted so it runs after
     * the pending layout pass, when getWidth and getLocationOnScreen return real values.
     */
    public void setData(List<BubbleBean> data, View treeView) {
        reset();
        if (data == null || data.size() == 0) return;
        mTreeView = treeView;
        post(mAddBubble = () -> addBubble(data));
    }

    /**
     * Sizes this view, picks up to max positions by rejection sampling, then inflates one bubble
     * per picked position, pairing positions with data items in list order.
     */
    private void addBubble(List<BubbleBean> data) {
        // 最多20个气泡
        int max = 20;
        // max becomes min(20, data.size()): 7 items give 7 slots, and 30 items give 20.
        if (data.size() <= max) {
            max = data.size();
        }
        int[] treeLoc = new int[2];
        mTreeView.getLocationOnScreen(treeLoc);
        // treeTop and bubbleTop are screen coordinates, so their difference is how far the tree's
        // top sits below this view's top.
        int treeTop = treeLoc[1];

        // Despite the name this is a height: the tree's height minus its bottom padding, not a
        // coordinate.
        int treeBottom = mTreeView.getHeight() - mTreeView.getPaddingBottom();

        int[] bubbleLoc = new int[2];
        getLocationOnScreen(bubbleLoc);
        int bubbleTop = bubbleLoc[1];

        ViewGroup.LayoutParams lp = getLayoutParams();
        // Stretches this view down over part of the tree. With treeTop 600, bubbleTop 200 and
        // treeBottom 500, height is 400 + 500*2/5 = 600; with more than 10 items it becomes 400 +
        // 500 = 900.
        int height = treeTop - bubbleTop + treeBottom * 2 / 5;
        if (data.size() > 10) {
            height = treeTop - bubbleTop + treeBottom;
        }
        lp.height = height;

        // Top-left corners are drawn from [0, maxW) and [0, maxH), so a bubble never starts past
        // the right or bottom edge. Both bounds must be positive, because Random.nextInt throws
        // for a bound of zero or less.
        int maxW = getWidth() - mChildViewW;
        int maxH = height - mChildViewH;
        int i = 0;
        // A candidate is kept only if it is at least halfDiagonal from every kept point. The
        // 500-try cap ends the loop on a crowded area, so fewer than max points can come out.
        while (mPoints.size() < max && i < 500) {
            i++;
            Point point = new Point();
            point.x = getRandomInt(maxW);
            point.y = getRandomInt(maxH);
            // The first candidate has nothing to clash with, so it is always kept.
            if (mPoints.size() == 0) {
                mPoints.add(point);
            } else {
                if (!isNear(point)) {
                    mPoints.add(point);
                }
            }
        }

        //添加到FrameLayout
        for (int i1 = 0; i1 < mPoints.size(); i1++) {
            // Only mPoints.size() bubbles are built, so when sampling falls short the trailing
            // data items get no bubble.
            BubbleBean bubbleBean = data.get(i1);
            View view = mInflater.inflate(mChildViewRes, this, false);

            ImageView bgIv = view.findViewById(R.id.iv_bubble_type);
            TextView textTv = view.findViewById(R.id.tv_bubble_text);

            int bgId = -1;
            // The default label is the amount; some types below replace it with a string resource
            // or a fixed "1.00".
            String text = "" + bubbleBean.getAmount();
            // A type with no case leaves bgId at -1. Cases 13, 14, 15 and 16 have no break and run
            // on into the next case, which sets the same drawable again and keeps the "1.00" text.
            switch (bubbleBean.getType()) {
                case 1:
                    //铜币
                    bgId = R.drawable.tongbi;
                    break;
                case 2:
                    //金币
                    bgId = R.drawable.jinbi;
                    break;
                case 3:
                    //元宝
                    bgId = R.drawable.yuanbao;
                    break;
                case 4:
                    //钻石
                    bgId = R.drawable.zuanshi;
                    break;
                case 5:
                    //红包
                    bgId = R.drawable.hongbao;
                    text = mContext.getString(R.string.coin_jjff);
                    break;
                case 6:
                    //金币
                    bgId = R.drawable.jinbi;
                    break;
                case 7:
                    //元宝
                    bgId = R.drawable.yuanbao;
                    break;
                case 8:
                    //水滴
                    bgId = R.drawable.shuidi;
                    text = mContext.getString(R.string.coin_qd);
                    break;
                case 9:
                    //叶子
                    bgId = R.drawable.yezi;
                    text = mContext.getString(R.string.coin_edu);
                    break;
                case 10:
                    bgId = R.drawable.p_tongzhengb;
                    break;
                case 11:
                    bgId = R.drawable.red10;
                    text = "1.00";
                    break;
                case 12:
                    bgId = R.drawable.red7;
                    text = "1.00";
                    break;
                case 13:
                    bgId = R.drawable.red6;
                    text = "1.00";
                case 22:
                    bgId = R.drawable.red6;
                    break;
                case 14:
                    bgId = R.drawable.red4;
                    text = "1.00";
                case 20:
                    bgId = R.drawable.red4;
                    break;
                case 15:
                    bgId = R.drawable.red3;
                    text = "1.00";
                case 19:
                    bgId = R.drawable.red3;
                    break;
                case 16:
                    bgId = R.drawable.red1;
                    text = "1.00";
                case 17:
                    bgId = R.drawable.red1;
                    break;
                case 18:
                    bgId = R.drawable.red2;
                    break;
                case 21:
                    bgId = R.drawable.red5;
                    break;
                case 23:
                    bgId = R.drawable.box;
                    break;
                case 24:
                    bgId = R.drawable.star;
                    break;
                case 25:
                    bgId = R.drawable.mg_qp;
                    text = "1.00";
                    break;
            }
            //图片
            bgIv.setImageResource(bgId);
            //文字
            textTv.setText(text);
            // Places the bubble at its sampled point relative to this layout; doRepeatAnim later
            // reads this position back with getY.
            view.setX(mPoints.get(i1).x);
            view.setY(mPoints.get(i1).y);
            // The flag stays set until resetCollectState or reset runs; doSetAnim and updateData
            // both end in resetCollectState.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCollect) return;
                    isCollect = true;
                    if (mBubbleItemClickListener != null) {
                        mBubbleItemClickListener.OnBubbleItemClick(v, bubbleBean);
                    }
                }
            });
            // The untyped tag holds the bean type, which updateData reads back as an int. The
            // keyed tag holds a coin flip that doRepeatAnim uses to choose the float direction.
            view.setTag(bubbleBean.getType());
            view.setTag(R.string.duration, new Random().nextBoolean());
            addView(view);
            doRepeatAnim(view);
        }
    }

    /**
     * 计算一个view在当前屏幕位置
     */
    public static RectF calcViewScreenLocation(View view) {

        // The rectangle spans the view's laid-out width and height from its on-screen top-left
        // corner; scaling does not change getWidth or getHeight.
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    /**
     * 点击事件是否在这个view内
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        // A null view counts as not touched.
        if (view == null) {
            return false;
        }
        int left = view.getLeft();
        int top = view.getTop();
        int right = view.getRight();
        int bottom = view.getBottom();
        return y >= top && y <= bottom - top && x >= left && x <= right - left;
    }

    /**
     * Cancels a fill posted by an earlier setData that has not run yet, so it cannot add stale
     * bubbles after the clear. Then it empties the layout and the positions and re-enables taps.
     */
    public void reset() {
        removeCallbacks(mAddBubble);
        removeAllViews();
        mPoints.clear();
        isCollect = false;
    }

    /**
     * 设置气泡上下浮动动画
     */
    private void doRepeatAnim(View view) {
        // Reads the coin flip stored by addBubble: true floats 15 px upward from the placed Y,
        // false 15 px downward.
        boolean isRise = (boolean) view.getTag(R.string.duration);
        float startUnit = view.getY();
        float endUnit;
        if (isRise) {
            endUnit = view.getY() - 15;
        } else {
            endUnit = view.getY() + 15;
        }
        // Keyframes are end, start, end on translationY, using the value read from getY. For Y 100
        // rising, translationY goes 85, 100, 85. REVERSE with INFINITE repeats keeps it bobbing
        // until it is cancelled.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY",
                endUnit, startUnit, endUnit);
        translationY.setRepeatMode(ObjectAnimator.REVERSE);
        translationY.setRepeatCount(ObjectAnimator.INFINITE);
        // The period is one of the five durations, drawn from mRandom.
        translationY.setDuration(durtions.get(mRandom.nextInt(durtions.size())));
        // Stored on the view so doSetAnim can cancel the endless float before flying the bubble
        // away.
        view.setTag(R.id.bubble_float, translationY);
        translationY.start();
    }

    /**
     * 设置气泡移动回树的动画
     */
    public void doSetAnim(View view) {
        // mTreeView must already be set by a non-empty setData. The float stops, so the flight
        // alone moves the bubble.
        ((Animator) view.getTag(R.id.bubble_float)).cancel();
        // Both flights start from the bubble's current getX and getY. They end at the tree's
        // horizontal centre and at half its height above the bottom padding, offset by the tree's
        // getX and getY. Fading and shrinking to zero run alongside, over 500 ms.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX",
                view.getX(), mTreeView.getX() + mTreeView.getWidth() / 2);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY",
                view.getY(), mTreeView.getY() + (mTreeView.getHeight() - mTreeView.getPaddingBottom()) / 2);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha",
                1, 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX",
                1, 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY",
                1, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, translationY, alpha, scaleX, scaleY);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The bubble leaves the layout only once the flight ends. The tree then pulses to
                // 1.02 scale and back over 1000 ms, pivoted at its bottom centre above the
                // padding.
                removeView(view);
                //树弹1次
                AnimatorSet treeSet = new AnimatorSet();
                mTreeView.setPivotX(mTreeView.getWidth() / 2);
                mTreeView.setPivotY(mTreeView.getHeight() - mTreeView.getPaddingBottom());
                ObjectAnimator treeScaleUpX = ObjectAnimator.ofFloat(mTreeView, "scaleX",
                        1, 1.02f, 1);
                ObjectAnimator treeScaleUpY = ObjectAnimator.ofFloat(mTreeView, "scaleY",
                        1, 1.02f, 1);
                treeSet.playTogether(treeScaleUpX, treeScaleUpY);
                treeSet.setInterpolator(new OvershootInterpolator());
                treeSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Taps are re-enabled only when the tree pulse ends, about 1.5 s after the
                        // flight started.
                        resetCollectState();
                    }
                });
                treeSet.setDuration(1000).start();
            }
        });
        animatorSet.start();
    }

    //判断遍历位置是否在所有泡泡位置附近
    private boolean isNear(Point point) {

        // Linear scan over every kept point that stops at the first one closer than halfDiagonal;
        // an empty list gives false.
        Iterator<Point> iterator = mPoints.iterator();

        boolean isNear = false;

        while (iterator.hasNext()) {
            Point p0 = iterator.next();

            double pointsDistance = getDistance(p0, point);

            if (pointsDistance < halfDiagonal) {
                isNear = true;
                break;
            }

        }

        return isNear;

    }

    //获取值为0-end的随机数
    private int getRandomInt(int end) {
        // Returns a value in [0, end); end must be positive, or nextInt throws
        // IllegalArgumentException.
        Random random = new Random();
        return random.nextInt(end);
    }

    /**
     * 获取两点之间的距离
     */
    public double getDistance(Point p1, Point p2) {
        // Differences are taken as ints and widened to float before squaring; (0,0) to (30,40)
        // gives sqrt(900 + 1600) = 50.
        float x = Math.abs(p2.x - p1.x);
        float y = Math.abs(p2.y - p1.y);
        double distance = Math.sqrt(x * x + y * y);
        return distance;
    }

    /**
     * 收取掉落 更新页面
     *
     * @param view 收取到的泡泡
     */
    public void updateData(View view) {
        // Dims and disables the bubble so it stops taking clicks, but leaves it in the layout,
        // unlike doSetAnim.
        view.setAlpha(0.6f);
        // Types 5, 8 and 9 carry a string-resource label and are skipped. Every other label must
        // parse as a decimal, or BigDecimal throws NumberFormatException. A label of "1.00"
        // becomes "0.96".
        if (((int) view.getTag() != 5) //无红包
                && ((int) view.getTag() != 8) //无水滴
                && ((int) view.getTag() != 9)) { //无叶子
            TextView textTv = view.findViewById(R.id.tv_bubble_text);
            CharSequence editable = textTv.getText();
            BigDecimal bigDecimal = new BigDecimal(editable.toString());
            //减0.04
            BigDecimal decimal = bigDecimal.subtract(new BigDecimal("0.04"));
            textTv.setText("" + decimal);
        }
        // The tv_add_text badge shows "+0.04" and drifts 200 px up while fading to 0.6 alpha over
        // 2 s.
        TextView addTextTv = view.findViewById(R.id.tv_add_text);
        addTextTv.setText("+0.04");
        addTextTv.setVisibility(View.VISIBLE);
        addTextTv.animate().alpha(0.6f).translationY(-200).setDuration(2000).start();
        view.setEnabled(false);
        // Clears isCollect at once, so another bubble can be tapped while the badge is still
        // animating.
        resetCollectState();
    }

    /**
     * 重置收取状态
     */
    public void resetCollectState() {
        isCollect = false;
    }

    /**
     * 设置点击事件
     */
    public void setOnBubbleItemClick(BubbleItemClickListener bubbleItemClickListener) {
        this.mBubbleItemClickListener = bubbleItemClickListener;
    }

    /**
     * Gets the tapped item view and its bean, at most once per collection cycle because of the
     * isCollect guard.
     */
    public interface BubbleItemClickListener {
        void OnBubbleItemClick(View v, BubbleBean bubbleBean);
    }

}
