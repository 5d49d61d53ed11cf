/*
 * Implements the login Model by passing each parameter map straight through to an API and
 * returning the resulting Flowable unchanged.
 */
package com.tordefen.flowmall.activity.model;

import com.tordefen.flowmall.activity.contract.LoginContract;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RetrofitClientUserCenter;

import io.reactivex.Flowable;

import java.util.Map;

public class LoginModel implements LoginContract.Model {
    @Override
    public Flowable<Response<UserBean>> login(Map<String, Object> param) {
        return RetrofitClient.getInstance()
                .getApi()
                .login(param);
    }

    @Override
    public Flowable<Response<String>> userCenterLogin(Map<String, Object> param) {
        // Goes through RetrofitClientUserCenter rather than the RetrofitClient used by login, so
        // the two requests use separate API instances.
        return RetrofitClientUserCenter.getInstance()
                .getApi()
                .userCenterLogin(param);
    }
}
