/*
 * Declares the main screen's view and presenter. The Presenter checks permissions passed as
 * varargs, switches to online status and checks for a new version. The View takes a Boolean online
 * flag and a VersionBean.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.VersionBean;
import com.tbruyelle.rxpermissions.RxPermissions;

public interface MainContract {

    interface View extends BaseView {
        void changeIcon(Boolean isOnline);

        void startLocation();

        void showNewVersion(VersionBean versionBean);
    }

    interface Presenter extends BasePresenter<View> {

        void checkPermissions(RxPermissions rxPermissions, String... permissions);

        void changeToOnline();

        void checkVersion();
    }
}
