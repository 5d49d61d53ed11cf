/*
 * Full-screen host that shows a friend's ManorFragment inside R.id.rl of activity_web_pub, passing
 * along the friend id and list position it was started with.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.fragment.manfragment.ManorFragment;
import com.jaeger.library.StatusBarUtil;

public class FriendManorActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_web_pub;
    }

    @Override
    public void initView() {

        // A missing position extra becomes -1 and a missing friendId becomes null before reaching
        // ManorFragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rl, ManorFragment.newInstance(getIntent().getStringExtra("friendId"), getIntent().getIntExtra("position", -1)))
                .commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Runs after binding and makes the status bar fully transparent with no offset view, so
        // fragment content draws beneath it.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /**
     * Uses request code 100, the same code as FriendFarmActivity, so a caller that starts both
     * cannot tell their results apart by code alone.
     */
    public static void start(Activity activity, String friendId, int position) {
        Intent intent = new Intent(activity, FriendManorActivity.class);
        intent.putExtra("friendId", friendId);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 100);
    }
}
