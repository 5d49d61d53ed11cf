/*
 * Shows the user's trades in a two-page pager, buy orders on page 0 and sell orders on page 1,
 * with a radio group kept in step. Checking a button moves the pager and swiping checks the
 * matching button. The two listeners feed each other, but the loop ends because neither fires
 * again for the item already current.
 */
package com.tordefen.flowmall.activity;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.MyFragmentPagerAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.fragment.subfragment.MyTradeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * My storage-market trades: page 0 my buy orders (type 1), page 1 my sell orders (type 0).
 */
public class MyTradeActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_trade;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.my_trade);
        List<Fragment> fragments = new ArrayList<>();
        // Arguments 1 and 0 are the trade types given to each page's fragment; their order must
        // match the rb_buy/rb_sell mapping below.
        fragments.add(MyTradeFragment.newInstance(1));
        fragments.add(MyTradeFragment.newInstance(0));
        mViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments));
        mRg.setOnCheckedChangeListener((group, checkedId) ->
                mViewpager.setCurrentItem(checkedId == R.id.rb_buy ? 0 : 1, false));
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mRg.check(position == 0 ? R.id.rb_buy : R.id.rb_sell);
            }
        });
        // Set after the listeners, so this first check also shows page 0 through them.
        mRg.check(R.id.rb_buy);
    }

    @Override
    public void loadData() {
    }
}
