/*
 * Lets the user write a post, attach either pictures or one recorded video, optionally tag a
 * location, and publish it through the presenter. The intent's isVideo extra picks the mode once
 * in initEventAndData: picture mode shows a grid fed by the image picker, while video mode
 * launches the recorder at once and previews what comes back. On submit, pictures are compressed
 * and uploaded one by one, and each URL comes back through onImageUploaded until the count matches
 * and the post is published. A video instead waits for an upload voucher, whose auth, address and
 * video id drive the VOD upload and the final publish. showResult and showError close the progress
 * dialog opened on submit.
 */
package com.seltetix.liaoqu.ui.trend.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.base.recyclerview.GridSpacingItemDecoration;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.member.VoucherBean;
import com.seltetix.liaoqu.presenter.PublishTrendPresenter;
import com.seltetix.liaoqu.presenter.contract.PublishTrendContract;
import com.seltetix.liaoqu.ui.trend.adapter.PublishTrendAdapter;
import com.seltetix.liaoqu.ui.trend.loader.ImagePickerLoader;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view and as the adapter's listener for its add cell.
 */
public class PublishTrendActivity extends BaseActivity<PublishTrendPresenter> implements PublishTrendContract.View,
        PublishTrendAdapter.OnAddListener {

    @BindView(R.id.tv_publish_trend_cancel)
    TextView mCancel;
    @BindView(R.id.et_publish_trend_content)
    EditText mTrendContent;
    @BindView(R.id.tv_publish_trend_location)
    TextView mTrendLocation;
    @BindView(R.id.sc_publish_trend_show)
    SwitchCompat mTrendShow;
    @BindView(R.id.tv_publish_trend_submit)
    TextView mSubmit;
    @BindView(R.id.rv_publish_trend_images)
    RecyclerView mRecyclerView;
    @BindView(R.id.apv_publish_trend_video)
    AliyunVodPlayerView mPlayerView;

    /**
     * Set from the recorder's result and later handed to the uploader in startVideoUpload.
     */
    private String videoPath;
    private VODUploadClient videoUploader;

    /**
     * Picked images in pick order; their count is the number of upload results onImageUploaded
     * waits for before publishing.
     */
    List<ImageItem> selectedImages;
    /**
     * Backs the grid adapter as the same list instance, so each change here needs
     * notifyDataSetChanged to show.
     */
    List<String> imagePaths;
    PublishTrendAdapter imageAdapter;

    boolean isVideo;
    String trendContent;
    String trendLocation;
    ProgressDialog progressDialog;
    /**
     * Reset on every submit, so a second attempt after a failure counts from zero again.
     */
    private int uploadedCount;
    private String uploadedUrls = "";
    /**
     * Must be set before the uploader starts, because onUploadStarted and onUploadSucceed both
     * read it.
     */
    private VoucherBean uploadVoucher;

    LocationClient locationClient = null;
    boolean locationEnabled;

    @Override
    protected int getLayout() {
        return R.layout.activity_publish_trend;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The listener added here is the one removed in onDestroy.
        locationClient = App.getInstance().locationClient;
        locationClient.registerLocationListener(locationListener);
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("文件上传中");
        progressDialog.setCanceledOnTouchOutside(false);
        // checkedChanges emits the current state on subscribe, so the unchecked start first writes
        // the default text; setChecked(true) below then asks for permission and starts locating.
        RxCompoundButton.checkedChanges(mTrendShow).subscribe(checked -> {
            if (checked) {
                locationEnabled = true;
                requestLocationPermission();
            } else {
                locationEnabled = false;
                mTrendLocation.setText("银河系-火星");
            }
        });
        mTrendShow.setChecked(true);
        if (isVideo) {
            mRecyclerView.setVisibility(View.GONE);
            mPlayerView.setVisibility(View.VISIBLE);
            videoUploader = new VODUploadClientImpl(getApplicationContext());
            videoUploader.init(videoUploadCallback);
            // Minimum and maximum duration are both 10 * 1000, the same value, so every recording
            // has one fixed length.
            AliyunSnapVideoParam mSnapVideoParam = new AliyunSnapVideoParam.Builder()
                    .setResolutionMode(2)// 分辨率
                    .setRatioMode(2)
                    .setRecordMode(2) // 录制模式
                    .setBeautyLevel(80) // 美颜度
                    .setBeautyStatus(true) // 美颜开关
                    .setCameraType(CameraType.FRONT) // 前置或者后置摄像头
                    .setFlashType(FlashType.AUTO) // 闪光灯模式
                    .setNeedClip(true) // 是否需要支持片段模式
                    .setMaxDuration(10 * 1000)
                    .setMinDuration(10 * 1000)
                    .setVideoQuality(VideoQuality.HD) // 视频录制质量
                    .setGop(5) // 关键帧间隔
                    .setFrameRate(25) // 帧率
                    .setCropMode(ScaleMode.PS) // 剪切模式
                    .setSortMode(1) // 视频排序的方式
                    .build();
            // The stream emits true only when all three permissions are granted; the recorder then
            // reports back to onActivityResult under request code 2000.
            new RxPermissions(mContext)
                    .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            AliyunVideoRecorder.startRecordForResult(this, 2000, mSnapVideoParam);
                        } else {
                            ToastUtil.shortShow("请打开相机、麦克风、文件权限");
                        }
                    });
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mPlayerView.setVisibility(View.GONE);
            imagePaths = new ArrayList<>();
            imageAdapter = new PublishTrendAdapter(mContext, imagePaths);
            imageAdapter.setOnAddListener(this);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            mRecyclerView.addItemDecoration(GridSpacingItemDecoration.newBuilder().horizontalSpacing(DensityUtil.dp2px(4.0F))
                    .verticalSpacing(DensityUtil.dp2px(4.0F)).build());
            mRecyclerView.setAdapter(imageAdapter);
            selectedImages = new ArrayList<>();
        }
        RxView.clicks(mCancel).subscribe(o -> {
            finish();
        });
        // throttleFirst drops further taps for two seconds after one, so a double tap does not
        // start two uploads.
        RxView.clicks(mSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            progressDialog.show();
            // Content and location are read here, at submit time, so edits made while the upload
            // runs are not what gets published.
            trendContent = mTrendContent.getText().toString().trim();
            trendLocation = mTrendLocation.getText().toString().trim();
            if (isVideo) {
                // The video is uploaded once the voucher arrives
                mPresenter.getUploadVoucher(null);
            } else {
                uploadImages(selectedImages);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayerView != null) {
            mPlayerView.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.destroy();
        }
        // The location client comes from the App instance, so only this screen's listener is
        // removed; the client keeps working for the rest of the app.
        locationClient.unRegisterLocationListener(locationListener);
    }


    /**
     * On denial, unchecking the switch also clears locationEnabled and sets the default text again
     * through the switch listener.
     */
    final void requestLocationPermission() {
        new RxPermissions(mContext).request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        locationClient.start();
                    } else {
                        ToastUtil.shortShow("定位权限被拒绝，无法定位，将使用默认位置");
                        mTrendLocation.setText("银河系-火星");
                        mTrendShow.setChecked(false);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result code is checked before the request code, so its result never reaches
        // the recorder branch below.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                // Each picked item goes into selectedImages for uploading and into imagePaths for
                // display.
                Observable.fromIterable(data.<ImageItem>getParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS))
                        .subscribe(item -> {
                            selectedImages.add(item);
                            // Insert before the trailing "add" entry
                            imagePaths.add(imagePaths.size() - 1, item.path);
                        }, Throwable::printStackTrace, () -> {
                            // Worked case: with only the add entry, picking 9 images makes the
                            // size 10, so the add entry is removed and no more can be picked.
                            if (imagePaths.size() > 9) {
                                imagePaths.remove("add");
                            }
                            imageAdapter.notifyDataSetChanged();
                        });
            } else {
                ToastUtil.shortShow("没有数据");
            }
        } else if (requestCode == 2000) {
            // Result type 4001 means the video came back cropped and 4002 means it was recorded,
            // and each type reads its path from a different extra.
            if (resultCode == Activity.RESULT_OK && data != null) {
                int type = data.getIntExtra("result_type", 0);
                if (type == 4001) {//裁剪回来
                    videoPath = data.getStringExtra("crop_path");
                } else if (type == 4002) {//录制回来
                    videoPath = data.getStringExtra("output_path");
                }
                AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                asb.setSource(videoPath);
                mPlayerView.setLocalSource(asb.build());
                // Playback of the preview begins only once the player reports it is prepared.
                mPlayerView.setOnPreparedListener(() -> mPlayerView.start());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling the recording closes the screen, since video mode has nothing else to
                // post.
                ToastUtil.shortShow("取消录制视频");
                finish();
            }
        }
    }

    /**
     * Each result comes back through onImageUploaded, which publishes after the last one; with no
     * pictures there is nothing to upload, so the text is published at once.
     */
    private void uploadImages(List<ImageItem> items) {
        uploadedCount = 0;
        uploadedUrls = "";
        // There is no return after this, but for an empty list the stream below emits nothing, so
        // this publish is the only call made.
        if (items.isEmpty()) {
            mPresenter.publishTrend(trendContent, "", trendLocation);
        }
        // Compress each image before uploading it
        Observable.fromIterable(items).map(item -> Luban.with(mContext).load(new File(item.path)).get())
                .subscribe(file -> mPresenter.uploadImage(file));
    }

    /**
     * Fires after locationClient.start() from requestLocationPermission.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Observable.just(bdLocation).subscribe(location -> {
                // A known city means the location fix succeeded.
                if (location.getCity() != null) {
                    mTrendLocation.setText(location.getProvince() + "-" + location.getCity());
                } else {
                    ToastUtil.shortShow("获取定位信息失败");
                    // Unchecking the switch resets the text to the default through the switch
                    // listener.
                    mTrendShow.setChecked(false);
                }
            });
        }

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
        }
    };

    @Override
    public void showResult(BaseBean bean) {
        progressDialog.dismiss();
        // Code 200 closes the screen; any other code leaves it open with the message so the user
        // can submit again.
        if (bean.getCode() == 200) {
            ToastUtil.shortShow(bean.getMsg());
            finish();
        } else {
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    /**
     * Called with the voucher requested on submit; storing it before start() lets the upload
     * callbacks read its auth, address and video id.
     */
    @Override
    public void startVideoUpload(VoucherBean bean) {
        uploadVoucher = bean;
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("");
        vodInfo.setDesc("");
        videoUploader.addFile(videoPath, vodInfo);
        //开始上传
        videoUploader.start();
    }

    private VODUploadCallback videoUploadCallback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo fileInfo) {
            // The dialog is closed before publishing, and showResult or showError closes it again
            // when the publish answers.
            progressDialog.dismiss();
            mPresenter.publishVideoTrend(trendContent, "", trendLocation, uploadVoucher.getVideoId());
        }

        @Override
        public void onUploadFailed(UploadFileInfo fileInfo, String code, String message) {
            progressDialog.dismiss();
            ToastUtil.shortShow("上传视频失败:" + code);
        }

        @Override
        public void onUploadProgress(UploadFileInfo fileInfo, long uploadedSize, long totalSize) {
            Log.d("onUploadProgress", uploadedSize + "/" + totalSize);
        }

        @Override
        public void onUploadTokenExpired() {
            Log.d("onUploadTokenExpired", "aaa");
        }

        @Override
        public void onUploadRetry(String code, String message) {
            Log.d("onUploadRetry", code + "\t" + message);
        }

        @Override
        public void onUploadRetryResume() {
            Log.d("onUploadRetryResume", "aaa");
        }

        @Override
        public void onUploadStarted(UploadFileInfo fileInfo) {
            // Each started file is given the voucher's upload auth and address to upload with.
            videoUploader.setUploadAuthAndAddress(fileInfo, uploadVoucher.getUploadAuth(), uploadVoucher.getUploadAddress());
        }
    };

    @Override
    public void showError(String error) {
        progressDialog.dismiss();
        ToastUtil.shortShow(error);
    }

    @Override
    public void onAddClick() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerLoader());    //设置图片加载器
        // The limit counts the add entry: with only that entry it is 10 - 1 = 9, and with 3 images
        // plus the entry it is 6.
        imagePicker.setSelectLimit(10 - imagePaths.size());
        imagePicker.setMultiMode(true);
        startActivityForResult(new Intent(mContext, ImageGridActivity.class), 100);
    }

    @Override
    public void onImageUploaded(String imagePath) {
        // URLs are joined with "|" and the trailing one is cut before publishing: "a|b|" becomes
        // "a|b".
        uploadedUrls = uploadedUrls + imagePath + "|";
        uploadedCount++;
        // Publish once every selected image has been uploaded
        if (uploadedCount == selectedImages.size()) {
            mPresenter.publishTrend(trendContent, uploadedUrls.substring(0, uploadedUrls
                    .length() - 1), trendLocation);
        }
    }
}
