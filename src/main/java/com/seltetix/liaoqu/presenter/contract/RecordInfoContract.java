package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.funds.RecordInfoBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;

public interface RecordInfoContract {

    interface View extends BaseView {
        void showContent(RecordInfoBean recordInfoBean);

        void startChat(BaseBean<String> baseBean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(String code);

        /**
         * Asks the server for the staff account to chat with; the answer arrives through
         * startChat.
         */
        void staff();
    }
}
