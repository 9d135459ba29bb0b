/*
 * Declares the view and presenter for the compere application screen. The Presenter fetches a
 * protocol, uploads an image as a multipart request, sends identity details as a string map with a
 * separate header, and checks permissions through RxPermissions. The View's callbacks take a
 * ProtocolBean, an UrlBean and a BaseBean, and it also has a toCamera hook that takes no
 * arguments.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface CompereApplyContract {

    interface View extends BaseView {
        void showProtocol(ProtocolBean protocolBean);

        void imageSuccess(UrlBean urlBean);

        void updateInfo(BaseBean baseBean);

        void toCamera();
    }

    interface Presenter extends BasePresenter<View> {

        void getCompereProtocol();

        void updateIdentInfo(String header, Map<String, String> params);

        /**
         * Same header, params and file-part signature as the other upload methods in these
         * contracts.
         */
        void uploadAvatar(String header, Map<String, RequestBody> params, MultipartBody.Part part);

        void checkPermission(RxPermissions rxPermissions);
    }
}
