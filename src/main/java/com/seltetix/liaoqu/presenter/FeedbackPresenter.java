/*
 * Sends the user's feedback text with a header built from the user id and token in Preferences.
 * The BaseBean reply is passed to the view's submitSuccess, and the subscription is handed to
 * addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.system.FeedbackRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.FeedbackContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 意见反馈
 */

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FeedbackPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void submitFeedback(String content) {
        // The content goes into FeedbackRequest as given; this method does not check whether it is
        // null or empty.
        FeedbackRequest feedbackRequest = new FeedbackRequest(content);
        // The header reuses the feedback request's own timestamp, so header and body carry the
        // same value.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(),
                feedbackRequest.getTimestamp());

        // No handleHttpResult step is applied, so submitSuccess receives the BaseBean as
        // RetrofitHelper emits it.
        Subscription rxSubscription = mRetrofitHelper.submitFeedback(baseHeader.getSubscriber(), feedbackRequest.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.submitSuccess(baseBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
