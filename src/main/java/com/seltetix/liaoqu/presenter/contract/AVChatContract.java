package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.im.AVChatRecordBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.user.BindUserBean;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * Pairs the call screen's View callbacks with its Presenter; the Presenter is bound to this View
 * through BasePresenter's type parameter.
 */
public interface AVChatContract {

    interface View extends BaseView {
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

        void getUserInfo(String userId, String synchroUserId);

        /**
         * All four values, price included, go in as strings, so any number formatting is left to
         * the caller.
         */
        void avchatRecord(String account, String roomId, String price, String extends_m);

        void avchatEnd(String roomId);

        void sendGift(String roomId, String giftId, String userId);

        void checkPermission(RxPermissions rxPermissions, boolean isVideo);

        void follow(String userId);

        void cancelFollow(String userId);
    }
}
