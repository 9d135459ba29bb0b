/*
 * Shows the user's album as a two-column grid of photo URLs that the user can add to, replace or
 * delete before saving. Entries come from the "photos" intent extra and sit in mData, possibly
 * with an "add" placeholder string, and are drawn by AlbumAdapter, whose callbacks set
 * currentPosition and isModify before opening the action sheet. A gallery pick or camera shot is
 * compressed with Luban off the main thread and uploaded through the presenter. The returned URL
 * is then written into mData in uploadSuccess. Save joins the real URLs with '|' and sends them
 * through the presenter, whose reply arrives in updateSuccess.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.base.recyclerview.GridSpacingItemDecoration;
import com.seltetix.liaoqu.component.RxBus;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.seltetix.liaoqu.model.event.ModifyInfoEvent;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.user.UploadRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.AlbumPresenter;
import com.seltetix.liaoqu.presenter.contract.AlbumContract;
import com.seltetix.liaoqu.ui.user.adapter.AlbumAdapter;
import com.seltetix.liaoqu.utils.GetImagePath;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class AlbumActivity extends BaseActivity<AlbumPresenter> implements AlbumContract.View {

    @BindView(R.id.rv_album)
    RecyclerView albumView;
    @BindView(R.id.album_empty)
    View emptyView;
    @BindView(R.id.iv_album_back)
    ImageView backView;
    @BindView(R.id.tv_album_add)
    TextView btnAdd;
    @BindView(R.id.tv_album_modify)
    TextView btnModify;
    @BindView(R.id.tv_album_save)
    TextView btnSave;
    @BindView(R.id.tv_album_tip)
    TextView tip;
    @BindView(R.id.iv_album_empty_add)
    ImageView addPhotoView;

    private AlbumAdapter albumAdapter;
    /**
     * Target the camera writes into; set in toCamera and read back when request code 1 returns.
     */
    private File tempFile;
    /**
     * A fixed name, so each capture overwrites the previous temp photo.
     */
    private String photoFileName = "temp_photo.png";
    /**
     * True when the action sheet was opened on an existing photo, which gives it the replace title
     * and the delete option.
     */
    private boolean isModify = false;
    /**
     * Index of the photo being replaced or deleted, or -1 when uploadSuccess should add the new
     * URL instead of replacing one.
     */
    private int currentPosition = -1;
    private GridLayoutManager layoutManager;
    private ProgressDialog progressDialog;
    /**
     * Cleared by a successful upload and set again by a successful save; while false, the back
     * button asks before leaving.
     */
    private boolean hasSaved = true;
    /**
     * Photo URLs plus possibly the "add" placeholder; handed to the adapter and edited in place,
     * with each edit followed by a notify call.
     */
    private List<String> mData;
    private String[] photos;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_album;
    }

    @Override
    protected void initEventAndData() {
        // Shown while a photo is compressed and uploaded, and dismissed in uploadSuccess or
        // showError.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("文件上传中");

        mData = new ArrayList<>();
        // A non-empty extra such as "u1|u2" is split on the literal bar (escaped because split
        // takes a regex) into [u1, u2], and the grid replaces the empty view; an empty or missing
        // extra leaves mData empty and the layout's views as they are.
        String photoStr = getIntent().getStringExtra("photos");
        if (!TextUtils.isEmpty(photoStr)) {
            photos = photoStr.split("\\|");
            emptyView.setVisibility(View.GONE);
            albumView.setVisibility(View.VISIBLE);
            for (String photo : photos) {
                mData.add(photo);
            }
            tip.setVisibility(View.VISIBLE);
        }

        albumAdapter = new AlbumAdapter(mContext,mData);
        // Both callbacks record the targeted slot before opening the sheet, because the dialog and
        // uploadSuccess read currentPosition and isModify.
        albumAdapter.setOnItemClickListener(new AlbumAdapter.OnItemClickListener() {
            @Override
            public void modify(int position) {
                isModify = true;
                currentPosition = position;
                showDialog();
            }

            @Override
            public void add() {
                currentPosition = -1;
                isModify = false;
                showDialog();
            }
        });

        // 8dp gaps both ways between the cells of the two-column grid.
        albumView.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .horizontalSpacing(DensityUtil.dp2px(mContext,8)).verticalSpacing(DensityUtil.dp2px(mContext,8)).build());
        layoutManager = new GridLayoutManager(mContext,2);
        albumView.setLayoutManager(layoutManager);
        albumView.setAdapter(albumAdapter);
    }


    @Override
    public void showError(String msg) {
        // Also the error path for compression, so it closes any open progress dialog before the
        // toast.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtil.shortShow(msg);
    }

    @Override
    public void showContent() {

    }

    @Override
    public void updateSuccess(BaseBean bean) {
        // Only code 200 counts as saved; any other code shows the server message and leaves the
        // save button and hasSaved unchanged.
        if (bean.getCode() == 200) {
            ToastUtil.shortShow("保存成功");
            btnSave.setVisibility(View.GONE);
            // Four photos (no placeholder among them) show the modify button; fewer show the add
            // button.
            if (mData.size() == 4 && !mData.contains("add")) {
                btnModify.setVisibility(View.VISIBLE);
            } else {
                btnAdd.setVisibility(View.VISIBLE);
            }
            hasSaved = true;
            // Broadcasts over RxBus so ModifyInfoEvent subscribers learn the album was saved.
            RxBus.getDefault().post(new ModifyInfoEvent(true));
        } else {
            ToastUtil.shortShow(bean.getMsg());
        }

    }

    @Override
    public void uploadSuccess(UrlBean bean) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Success marks unsaved changes: hasSaved goes false so back prompts, and the save button
        // replaces add.
        if (bean.getCode() == 200) {
            hasSaved = false;
            btnSave.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.GONE);
            if (albumView.getVisibility() == View.GONE) {
                albumView.setVisibility(View.VISIBLE);
            }
            // Replacing keeps the index: remove, then insert at currentPosition and redraw only
            // that cell.
            if (currentPosition != -1) {
                mData.remove(currentPosition);
                mData.add(currentPosition,bean.getData());
                albumAdapter.notifyItemChanged(currentPosition);
            } else {
                // Assumes the last entry is the placeholder: [a, b, add] has size 3, so the URL
                // goes in at index 2, giving [a, b, url, add]; at size 4, as in [a, b, c, add],
                // the last entry is dropped and the URL appended, giving [a, b, c, url].
                if (mData.size() < 4) {
                    mData.add(mData.size() - 1,bean.getData());
                } else {
                    mData.remove(mData.size() - 1);
                    mData.add(bean.getData());
                }
                albumAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    @OnClick({R.id.iv_album_back,R.id.tv_album_add,R.id.tv_album_modify,R.id.tv_album_save,R.id.iv_album_empty_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_album_back:
                // Leaves at once when nothing is unsaved; otherwise asks whether to discard the
                // changes, where leave finishes the activity and return only closes the prompt.
                if (hasSaved) {
                    finish();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示消息");
                    builder.setMessage("是否放弃保存当前修改?");
                    builder.setPositiveButton("离开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                break;
            case R.id.tv_album_add:
                currentPosition = -1;
                isModify = false;
                showDialog();
                break;
            case R.id.tv_album_modify:
                // Only reveals the tip; editing a photo starts from the adapter's modify callback.
                tip.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_album_save:
                // Joins every entry except the "add" placeholder with '|' and strips the trailing
                // bar: [u1, u2, add] gives "u1|u2|" and then "u1|u2"; an album with no photos is
                // saved as an empty string.
                String photoStr = "";
                for (String url : mData) {
                    if (!url.equals("add")) {
                        photoStr += url + "|";
                    }
                }
                if (!TextUtils.isEmpty(photoStr)) {
                    mPresenter.savePhotos(photoStr.substring(0,photoStr.length() - 1));
                } else {
                    mPresenter.savePhotos("");
                }
                break;
            case R.id.iv_album_empty_add:
                showDialog();
                break;
        }
    }

    private void showDialog() {

        // Builds the bottom action sheet; its title and delete button depend on isModify, and each
        // action reads the currentPosition set by the caller.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlbumDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_album,null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.alertDialogAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width, content height, offset down by App.SCREEN_HEIGHT; the attributes are applied
        // through onWindowAttributesChanged before show.
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.width = ViewGroup.LayoutParams.FILL_PARENT;
        wl.x = 0;
        wl.y = App.SCREEN_HEIGHT;
        dialog.onWindowAttributesChanged(wl);



        TextView title = (TextView) view.findViewById(R.id.tv_album_dialog_title);
        TextView btnDelete = (TextView) view.findViewById(R.id.tv_album_dialog_delete);
        TextView btnGallery = (TextView) view.findViewById(R.id.tv_album_dialog_gallery);
        TextView btnCamera = (TextView) view.findViewById(R.id.tv_album_dialog_camera);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_album_dialog_cancel);

        if (isModify) {
            title.setText("删除或替换");
        } else {
            title.setText("添加照片");
            btnDelete.setVisibility(View.GONE);
        }

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album_dialog_delete:
                        dialog.dismiss();
                        // Deleting stays local until save: the entry at currentPosition is
                        // removed, save is shown, and the placeholder is appended when fewer than
                        // four entries remain and none is present, e.g. [a, b, c, d] minus b gives
                        // [a, c, d, add].
                        mData.remove(currentPosition);
                        btnSave.setVisibility(View.VISIBLE);
                        btnModify.setVisibility(View.GONE);
                        btnAdd.setVisibility(View.GONE);
                        albumAdapter.notifyDataSetChanged();
                        if (mData.size() < 4 && !mData.contains("add")) {
                            mData.add("add");
                        }

                        break;
                    case R.id.tv_album_dialog_gallery:
                        // Gallery and camera hide add and modify and show save before the picker
                        // opens; mData itself changes only once the upload succeeds.
                        btnSave.setVisibility(View.VISIBLE);
                        btnModify.setVisibility(View.GONE);
                        btnAdd.setVisibility(View.GONE);
                        dialog.dismiss();
                        toGallery();
                        break;
                    case R.id.tv_album_dialog_camera:
                        btnSave.setVisibility(View.VISIBLE);
                        btnModify.setVisibility(View.GONE);
                        btnAdd.setVisibility(View.GONE);
                        dialog.dismiss();
                        // The camera is gated on a runtime permission check in the presenter;
                        // toCamera is reached through AlbumContract.View and is not called from
                        // this class.
                        mPresenter.checkPermission(new RxPermissions(mContext));
                        break;
                    case R.id.tv_album_dialog_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        };
        btnDelete.setOnClickListener(listener);
        btnGallery.setOnClickListener(listener);
        btnCamera.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * True only when external storage reports MEDIA_MOUNTED.
     */
    private boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    @Override
    public void toCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Targets an image folder named after the package on external storage, creating missing
        // parent folders first so the camera has somewhere to save.
        tempFile = new File(Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName() + "/image",photoFileName);
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }
        //通过FileProvider创建一个content类型的Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a file Uri can't be passed to another app, so the camera gets a
            // FileProvider content Uri under this authority; older versions get a plain file Uri.
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(mContext, "com.seltetix.liaoqu.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Request code 1 marks a camera result in onActivityResult; the photo is read from
        // tempFile, not from the returned Intent.
        startActivityForResult(intent, 1);
    }

    private void toGallery() {
        Intent intent = new Intent();
        // 开启Pictures画面Type设定为image
        intent.setAction(Intent.ACTION_PICK);
        // Request code 0 marks a gallery pick, whose result Intent carries the chosen image's Uri.
        intent.setType("image/*");
        // 使用intent启动图库
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    progressDialog.show();
                    // The picked content Uri is resolved to a file path through GetImagePath
                    // before compression.
                    String path = GetImagePath.getPath(mContext,data.getData());
                    File file = new File(path);
                    // Luban compresses on the computation scheduler and delivers on the main
                    // thread, so uploadFile and the UI calls it leads to run there.
                    Luban.get(this)
                            .load(file)   //传人要压缩的图片
                            .putGear(Luban.THIRD_GEAR)   //设定压缩档次
                            .asObservable()
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    showError("图片压缩出错");
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
                        // After doOnError has shown the toast, the error becomes an empty stream,
                        // because the subscribe below has no error handler and RxJava 1 would
                        // otherwise throw OnErrorNotImplementedException.
                        @Override
                        public Observable<? extends File> call(Throwable throwable) {
                            return Observable.empty();
                        }
                    }).subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {
                            uploadFile(file);
                        }
                    });
                    break;
                case 1:
                    progressDialog.show();
                    // Same pipeline as the gallery case, compressing the camera output held in
                    // tempFile.
                    Luban.get(this)
                            .load(tempFile)   //传人要压缩的图片
                            .putGear(Luban.THIRD_GEAR)   //设定压缩档次
                            .asObservable()
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    showError("图片压缩出错");
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
                        @Override
                        public Observable<? extends File> call(Throwable throwable) {
                            return Observable.empty();
                        }
                    }).subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {
                            uploadFile(file);
                        }
                    });
                    break;
            }
        }
    }

    private void uploadFile(File file) {
        // The header carries the stored user id and token with the request's own timestamp; the
        // image goes as a multipart part named fileData under the compressed file's name, and the
        // reply arrives as uploadSuccess or showError.
        UploadRequest request = new UploadRequest(UploadRequest.TYPE_ALBUM);
        BaseHeader header = new BaseHeader(Preferences.getUserId(),Preferences.getUserToken(),request.getTimestamp());

        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part upFile = MultipartBody.Part.createFormData("fileData", file.getName(), reqFile);
        mPresenter.uploadPhoto(header.getSubscriber(),request.getPartBody(),upFile);
    }

}
