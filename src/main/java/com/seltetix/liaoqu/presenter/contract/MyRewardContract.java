/*
 * Declares a reward screen whose View adds nothing to BaseView and whose Presenter has one call,
 * getRewardData.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;

public interface MyRewardContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

        void getRewardData();
    }
}
