/*
 * Declares the video shooting screen. The Presenter checks permissions through RxPermissions and
 * uploads a video as a multipart request with a header and a RequestBody map. The View's
 * updateSuccess takes an UrlBean, and startRecord takes nothing.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ShootVideoContract {

    interface View extends BaseView {
        void updateSuccess(UrlBean urlBean);

        void startRecord();
    }

    interface Presenter extends BasePresenter<View> {

        void checkPermission(RxPermissions rxPermissions);

        void uploadVideo(String header, Map<String, RequestBody> params, MultipartBody.Part part);
    }
}
