/*
 * Backs the audio/video call screen: it sends gifts, records call start and other call states,
 * reports the end of a call, follows or unfollows the other party, loads that party's profile,
 * checks camera and microphone permission, and runs a one-second clock. Each network method builds
 * a request object, makes a BaseHeader from the stored user id and token plus that request's
 * timestamp, sends the pair through RetrofitHelper, applies RxUtil's scheduler transform and
 * passes the reply to the view. Each Subscription is handed to addSubscrebe in the RxPresenter
 * base, which keeps it alongside the presenter's other subscriptions.
 */
package com.seltetix.liaoqu.presenter;

import android.Manifest;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.im.AVChatRecordBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.user.BindUserBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.im.AVChatRecordRequest;
import com.seltetix.liaoqu.model.http.request.im.IMRequest;
import com.seltetix.liaoqu.model.http.request.im.SendGiftRequest;
import com.seltetix.liaoqu.model.http.request.user.IMBindRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.AVChatContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class AVChatPresenter extends RxPresenter<AVChatContract.View> implements AVChatContract.Presenter {

    /**
     * Injected once through the constructor and used by every network call here.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AVChatPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }


    @Override
    public void sendGift(String friendBindId, String giftId, String giftNum) {
        SendGiftRequest request = new SendGiftRequest(friendBindId, giftId, giftNum);

        // User id and token come from Preferences, so with no saved session both are "0"; the
        // timestamp is taken from the request so header and body carry the same value.
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());

        // Only onNext is overridden; errors and completion are handled by CommonSubscriber, which
        // is given the view.
        Subscription rxSubscription = mRetrofitHelper.sendGift(header.getSubscriber(), request.getBody())
                .compose(RxUtil.<AVChatRecordBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AVChatRecordBean>(mView) {
                    @Override
                    public void onNext(AVChatRecordBean recordBean) {
                        mView.sendGiftSuccess(recordBean);
                    }
                });
        // Registered with the base so the request is tracked with the presenter's other
        // subscriptions.
        addSubscrebe(rxSubscription);
    }

    /**
     * The reply matters only when start is TYPE_START: its data starts the view's countdown. Any other
     * value just records the call.
     */
    @Override
    public void avchatRecord(String channelId, String friendBindId, String callingTime, final String start) {
        AVChatRecordRequest request = new AVChatRecordRequest(channelId, friendBindId, callingTime, start);

        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());

        Subscription rxSubscription = mRetrofitHelper.avchatRecord(header.getSubscriber(), request.getBody())
                .compose(RxUtil.<AVChatRecordBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AVChatRecordBean>(mView) {
                    @Override
                    public void onNext(AVChatRecordBean recordBean) {
                        // start must not be null, since equals is called on it when the reply
                        // arrives.
                        if (start.equals(AVChatRecordRequest.TYPE_START)){
                            mView.startCountDown(recordBean.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void avchatEnd(String friendBindId) {
        IMRequest request = new IMRequest(friendBindId);

        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());

        // A successful reply is ignored; only a failure has a visible effect.
        Subscription rxSubscription = mRetrofitHelper.avchatEnd(header.getSubscriber(), request.getBody())
                .compose(RxUtil.<BaseBean>rxSchedulerHelper())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error, not only a network one, shows the short "network error"
                        // toast.
                        ToastUtil.shortShow("网络异常");
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void checkPermission(RxPermissions rxPermissions, final boolean isIncoming) {
        // RxPermissions emits one Boolean for the pair, true only when both camera and microphone
        // are granted.
        Subscription rxSubscription = rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean){
                            // isIncoming picks which call flow the view starts once permission is
                            // granted.
                            if (!isIncoming){
                                mView.outgoingCall();
                            }else {
                                mView.inComingCalling();
                            }
                        }else {
                            mView.permissionDenied();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void follow(String friendBindId) {
        IMRequest request = new IMRequest(friendBindId);

        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());

        // Follow and cancelFollow both report through followResult, so the view gets only the
        // BaseBean and not which action finished.
        Subscription rxSubscription = mRetrofitHelper.doFollow(header.getSubscriber(), request.getBody())
                .compose(RxUtil.<BaseBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.followResult(baseBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void cancelFollow(String friendBindId) {
        IMRequest request = new IMRequest(friendBindId);

        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());

        Subscription rxSubscription = mRetrofitHelper.cancelFollow(header.getSubscriber(), request.getBody())
                .compose(RxUtil.<BaseBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.followResult(baseBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getUserInfo(String bindId, String bindIds) {
        IMBindRequest request = new IMBindRequest(bindId, bindIds);

        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());

        // handleHttpResult turns the BaseBean reply into its list of users, so onNext receives the
        // list itself.
        Subscription rxSubscription = mRetrofitHelper.fetchUserDetailByBind(header.getSubscriber(), request.getBody())
                .compose(RxUtil.<BaseBean<List<BindUserBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<BindUserBean>>handleHttpResult())
                .subscribe(new CommonSubscriber<List<BindUserBean>>(mView) {
                    @Override
                    public void onNext(List<BindUserBean> bindUserBeen) {
                        // Expects at least one entry; only the first user is shown.
                        mView.showUser(bindUserBeen.get(0));
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void startTimer() {
        // interval(0, 1, SECONDS) emits 0 at once and then 1, 2, 3 each second, so showTime
        // receives elapsed whole seconds, for example 2 on the third tick. It never completes, and
        // each startTimer call starts another independent clock.
        Subscription rxSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.<Long>rxSchedulerHelper())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mView.showTime(aLong);
                    }
                }, new Action1<Throwable>() {
                    // Errors are swallowed, so the clock just stops without any message.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        addSubscrebe(rxSubscription);
    }
}
