/*
 * Declares a paged index list. The first-page and next-page presenter calls both take the same
 * list type string. The View has one callback that replaces its IndexBean list, one that appends
 * to it, and updateData, which takes no arguments.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.index.IndexBean;

import java.util.List;

public interface IndexListContract {

    interface View extends BaseView {
        void showContent(List<IndexBean> list);

        void showMoreContent(List<IndexBean> list);

        void updateData();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The list type, one of IndexListPresenter.TYPE_*.
         */
        void getIndexData(String type);

        void getMoreIndexData(String type);
    }
}
