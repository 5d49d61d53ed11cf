/*
 * Implements the user-info Model by forwarding the token to myInfo on the API of the shared
 * RetrofitClient instance and returning its Flowable unchanged.
 */
package com.tordefen.flowmall.activity.model;

import com.tordefen.flowmall.activity.contract.EwmCardContract;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;

import io.reactivex.Flowable;

public class EwmCardModel implements EwmCardContract.Model {
    @Override
    public Flowable<Response<UserBean>> myInfo(String token) {
        return RetrofitClient.getInstance()
                .getApi()
                .myInfo(token);
    }
}
