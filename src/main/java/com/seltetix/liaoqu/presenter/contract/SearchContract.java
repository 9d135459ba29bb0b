/*
 * Declares a search screen: the Presenter takes one keyword string, and the View's showResult
 * takes a raw BaseBean.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;

public interface SearchContract {

    interface View extends BaseView {
        void showResult(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter<View> {

        void doSearch(String keyword);
    }
}
