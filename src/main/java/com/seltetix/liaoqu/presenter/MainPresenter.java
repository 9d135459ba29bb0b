/*
 * Backs the main view: it reports the user as online, checks for a newer app version, requests
 * runtime permissions and listens on RxBus for NoUnreadEvent. The constructor subscribes to the
 * bus right away, so the listener exists before any other method is called. The two network
 * requests apply RxUtil's scheduler transformer, and version results also pass through
 * handleHttpResult and a CommonSubscriber built with the view. All four subscriptions, from the
 * bus, both requests and the permission check, are stored with addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.component.RxBus;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.VersionBean;
import com.seltetix.liaoqu.model.event.NoUnreadEvent;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.http.request.system.VersionRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.MainContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class MainPresenter extends RxPresenter<MainContract.View>
        implements MainContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MainPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
        // Called from the constructor, so the bus subscription starts as soon as the presenter is
        // created and is stored with addSubscrebe like the request subscriptions.
        registerEvent();
    }

    private void registerEvent() {
        // Only NoUnreadEvent objects reach this chain, and each is mapped to its isClear() flag.
        Subscription subscription = RxBus.getDefault().toObservable(NoUnreadEvent.class)
                .compose(RxUtil.<NoUnreadEvent>rxSchedulerHelper())
                .map(new Func1<NoUnreadEvent, Boolean>() {
                    @Override
                    public Boolean call(NoUnreadEvent unreadChangeEvent) {
                        return unreadChangeEvent.isClear();
                    }
                }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void changeToOnline() {
        // The request is created first because its timestamp also goes into the header, so header
        // and body carry the same timestamp.
        BaseRequest baseRequest = new BaseRequest();
        // User id and token are read from Preferences on each call, so the header reflects the
        // values stored at that moment.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserId(),Preferences.getUserToken(),baseRequest.getTimestamp());
        Subscription subscription = mRetrofitHelper.updateUserOnlineStatus(baseHeader.getSubscriber(),baseRequest.getBody())
                .compose(RxUtil.<BaseBean>rxSchedulerHelper())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void checkVersion() {
        VersionRequest versionRequest = new VersionRequest("2");
        // The body comes from a VersionRequest built with a fixed string argument; only onNext is
        // overridden, so failures are left to CommonSubscriber with the view.
        Subscription subscription = mRetrofitHelper.checkUpdate(versionRequest.getBody())
                .compose(RxUtil.<VersionBean>rxSchedulerHelper())
                .compose(RxUtil.<VersionBean>handleHttpResult())
                .subscribe(new CommonSubscriber<VersionBean>(mView) {
                    @Override
                    public void onNext(VersionBean versionBean) {
                        mView.showNewVersion(versionBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions, String... permissions) {
        // RxPermissions.request emits true only when every listed permission is granted; a single
        // denial gives false. No scheduler transformer is applied to this chain.
        Subscription subscription = rxPermissions.request(permissions).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean result) {
                if (result){
                    // Location is started only after all requested permissions are granted;
                    // otherwise the view shows an error instead.
                    mView.startLocation();
                }else {
                    mView.showError("权限被禁止，程序将不能正常使用");
                }
            }
        });
        addSubscrebe(subscription);
    }

}
