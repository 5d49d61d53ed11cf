/*
 * Base subscriber for Retrofit calls that return Response<T>. It shows the view's loading
 * indicator when the subscription starts and hides it on completion or error; a null view skips
 * both. Each response is routed by its code to onHandleSuccess, to a fresh DialogActivity for the
 * login error, or to onHandleError, whose default shows a toast. Network failures also call the
 * onException hook, which subclasses may override.
 */
package com.tordefen.flowmall.net;

import android.content.Intent;

import com.tordefen.flowmall.MyApplication;
import com.tordefen.flowmall.activity.DialogActivity;
import com.tordefen.flowmall.base.BaseView;
import com.tordefen.flowmall.utils.ToastUtil;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseSubscriber<T> extends DisposableSubscriber<Response<T>> {

    private final String SUCCESS_CODE = "000";
    private final String LOGIN_ERROR = "10";

    private BaseView mView;

    public BaseSubscriber(BaseView view) {
        mView = view;
    }

    @Override
    protected void onStart() {
        // DisposableSubscriber's onStart requests an unbounded number of items. Without the super
        // call the subscription would request nothing, and onNext would never run.
        super.onStart();
        if (mView != null) {
            mView.showLoading();
        }
    }

    @Override
    public void onNext(Response<T> tResponse) {
        // The constants sit on the left of equals, so a null code matches neither and falls
        // through to onHandleError(null, message). onNext does not hide loading itself; that waits
        // for onComplete or onError.
        if (SUCCESS_CODE.equals(tResponse.getCode())) {
            onHandleSuccess(tResponse.getResult(), tResponse.getMessage());
        }else if(LOGIN_ERROR.equals(tResponse.getCode())) {
            Intent intent = new Intent(MyApplication.getAppContext(), DialogActivity.class);
            intent.putExtra("message", tResponse.getMessage());
            // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to
            // start an activity from it. CLEAR_TASK removes the task's existing activities, so
            // DialogActivity starts alone. Neither handler runs for this code.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getAppContext().startActivity(intent);
        }  else {
            onHandleError(tResponse.getCode(), tResponse.getMessage());
        }
    }

    @Override
    public void onError(Throwable t) {
        hideLoading();
        // Only timeout, unknown host and failed connection count as network loss and reach
        // onException. Any other throwable shows its own message, which may be null.
        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException || t instanceof ConnectException) {
            // 网络异常
            ToastUtil.showCenterToast("网络中断，请检查您的网络状态", ToastUtil.ToastType.WARN);
            onException();
        } else {
            ToastUtil.showCenterToast(t.getMessage(), ToastUtil.ToastType.WARN);
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    /**
     * 处理失败的信息
     *
     * @param message
     */
    public void onHandleError(String code, String message) {
        ToastUtil.showCenterToast(message, ToastUtil.ToastType.ERROR);
    }

    /**
     * 处理成功的环境
     *
     * @param result
     * @param message
     */
    public abstract void onHandleSuccess(T result, String message);


    /**
     * 隐藏加载
     */
    private void hideLoading() {
        if (mView != null) {
            mView.hideLoading();
        }
    }

    /**
     * 当发生网络中断时，通知调用者
     */
    public void onException() {

    }
}
