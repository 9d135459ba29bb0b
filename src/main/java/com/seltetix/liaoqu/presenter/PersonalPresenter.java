/*
 * Loads the personal-profile data for the view. getPersonalData sends the caller's header and
 * parameter map to fetchPersonalInfo, applies RxUtil's scheduler transformer and then
 * handleHttpResult, and passes each PersonalBean that reaches onNext to mView.showContent. Errors
 * are left to CommonSubscriber, which is built with the view, and the Subscription is stored with
 * addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.member.PersonalBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.presenter.contract.PersonalContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class PersonalPresenter extends RxPresenter<PersonalContract.View>
        implements PersonalContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public PersonalPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getPersonalData(String header,Map<String,String> parameter) {
        // The scheduler transformer is applied before handleHttpResult, the same order the other
        // presenters use.
        Subscription subscription = mRetrofitHelper.fetchPersonalInfo(header,parameter)
                .compose(RxUtil.<PersonalBean>rxSchedulerHelper())
                .compose(RxUtil.<PersonalBean>handleHttpResult())
                .subscribe(new CommonSubscriber<PersonalBean>(mView) {
                    @Override
                    public void onNext(PersonalBean personalBean) {
                        mView.showContent(personalBean);
                    }
                });
        addSubscrebe(subscription);
    }
}
