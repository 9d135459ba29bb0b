/*
 * The view and presenter of the share screen. getShareInfo pairs with showShareInfo. showProtocol
 * takes a ProtocolBean, and reportMomentsShare sends a report with no answer declared here.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.member.ShareBean;

public interface ShareInfoContract {

    interface View extends BaseView {
        void showShareInfo(ShareBean shareInfo);

        void showProtocol(ProtocolBean protocolBean);
    }

    interface Presenter extends BasePresenter<View> {

        void getShareInfo();

        void reportMomentsShare();
    }
}
