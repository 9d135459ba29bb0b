/*
 * Fetches the customer-service binding id for the contact screen and passes the BaseBean reply to
 * the view's startStaff. The request carries a header built from the user id and token stored in
 * Preferences, and its subscription is handed to addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.ContactContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 联系我们
 */

public class ContactPresenter extends RxPresenter<ContactContract.View> implements ContactContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ContactPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getStaffBindId() {
        // An empty BaseRequest still supplies the timestamp. The header is built from that same
        // timestamp, so header and body come from one request object.
        BaseRequest baseRequest = new BaseRequest();
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(),
                baseRequest.getTimestamp());

        // No handleHttpResult step is applied, so the view gets the whole BaseBean and reads the
        // id from it.
        Subscription rxSubscription = mRetrofitHelper.getStaffId(baseHeader.getSubscriber(), baseRequest.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.startStaff(baseBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
