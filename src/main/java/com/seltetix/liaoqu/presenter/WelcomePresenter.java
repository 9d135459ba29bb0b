/*
 * Runs the logic for a welcome step. countDown waits a given number of seconds and then sends the
 * view to the main screen. checkPermission asks for external-storage write access and warns
 * through showError if it is refused. Each Subscription is registered with the base presenter.
 */
package com.seltetix.liaoqu.presenter;

import android.Manifest;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.presenter.contract.WelcomeContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class WelcomePresenter extends RxPresenter<WelcomeContract.View> implements WelcomeContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public WelcomePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void countDown(long second) {
        // Observable.timer emits a single value after second seconds. For example, countDown(3)
        // fires once, three seconds after subscription, and a value of zero fires without a delay.
        Subscription subscription = Observable.timer(second, TimeUnit.SECONDS)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mView.jumpToMain();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.jumpToMain();
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void checkTime(Map<String, String> options) {
    }

    @Override
    public void checkPermission(RxPermissions rxPermissions) {
        Subscription subscription = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (!aBoolean) {
                            mView.showError("您禁止了文件权限，将会导致程序异常");
                        }
                    }
                });
        addSubscrebe(subscription);
    }

}
