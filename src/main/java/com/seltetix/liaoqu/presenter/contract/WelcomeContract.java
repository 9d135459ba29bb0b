/*
 * Declares the welcome screen. The Presenter checks permissions, counts down from a long time
 * value and checks time with a string map. The View's single callback is jumpToMain.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

public interface WelcomeContract {

    interface View extends BaseView {
        void jumpToMain();
    }

    interface Presenter extends BasePresenter<View> {
        void checkPermission(RxPermissions rxPermissions);

        void countDown(long countTime);

        void checkTime(Map<String, String> map);
    }
}
