/*
 * Declares the login screen's presenter calls for login, registration and its code, a
 * forgot-password code, password change and the protocol URL. Every call except getProtocolUrl
 * takes its fields as a string map with no header argument. On the View side, loginSuccess and
 * registerSuccess both take a LoginBean, showSecondStep takes a BaseBean and showProtocol takes a
 * ProtocolBean.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.user.LoginBean;

import java.util.Map;

public interface LoginContract {

    interface View extends BaseView {

        void loginSuccess(LoginBean loginBean);

        void showSecondStep(BaseBean baseBean);

        void showProtocol(ProtocolBean protocolBean);

        void registerSuccess(LoginBean loginBean);
    }

    interface Presenter extends BasePresenter<View> {

        void doLogin(Map<String, String> params);

        void getForgotPassCode(Map<String, String> params);

        void doRegister(Map<String, String> params);

        void getRegisterCode(Map<String, String> params);

        void getProtocolUrl();

        void doModifyPassword(Map<String, String> params);
    }
}
