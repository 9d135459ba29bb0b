/*
 * Declares both sides of the AVChat call screen. The Presenter takes its requests as plain
 * strings, an RxPermissions instance and a direction flag, and the View gets results back as beans
 * such as BindUserBean, AVChatRecordBean and BaseBean. Both interfaces extend the project's base
 * types, and the Presenter is typed to this View.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.im.AVChatRecordBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.user.BindUserBean;
import com.tbruyelle.rxpermissions.RxPermissions;

public interface AVChatContract {

    interface View extends BaseView {
        /**
         * The count arrives as a raw long of seconds, so formatting it for display is left to the
         * view.
         */
        void showTime(long seconds);

        void showUser(BindUserBean userBean);

        void startCountDown(AVChatRecordBean.DataBean data);

        void inComingCalling();

        void sendGiftSuccess(AVChatRecordBean avChatRecordBean);

        void outgoingCall();

        void permissionDenied();

        void followResult(BaseBean bean);
    }

    interface Presenter extends BasePresenter<View> {

        void startTimer();

        void getUserInfo(String bindId, String bindIds);

        /**
         * All four values go in as strings, so any number formatting is left to
         * the caller.
         */
        void avchatRecord(String channelId, String friendBindId, String callingTime, String start);

        void avchatEnd(String friendBindId);

        void sendGift(String friendBindId, String giftId, String giftNum);

        /**
         * One check covers both call directions, and isIncoming tells them apart.
         */
        void checkPermission(RxPermissions rxPermissions, boolean isIncoming);

        void follow(String friendBindId);

        void cancelFollow(String friendBindId);
    }
}
