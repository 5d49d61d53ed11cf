/*
 * Implements the list Model by calling businessSceneList on the API of the shared RetrofitClient
 * and returning its Flowable of a Response wrapping a CrmBean list.
 */
package com.tordefen.flowmall.activity.model;

import com.tordefen.flowmall.activity.contract.TestContract;
import com.tordefen.flowmall.bean.CrmBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class TestModel implements TestContract.Model{
    @Override
    public Flowable<Response<List<CrmBean>>> businessSceneList() {
        return RetrofitClient.getInstance()
                .getApi()
                .businessSceneList();
    }
}
