/*
 * Fetches the share ranking for num entries. A ShareRankRequest is built from num and sent with
 * its header and body through RetrofitHelper. The reply passes through RxUtil's scheduler and
 * HTTP-result transformers, and its list goes to the view's showRankList.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.RankBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.funds.ShareRankRequest;
import com.seltetix.liaoqu.presenter.contract.ShareRankContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * 分享排行: the users with the highest invite earnings.
 */
public class ShareRankPresenter extends RxPresenter<ShareRankContract.View> implements ShareRankContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ShareRankPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getRankList(String num) {
        ShareRankRequest request = new ShareRankRequest(num);
        // The subscription is handed to addSubscrebe so RxPresenter holds it. Failures are left to
        // CommonSubscriber, which is built with the same view.
        addSubscrebe(mRetrofitHelper.getShareRank(header(request), request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<RankBean>>(mView) {
                    @Override
                    public void onNext(List<RankBean> list) {
                        // The list unwrapped by handleHttpResult is passed on as it arrives, with
                        // no filtering or sorting here.
                        mView.showRankList(list);
                    }
                }));
    }
}
