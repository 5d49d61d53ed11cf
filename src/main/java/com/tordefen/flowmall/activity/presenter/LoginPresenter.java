/*
 * Connects LoginActivity to LoginModel for the two login requests. Each method first checks that a
 * view is attached. It then subscribes to the model's Flowable after the RxScheduler transformer
 * and the view's bindAutoDispose converter. Both onHandleSuccess and onHandleError are overridden,
 * so success and error each reach their own View callback. The activity takes the user-center
 * result and sends its own follow-up request with it.
 */
package com.tordefen.flowmall.activity.presenter;

import com.tordefen.flowmall.activity.contract.LoginContract;
import com.tordefen.flowmall.activity.model.LoginModel;
import com.tordefen.flowmall.base.BasePresenter;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RxScheduler;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginModel mLoginModel = new LoginModel();

    @Override
    public void login(Map<String, Object> param) {

        // No request is made while no view is attached, because mView is dereferenced in the chain
        // below.
        if (!isViewAttached()) return;

        mLoginModel.login(param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(mView) {
                    @Override
                    public void onHandleSuccess(UserBean userBean, String msg) {
                        mView.onLoginSuccess(userBean, msg);
                    }

                    @Override
                    public void onHandleError(String code, String msg) {
                        mView.onLoginError(code, msg);
                    }
                });
    }

    @Override
    public void userCenterLogin(Map<String, Object> param) {
        if (!isViewAttached()) return;
        mLoginModel.userCenterLogin(param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(mView) {
                    @Override
                    public void onHandleSuccess(String code, String msg) {
                        // Here the first argument is the response data, not a status code, and it
                        // is forwarded unchanged.
                        mView.onUserCenterLoginSuccess(code, msg);
                    }

                    @Override
                    public void onHandleError(String code, String msg) {
                        mView.onUserCenterLoginError(code, msg);
                    }
                });
    }
}
