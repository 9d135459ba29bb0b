/*
 * Backs a user-detail screen. It loads the user's details, shields or reports a user, follows or
 * unfollows, and checks canAVChat. Each of these is one RetrofitHelper request whose reply goes to
 * a matching view method. shield and report build a RelationRequest and a BaseHeader from stored
 * credentials. getUserDetail and the follow calls instead take a ready key or sub string and an
 * options map from the caller. Every request's Subscription is handed to addSubscrebe in the base
 * presenter.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.user.CheckImBean;
import com.seltetix.liaoqu.model.bean.user.UserDetailBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.relation.RelationRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.UserDetailContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class UserDetailPresenter extends RxPresenter<UserDetailContract.View> implements
        UserDetailContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public UserDetailPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getUserDetail(String key, Map<String, String> options) {
        // Unlike every other chain in this class, this one adds handleHttpResult after the
        // scheduler step, and its subscriber is typed to UserDetailBean. The other methods receive
        // the response type from RetrofitHelper directly.
        Subscription subscription = mRetrofitHelper.getUserDetail(key, options)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<UserDetailBean>(mView) {
                    @Override
                    public void onNext(UserDetailBean userDetailBean) {
                        mView.showContent(userDetailBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void shield(String toId) {
        // shield and report build the same RelationRequest from toId. They also build the same
        // header from the stored id, token and the request's timestamp. They differ only in the
        // endpoint called and in how the reply is shown.
        RelationRequest request = new RelationRequest(toId);
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
        Subscription subscription = mRetrofitHelper.doShield(header.getSubscriber(), request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.shieldSuccess(baseBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void report(String toId) {
        RelationRequest request = new RelationRequest(toId);
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
        Subscription subscription = mRetrofitHelper.doReport(header.getSubscriber(), request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A code of 200 shows a fixed message. Any other code shows the server's
                        // own msg text, so a BaseBean with code 403 displays its getMsg() value.
                        // Both paths go through showError, so reporting has no separate success
                        // callback on the view.
                        if (baseBean.getCode() == 200) {
                            mView.showError("举报成功");
                        } else {
                            mView.showError(baseBean.getMsg());
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void doFollow(String sub, Map<String, String> options) {
        // sub and options arrive prebuilt from the caller. Unlike in shield and report, no header
        // or timestamp is created here.
        Subscription subscription = mRetrofitHelper.doFollow(sub, options)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.followSuccess(baseBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void doUnFollow(String sub, Map<String, String> options) {
        // Mirrors doFollow, but calls cancelFollow and reports through cancelSuccess.
        Subscription subscription = mRetrofitHelper.cancelFollow(sub, options)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.cancelSuccess(baseBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void canSendMsg(String sub, Map<String, String> options) {

    }

    @Override
    public void canAVChat(String sub, Map<String, String> options) {
        // The CheckImBean goes to handleCheckIm unfiltered, so the view decides from its contents
        // whether the call starts.
        Subscription subscription = mRetrofitHelper.canAVChat(sub, options)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CheckImBean>(mView) {
                    @Override
                    public void onNext(CheckImBean checkImBean) {
                        mView.handleCheckIm(checkImBean);
                    }
                });
        addSubscrebe(subscription);
    }
}
