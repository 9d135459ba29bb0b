/*
 * Serves the settings screen: it checks for a new app version, logs out and updates a setting
 * through updateDisturb. Each server reply goes to its own view callback. checkUpdate sends only a
 * request body with no header, while logout and changeStatus forward a header string and body map
 * prepared by the caller. Only checkUpdate's pipeline includes handleHttpResult; the other two
 * deliver the whole BaseBean. Every subscription is handed to addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.VersionBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.system.VersionRequest;
import com.seltetix.liaoqu.presenter.contract.SettingContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SettingPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }


    @Override
    public void checkUpdate() {
        // The version request is always built from the fixed value "2".
        VersionRequest request = new VersionRequest("2");
        // No header is built for this call; only the request body is passed to checkUpdate, and
        // the VersionBean goes to newVersion.
        Subscription rxSubscription = mRetrofitHelper.checkUpdate(request.getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<VersionBean>(mView) {
                    @Override
                    public void onNext(VersionBean bean) {
                        mView.newVersion(bean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * The header and body must arrive already prepared, because this method adds nothing to them.
     */
    @Override
    public void logout(String header, Map<String, String> body) {
        Subscription rxSubscription = mRetrofitHelper.logout(header, body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean bean) {
                        mView.logout(bean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Sends the caller's header and body through updateDisturb and hands the reply to the view's
     * changeStatus without handleHttpResult.
     */
    @Override
    public void changeStatus(String header, Map<String, String> body) {
        Subscription rxSubscription = mRetrofitHelper.updateDisturb(header, body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean bean) {
                        mView.changeStatus(bean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
