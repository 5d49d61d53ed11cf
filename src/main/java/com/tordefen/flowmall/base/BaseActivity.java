/*
 * Base activity for the app's screens. It wraps the context with the app language and colours the
 * status bar white with dark icons. It then inflates the subclass layout, binds its views and runs
 * initView before loadData. The stored user is re-read from preferences on create and resume, so
 * mUserBean follows the JSON saved under "user". Launch helpers go through checkDoubleClick, which
 * refuses a repeat launch of the same target within 500 ms. The unLogin, unRealNameAuth, unActive
 * and unSetPayPwd guards return true when the caller should stop and let the user finish a
 * required step first.
 */
package com.tordefen.flowmall.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.ActiveStorageWalletActivity;
import com.tordefen.flowmall.activity.RealNameAuthActivity;
import com.tordefen.flowmall.activity.SetPayPwdActivity;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.utils.LocalManageUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.CommonAlertDialog;
import com.tordefen.flowmall.widget.LoadingDialog;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    private Unbinder unbinder;
    public LoadingDialog pd;
    /**
     * Uptime in milliseconds of the latest checkDoubleClick call that had a target; with
     * mActivityJumpTag it makes up the repeat-launch filter.
     */
    private long mClickTime;
    /**
     * Component class name, or action, of the target checked in that same call.
     */
    private String mActivityJumpTag;
    /**
     * Snapshot of the stored user, refreshed in onCreate and onResume; unLogin treats a null
     * result as logged out.
     */
    public UserBean mUserBean;

    @Override
    protected void attachBaseContext(Context newBase) {  //设置应用语言
        // Wrapping at attach time, before onCreate, means every resource lookup made later already
        // sees the locale LocalManageUtil applies.
        super.attachBaseContext(LocalManageUtil.setLocal(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        setContentView(getLayoutId());

        // Switches the status bar icons to dark so they stay visible against the white colour set
        // above.
        StatusBarUtil.setLightMode(this);

        // Binding has to follow setContentView because ButterKnife resolves views in the inflated
        // layout, and initView relies on those bound fields.
        unbinder = ButterKnife.bind(this);
        // One loading dialog per activity, reused by showLoading and hideLoading.
        pd = new LoadingDialog.Builder(this).setMessage("加载中...").create();

        mUserBean = getUserBean();

        // The back button and views are set up before loadData runs, so data callbacks find the
        // views ready.
        initBack();
        initView();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a user saved while another screen was in front is picked up
        // on return.
        mUserBean = getUserBean();
        // Umeng session statistics need onResume and onPause to be called in pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Parses the stored JSON with a new Gson on each call, so every call returns a fresh object
     * instead of mUserBean; the guards below call it several times in a row.
     */
    public UserBean getUserBean() {
        Gson gson = new Gson();
        String userbean = SpUtils.getString("user");
        UserBean mUserBean = gson.fromJson(userbean, UserBean.class);
        return mUserBean;
    }

    /**
     * Only layouts that contain a view with id ll_back get a click listener that finishes the
     * activity; other layouts are left alone.
     */
    private void initBack() {
        View back = findViewById(R.id.ll_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 获取布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化布局
     */
    public abstract void initView();


    /**
     * 加载数据
     */
    public abstract void loadData();

    @Override
    protected void onDestroy() {
        // Clears the view references ButterKnife set in onCreate.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // The isShowing check keeps repeated calls from re-showing the dialog; hideLoading mirrors
        // it.
        if (null != pd && !pd.isShowing()) {
            pd.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != pd && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void start(Class<?> activity) {
        Intent mIntent = new Intent(this, activity);
        if (checkDoubleClick(mIntent)) {
            startActivity(mIntent);
        }
    }

    public void start(Intent mIntent) {
        if (checkDoubleClick(mIntent)) {
            startActivity(mIntent);
        }
    }

    public void startForResult(Class<?> activity) {
        Intent mIntent = new Intent(this, activity);
        if (checkDoubleClick(mIntent)) {
            startForResult(mIntent);
        }
    }

    /**
     * The caller's requestCode reaches onActivityResult; for example, unActive passes 200.
     */
    public void startForResult(Class<?> activity, int requestCode) {
        Intent mIntent = new Intent(this, activity);
        if (checkDoubleClick(mIntent)) {
            startForResult(new Intent(this, activity), requestCode);
        }
    }

    public void startForResult(Intent mIntent) {

        // Intents given without a code get 888. This overload and the next one do not go through
        // checkDoubleClick.
        startForResult(mIntent, 888);
    }

    public void startForResult(Intent mIntent, int requestCode) {
        startActivityForResult(mIntent, requestCode);
    }

    /**
     * Returns false only when the same target (component class name, or the action if there is no
     * component) was checked within the last 500 ms of uptime. Intents with neither always pass
     * and leave the state untouched. Example: taps on LoginActivity at 10000 and 10300 make the
     * second return false. A third tap at 10900 passes, since 10300 is below 10400. A refused call
     * still refreshes the timestamp, so taps 300 ms apart keep being refused.
     */
    protected boolean checkDoubleClick(Intent mIntent) {
        String desActivityName;
        if (mIntent.getComponent() != null)
            desActivityName = mIntent.getComponent().getClassName();
        else if (mIntent.getAction() != null)
            desActivityName = mIntent.getAction();
        else return true;
        boolean isDoubleClick = desActivityName.equals(mActivityJumpTag) && mClickTime >= SystemClock.uptimeMillis() - 500;
        mActivityJumpTag = desActivityName;
        mClickTime = SystemClock.uptimeMillis();
        return !isDoubleClick;
    }

    /**
     * Returns true when no user is stored and opens LoginActivity with a toast, unless that launch
     * was just made; the caller should stop either way.
     */
    public boolean unLogin() {
        if (getUserBean() == null) {
            if (checkDoubleClick(new Intent(this, LoginActivity.class))) {
                startActivity(new Intent(this, LoginActivity.class));
                Toast.makeText(this, "请登录您的账号", Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        return false;
    }

    private CommonAlertDialog commonAlertDialog;

    /**
     * Needs a stored user, so call it only after unLogin returns false. Status 2 shows the checking
     * toast, any other status except 1 shows the dialog; both return true. The dialog is built once
     * and reused.
     */
    public boolean unRealNameAuth() {
        if (getUserBean().getRealStatus() != 1 && getUserBean().getRealStatus() != 2) {
            if (null == commonAlertDialog)
                commonAlertDialog = new CommonAlertDialog(this).setMessage(R.string.wsm_des).setCancelButtonText(R.string.zsby).setSureButton(R.string.go_realName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // start applies checkDoubleClick, so a quick second confirm does not open
                        // the verification screen twice.
                        start(new Intent(BaseActivity.this, RealNameAuthActivity.class));
                    }
                });

            commonAlertDialog.show();
            return true;
        } else if (getUserBean().getRealStatus() == 2) {
            ToastUtil.showCenterToast(getString(R.string.checking), ToastUtil.ToastType.WARN);
            return true;
        }
        return false;
    }

    /**
     * Reads the stored user without a null check, so call it after unLogin returns false. Storage
     * status 0 builds a new dialog on each call. Confirming opens ActiveStorageWalletActivity with
     * request code 200, whose result returns to this activity.
     */
    public boolean unActive() {
        if (getUserBean().getStorageStatus() == 0) {
            new CommonAlertDialog(this).setMessage(R.string.zbjh_des).setCancelButtonText(R.string.zbjh).setSureButton(R.string.qjh, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startForResult(ActiveStorageWalletActivity.class, 200);
                }
            }).show();

            return true;
        }
        return false;
    }

    public boolean unSetPayPwd() {
        // Status 0 launches through start, which filters repeats, while the warning toast still
        // shows on every call; this also needs a stored user.
        if (getUserBean().getPayPwdStatus() == 0) {
            start(new Intent(this, SetPayPwdActivity.class));
            ToastUtil.showCenterToast(getString(R.string.no_pay_pwd), ToastUtil.ToastType.WARN);
            return true;
        }
        return false;
    }

    /**
     * The text is trimmed first, so whitespace-only text counts as empty; getTextString returns
     * the same trimmed text.
     */
    public boolean isEmpty(TextView tv) {
        return TextUtils.isEmpty(tv.getText().toString().trim());
    }

    public String getTextString(TextView tv) {
        return tv.getText().toString().trim();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only layouts with a view id top are adjusted, and the cast requires that view to sit in
        // a LinearLayout. The margin is recomputed on every focus change.
        View top = findViewById(R.id.top);
        if (null != top) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) top.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(getContext());
            // Example: a status bar 72 px tall gives a topMargin of 52. If the lookup fails it
            // returns 0, and the margin becomes -20.
            params.topMargin = statusBarHeight - 20;
            top.setLayoutParams(params);
        }
    }

    /**
     * Reads the status_bar_height id from com.android.internal.R$dimen through reflection and
     * converts it to pixels with the caller's resources. Any exception is printed and 0 is
     * returned.
     */
    public static int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        try {
            // 通过反射读取系统内部的状态栏高度资源
            Class<?> localClass = Class.forName("com.android.internal.R$dimen");
            Object localObject = localClass.newInstance();
            int resourceId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
