/*
 * Loads the recharge options and submits recharge requests for a view. Each method builds or takes
 * a request, sends it through RetrofitHelper and hands the result to one view callback.
 * fetchRechargeType and fetchRechargeMoney build their own BaseHeader from the stored user id and
 * token plus the request's timestamp. submitRechargeInfo takes the header string and body map
 * ready-made from the caller. Every pipeline runs rxSchedulerHelper and then handleHttpResult
 * before a CommonSubscriber built with mView, and each subscription is handed to addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.funds.RechargeBean;
import com.seltetix.liaoqu.model.bean.funds.RechargeMoneyBean;
import com.seltetix.liaoqu.model.bean.main.RechargeTypeBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.http.request.system.RechargeTypeRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.RechargeContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class RechargePresenter extends RxPresenter<RechargeContract.View> implements RechargeContract.Presenter {

    /**
     * Set once by the constructor; it is the only route to the server for every method here.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public RechargePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }


    @Override
    public void fetchRechargeType(String systemId) {
        RechargeTypeRequest req = new RechargeTypeRequest(systemId);
        // The header is stamped with the timestamp of the same request whose body is sent, so
        // header and body belong to one call.
        BaseHeader header = new BaseHeader(Preferences.getUserId(),
                Preferences.getUserToken(), req.getTimestamp());

        // Only the header's subscriber string is sent, not the BaseHeader object itself.
        String subscriber = header.getSubscriber();
        Subscription subscription = mRetrofitHelper.fetchRechargeType(subscriber, req.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<RechargeTypeBean>(mView) {

                    @Override
                    public void onNext(RechargeTypeBean rechargeTypeBean) {
                        mView.saveRechargeType(rechargeTypeBean);
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Unlike the two fetch methods, this builds no header, so the caller must supply both the
     * header string and the body map already prepared.
     */
    @Override
    public void submitRechargeInfo(String header, Map<String, String> body) {
        Subscription subscription = mRetrofitHelper.submitRechargeData(header, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<RechargeBean>(mView) {
                    @Override
                    public void onNext(RechargeBean bean) {
                        mView.doRecharge(bean);
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Follows the same steps as fetchRechargeType but with a plain BaseRequest that adds no fields
     * of its own. The result arrives as a list and is passed whole to saveRechargeMoney.
     */
    @Override
    public void fetchRechargeMoney() {
        BaseRequest request = new BaseRequest();
        BaseHeader header = new BaseHeader(Preferences.getUserId(),
                Preferences.getUserToken(), request.getTimestamp());
        String subscriber = header.getSubscriber();
        Subscription subscription = mRetrofitHelper.fetchRechargeMoney(subscriber, request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<List<RechargeMoneyBean>>(mView) {

                    @Override
                    public void onNext(List<RechargeMoneyBean> rechargeMoneyBeen) {
                        mView.saveRechargeMoney(rechargeMoneyBeen);
                    }
                });
        addSubscrebe(subscription);
    }
}
