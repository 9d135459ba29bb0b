/*
 * Carries the steps of publishing a moment: uploading a picture, getting a video upload voucher,
 * and publishing a plain or video moment. Each method builds its request, passes it with its
 * header to send, and hands the answer to a view method; the presenter keeps no state between
 * these steps.
 */
package com.seltetix.liaoqu.presenter;

import com.seltetix.liaoqu.model.bean.member.VoucherBean;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.trend.TrendRequest;
import com.seltetix.liaoqu.model.http.request.user.UploadRequest;
import com.seltetix.liaoqu.presenter.contract.PublishTrendContract;
import com.seltetix.liaoqu.utils.RxUtil;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布动态：上传图片（upfile/upFile，照片类型）或取视频上传凭证，然后发布
 */
public class PublishTrendPresenter extends TrendBasePresenter<PublishTrendContract.View> implements PublishTrendContract.Presenter {

    @Inject
    public PublishTrendPresenter(RetrofitHelper retrofitHelper) {
        super(retrofitHelper);
    }

    @Override
    public void getUploadVoucher(String title) {
        TrendRequest request = new TrendRequest("title", title);
        // handleHttpResult unwraps the VoucherBean before startVideoUpload gets it.
        send(mRetrofitHelper.getUploadVoucher(header(request), request.getBody()).compose(RxUtil.<VoucherBean>handleHttpResult()),
                voucher -> mView.startVideoUpload(voucher));
    }

    @Override
    public void uploadImage(File file) {
        // The upload goes as a multipart body: the request's own parameters from getPartBody plus
        // the file part.
        UploadRequest request = new UploadRequest(UploadRequest.TYPE_ALBUM);
        // The server reads the file from the form field "fileData".
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        send(mRetrofitHelper.uploadFile(header(request), request.getPartBody(), part), bean -> {
            // uploadFile is not composed with handleHttpResult, so the code is checked here: 200
            // passes the data to onImageUploaded, any other code shows msg as an error.
            if (bean.getCode() == 200) {
                mView.onImageUploaded(bean.getData());
            } else {
                mView.showError(bean.getMsg());
            }
        });
    }

    @Override
    public void publishTrend(String content, String photos, String location) {
        // A null content, photos or location is left out by TrendRequest instead of being sent.
        TrendRequest request = new TrendRequest("content", content, "photos", photos, "location", location);
        send(mRetrofitHelper.publishTrend(header(request), request.getBody()), bean -> mView.showResult(bean));
    }

    @Override
    public void publishVideoTrend(String content, String photos, String location, String videoId) {
        // The same parameters as publishTrend plus videoId, sent to the video endpoint.
        TrendRequest request = new TrendRequest("content", content, "photos", photos, "location", location, "videoId", videoId);
        send(mRetrofitHelper.publishVideoTrend(header(request), request.getBody()), bean -> mView.showResult(bean));
    }
}
