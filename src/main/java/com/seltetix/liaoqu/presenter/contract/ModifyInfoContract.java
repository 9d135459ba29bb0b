/*
 * Declares the edit-profile screen. The Presenter fetches and saves user info as a string map with
 * a separate header, uploads an avatar as a multipart request and checks permissions through
 * RxPermissions. Most View methods take no arguments and each names one step of the screen, such
 * as opening a picker or clearing a field. Only showContent, updateAvatar and updateSuccess take
 * data: a ModifyInfoBean, an UrlBean and a BaseBean.
 */
package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.seltetix.liaoqu.model.bean.member.ModifyInfoBean;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ModifyInfoContract {

    interface View extends BaseView {
        void showContent(ModifyInfoBean modifyInfoBean);

        void selectArea();

        void selectBirthday();

        void selectSex();

        void startInputNick();

        void startInputIntroduction();

        void clearNick();

        void clearIntroduction();

        void back();

        /**
         * This saveInfo takes no arguments and is separate from the presenter's saveInfo, which
         * takes the header and the map.
         */
        void saveInfo();

        void updateAvatar(UrlBean urlBean);

        void updateSuccess(BaseBean baseBean);

        void changeAvatar();

        void toCamera();
    }

    interface Presenter extends BasePresenter<View> {

        void fetchUserInfo(String header, Map<String, String> params);

        void saveInfo(String header, Map<String, String> params);

        /**
         * Upload uses the same header, params and file-part shape as the album and video uploads.
         */
        void uploadPhoto(String header, Map<String, RequestBody> params, MultipartBody.Part part);

        void checkPermission(RxPermissions rxPermissions);
    }
}
