package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import rx.Observable;
import rx.functions.Action1;

/**
 * Base of the moments presenters: calls go out as the logged-in user and their replies come back
 * on the main thread.
 */
public abstract class TrendBasePresenter<T extends BaseView> extends RxPresenter<T> {
    protected final RetrofitHelper mRetrofitHelper;

    protected TrendBasePresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /** Runs the call on the io thread and hands its reply to onNext on the main thread; failures go to the view. */
    @SuppressWarnings("unchecked")
    protected <R> void send(Observable<R> call, final Action1<R> onNext) {
        addSubscrebe(call.compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<R>(mView) {
                    @Override
                    public void onNext(R reply) {
                        onNext.call(reply);
                    }
                }));
    }
}
