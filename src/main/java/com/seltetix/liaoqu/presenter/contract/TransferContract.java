package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;

public interface TransferContract {

    interface View extends BaseView {
        void transferSuccess(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The amount as typed; no parsing or range check is declared here.
         */
        void doTransfer(String money);
    }
}
