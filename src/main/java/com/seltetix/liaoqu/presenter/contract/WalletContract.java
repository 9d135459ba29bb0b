/*
 * Declares a wallet View and Presenter that add no methods to BaseView and BasePresenter.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;

public interface WalletContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
