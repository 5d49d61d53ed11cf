/*
 * Fragment counterpart of the base activity. It inflates and binds the subclass layout and calls
 * initView in onCreateView. loadData waits until both onViewCreated and onResume have happened.
 * The same stored-user guards, 500 ms repeat-launch filter and lifecycle-bound AutoDispose
 * converter are provided. The host activity captured in onCreate serves as the context for
 * intents, dialogs and toasts, and the verification dialog is built once when the fragment is
 * created.
 */
package com.tordefen.flowmall.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.ActiveStorageWalletActivity;
import com.tordefen.flowmall.activity.RealNameAuthActivity;
import com.tordefen.flowmall.activity.SetPayPwdActivity;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.CommonAlertDialog;
import com.tordefen.flowmall.widget.LoadingDialog;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment implements BaseView {
    private Unbinder unBinder;
    /**
     * lazyLoad waits on this flag and isUIVisible; onDestroyView clears both.
     */
    private boolean isViewCreated;
    private boolean isUIVisible;
    public LoadingDialog pd;
    /**
     * Set once in onCreate and returned by getContext.
     */
    protected Activity mContext;
    private long mClickTime;
    private String mActivityJumpTag;
    public UserBean mUserBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built against the host activity when the fragment is created, before any view exists.
        pd = new LoadingDialog.Builder(getActivity()).setMessage("加载中...").create();

        mContext = getActivity();
        // Built once per fragment here; unRealNameAuth only shows it.
        commonAlertDialog = new CommonAlertDialog(mContext).setMessage(R.string.wsm_des).setCancelButtonText(R.string.zsby).setSureButton(R.string.go_realName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                start(new Intent(mContext, RealNameAuthActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mUserBean = getUserBean();
        // On first display onViewCreated has already run with this flag still false, so loadData
        // first runs here. It runs again on every later resume while the view exists.
        isUIVisible = true;
        lazyLoad();
        // Page statistics are keyed by the simple class name and paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }


    public UserBean getUserBean() {
        Gson gson = new Gson();
        String userbean = SpUtils.getString("user");
        UserBean mUserBean = gson.fromJson(userbean, UserBean.class);
        return mUserBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * 获取布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化布局
     */
    protected abstract void initView(View view);

    /**
     * 加载数据
     */
    protected abstract void loadData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    private void lazyLoad() {
        //视图已创建且页面可见时才加载数据
        if (isViewCreated && isUIVisible) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags means a recreated view waits for the next onResume before loading.
        isViewCreated = false;
        isUIVisible = false;
        unBinder.unbind();
    }

    @Override
    public void showLoading() {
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
        // Scoped to the fragment's own lifecycle rather than its view's, so streams are disposed
        // at the fragment's ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void start(Class<?> activity) {
        if (checkDoubleClick(new Intent(mContext, activity))) {
            startActivity(new Intent(mContext, activity));
        }
    }

    public void startForResult(Class<?> activity) {
        if (checkDoubleClick(new Intent(mContext, activity))) {
            // Always uses request code 888; the result is delivered to this fragment's
            // onActivityResult.
            startActivityForResult(new Intent(mContext, activity), 888);
        }
    }

    public void start(Intent mIntent) {
        if (checkDoubleClick(mIntent)) {
            startActivity(mIntent);
        }
    }

    /**
     * Same rule as the activity's filter: the same target within 500 ms of uptime is refused, and
     * intents without a component or action pass untouched. The state is per fragment, so the host
     * activity's filter does not see these launches.
     */
    protected boolean checkDoubleClick(Intent mIntent) {
        String desActivityName;
        if (mIntent.getComponent() != null)
            desActivityName = mIntent.getComponent().getClassName();
        else if (null != mIntent.getAction()) {
            desActivityName = mIntent.getAction();
        } else return true;
        boolean isDoubleClick = desActivityName.equals(mActivityJumpTag) && mClickTime >= SystemClock.uptimeMillis() - 500;
        mActivityJumpTag = desActivityName;
        mClickTime = SystemClock.uptimeMillis();
        return !isDoubleClick;
    }

    /**
     * Returns true when no user is stored and opens LoginActivity with a toast unless that launch
     * was just made.
     */
    public boolean unLogin() {
        if (getUserBean() == null) {
            if (checkDoubleClick(new Intent(mContext, LoginActivity.class))) {
                startActivity(new Intent(mContext, LoginActivity.class));
                Toast.makeText(mContext, "请登录您的账号", Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        return false;
    }

    /**
     * Needs a stored user, since the status is read without a null check. Status 2 gives the
     * checking toast. Any value other than 1 shows the dialog built in onCreate. Only status 1
     * returns false.
     */
    public boolean unRealNameAuth() {
        if (getUserBean().getRealStatus() == 2) {
            ToastUtil.showCenterToast(getString(R.string.checking), ToastUtil.ToastType.WARN);
            return true;
        } else if (getUserBean().getRealStatus() != 1) {
            commonAlertDialog.show();
            return true;
        }
        return false;
    }

    public boolean unActive() {
        if (getUserBean().getStorageStatus() == 0) {
            // A new dialog is built on each call; confirming goes through startForResult, so the
            // wallet screen returns with request code 888.
            new CommonAlertDialog(mContext).setMessage(R.string.zbjh_des).setCancelButtonText(R.string.zbjh).setSureButton(R.string.qjh, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startForResult(ActiveStorageWalletActivity.class);
                }
            }).show();

            return true;
        }
        return false;
    }

    public boolean unSetPayPwd() {
        if (getUserBean().getPayPwdStatus() == 0) {
            // The launch is filtered by checkDoubleClick, but the warning toast shows on every
            // call.
            start(SetPayPwdActivity.class);
            ToastUtil.showCenterToast(getString(R.string.no_pay_pwd), ToastUtil.ToastType.WARN);
            return true;
        }
        return false;
    }

    /**
     * Assigned in onCreate, so it is null before then.
     */
    public CommonAlertDialog commonAlertDialog;

    @Override
    public Context getContext() {
        return mContext;
    }
}
