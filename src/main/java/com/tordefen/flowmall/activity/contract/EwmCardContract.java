/*
 * Groups the Model, View and Presenter interfaces for one user-info request: the presenter calls
 * Model.myInfo with a token and hands the UserBean to View.onMyInfoSuccess.
 */
package com.tordefen.flowmall.activity.contract;

import com.tordefen.flowmall.base.BaseView;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Response;

import io.reactivex.Flowable;

public interface EwmCardContract {

    interface Model {
        Flowable<Response<UserBean>> myInfo(String token);
    }

    interface View extends BaseView {
        void onMyInfoSuccess(UserBean userBean, String msg);
    }

    interface Presenter {
        void myInfo(String token);
    }
}
