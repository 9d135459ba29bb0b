/*
 * Loads a ranking list by type and checks whether a video call to a user is allowed, keeping each
 * Subscription through addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.RankBean;
import com.seltetix.liaoqu.model.bean.user.CheckImBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.index.RankRequest;
import com.seltetix.liaoqu.model.http.request.user.ImRequest;
import com.seltetix.liaoqu.presenter.contract.RankContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 榜单：列表和视频通话前的检查
 */
public class RankPresenter extends RxPresenter<RankContract.View> implements RankContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public RankPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getRankList(String type) {
        // type is passed to RankRequest as given; no value is checked here.
        RankRequest request = new RankRequest(type);
        // handleHttpResult unwraps the list, so setRankList gets the RankBean items, not the
        // envelope.
        Subscription subscription = mRetrofitHelper.fetchRankList(header(request), request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<RankBean>>(mView) {
                    @Override
                    public void onNext(List<RankBean> list) {
                        mView.setRankList(list);
                    }
                });
        // The subscription is kept in a local first and handed to addSubscrebe once subscribe
        // returns.
        addSubscrebe(subscription);
    }

    @Override
    public void checkIm(String userId) {
        ImRequest request = new ImRequest(userId);
        // There is no handleHttpResult step, so the CheckImBean reaches handleCheckIm as received,
        // whatever the server put in it.
        Subscription subscription = mRetrofitHelper.canAVChat(header(request), request.getBody())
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
