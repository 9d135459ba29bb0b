/*
 * Feeds the home page with its banner list and, for the user home filter drawer, its label groups.
 * Both requests pass through RxUtil.rxSchedulerHelper and RxUtil.handleHttpResult, then hand the
 * lists to mView inside CommonSubscriber, and each subscription goes to addSubscrebe. Neither
 * request builds a BaseHeader.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.presenter.contract.IndexContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 首页
 */

public class IndexPresenter extends RxPresenter<IndexContract.View> implements IndexContract.Presenter {
    /**
     * Network gateway set once by the injected constructor.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public IndexPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getBannerData(Map<String, String> param) {
        // The query map comes from the caller and is passed to fetchIndexBanner unchanged.
        Subscription rxSubscription = mRetrofitHelper.fetchIndexBanner(param)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<IndexBannerBean>>(mView) {
                    @Override
                    public void onNext(List<IndexBannerBean> banners) {
                        mView.showContent(banners);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * The label groups of the user home's filter drawer (IndexUserFragment); only an
     * IndexContract.IndexView asks for them.
     */
    public void loadLabels(String type) {
        // type is put into requestParams before getBody is read, so it is set when the body is
        // taken.
        BaseRequest request = new BaseRequest();
        request.requestParams.put("type", type);
        addSubscrebe(mRetrofitHelper.fetchFilterLabels(request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<LabelBean>>(mView) {
                    // The cast works only if the attached view implements IndexContract.IndexView.
                    // Any other view throws ClassCastException when the labels arrive.
                    @Override
                    public void onNext(List<LabelBean> labels) {
                        ((IndexContract.IndexView) mView).showLabels(labels);
                    }
                }));
    }
}
