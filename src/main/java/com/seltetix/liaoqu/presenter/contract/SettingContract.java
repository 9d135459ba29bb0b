/*
 * Declares the settings screen. The Presenter changes status, logs out and checks for updates. The
 * View's callbacks take a BaseBean, a VersionBean or a download URL string, and it also has a
 * click handler.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.VersionBean;

import java.util.Map;

public interface SettingContract {

    interface View extends BaseView {
        void changeStatus(BaseBean baseBean);

        void logout(BaseBean baseBean);

        void newVersion(VersionBean versionBean);

        void downLoad(String url);

        /**
         * The full name android.view.View is needed because the nested View interface here hides
         * the simple name.
         */
        void onclick(android.view.View v);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Status change and logout both take the Subscriber header plus a string map.
         */
        void changeStatus(String header, Map<String, String> params);

        void logout(String header, Map<String, String> params);

        void checkUpdate();
    }
}
