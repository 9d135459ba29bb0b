// Stand-in for RxPermissions for RxJava 2 (com.tbruyelle.rxpermissions2, not served): the RxJava 1 stand-in's request, handed on as an RxJava 2 Observable (the user's answer once the system delivers it).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** Emits true when every permission is granted, at once or by the user at the system's prompt. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> new com.tbruyelle.rxpermissions.RxPermissions(mActivity).request(permissions)
                .subscribe(emitter::onNext, emitter::onError, emitter::onComplete));
    }
}
