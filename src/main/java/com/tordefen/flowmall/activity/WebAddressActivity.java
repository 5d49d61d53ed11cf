/*
 * Hosts WebLocalFragment in R.id.rl, choosing its type from the active extra and setting the
 * status bar to match. The three static launchers put active and friendId extras on an intent.
 * They start it only when checkDoubleClick1 allows, and that method shares one static tag and
 * timestamp across every caller to drop repeated launches of the same target.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.fragment.manfragment.WebLocalFragment;
import com.jaeger.library.StatusBarUtil;

public class WebAddressActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_pub;
    }

    /**
     * Uptime of the last launch attempt, paired with mActivityJumpTag and shared by every
     * launcher.
     */
    private static long mClickTime;
    @Override
    public void initView() {

        Intent intent = getIntent();
        int active = intent.getIntExtra("active", -1);
        int type = 0;

        // Mapping: 5 gives type 3 with status-bar alpha 255, and 6 gives type 1 with alpha 0.
        // Every other value, including the default -1, gives type 4 with alpha 255 and passes
        // active through unchanged.
        if (active==5){
            type = 3;
            // for type 3 the fragment gets no active value
            active = -1;
            StatusBarUtil.setTranslucentForImageView(this, 255, null);
        }  else  if (active==6){
            type = 1;
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
        }
        else {
            type = 4;
            StatusBarUtil.setTranslucentForImageView(this, 255, null);
        }

        // replace keeps a single fragment in the container rather than stacking one per call.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl, WebLocalFragment.newInstance(type, active,getIntent().getStringExtra("friendId"))).commit();
    }


    public static void start(Context context, int active,String friendId) {
        Intent intent = new Intent(context, WebAddressActivity.class);
        intent.putExtra("active", active);
        intent.putExtra("friendId", friendId);
        if (checkDoubleClick1(intent))
            context.startActivity(intent);
    }

    /**
     * Request code 100 is fixed, so the calling activity must match on it in its onActivityResult.
     */
    public static void startForResult(Activity activity, int active,String friendId) {
        Intent intent = new Intent(activity, WebAddressActivity.class);
        intent.putExtra("active", active);
        intent.putExtra("friendId", friendId);
        if (checkDoubleClick1(intent))
            activity.startActivityForResult(intent,100);
    }

    public static void start(Activity activity, int active,String friendId) {
        Intent intent = new Intent(activity, WebAddressActivity.class);
        intent.putExtra("active", active);
        intent.putExtra("friendId", friendId);
        if (checkDoubleClick1(intent))
            activity.startActivity(intent);
    }


    private static String mActivityJumpTag;
    /**
     * Returns false when the same tag was attempted within the last 500 ms. Tag and time are
     * updated even on a blocked attempt, so of taps at 1000, 1300 and 1600 ms uptime only the
     * first passes, since each later tap falls within 500 ms of the one before. Intents with
     * neither a component nor an action always pass and are not recorded.
     */
    public static boolean checkDoubleClick1(Intent intent) {
        boolean flag = true;
        String tag = null;
        if (intent.getComponent() != null) {
            //getClassName()：Returns the full name of the class.
            tag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            tag = intent.getAction();
        } else {
            return true;
        }
        if (tag.equals(mActivityJumpTag) && mClickTime >= (SystemClock.uptimeMillis() - 500)) {
            flag = false;
        }

        mActivityJumpTag = tag;
        mClickTime = SystemClock.uptimeMillis();
        return flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces hardware acceleration on for this window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {

    }

}
