/*
 * Drives the profile-editing view: it saves edited fields, loads the latest profile, uploads a
 * photo as a multipart request, and asks for camera permission before opening the camera. The
 * three network methods pass the caller's header string and form data straight to RetrofitHelper,
 * apply RxUtil's scheduler transformer and deliver results to mView through a CommonSubscriber
 * built with the view. Only fetchUserInfo also runs handleHttpResult. Every Subscription,
 * including the permission one, is stored with addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import android.Manifest;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.seltetix.liaoqu.model.bean.member.ModifyInfoBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.presenter.contract.ModifyInfoContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

public class ModifyInfoPresenter extends RxPresenter<ModifyInfoContract.View>
        implements ModifyInfoContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ModifyInfoPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void saveInfo(String header,Map<String, String> parameter) {
        // The BaseBean goes to updateSuccess as received, with no handleHttpResult step in this
        // chain.
        Subscription subscription = mRetrofitHelper.updateUserInfo(header,parameter)
                .compose(RxUtil.<BaseBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.updateSuccess(baseBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void fetchUserInfo(String header,Map<String, String> parameter) {
        // Unlike saveInfo and uploadPhoto, this chain runs handleHttpResult after the scheduler
        // transformer, before the result reaches onNext.
        Subscription subscription = mRetrofitHelper.fetchLastInfo(header,parameter)
                .compose(RxUtil.<ModifyInfoBean>rxSchedulerHelper())
                .compose(RxUtil.<ModifyInfoBean>handleHttpResult())
                .subscribe(new CommonSubscriber<ModifyInfoBean>(mView) {
                    @Override
                    public void onNext(ModifyInfoBean infoBean) {
                        mView.showContent(infoBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void uploadPhoto(String header,Map<String, RequestBody> file_form, MultipartBody.Part file_body) {
        // file_form holds the named text parts and file_body the file part; both go out in one
        // request, and the returned UrlBean is handed to updateAvatar.
        Subscription subscription = mRetrofitHelper.uploadFile(header,file_form, file_body)
                .compose(RxUtil.<UrlBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<UrlBean>(mView) {
                    @Override
                    public void onNext(UrlBean urlBean) {
                        mView.updateAvatar(urlBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void checkPermission(RxPermissions rxPermissions) {
        // Only the CAMERA permission is requested; on denial the view shows an error suggesting
        // another source instead of opening the camera.
        Subscription subscription = rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean){
                            mView.toCamera();
                        }else {
                            mView.showError("相机权限被禁止,请选择其他方式");
                        }
                    }
                });
        addSubscrebe(subscription);
    }

}
