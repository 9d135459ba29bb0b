/*
 * Declares a paged record list. Both presenter calls take the same type string, and the View has
 * one callback that shows a RecordBean list and one that shows more of them.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.funds.RecordBean;

import java.util.List;

public interface RecordContract {

    interface View extends BaseView {
        void showContent(List<RecordBean> list);

        void showMoreContent(List<RecordBean> list);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * type: "0" all, "1" income, "2" expenses.
         */
        void getRecordData(String type);

        void getMoreRecordData(String type);
    }
}
