/*
 * Loads the paged home lists for a given list type and refreshes the view when an UpdateDataEvent
 * arrives. getIndexData resets paging to page 1, and getMoreIndexData asks for the page after
 * current. Both send PAGE_NUM entries per page, an optional label code and location, and a header
 * built from the stored user id and token. The constructor subscribes to RxBus at once, and every
 * subscription is handed to addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.component.RxBus;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.model.event.UpdateDataEvent;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.index.IndexRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.IndexListContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 首页列表
 */

public class IndexListPresenter extends RxPresenter<IndexListContract.View> implements IndexListContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    /**
     * Type values that callers pass in; the presenter forwards them unchanged as the first
     * IndexRequest argument.
     */
    public static final String TYPE_RECOMMEND = "1";
    public static final String TYPE_ACTIVE = "2";
    public static final String TYPE_NEWLY = "3";
    /**
     * Page size for both refresh and load-more. It is the same in both, so page numbers advance in
     * steps of 20 entries.
     */
    public static final int PAGE_NUM = 20;

    /**
     * Last page loaded. getIndexData resets it to 1.
     */
    private int current = 1;

    @Inject
    public IndexListPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
        // The event subscription starts as soon as the presenter is built, and it is held with the
        // request subscriptions through addSubscrebe.
        registerEvent();
    }


    @Override
    public void getIndexData(String type) {
        // The plain overload passes null for both label code and location.
        getIndexData(type, null, null);
    }

    /** The user and compere home pages (ActiveCompPresenter) may also name a label code and a location. */
    public void getIndexData(String type, String labelCode, String location) {
        // Reset before the request goes out, so after a failed refresh the next load-more still
        // asks for page 2.
        current = 1;
        IndexRequest indexRequest = new IndexRequest(type, String.valueOf(current), String.valueOf(PAGE_NUM), labelCode, location);
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(),
                indexRequest.getTimestamp());


        // handleHttpResult is applied, so onNext receives the list itself and passes it to
        // showContent.
        Subscription rxSubscription = mRetrofitHelper.fetchIndexList(baseHeader.getSubscriber(), indexRequest.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<IndexBean>>(mView) {
                    @Override
                    public void onNext(List<IndexBean> indexBeen) {
                        mView.showContent(indexBeen);
                    }
                });

        addSubscrebe(rxSubscription);
    }

    @Override
    public void getMoreIndexData(String type) {
        // Passes null label code and location, like the one-argument getIndexData.
        getMoreIndexData(type, null, null);
    }

    public void getMoreIndexData(String type, String labelCode, String location) {
        // Right after a refresh this requests page 2 with PAGE_NUM 20, meaning entries 21 to 40.
        // The counter advances when the page arrives, so a failed page is asked for again.
        IndexRequest indexRequest = new IndexRequest(type, String.valueOf(current + 1), String.valueOf(PAGE_NUM), labelCode, location);
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(),
                indexRequest.getTimestamp());
        // current is read when the request is built, so two load-more calls made before either
        // page arrives both ask for the same page.
        Subscription rxSubscription = mRetrofitHelper.fetchIndexList(baseHeader.getSubscriber(), indexRequest.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<IndexBean>>(mView) {
                    @Override
                    public void onNext(List<IndexBean> indexBeen) {
                        current++;
                        mView.showMoreContent(indexBeen);
                    }
                });

        addSubscrebe(rxSubscription);
    }


    protected void registerEvent() {
        // Each UpdateDataEvent is mapped to its isUpdate flag, and only true calls updateData. An
        // event carrying false is dropped.
        Subscription rxSubscription = RxBus.getDefault().toObservable(UpdateDataEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .map(new Func1<UpdateDataEvent, Boolean>() {
                    @Override
                    public Boolean call(UpdateDataEvent event) {
                        return event.isUpdate();
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateData();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
