/*
 * Declares a View with no methods of its own and a Presenter with first-page and next-page calls
 * for recharge logs and withdraw logs.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;

public interface RecordRightContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

        void getRechargeLog();

        void getMoreRechargeLog();

        void getWithdrawLog();

        void getMoreWithdrawLog();

    }
}
