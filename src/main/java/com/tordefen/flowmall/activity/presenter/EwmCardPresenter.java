/*
 * Fetches user info for an attached view: myInfo runs the model's Flowable through the RxScheduler
 * transformer and the view's bindAutoDispose converter, and a BaseSubscriber then passes the
 * UserBean and message to onMyInfoSuccess.
 */
package com.tordefen.flowmall.activity.presenter;

import com.tordefen.flowmall.activity.contract.EwmCardContract;
import com.tordefen.flowmall.activity.model.EwmCardModel;
import com.tordefen.flowmall.base.BasePresenter;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RxScheduler;

public class EwmCardPresenter extends BasePresenter<EwmCardContract.View> implements EwmCardContract.Presenter {

    private EwmCardModel mEwmCardModel = new EwmCardModel();

    @Override
    public void myInfo(String token) {
        // Returns without making a request when no view is attached, because the chain below reads
        // mView.
        if (!isViewAttached()) return;
        mEwmCardModel.myInfo(token)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(mView) {
                    @Override
                    public void onHandleSuccess(UserBean userBean, String msg) {
                        mView.onMyInfoSuccess(userBean, msg);
                    }
                });
    }
}
