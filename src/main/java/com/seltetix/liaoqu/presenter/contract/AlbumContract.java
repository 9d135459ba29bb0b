/*
 * Declares the album screen's view and presenter. The Presenter checks permissions through
 * RxPermissions, uploads one photo as a multipart request with a header, and saves the photo list
 * as one string. The View's callbacks take an UrlBean and a BaseBean.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface AlbumContract {

    interface View extends BaseView {
        void showContent();

        void uploadSuccess(UrlBean urlBean);

        void updateSuccess(BaseBean baseBean);

        void toCamera();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * All photos go in as a single string, and the contract fixes no separator or format.
         */
        void savePhotos(String photos);

        void checkPermission(RxPermissions rxPermissions);

        void uploadPhoto(String header, Map<String, RequestBody> params, MultipartBody.Part part);
    }
}
