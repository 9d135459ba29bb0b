/*
 * Base presenter that holds the attached view and a CompositeSubscription created on first use.
 * Subclasses register each request through addSubscrebe(), and detachView() clears the view and
 * cancels every registered subscription.
 */
package com.seltetix.liaoqu.base;

import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the view and the RxJava subscriptions of a presenter; detaching cancels them all.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeSubscription mCompositeSubscription;

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /** The Subscriber header of the logged-in user for this request. */
    protected static String header(BaseRequest request) {
        // The id and token are read from Preferences on each call and paired with the request's
        // own timestamp.
        return new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp()).getSubscriber();
    }

    protected void addSubscrebe(Subscription subscription) {
        // The composite is created on first use, so unSubscribe() has nothing to cancel for a
        // presenter that never subscribed.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // An RxJava CompositeSubscription stays unsubscribed afterwards, so any subscription added
        // after detach is cancelled at once.
        unSubscribe();
    }
}
