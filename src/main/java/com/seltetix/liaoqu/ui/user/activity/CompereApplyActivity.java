/*
 * Runs a three-page application that ends by sending an avatar URL, a video URL and a code to the
 * presenter. Ticking the first page's checkbox enables the start button. The second page gets a
 * photo from the gallery or camera, crops it to a square, compresses it with Luban and uploads it,
 * and only a 200 reply enables the next button. The third page opens ShootVideoActivity, and that
 * result enables submit. The steps link through onActivityResult on request codes 0 to 3 and
 * through the shared fields file, croppedFile and avatarUrl. initEventAndData must run first,
 * because it creates the progress dialog and the temp directory path.
 */
package com.seltetix.liaoqu.ui.user.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.app.Constants;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.user.UpdateIdentInfo;
import com.seltetix.liaoqu.model.http.request.user.UploadRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.CompereApplyPresenter;
import com.seltetix.liaoqu.presenter.contract.CompereApplyContract;
import com.seltetix.liaoqu.ui.system.activity.WebActivity;
import com.seltetix.liaoqu.utils.GetImagePath;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * description: 主持认证界面
 */

public class CompereApplyActivity extends BaseActivity<CompereApplyPresenter> implements CompereApplyContract.View {

    @BindView(R.id.iv_apply_back)
    ImageView backView;
    @BindView(R.id.tv_apply_page)
    TextView pageName;
    @BindView(R.id.view_apply_first)
    LinearLayout first;
    @BindView(R.id.view_apply_second)
    LinearLayout second;
    @BindView(R.id.view_apply_third)
    LinearLayout third;

    @BindView(R.id.iv_apply_add_avatar)
    ImageView avatarView;
    @BindView(R.id.iv_apply_add_video)
    ImageView videoView;

    @BindView(R.id.cb_apply_agree)
    CheckBox checkBox;

    @BindView(R.id.tv_apply_protocol)
    TextView btnProtocol;
    @BindView(R.id.tv_apply_start)
    TextView btnStart;
    @BindView(R.id.tv_apply_next)
    TextView btnNext;
    @BindView(R.id.tv_apply_submit)
    TextView btnSubmit;

    /**
     * Suffix for camera and gallery files, which are named temp dir + current millis + ".jpg",
     * e.g. dir + "1234.jpg".
     */
    private final String FILE_NAME = ".jpg";
    /**
     * Suffix for crop output, e.g. dir + "1234temp.jpg", so the crop target never shares a name
     * with its source.
     */
    private final String TEMP_NAME = "temp.jpg";
    /**
     * Temp directory ending in "/", set in initEventAndData; toCamera, toGallery and crop all
     * build file names from it, so it must be set before they run.
     */
    private String temp_file_url;
    /**
     * Photo target from toCamera or toGallery; case 1 reads the camera photo from it, and case 2
     * deletes it once cropping is done.
     */
    private File file;
    /**
     * Crop output written by the crop activity; case 2 compresses it and then uploads it.
     */
    private File croppedFile;

    /**
     * Progress dialog shown while compressing and uploading, and dismissed in imageSuccess or
     * showError.
     */
    private ProgressDialog dialog;

    /**
     * Relative path from the upload reply, sent unprefixed on submit, while the preview prefixes
     * it with Constants.IMG_URL.
     */
    private String avatarUrl;
    /**
     * videoUrl and code come from the request-code-3 result and are sent together with avatarUrl
     * on submit.
     */
    private String videoUrl;
    private String code;
    /**
     * Becomes true only after a 200 avatar upload; from then on, the back button asks for
     * confirmation before finishing.
     */
    private boolean changed = false;

    @Override
    public void showProtocol(ProtocolBean data) {
        // The bean travels inside the Intent extras, so ProtocolBean must be Parcelable or
        // Serializable for this overload to compile.
        startActivity(new Intent(mContext, WebActivity.class).putExtra("data", data));
    }

    @Override
    public void imageSuccess(UrlBean data) {
        // The progress dialog closes whatever the reply is, before the code is checked.
        if (dialog.isShowing())
            dialog.dismiss();
        // Only code 200 counts; any other code leaves avatarUrl, changed and the next button as
        // they were, so the user can pick a photo again.
        if (data.getCode() == 200) {
            ToastUtil.shortShow("头像上传成功");
            btnNext.setEnabled(true);
            avatarUrl = data.getData();
            changed = true;
            Glide.with(mContext).load(Constants.IMG_URL + data.getData()).into(avatarView);
        } else
            ToastUtil.shortShow("头像上传失败");
    }

    @Override
    public void updateInfo(BaseBean data) {
        // On 200 the activity closes; otherwise the server message is shown and the page stays, so
        // submit can be pressed again.
        if (data.getCode() == 200) {
            ToastUtil.shortShow("已提交，请等待审核");
            finish();
        } else
            ToastUtil.shortShow(data.getMsg());
    }

    /**
     * 展示对话框
     */
    private void showDialog() {
        // Builds a full-width avatar picker with the delete option hidden; gallery opens the
        // picker directly, while camera goes through the presenter's permission check.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlbumDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_album, null);
        builder.setView(view);
        // This local dialog shadows the progress-dialog field, and the listener below dismisses
        // only this one.
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.alertDialogAnim);               //设置动态动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.x = 0;
        wl.y = App.SCREEN_HEIGHT;
        dialog.onWindowAttributesChanged(wl);                        //设置窗口高宽

        TextView title = (TextView) view.findViewById(R.id.tv_album_dialog_title);
        TextView btnDelete = (TextView) view.findViewById(R.id.tv_album_dialog_delete);
        TextView btnGallery = (TextView) view.findViewById(R.id.tv_album_dialog_gallery);
        TextView btnCamera = (TextView) view.findViewById(R.id.tv_album_dialog_camera);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_album_dialog_cancel);
        title.setText("更换头像");
        btnDelete.setVisibility(View.GONE);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album_dialog_gallery:
                        dialog.dismiss();
                        toGallery();
                        break;
                    case R.id.tv_album_dialog_camera:
                        dialog.dismiss();
                        // A fresh RxPermissions is handed to the presenter; the camera is not
                        // started here.
                        mPresenter.checkPermission(new RxPermissions(mContext));
                        break;
                    case R.id.tv_album_dialog_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        };
        btnGallery.setOnClickListener(listener);
        btnCamera.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, is ignored and leaves all fields
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:                             //相机
                    // The camera wrote its photo into the field file, so the path comes from that
                    // file and not from data.
                    String cameraPath = GetImagePath.getPath(mContext, Uri.fromFile(file));
                    crop(cameraPath);
                    break;
                case 0:                             //相册
                    // The gallery returns the picked image's Uri in data, and that Uri is resolved
                    // to a file path before cropping.
                    String galleryPath = GetImagePath.getPath(mContext, data.getData());
                    crop(galleryPath);
                    break;
                case 2:                             //裁剪图片
                    // Shown before compression starts and dismissed in imageSuccess or showError.
                    dialog.show();
                    //删除原图
                    if (file != null && file.exists())
                        file.delete();
                    // Compression runs on the computation scheduler and results arrive on the main
                    // thread. On error a toast is shown, the dialog closes and the stream completes
                    // empty, so no upload happens.
                    Luban.get(this)
                            .load(croppedFile)
                            .putGear(Luban.THIRD_GEAR)
                            .asObservable()
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    showError("图片压缩出错");
                                }
                            })
                            .onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
                                @Override
                                public Observable<? extends File> call(Throwable throwable) {
                                    return Observable.empty();
                                }
                            })
                            .subscribe(new Action1<File>() {
                                @Override
                                public void call(File file) {
                                    uploadFile(croppedFile);
                                }
                            });
                    break;
                case 3:                             //视频认证
                    // url and code are kept for submit; thumb is used only for the preview.
                    videoUrl = data.getStringExtra("url");
                    code = data.getStringExtra("code");
                    Glide.with(mContext).load(data.getStringExtra("thumb")).placeholder(R.mipmap.ic_add_photo).into(videoView);
                    // Submit is enabled only once a video result has arrived.
                    btnSubmit.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * 上传文件
     *
     * @param file
     */
    private void uploadFile(File file) {
        // The header reuses the request's own timestamp, so header and body carry the same time.
        UploadRequest request = new UploadRequest(UploadRequest.TYPE_COMPERE_AVATAR);
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
        //获取文件中对应服务器的字段
        MultipartBody.Part upFile = MultipartBody.Part.createFormData("fileData", file.getName(), reqFile);
        // The reply comes back through imageSuccess or showError, which close the progress dialog.
        mPresenter.uploadAvatar(header.getSubscriber(), request.getPartBody(), upFile);
    }

    /**
     * 裁剪图片
     *
     * @param path
     */
    private void crop(String path) {
        // A new millis-based name on each call keeps earlier crop outputs from being overwritten.
        croppedFile = new File(temp_file_url + System.currentTimeMillis() + TEMP_NAME);
        if (!croppedFile.getParentFile().exists())
            croppedFile.getParentFile().mkdirs();
        File file = new File(path);
        Uri outAdress = null;
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Intent intent = new Intent("com.android.camera.action.CROP");

        //兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            outAdress = FileProvider.getUriForFile(mContext, "com.seltetix.liaoqu.fileprovider", file);
        } else
            outAdress = Uri.fromFile(file);

        intent.setDataAndType(outAdress, "image/*");
        intent.putExtra("crop", "true");
        // aspectX and aspectY of 1 force a square; with SCREEN_WIDTH 1080 the output is 1080 by
        // 1080 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputX", App.SCREEN_WIDTH);
        intent.putExtra("outputY", App.SCREEN_WIDTH);
        // The crop result goes to croppedFile, which case 2 reads back once this request (code 2)
        // returns.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(croppedFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 2);
    }

    /**
     * 检查SD卡是否存在
     *
     * @return
     */
    private boolean hasSdcard() {
        // True only for MEDIA_MOUNTED; read-only or removed storage returns false, and the picker
        // is then not shown.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void toCamera() {
        // The file is kept in a field because the camera result does not say where the photo went;
        // case 1 reads it from here.
        file = new File(temp_file_url + System.currentTimeMillis() + FILE_NAME);
        Uri outAdress = null;
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {                                //兼容7.0
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            outAdress = FileProvider.getUriForFile(mContext, "com.seltetix.liaoqu.fileprovider", file);
        } else
            outAdress = Uri.fromFile(file);
        // The full-size photo is written to this Uri, and the source path passed to crop is later
        // taken from file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outAdress);
        startActivityForResult(intent, 1);
    }

    /**
     * 去相册
     */
    private void toGallery() {
        // The gallery path also creates a file name, which case 2 deletes after cropping if a file
        // exists there.
        file = new File(temp_file_url + System.currentTimeMillis() + FILE_NAME);
        Uri outAdress = null;
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {                                //兼容7.0
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            outAdress = FileProvider.getUriForFile(mContext, "com.seltetix.liaoqu.fileprovider", file);
        } else
            outAdress = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outAdress);
        startActivityForResult(intent, 0);
    }

    @OnClick({R.id.iv_apply_back, R.id.tv_apply_protocol, R.id.tv_apply_start, R.id.iv_apply_add_avatar, R.id.tv_apply_next, R.id.iv_apply_add_video, R.id.tv_apply_submit})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_apply_back:
                // Until an avatar upload succeeds, back finishes at once without asking.
                if (!changed)
                    finish();
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("当前提交的信息不会保存，是否仍要退出？")
                            .setCancelable(true)
                            .setPositiveButton("继续认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("退出认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                    builder.show();
                }
                break;
            case R.id.tv_apply_protocol:
                mPresenter.getCompereProtocol();
                break;
            case R.id.tv_apply_start:
                // Pages advance by visibility only: first is hidden and second shown. The start
                // button is enabled only while the checkbox is ticked.
                first.setVisibility(View.GONE);
                second.setVisibility(View.VISIBLE);
                pageName.setText("上传头像");
                break;
            case R.id.iv_apply_add_avatar:
                // Both the gallery and camera choices sit behind a granted camera permission and
                // mounted storage, since the picker opens only when both hold.
                new RxPermissions(mContext).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            if (hasSdcard())
                                showDialog();
                            else
                                ToastUtil.shortShow("找不到SD卡，拍照失败");
                        } else
                            ToastUtil.shortShow("相机权限被拒绝，不能进行拍照");
                    }
                });
                break;
            case R.id.tv_apply_next:
                second.setVisibility(View.GONE);
                third.setVisibility(View.VISIBLE);
                pageName.setText("视频认证");
                break;
            case R.id.iv_apply_add_video:
                // RxPermissions emits true only when every requested permission is granted, so a
                // denied camera or audio permission blocks recording.
                new RxPermissions(mContext).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean)
                            startActivityForResult(new Intent(mContext, ShootVideoActivity.class), 3);
                        else
                            ToastUtil.shortShow("相机或录音权限被拒绝，不能进行视频认证");
                    }
                });
                break;
            case R.id.tv_apply_submit:
                // Sends the current values: avatarUrl is set only after a 200 upload, and videoUrl
                // and code only after a video result.
                UpdateIdentInfo info = new UpdateIdentInfo(avatarUrl, videoUrl,code);
                // The header takes its timestamp from info, so header and body agree.
                BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), info.getTimestamp());
                mPresenter.updateIdentInfo(header.getSubscriber(),info.getBody());
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_compere_apply;
    }

    @Override
    public void showError(String msg) {
        // Checking isShowing first lets this serve errors that arrive with or without a running
        // upload.
        if (dialog.isShowing())
            dialog.dismiss();
        ToastUtil.shortShow(msg);
    }

    @Override
    protected void initEventAndData() {
        // Created here, before any callback can reach imageSuccess or showError, both of which
        // read it.
        dialog = new ProgressDialog(mContext);
        dialog.setMessage("上传中");
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The start button tracks the checkbox both ways; unticking disables it again.
                btnStart.setEnabled(isChecked);
            }
        });
        // Resolves to the external storage root + "/" + the package name + "/image/". The trailing
        // slash lets later code append a file name directly.
        temp_file_url = Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName() + "/image/";
    }
}
