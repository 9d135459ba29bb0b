/*
 * Backs the blocked-users screen: it loads the list page by page, unblocks a user and follows a
 * user. getBlacklistData starts over at page 1, and getMoreBlacklistData asks for the page after
 * current. cancelShield and doFollow send a header and body built by the caller, and they report
 * back the body's "friendId" so the view knows which entry changed. Every Subscription is
 * registered with the RxPresenter base through addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.relation.RelationDataRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.BlacklistContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class BlacklistPresenter extends RxPresenter<BlacklistContract.View> implements BlacklistContract.Presenter {
    /**
     * Injected through the constructor and used by all four network calls.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Page number of the last page loaded. getBlacklistData resets it to 1.
     */
    private int current;

    @Inject
    public BlacklistPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }


    @Override
    public void getBlacklistData() {
        // The counter is reset before the request is sent, so it reads 1 even if this first page
        // fails.
        current = 1;
        // The page number goes into the request as text, here "1".
        RelationDataRequest request = new RelationDataRequest("1", String.valueOf(current), "20");

        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());

        // handleHttpResult turns the BaseBean reply into its list, so onNext receives the rows
        // themselves.
        Subscription rxSubscription = mRetrofitHelper.fetchBlacklist(header.getSubscriber(), request.getBody())
                .compose(RxUtil.<BaseBean<List<RelationListBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<RelationListBean>>handleHttpResult())
                .subscribe(new CommonSubscriber<List<RelationListBean>>(mView) {
                    @Override
                    public void onNext(List<RelationListBean> relationListBeen) {
                        // The first page is passed to showBlacklist, keeping it apart from later
                        // pages that go to showMoreBlacklist.
                        mView.showBlacklist(relationListBeen);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getMoreBlacklistData() {
        // The first call after a fresh load asks for page 2, the next for page 3, and so on. The
        // counter advances when the page arrives, so a failed page is asked for again.
        RelationDataRequest request = new RelationDataRequest("1", String.valueOf(current + 1), "20");

        // With no saved session, user id and token fall back to "0".
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());

        Subscription rxSubscription = mRetrofitHelper.fetchBlacklist(header.getSubscriber(), request.getBody())
                .compose(RxUtil.<BaseBean<List<RelationListBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<RelationListBean>>handleHttpResult())
                .subscribe(new CommonSubscriber<List<RelationListBean>>(mView) {
                    @Override
                    public void onNext(List<RelationListBean> relationListBeen) {
                        current++;
                        // The counter has already advanced when the view is handed the new page.
                        mView.showMoreBlacklist(relationListBeen);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void cancelShield(String header, Map<String, String> body) {
        // body is read again when the reply arrives, so it must still hold "friendId" at that
        // point.
        Subscription rxSubscription = mRetrofitHelper.cancelShield(header, body)
                .compose(RxUtil.<BaseBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // If the map has no "friendId" entry, the view receives null as the id.
                        mView.cancelSuccess(baseBean, body.get("friendId"));
                    }
                });
        addSubscrebe(rxSubscription);

    }

    @Override
    public void doFollow(String header, Map<String, String> body) {
        // Like cancelShield, the caller supplies both header and body, and the view is told which
        // id was followed.
        Subscription rxSubscription = mRetrofitHelper.doFollow(header, body)
                .compose(RxUtil.<BaseBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.followSuccess(baseBean, body.get("friendId"));
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
