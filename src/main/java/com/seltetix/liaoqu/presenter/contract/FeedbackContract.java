/*
 * Declares the feedback screen: the Presenter submits the text as one string, and the View's
 * single callback takes a BaseBean.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;

public interface FeedbackContract {

    interface View extends BaseView {
        void submitSuccess(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter<View> {

        void submitFeedback(String content);
    }
}
