/*
 * A text view that shows elapsed seconds as mm:ss, updated once per second on the main thread.
 * start subscribes a fresh observer to an RxJava interval, and stop disposes that subscription.
 * Each start counts from zero again. stop needs a prior start, because disposable is only assigned
 * there.
 */
package com.seltetix.liaoqu.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class CountDownTextView extends AppCompatTextView {

    private Disposable disposable;
    private DisposableObserver<Long> observer;

    public CountDownTextView(Context context) {
        super(context);
        initObserver();
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initObserver();
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initObserver();
    }

    public void start() {
        // A disposed observer takes no new subscription, so each start gets a fresh one.
        initObserver();
        // The first value, 0, arrives one second after start, so the text reads 00:00 at that
        // point and 00:01 a second later.
        disposable = Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    public void stop() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void initObserver() {
        observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long num) {
                updateText(num);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            private void updateText(Long num) {
                // For example, tick 75 shows 01:15. A part below 10 gets a leading zero, and
                // minutes above 99 print all their digits.
                CountDownTextView.this.setText(
                        (num / 60 < 10 ? "0" + num / 60 : num / 60)
                                + ":" +
                                (num % 60 < 10 ? "0" + num % 60 : num % 60));
            }
        };
    }

}
