/*
 * Loads the CrmBean list for an attached view: the model's Flowable goes through the RxScheduler
 * transformer and bindAutoDispose, and the subscriber hands the list to onSuccess.
 */
package com.tordefen.flowmall.activity.presenter;

import com.tordefen.flowmall.activity.contract.TestContract;
import com.tordefen.flowmall.activity.model.TestModel;
import com.tordefen.flowmall.base.BasePresenter;
import com.tordefen.flowmall.bean.CrmBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RxScheduler;

import java.util.List;

public class TestPresenter extends BasePresenter<TestContract.View> implements TestContract.Presenter {

    private TestModel mTestModel = new TestModel();

    @Override
    public void businessSceneList() {
        // Skipped entirely when no view is attached, because mView is used below.
        if (!isViewAttached()) return;
        mTestModel.businessSceneList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseSubscriber<List<CrmBean>>(mView) {
                    @Override
                    public void onHandleSuccess(List<CrmBean> list, String msg) {
                        // The response message is dropped, and only the list reaches the view.
                        mView.onSuccess(list);
                    }
                });
    }
}
