/*
 * Declares a contact screen: the Presenter asks for a staff bind id, and the View's one callback,
 * startStaff, takes a BaseBean.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;

public interface ContactContract {

    interface View extends BaseView {
        void startStaff(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter<View> {

        void getStaffBindId();
    }
}
