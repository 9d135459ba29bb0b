/*
 * Declares the personal page. The Presenter has one call, which takes a header and a string map,
 * and the View's showContent takes a PersonalBean. The View's other methods, fetchData and the
 * jumpTo ones, take no arguments, so the contract passes nothing on to the screens they name.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.member.PersonalBean;

import java.util.Map;

public interface PersonalContract {

    interface View extends BaseView {

        void fetchData();

        void showContent(PersonalBean personalBean);

        void jumpToModifyInfo();

        void jumpToRecharge();

        void jumpToAlbum();

        void jumpToWallet();

        void jumpToShare();

        void jumpToBlackList();

        void jumpToCompereAuth();

        void jumpToFeedback();

        void jumpToSetting();

        void jumpToWithdraw();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The signed header is passed apart from the params map.
         */
        void getPersonalData(String header, Map<String, String> params);
    }
}
