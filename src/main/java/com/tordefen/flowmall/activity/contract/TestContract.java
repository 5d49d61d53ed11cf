/*
 * Declares a parameterless request for a list of CrmBean items; the Presenter fetches it through
 * the Model and gives the list to View.onSuccess.
 */
package com.tordefen.flowmall.activity.contract;

import com.tordefen.flowmall.base.BaseView;
import com.tordefen.flowmall.bean.CrmBean;
import com.tordefen.flowmall.net.Response;

import io.reactivex.Flowable;

import java.util.List;

public interface TestContract {
    interface Model {
        Flowable<Response<List<CrmBean>>> businessSceneList();
    }
    interface View extends BaseView{
        void onSuccess(List<CrmBean> list);
    }
    interface Presenter{
        void businessSceneList();
    }

}
