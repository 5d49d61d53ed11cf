/*
 * Hosts ApplicationFragment in the rl container of a generic fragment layout, and makes the status
 * bar translucent.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.fragment.manfragment.ApplicationFragment;
import com.jaeger.library.StatusBarUtil;

public class ApplicationActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initView() {
        // replace leaves only the new fragment in rl. It is created with an empty string argument.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl, ApplicationFragment.newInstance("")).commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Runs after binding, with a status bar alpha of 0 and no view to offset.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }
}
