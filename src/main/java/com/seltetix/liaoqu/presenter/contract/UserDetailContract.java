/*
 * Declares the user detail screen. Most presenter calls take a header and a string map, but report
 * and shield take only the target id. The View's callbacks take a UserDetailBean, a CheckImBean or
 * a BaseBean, and handleCheckIm is the only one that takes a CheckImBean. The presenter's two
 * checks are canAVChat and canSendMsg.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.user.CheckImBean;
import com.seltetix.liaoqu.model.bean.user.UserDetailBean;

import java.util.Map;

public interface UserDetailContract {

    interface View extends BaseView {
        void showContent(UserDetailBean userDetailBean);

        void followSuccess(BaseBean baseBean);

        void cancelSuccess(BaseBean baseBean);

        void handleCheckIm(CheckImBean checkImBean);

        void shieldSuccess(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter<View> {

        void getUserDetail(String header, Map<String, String> params);

        void doFollow(String header, Map<String, String> params);

        void doUnFollow(String header, Map<String, String> params);

        void canAVChat(String header, Map<String, String> params);

        void report(String toId);

        void shield(String toId);

        void canSendMsg(String header, Map<String, String> params);
    }
}
