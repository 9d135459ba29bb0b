/*
 * A base Subscriber whose onCompleted does nothing and whose onError turns the error into a
 * message on the view, chosen by error type.
 */
package com.seltetix.liaoqu.wedgit;

import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.http.exception.ApiException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of the presenters' requests: callers handle onNext, errors go to the view.
 */
public abstract class CommonSubscriber<T> extends Subscriber<T> {
    private BaseView mView;

    protected CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // With no view there is nowhere to show the error, so it is dropped.
        if (mView == null) {
            return;
        }
        // A server-side error shows the server's own message. An HTTP status failure shows a fixed
        // text. Anything else, such as an I/O failure, shows the network text.
        if (e instanceof ApiException) {
            mView.showError(e.getMessage());
        } else if (e instanceof HttpException) {
            mView.showError("数据加载失败");
        } else {
            mView.showError("网络异常");
        }
    }
}
