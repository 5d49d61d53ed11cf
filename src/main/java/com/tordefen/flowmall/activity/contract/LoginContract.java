/*
 * Declares the two login requests shared by LoginModel, LoginPresenter and LoginActivity: each
 * Model method returns a Flowable of a Response, and the presenter sends each result to its own
 * View success or error callback.
 */
package com.tordefen.flowmall.activity.contract;

import com.tordefen.flowmall.base.BaseView;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Response;

import io.reactivex.Flowable;

import java.util.Map;

public interface LoginContract {

    interface Model {
        Flowable<Response<UserBean>> login(Map<String, Object> param);

        /**
         * The String data of this response reaches the view as the code argument of
         * onUserCenterLoginSuccess.
         */
        Flowable<Response<String>> userCenterLogin(Map<String, Object> param);
    }

    interface View extends BaseView {
        void onLoginSuccess(UserBean userBean, String msg);

        void onLoginError(String code, String msg);

        void onUserCenterLoginSuccess(String code, String msg);

        void onUserCenterLoginError(String code, String msg);
    }

    interface Presenter {
        void login(Map<String, Object> param);

        void userCenterLogin(Map<String, Object> param);
    }
}
