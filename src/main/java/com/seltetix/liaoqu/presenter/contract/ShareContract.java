/*
 * Declares the share screen. The Presenter gets share data with a header and a string map and
 * fetches the rule URL. The View takes a ShareBean and a ProtocolBean, and back, jumpToReward and
 * share take no arguments.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.member.ShareBean;

import java.util.Map;

public interface ShareContract {

    interface View extends BaseView {
        void showContent(ShareBean shareBean);

        void back();

        void jumpToReward();

        void showRule(ProtocolBean protocolBean);

        void share();
    }

    interface Presenter extends BasePresenter<View> {

        void getShareData(String header, Map<String, String> params);

        void getRuleUrl();
    }
}
