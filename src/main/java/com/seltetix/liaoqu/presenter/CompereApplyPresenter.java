/*
 * Drives the compere application screen: it uploads a picture, sends identity details, fetches the
 * protocol text and asks for camera permission, reporting each outcome to the view. Every network
 * call is an Rx chain started from RetrofitHelper and passed through RxUtil.rxSchedulerHelper, and
 * each resulting Subscription is handed to addSubscrebe from RxPresenter. The callbacks read mView
 * when a result arrives, not when the call is made.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.system.GetUrlRequest;
import com.seltetix.liaoqu.presenter.contract.CompereApplyContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 申请主播
 */

public class CompereApplyPresenter extends RxPresenter<CompereApplyContract.View> implements CompereApplyContract.Presenter {
    /**
     * Network gateway set once by the injected constructor; every request in this presenter is
     * started from it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public CompereApplyPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void uploadAvatar(String header, Map<String, RequestBody> paramsMap, MultipartBody.Part file) {
        // Header, text parts and file part are forwarded unchanged to uploadFile. There is no
        // handleHttpResult step, so onNext receives the UrlBean as RetrofitHelper emits it and
        // passes it to imageSuccess.
        Subscription rxSubscription = mRetrofitHelper.uploadFile(header, paramsMap, file)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<UrlBean>(mView) {

                    @Override
                    public void onNext(UrlBean urlBean) {
                        mView.imageSuccess(urlBean);
                    }
                });

        addSubscrebe(rxSubscription);
    }


    @Override
    public void updateIdentInfo(String header, Map<String, String> map) {
        // The caller builds both the header and the field map; the presenter adds nothing and
        // hands the BaseBean reply to updateInfo.
        Subscription rxSubscription = mRetrofitHelper.updateIdentInfo(header, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.updateInfo(baseBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getCompereProtocol() {
        // GetUrlRequest is built with "2" and sends no header. Unlike the two calls above, this
        // chain also goes through RxUtil.handleHttpResult, so onNext receives a ProtocolBean.
        Subscription rxSubscription = mRetrofitHelper.getWebUrl(new GetUrlRequest("2").getBody())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribe(new CommonSubscriber<ProtocolBean>(mView) {
                    @Override
                    public void onNext(ProtocolBean bean) {
                        mView.showProtocol(bean);
                    }
                });

        addSubscrebe(rxSubscription);
    }

    @Override
    public void checkPermission(RxPermissions rxPermissions) {
        // Asks for the camera permission and passes the grant result to the view. True opens the
        // camera through toCamera; false shows a message telling the user to pick from the album
        // or enable the permission in system settings. No scheduler transform is applied here,
        // unlike the network calls.
        Subscription rxSubscription = rxPermissions
                .request("android.permission.CAMERA")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.toCamera();

                        } else {
                            mView.showError("相机权限被禁止,请从相册选择照片或到系统设置中打开相关权限");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
