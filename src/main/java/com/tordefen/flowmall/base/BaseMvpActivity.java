/*
 * Keeps the presenters of an MVP screen tied to the activity's life: they are added and attached
 * in onCreate and detached in onDestroy.
 */
package com.tordefen.flowmall.base;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP 的 Activity 基类：创建时加入并绑定 Presenter，销毁时解绑
 */
public abstract class BaseMvpActivity extends BaseActivity {

    private final List<BasePresenter> mPresenters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so presenters are attached before anything the base onCreate
        // starts.
        addPresenters();
        super.onCreate(savedInstanceState);
    }

    /**
     * 创建 Presenter，并用 addToPresenters 加入
     */
    protected abstract void addPresenters();

    /**
     * 加载数据（Presenter 已绑定）
     */
    public abstract void loadDataMvp();

    @SuppressWarnings("unchecked")
    protected void addToPresenters(BasePresenter presenter) {
        presenter.attachView(this);
        mPresenters.add(presenter);
    }

    @Override
    public void loadData() {
        // loadData is routed to loadDataMvp, which runs with presenters already attached.
        loadDataMvp();
    }

    @Override
    protected void onDestroy() {
        for (BasePresenter presenter : mPresenters) {
            // Detaching clears each presenter's view, so later callbacks find none; the list is
            // then emptied too.
            presenter.detachView();
        }
        mPresenters.clear();
        super.onDestroy();
    }
}
