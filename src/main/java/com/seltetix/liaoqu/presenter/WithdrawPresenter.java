/*
 * Each of the three requests goes through RetrofitHelper and lands on its own view callback:
 * smsSuccess, submitWithdraw or initWithdraw. getVerCode and initWithdraw build their own header
 * from the stored user id and token and the request's timestamp. doWithdraw instead takes a ready
 * key and options map from the caller. Only initWithdraw adds handleHttpResult, and every
 * Subscription is kept through addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.funds.WithdrawBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.http.request.funds.InitWithdrawRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.WithdrawContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Presenter for withdrawals. It requests the SMS code, submits a withdrawal, and loads initial
 * withdraw data for one withdraw type (1 balance, 2 commission).
 */
public class WithdrawPresenter extends RxPresenter<WithdrawContract.View> implements WithdrawContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public WithdrawPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getVerCode(String mobile) {
        // A plain BaseRequest supplies both the body and the timestamp that the header reuses. The
        // header carries the stored user id and token.
        BaseRequest request = new BaseRequest();
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
        Subscription subscription = mRetrofitHelper.getWithdrawCode(header.getSubscriber(), request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.smsSuccess(baseBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void doWithdraw(String key, Map<String, String> options) {
        // key and options are passed through unchanged, so the caller must assemble them
        // completely before calling.
        Subscription subscription = mRetrofitHelper.submitWithdraw(key, options)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.submitWithdraw(baseBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void initWithdraw(String type) {
        // type goes into the request body, so initWithdraw("2") asks for commission data. The
        // chain adds handleHttpResult, which is why its subscriber is typed to WithdrawBean rather
        // than BaseBean.
        InitWithdrawRequest request = new InitWithdrawRequest(type);
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
        Subscription subscription = mRetrofitHelper.initWithdraw(header.getSubscriber(), request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<WithdrawBean>(mView) {
                    @Override
                    public void onNext(WithdrawBean withdrawBean) {
                        mView.initWithdraw(withdrawBean);
                    }
                });
        addSubscrebe(subscription);
    }
}
