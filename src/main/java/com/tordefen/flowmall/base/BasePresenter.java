package com.tordefen.flowmall.base;

/**
 * MVP 的 Presenter 基类：持有 View，由 BaseMvpActivity 绑定和解绑
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
