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
         * Only the target id is passed; no amount appears in this signature.
         */
        void doTransfer(String toId);
    }
}
