package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.funds.RecordBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.funds.MoneyRecordRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.RecordContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Pages through money records of one type. page holds the number of the last page loaded.
 */
public class RecordPresenter extends RxPresenter<RecordContract.View> implements RecordContract.Presenter {


    private RetrofitHelper mRetrofitHelper;
    /**
     * Defaults to 0 until getRecordData sets it to 1.
     */
    private int page;

    @Inject
    public RecordPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }


    @Override
    public void getRecordData(String type) {
        // Resetting page first means every fresh load asks for page 1, whatever was loaded before.
        page = 1;
        MoneyRecordRequest request = new MoneyRecordRequest(type, String.valueOf(page), "20");
        BaseHeader header = new BaseHeader(Preferences.getUserId(),
                Preferences.getUserToken(), request.getTimestamp());
        String subscriber = header.getSubscriber();

        Subscription subscription = mRetrofitHelper.getMoneyRecord(subscriber, request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<RecordBean>>(mView) {
                    @Override
                    public void onNext(List<RecordBean> recordBeen) {
                        mView.showContent(recordBeen);
                    }
                });
        addSubscrebe(subscription);
    }


    @Override
    public void getMoreRecordData(String type) {
        // The first call after getRecordData asks for page 2, the next for page 3; page advances
        // when the page arrives, so a failed page is asked for again.
        // Built the same way as in getRecordData except for the page number. The results go to
        // showMoreContent instead of showContent.
        MoneyRecordRequest request = new MoneyRecordRequest(type, String.valueOf(page + 1), "20");
        BaseHeader header = new BaseHeader(Preferences.getUserId(),
                Preferences.getUserToken(), request.getTimestamp());
        String subscriber = header.getSubscriber();
        Subscription subscription = mRetrofitHelper.getMoneyRecord(subscriber, request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<RecordBean>>(mView) {
                    @Override
                    public void onNext(List<RecordBean> recordBeen) {
                        page++;
                        mView.showMoreContent(recordBeen);
                    }
                });
        addSubscrebe(subscription);
    }


}
