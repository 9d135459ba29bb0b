/*
 * Loads the details of one money record and, separately, asks the server for a staff id so the
 * view can start a chat. Both methods build a request and stamp a BaseHeader with the stored user
 * id, token and that request's timestamp. They send only the header's subscriber string and the
 * request body through RetrofitHelper, then pass the result to one view callback. getData's
 * pipeline includes handleHttpResult and delivers a RecordInfoBean, while staff leaves that step
 * out and hands the BaseBean to startChat.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.funds.RecordInfoBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.http.request.funds.RecordInfoRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.RecordInfoContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import javax.inject.Inject;

import rx.Subscription;

public class RecordInfoPresenter extends RxPresenter<RecordInfoContract.View> implements RecordInfoContract.Presenter{


    /**
     * Injected through the constructor and shared by both requests.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public RecordInfoPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }


    /**
     * code is the only input and goes into RecordInfoRequest. No state is kept between calls, so
     * each call starts a fresh request.
     */
    @Override
    public void getData(String code) {
        RecordInfoRequest request = new RecordInfoRequest(code);
        BaseHeader header = new BaseHeader(Preferences.getUserId(),
                Preferences.getUserToken(), request.getTimestamp());
        String subscriber = header.getSubscriber();
        Subscription subscription = mRetrofitHelper.getMoneyRecordInfo(subscriber, request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<RecordInfoBean>(mView) {
                    @Override
                    public void onNext(RecordInfoBean bean) {
                        mView.showContent(bean);
                    }
                });
        addSubscrebe(subscription);
    }


    /**
     * Sends a plain BaseRequest with no fields of its own, so the signed header is all that
     * distinguishes the call.
     */
    @Override
    public void staff() {
        BaseRequest request = new BaseRequest();
        BaseHeader header = new BaseHeader(Preferences.getUserId(),
                Preferences.getUserToken(), request.getTimestamp());
        String subscriber = header.getSubscriber();
        // Because handleHttpResult is not in this pipeline, startChat receives the BaseBean as the
        // server returned it.
        Subscription subscription = mRetrofitHelper.getStaffId(subscriber, request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.startChat(baseBean);
                    }
                });
        addSubscrebe(subscription);
    }
}
