/*
 * Declares a paged record list whose two presenter calls take one string named body, and whose
 * View shows a first RecordBean list or further ones.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.funds.RecordBean;

import java.util.List;

public interface RecordsLeftContract {

    interface View extends BaseView {
        void showRecordData(List<RecordBean> list);

        void showMoreRecordData(List<RecordBean> list);
    }

    interface Presenter extends BasePresenter<View> {

        void getRecordData(String body);

        void getMoreRecordData(String body);
    }
}
