/*
 * Checks whether a user with a given id exists and passes the server's answer to the search view.
 * doSearch wraps the id in a UserDetailRequest and stamps a header from the stored user id and
 * token with that request's timestamp. It then sends the header's subscriber string and the body
 * through RetrofitHelper.isUserExist.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.user.UserDetailRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.SearchContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import javax.inject.Inject;

import rx.Subscription;

public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SearchPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void doSearch(String id) {
        // Only the searched id is supplied; the second argument is always an empty string.
        UserDetailRequest request = new UserDetailRequest(id, "");
        BaseHeader header = new BaseHeader(Preferences.getUserId(),
                Preferences.getUserToken(), request.getTimestamp());
        String subscriber = header.getSubscriber();

        // There is no handleHttpResult step here, so the BaseBean reaches showResult as it was
        // received.
        Subscription subscription = mRetrofitHelper.isUserExist(subscriber, request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean result) {
                        mView.showResult(result);
                    }
                });
        addSubscrebe(subscription);
    }
}
