/*
 * Sends a funds transfer for the signed-in user and reports the server's BaseBean back to the
 * view. The request header is built from the stored user id and token plus the request's
 * timestamp. The resulting Subscription is kept by the base presenter.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.funds.TransferRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.TransferContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import javax.inject.Inject;

import rx.Subscription;

public class TransferPresenter extends RxPresenter<TransferContract.View> implements TransferContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public TransferPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void doTransfer(String money) {
        // money is forwarded as given. No parsing or range check happens here.
        TransferRequest request = new TransferRequest(money);
        // Passing request.getTimestamp() makes the header and the body carry the same timestamp
        // value. The user id and token are read from Preferences on every call.
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
        Subscription subscription = mRetrofitHelper.doTransfer(header.getSubscriber(), request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // No handleHttpResult step is applied here, so the BaseBean is forwarded
                        // as the stream emits it and the view has to read its contents itself.
                        mView.transferSuccess(baseBean);
                    }
                });
        addSubscrebe(subscription);
    }

}
