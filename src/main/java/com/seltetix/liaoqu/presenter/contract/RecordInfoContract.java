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

        void getData(String userId);

        /**
         * staff takes no id, so the target comes from presenter state; the answer arrives through
         * startChat.
         */
        void staff();
    }
}
