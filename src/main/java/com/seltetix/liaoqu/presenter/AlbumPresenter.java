/*
 * Backs the album editing screen: it uploads one photo as multipart data, saves the album's photo
 * list, and checks camera permission before opening the camera. uploadPhoto sends a header and
 * body that the caller has built, while savePhotos makes its own header from the stored user id
 * and token. Each result goes to the view, and each Subscription is registered with the
 * RxPresenter base through addSubscrebe.
 */
package com.seltetix.liaoqu.presenter;

import android.Manifest;

import com.seltetix.liaoqu.base.RxPresenter;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.user.UpdateAlbumRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.contract.AlbumContract;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

public class AlbumPresenter extends RxPresenter<AlbumContract.View> implements AlbumContract.Presenter {

    /**
     * Injected through the constructor and used by both network calls.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AlbumPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }


    @Override
    public void uploadPhoto(String header, Map<String, RequestBody> body, MultipartBody.Part file) {
        // The header, form fields and file part are sent exactly as the caller supplies them;
        // nothing is read from Preferences here.
        Subscription rxSubscription = mRetrofitHelper.uploadFile(header, body, file)
                .compose(RxUtil.<UrlBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<UrlBean>(mView) {
                    @Override
                    public void onNext(UrlBean urlBean) {
                        // The returned UrlBean is passed on unchanged for the view to use.
                        mView.uploadSuccess(urlBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void savePhotos(String photos) {
        // All photos go to the server as one string, which is passed through without any checks.
        UpdateAlbumRequest request = new UpdateAlbumRequest(photos);

        // With no saved session, user id and token fall back to "0".
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());

        Subscription rxSubscription = mRetrofitHelper.updateAlbum(header.getSubscriber(), request.getBody())
                .compose(RxUtil.<BaseBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(mView) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.updateSuccess(baseBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void checkPermission(RxPermissions rxPermissions) {
        // Only camera access is requested, since the gallery path needs no permission check here.
        Subscription rxSubscription = rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.toCamera();
                        } else {
                            // On denial the view gets an error text telling the user to pick from
                            // the album or enable the permission in system settings.
                            mView.showError("相机权限被禁止,请从相册选择照片或到系统设置中打开相关权限");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
