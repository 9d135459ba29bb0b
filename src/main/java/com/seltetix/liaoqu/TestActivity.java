package com.seltetix.liaoqu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.member.VoucherBean;
import com.seltetix.liaoqu.presenter.TestPresenter;
import com.seltetix.liaoqu.presenter.contract.TestView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Screen wiring a toolbar, a camera view holder and the upload SDK listener; the uploadListener
 * field is initialised during construction, so it already exists when initEventAndData registers it.
 */
public class TestActivity extends BaseActivity<TestPresenter> implements TestView {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.test_camera_view)
    RelativeLayout mCameraView;
    VODUploadClient uploader;
    ProgressDialog progressDialog;
    VoucherBean voucher;

    @Override
    protected void initEventAndData() {
        mTitle.setText("标题");//首先设置标题
        mToolbar.setBackgroundColor(Color.BLUE);
        mToolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_more_horiz_24dp));
        // setSupportActionBar must run before getSupportActionBar, which may still return null,
        // hence the check.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is drawn by mTitle, so the action bar's own title is hidden to avoid
            // showing it twice.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(v -> finish());

        // System.loadLibrary throws UnsatisfiedLinkError if a library is absent, which ends
        // initEventAndData at this point; both loads happen before any SDK call below.
        System.loadLibrary("QuCore-ThirdParty");
        System.loadLibrary("QuCore");
        OSSLog.enableLog();
        // The application context is passed rather than the activity.
        uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(uploadListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.test_activity;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String msg) {
        showMessage(msg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private VODUploadCallback uploadListener = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo uploadInfo) {
            // progressDialog is assigned only in onUploadStarted, so that callback has to run before this
            // one.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onUploadFailed(UploadFileInfo uploadInfo, String code, String message) {
            Log.d("onUploadFailed", code + "\t" + message);
        }

        @Override
        public void onUploadProgress(UploadFileInfo uploadInfo, long uploadedSize, long totalSize) {
            // Views may only be touched on the main thread, so the progress value is moved there
            // before updating the dialog, as a percentage of totalSize.
            Observable.just(uploadedSize).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> progressDialog.setProgress((int) (uploadedSize * 100 / totalSize)));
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
        public void onUploadStarted(UploadFileInfo uploadInfo) {
            // Creates and shows a new dialog for each start; voucher must already be set, as its
            // auth and address are read here.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("文件上传中");
            progressDialog.show();
            uploader.setUploadAuthAndAddress(uploadInfo, voucher.getUploadAuth(), voucher.getUploadAddress());
            Log.d("onUploadStarted", "aaa");
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_test, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_follow:
                Log.d("aaa", "bbb");
                break;
            case R.id.action_solid:
                Log.d("aaa", "ccc");
                break;
            // Returning false for unknown items lets the system keep handling them; the up arrow
            // is handled by the toolbar's navigation listener instead.
            default:
                handled = false;
        }
        return handled;
    }
}
