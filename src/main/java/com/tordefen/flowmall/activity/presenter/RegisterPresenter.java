/*
 * Runs registration and auth-code requests for a RegisterContract view. Both go from RegisterModel
 * through the RxScheduler transformer and the view's bindAutoDispose converter into a
 * BaseSubscriber built with the view. Registration reports success and error separately. The
 * auth-code request overrides only success, so its failures follow BaseSubscriber's own handling.
 */
package com.tordefen.flowmall.activity.presenter;

import com.tordefen.flowmall.activity.contract.RegisterContract;
import com.tordefen.flowmall.activity.model.RegisterModel;
import com.tordefen.flowmall.base.BasePresenter;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ToastUtil;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private RegisterModel mRegisterModel = new RegisterModel();

    @Override
    public void register(Map<String, Object> param) {
        if (!isViewAttached()) return;
        mRegisterModel.register(param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(mView) {
                    @Override
                    public void onHandleSuccess(UserBean userBean, String msg) {
                        mView.onRegisterSuccess(userBean);
                        // The server message is shown as a toast here, after the view callback, so
                        // the view itself receives only the UserBean.
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                    }

                    @Override
                    public void onHandleError(String code, String msg) {
                        mView.onRegisterError(code, msg);
                    }
                });
    }

    @Override
    public void sendAuthCode(Map<String, Object> param) {
        // There is no attachment check here, so a view must already be attached when this is
        // called: mView is read directly.
        mRegisterModel.sendAuthCode(param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(mView) {
                    @Override
                    public void onHandleSuccess(Object o, String msg) {
                        mView.onSendAuthCodeSuccess(o);
                    }
                });
    }
}
