/*
 * Hosts two wallet pages in a NoScrollViewPager that only a radio group switches: EduFragment at
 * index 0 and MgFragment at index 1. initView builds the pager first and then wires the group, so
 * the listener always has pages to switch to. The launching intent's "type" extra chooses which
 * radio button, and so which page, starts checked.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.MyFragmentPagerAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.fragment.subfragment.EduFragment;
import com.tordefen.flowmall.fragment.subfragment.MgFragment;
import com.tordefen.flowmall.widget.NoScrollViewPager;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.rb_edu)
    RadioButton mRbEdu;
    @BindView(R.id.rb_mg)
    RadioButton mRbMg;

    @Override
    public void initView() {
        initViewPager();
        initRadioGroup();
    }

    private void initRadioGroup() {
        mRg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_edu:
                    // Radio ids map to page indices. The current-item check skips a redundant
                    // switch, and false turns off the scroll animation.
                    if (mViewpager.getCurrentItem() != 0) {
                        mViewpager.setCurrentItem(0, false);
                    }
                    break;
                case R.id.rb_mg:
                    if (mViewpager.getCurrentItem() != 1) {
                        mViewpager.setCurrentItem(1, false);
                    }
                    break;
            }
        });
        ((RadioButton) mRg.getChildAt(getIntent().getIntExtra("type",0)))
                .setChecked(true);
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(EduFragment.newInstance());
        fragments.add(MgFragment.newInstance());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments);
        mViewpager.setAdapter(adapter);
        // Starts on page 0; initRadioGroup may move it right after.
        mViewpager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }
}
