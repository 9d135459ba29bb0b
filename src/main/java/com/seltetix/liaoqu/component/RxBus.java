/*
 * Process-wide singleton built on a serialized PublishSubject. post() pushes to each current
 * subscriber, and an event posted while nobody is subscribed is dropped.
 */
package com.seltetix.liaoqu.component;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：post 的事件发给此刻订阅了该事件类型的订阅者
 */
public class RxBus {

    /**
     * volatile lets the double-checked locking in getDefault() publish a fully built instance.
     */
    private static volatile RxBus defaultInstance;

    private final Subject<Object, Object> bus;

    private RxBus() {
        // PublishSubject is not thread-safe; the serialized wrapper lets any thread post.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * 只接收 eventType 类型（及其子类）的事件。事件先缓存，订阅者在别的线程上跟不上一连串事件时也不会丢失或出错。
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters with instanceof, and the buffer has no size limit.
        return bus.ofType(eventType).onBackpressureBuffer();
    }
}
