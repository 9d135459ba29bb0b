/*
 * The view and presenter of the fans list. getFans pairs with showFans for a fresh list and
 * getMoreFans with appendFans for a further page. showMessage carries text for the user.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;

import java.util.List;

public interface FansContract {

    interface FansView extends BaseView {

        void showMessage(String message);

        void showFans(List<RelationListBean> list);

        void appendFans(List<RelationListBean> list);
    }

    interface Presenter extends BasePresenter<FansView> {

        void getFans();

        void getMoreFans();
    }
}
