/*
 * Declares register and sendAuthCode as parameter-map requests: the Model returns Flowables of
 * Responses, and the Presenter passes a registered UserBean, a registration error or the auth-code
 * result to the matching View callback.
 */
package com.tordefen.flowmall.activity.contract;

import com.tordefen.flowmall.base.BaseView;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Response;

import io.reactivex.Flowable;

import java.util.Map;

public interface RegisterContract {
    interface Model {
        Flowable<Response<UserBean>> register(Map<String,Object> param);
        Flowable<Response<Object>> sendAuthCode(Map<String,Object> param);
    }
    interface View extends BaseView{
        void onRegisterSuccess(UserBean userBean);
        void onRegisterError(String code,String msg);
        void onSendAuthCodeSuccess(Object obj);
    }
    interface Presenter{
        void register(Map<String,Object> map);
        void sendAuthCode(Map<String,Object> map);
    }

}
