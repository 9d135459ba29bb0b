/*
 * Pages through the current user's fans, twenty a page; getFans starts over from page one and
 * getMoreFans asks for the next, both through fetchFans.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.relation.RelationDataRequest;
import com.seltetix.liaoqu.presenter.contract.FansContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的粉丝：relation/concernList 的类型 "2"，每页 20 个。
 */
public class FansPresenter extends RxPresenter<FansContract.FansView> implements FansContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    /** Last page asked for, counted from 1. */
    private int current;

    @Inject
    public FansPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getFans() {
        // Resetting to 1 lets a refresh start over after any number of getMoreFans calls.
        current = 1;
        fetchFans(false);
    }

    @Override
    public void getMoreFans() {
        // current moves on before the request, so the first getMoreFans after getFans sends page
        // "2".
        current++;
        fetchFans(true);
    }

    /**
     * more picks only the view method; the page sent is whatever current holds when the request is
     * built.
     */
    private void fetchFans(final boolean more) {
        RelationDataRequest relationDataRequest = new RelationDataRequest("2",
                String.valueOf(current), String.valueOf(20));
        addSubscrebe(mRetrofitHelper.fetchFollowList(header(relationDataRequest), relationDataRequest.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<RelationListBean>>(mView) {
                    @Override
                    public void onNext(List<RelationListBean> list) {
                        // A next page is appended, while the first page replaces what the view
                        // shows.
                        if (more) {
                            mView.appendFans(list);
                        } else {
                            mView.showFans(list);
                        }
                    }
                }));
    }
}
