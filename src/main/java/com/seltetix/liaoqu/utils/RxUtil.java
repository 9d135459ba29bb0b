/*
 * RxJava 1 transformers for HTTP calls. rxSchedulerHelper runs the work on the io scheduler and
 * delivers results on the Android main thread. handleHttpResult unwraps the HttpResponse envelope:
 * code 200 emits data, and any other code becomes an error carrying the server message. createData
 * emits that data as a one-item stream.
 */
package com.seltetix.liaoqu.utils;

import com.seltetix.liaoqu.model.http.exception.ApiException;
import com.seltetix.liaoqu.model.http.response.HttpResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxUtil {

    /**
     * 统一线程处理: 请求在 io 线程, 结果回到主线程
     */
    public static <T> Observable.Transformer rxSchedulerHelper() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn moves the subscription and the upstream work to the io pool.
                // observeOn moves every later callback to the main thread.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 统一返回结果处理: code 200 放行 data, 其他 code 以服务器的 msg 作为错误
     */
    public static <T> Observable.Transformer<HttpResponse<T>, T> handleHttpResult() {
        return new Observable.Transformer<HttpResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResponse<T>> httpResponseObservable) {
                // Each response becomes either a one-item stream or an error, so subscribers
                // receive T directly.
                return httpResponseObservable.flatMap(new Func1<HttpResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpResponse<T> tHttpResponse) {
                        // Only code 200 counts as success. The ApiException message is the text
                        // that CommonSubscriber shows to the view.
                        if (tHttpResponse.getCode() == 200) {
                            return createData(tHttpResponse.getData());
                        } else {
                            return Observable.error(new ApiException(tHttpResponse.getMsg()));
                        }
                    }
                });
            }
        };
    }

    /**
     * Emits t even when it is null, then completes. An exception thrown by onNext goes to onError
     * instead of escaping.
     */
    private static <T> Observable<T> createData(final T t) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(t);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
