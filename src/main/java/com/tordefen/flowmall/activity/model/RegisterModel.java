/*
 * Implements the register Model by forwarding each parameter map to the API of the shared
 * RetrofitClient and returning the resulting Flowable.
 */
package com.tordefen.flowmall.activity.model;

import com.tordefen.flowmall.activity.contract.RegisterContract;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Flowable<Response<UserBean>> register(Map<String, Object> param) {
        return RetrofitClient.getInstance()
                .getApi()
                .register(param);
    }

    @Override
    public Flowable<Response<Object>> sendAuthCode(Map<String, Object> param) {
        // sendAuthCode is served by the API method named sendAuthCode3; the map passes through
        // unchanged.
        return RetrofitClient.getInstance()
                .getApi()
                .sendAuthCode3(param);
    }
}
