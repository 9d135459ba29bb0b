package com.seltetix.liaoqu.presenter.contract;

import com.seltetix.liaoqu.base.BasePresenter;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.member.VoucherBean;

import java.io.File;

/**
 * Publishing a moment: images uploaded one by one then published with their paths joined by '|',
 * or a video uploaded with a voucher then published by its video id.
 */
public interface PublishTrendContract {

    interface View extends BaseView {

        void showResult(BaseBean bean);

        void startVideoUpload(VoucherBean bean);

        /** The stored path of an uploaded image. */
        void onImageUploaded(String imagePath);
    }

    interface Presenter extends BasePresenter<View> {

        void getUploadVoucher(String title);

        void uploadImage(File file);

        void publishTrend(String content, String photos, String location);

        void publishVideoTrend(String content, String photos, String location, String videoId);
    }
}
