/*
 * Drives the video-shooting screen. One method uploads a recorded file through RetrofitHelper and
 * hands the returned UrlBean to the view. The other asks for the camera permission and then either
 * starts recording or shows an error. Both store their Subscription with the base presenter
 * through addSubscrebe. Every result reaches the view through mView, which is read only when each
 * callback fires.
 */
package com.seltetix.liaoqu.presenter;

import android.Manifest;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.presenter.contract.ShootVideoContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

public class ShootVideoPresenter extends RxPresenter<ShootVideoContract.View> implements ShootVideoContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ShootVideoPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void uploadVideo(String key, Map<String, RequestBody> map, MultipartBody.Part part) {
        // The multipart form fields in map and the file part go out together under key. No
        // handleHttpResult step is applied, so onNext gets the UrlBean exactly as the stream emits
        // it.
        Subscription subscription = mRetrofitHelper.uploadFile(key, map, part)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<UrlBean>(mView) {
                    @Override
                    public void onNext(UrlBean urlBean) {
                        mView.updateSuccess(urlBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void checkPermission(RxPermissions rxPermissions) {
        Subscription subscription = rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                                mView.startRecord();
                        } else {
                            mView.showError("相机权限被禁止,不能拍摄视频,请到系统设置中打开相关权限");
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
