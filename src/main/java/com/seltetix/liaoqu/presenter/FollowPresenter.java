/*
 * Loads the user's followed list page by page and handles unfollow, shield and customer-service
 * lookups for that list. getFollowData restarts at page 1 and getMoreFollowData requests the next
 * page; the two share the current counter, and both send "1", the page number and a page size of
 * 20 with a header built from Preferences. Unfollow and shield take their header and body from the
 * caller and report through the same view callback. Every subscription is handed to addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.http.request.relation.RelationDataRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.FollowContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 我关注的
 */

public class FollowPresenter extends RxPresenter<FollowContract.View> implements FollowContract.Presenter {
    /**
     * Network gateway set once by the injected constructor.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Last page number loaded, counted from 1. It stays 0 until getFollowData runs, so calling
     * getMoreFollowData first asks for page 1.
     */
    private int current;

    @Inject
    public FollowPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getFollowData() {
        // Reset before the request is sent, so a refresh that fails still leaves current at 1, and
        // the next load-more asks for page 2.
        current = 1;
        // The page size of 20 matches getMoreFollowData, so the page numbers of both methods line
        // up.
        RelationDataRequest relationDataRequest = new RelationDataRequest("1",
                String.valueOf(current), String.valueOf(20));
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(),
                relationDataRequest.getTimestamp());

        // handleHttpResult is applied, so onNext receives the list itself. It goes to showContent,
        // while the load-more path uses showMoreContent.
        Subscription rxSubscription = mRetrofitHelper.fetchFollowList(baseHeader.getSubscriber(), relationDataRequest.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<RelationListBean>>(mView) {
                    @Override
                    public void onNext(List<RelationListBean> relationListBeen) {
                        mView.showContent(relationListBeen);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getMoreFollowData() {
        // Asks for the page after the last one loaded. Right after a refresh this is page 2,
        // meaning the next 20 entries. The counter moves only when the page arrives, so a failed
        // page is asked for again.
        RelationDataRequest relationDataRequest = new RelationDataRequest("1",
                String.valueOf(current + 1), String.valueOf(20));
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(),
                relationDataRequest.getTimestamp());

        Subscription rxSubscription = mRetrofitHelper.fetchFollowList(baseHeader.getSubscriber(), relationDataRequest.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<RelationListBean>>(mView) {
                    @Override
                    public void onNext(List<RelationListBean> relationListBeen) {
                        // Each call reads current when it builds its request. Two load-more calls
                        // made before either page arrives therefore both ask for the same page.
                        current++;
                        mView.showMoreContent(relationListBeen);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void add(String header, Map<String, String> params) {

    }

    @Override
    public void remove(String header, Map<String, String> params) {
        // Header and params come from the caller unchanged. The friendId entry of params is passed
        // to the view with the reply; if the key is absent, the view receives null.
        Subscription rxSubscription = mRetrofitHelper.cancelFollow(header, params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.cancelFollowSuccess(baseBean, params.get("friendId"));
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void shield(String header, Map<String, String> body) {
        // A shield also reports through cancelFollowSuccess. The view therefore treats a shielded
        // friend like an unfollowed one, keyed by friendId from the body.
        Subscription rxSubscription = mRetrofitHelper.doShield(header, body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.cancelFollowSuccess(baseBean, body.get("friendId"));
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getStaffBindId() {
        // Same lookup as ContactPresenter: an empty BaseRequest supplies the timestamp for a
        // header built from the stored user id and token.
        BaseRequest baseRequest = new BaseRequest();
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(),
                baseRequest.getTimestamp());

        Subscription rxSubscription = mRetrofitHelper.getStaffId(baseHeader.getSubscriber(), baseRequest.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.startStaff(baseBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
