/*
 * Records a ten-second video showing a random six-digit code, uploads it and returns the code, URL
 * and thumbnail to the caller. The start button asks the presenter to check permissions, and its
 * startRecord callback starts recording and the countdown. When the countdown ends the clip is
 * saved and uploaded, and updateSuccess or showError finishes the round. Each resume prepares a
 * new file name, code and progress dialog unless an upload is still showing, and pausing or
 * stopping cancels the timer and throws away an unfinished take.
 */
package com.seltetix.liaoqu.ui.user.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.user.UploadRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.ShootVideoPresenter;
import com.seltetix.liaoqu.presenter.contract.ShootVideoContract;
import com.seltetix.liaoqu.utils.MediaUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShootVideoActivity extends BaseActivity<ShootVideoPresenter> implements ShootVideoContract.View {


    @BindView(R.id.ib_shoot_start)
    ImageButton startButton;
    @BindView(R.id.tv_shoot_time)
    TextView timerView;
    @BindView(R.id.tv_shoot_code)
    TextView codeView;
    @BindView(R.id.surface_shoot_preview)
    SurfaceView previewSurface;


    private MediaUtil mediaUtil;
    /**
     * Holds the uploaded video's URL from the server reply; it is read only when the result is
     * built.
     */
    private String url;
    /**
     * Regenerated on each resume outside an upload, so the code returned always matches the one
     * shown while recording.
     */
    private String code;
    private ProgressDialog dialog;


    /**
     * 10000 ms total with 1000 ms ticks; each tick shows whole seconds left, e.g. 7400 ms shows
     * "7".
     */
    private CountDownTimer timer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            timerView.setText(String.valueOf(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            timerView.setVisibility(View.GONE);
            // The recording is saved before its path is read for the upload part.
            mediaUtil.stopRecordSave();
            ToastUtil.shortShow("拍摄完成");
            dialog.show();
            UploadRequest request = new UploadRequest(UploadRequest.TYPE_COMPERE_VIDEO);
            BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
            File file = new File(mediaUtil.getTargetFilePath());
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file goes in the form field "fileData", under the saved file's own name.
            MultipartBody.Part upFile = MultipartBody.Part.createFormData("fileData", file.getName(), reqFile);
            mPresenter.uploadVideo(header.getSubscriber(), request.getPartBody(), upFile);
        }
    };


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shoot_video;
    }

    @Override
    protected void initEventAndData() {
        mediaUtil = new MediaUtil(this);
        mediaUtil.setRecorderType(MediaUtil.MEDIA_VIDEO);
        mediaUtil.setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        mediaUtil.setSurfaceView(previewSurface);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back during an upload: its clip, code and shown dialog stay until the answer comes.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A millis-based name per resume gives each take its own file in the public Movies folder.
        mediaUtil.setTargetName(System.currentTimeMillis() + ".mp4");
        // 100000 plus a value from 0 to 899998 gives 100000 to 999998, so the code always has six
        // digits.
        code = String.valueOf(100000 + new Random().nextInt(899999));
        codeView.setText(code);
        startButton.setVisibility(View.VISIBLE);
        timerView.setVisibility(View.GONE);
        // A fresh dialog is made here, so showError and updateSuccess may only run after the first
        // resume.
        dialog = new ProgressDialog(mContext);
        dialog.setMessage("文件上传中");
    }

    @OnClick(R.id.ib_shoot_start)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ib_shoot_start:
                // Recording does not begin here; it starts when the presenter calls startRecord.
                mPresenter.checkPermission(new RxPermissions(mContext));
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // The start button is shown again so the user can retry after any error.
        if (dialog.isShowing())
            dialog.dismiss();
        ToastUtil.shortShow(msg);
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void startRecord() {
        timerView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
        // Recording starts before the timer, so the countdown covers the whole take.
        mediaUtil.record();
        timer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops onFinish from firing, so an interrupted take is neither saved nor
        // uploaded.
        if (timer != null)
            timer.cancel();
        if (mediaUtil.isRecording())
            mediaUtil.stopRecordUnSave();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the onPause cleanup; the isRecording guard makes a second call a no-op.
        if (timer != null)
            timer.cancel();
        if (mediaUtil.isRecording())
            mediaUtil.stopRecordUnSave();
    }

    @Override
    public void onBackPressedSupport() {
        finish();
        super.onBackPressedSupport();
    }

    @Override
    public void updateSuccess(UrlBean bean) {
        if (dialog.isShowing())
            dialog.dismiss();
        // Code 200 counts as success; the result carries the code, URL and a thumbnail taken from
        // the saved file.
        if (bean.getCode() == 200) {
            ToastUtil.shortShow("视频上传成功");
            url = bean.getData();
            Intent intent = new Intent();
            intent.putExtra("code", code);
            intent.putExtra("url", url);
            intent.putExtra("thumb", mediaUtil.getVideoThumb(mediaUtil.getTargetFilePath()));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.shortShow(bean.getMsg());
            // On failure the screen stays open with the start button shown for another take.
            startButton.setVisibility(View.VISIBLE);
        }
    }
}
