/*
 * Runs the screen where the logged-in user edits their profile: nickname, introduction, sex,
 * birthday, area, profession and avatar. initEventAndData prepares the progress dialog, the temp
 * image folder and the profession list, then starts two jobs. A handler message starts a worker
 * thread that parses area.json into the two area picker lists, and the presenter fetches the user
 * info that showContent puts into the views. Saving reads the view texts and the profession tag
 * back into one request, and back() compares the same views with the loaded user to decide whether
 * to warn. An avatar change goes from gallery or camera to the system crop, then to Luban
 * compression and a multipart upload; request codes 0, 1 and 2 link each startActivityForResult
 * call to its branch in onActivityResult, and the file and croppedFile fields carry paths between
 * those steps.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.component.RxBus;
import com.seltetix.liaoqu.model.bean.main.AreaBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.seltetix.liaoqu.model.bean.member.ModifyInfoBean;
import com.seltetix.liaoqu.model.event.ModifyInfoEvent;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.http.request.user.UpdateInfoRequest;
import com.seltetix.liaoqu.model.http.request.user.UploadRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.ModifyInfoPresenter;
import com.seltetix.liaoqu.presenter.contract.ModifyInfoContract;
import com.seltetix.liaoqu.utils.DateUtil;
import com.seltetix.liaoqu.utils.GetImagePath;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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

public class ModifyInfoActivity extends BaseActivity<ModifyInfoPresenter> implements ModifyInfoContract.View {

    /**
     * Both names are suffixes added after temp_file_url and a millisecond timestamp, so each
     * capture or crop gets its own path, e.g. ".../image/" + 12345 + "temp.jpg" gives
     * ".../image/12345temp.jpg".
     */
    private final String FILE_NAME = ".jpg";
    private final String TEMP_NAME = "temp.jpg";
    @BindView(R.id.iv_modify_back)
    ImageView back;
    @BindView(R.id.tv_modify_save)
    TextView save;
    @BindView(R.id.et_modify_nick_name)
    EditText nicknameEditText;
    @BindView(R.id.et_modify_introduction)
    EditText introductionEditText;
    @BindView(R.id.iv_modify_nick_clear)
    ImageView clearNick;
    @BindView(R.id.iv_modify_nick_start)
    ImageView inputNick;
    @BindView(R.id.iv_modify_introduction_clear)
    ImageView clearIntroduction;
    @BindView(R.id.iv_modify_introduction_start)
    ImageView inputIntroduction;
    @BindView(R.id.iv_modify_avatar)
    CornerImageView avatar;
    @BindView(R.id.iv_modify_avatar_icon)
    ImageView avatarOver;
    @BindView(R.id.tv_modify_sex)
    TextView sexTextView;
    @BindView(R.id.tv_modify_birthday)
    TextView birthdayTextView;
    @BindView(R.id.tv_modify_area)
    TextView areaTextView;
    @BindView(R.id.tv_modify_profession)
    TextView professionTextView;
    /**
     * Holds the values loaded by showContent and stays null until then; back() checks for null
     * before isChanged reads it.
     */
    private ModifyInfoBean.InfoBean user;
    /**
     * Created in initEventAndData and filled by showContent; selectProfession opens its dialog
     * only when this list has entries.
     */
    private List<ModifyInfoBean.ProfessionBean> professions;
    /**
     * file is the capture or gallery target from toCamera/toGallery, and croppedFile is where the
     * crop writes; both must stay set across the activity round trips that onActivityResult
     * finishes.
     */
    private File file, croppedFile;
    /**
     * Set in initEventAndData and ending in "/", so plain string concatenation with a timestamp
     * and suffix gives a file inside the image folder.
     */
    private String temp_file_url;
    private ProgressDialog progressDialog;
    private AreaBean areaBeen;
    /**
     * Worker that runs initAreaData; kept so a repeated MSG_LOAD_DATA does not start a second
     * parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Changed only from handleMessage on the handler's thread; selectArea refuses to open the
     * picker while it is false.
     */
    private boolean isLoaded = false;
    /**
     * Parallel lists: options2Item.get(i) holds the city names of province options1Item.get(i),
     * which is the index pairing the area picker relies on.
     */
    private List<AreaBean.DataBean> options1Item = new ArrayList<>();
    private List<List<String>> options2Item = new ArrayList<>();
    /**
     * Created with no Looper argument while the activity is being constructed, so messages are
     * handled on the main thread; the worker thread posts back here instead of touching UI state
     * itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initAreaData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Set only after initAreaData has filled both option lists, so the picker
                    // never sees half-built lists.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    ToastUtil.shortShow("解析地区数据失败");
                    break;
            }
        }
    };
    /**
     * titles and ids are parallel arrays built in showContent; the index the profession dialog
     * returns selects the shown title and the id from the same position.
     */
    private CharSequence[] titles;
    private String[] ids;


    /**
     * 地区选择初始化数据
     */
    private void initAreaData() {
        // Lines are joined without separators, which JSON tolerates. An IOException is only
        // logged, and parsing then goes ahead with whatever was read; the reader is closed either
        // way.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = mContext.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("area.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        // Gson builds the AreaBean tree from the joined text; the province list below is read
        // straight from it.
        areaBeen = gson.fromJson(stringBuilder.toString(), AreaBean.class);
        // Province beans go into the picker as they are; their getPickerViewText supplies the
        // first-level labels.
        options1Item.addAll(areaBeen.getData());

        /**
         * 添加城市数据
         */
        for (int i = 0; i < areaBeen.getData().size(); i++) {
            ArrayList<String> city = new ArrayList<>();

            for (int c = 0; c < areaBeen.getData().get(i).getList().size(); c++) {

                String cityName = areaBeen.getData().get(i).getList().get(c);
                city.add(cityName);
            }
            options2Item.add(city);
        }
        // Runs on the worker thread; only the message sets isLoaded, on the handler's thread.
        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @Override
    public void showError(String msg) {
        // Errors can arrive from compression or from a request, so the upload progress dialog is
        // dismissed here only when it is showing.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        ToastUtil.shortShow(msg);
    }

    @Override
    public void showContent(ModifyInfoBean bean) {
        user = bean.getInfo();
        // Appends to the list made in initEventAndData; the arrays below are rebuilt from the
        // whole list.
        professions.addAll(bean.getProfession());
        // With no professions, titles and ids stay unset, and selectProfession does nothing
        // because it checks the same size.
        if (professions.size() > 0) {
            titles = new CharSequence[professions.size()];
            ids = new String[professions.size()];
            for (int i = 0; i < professions.size(); i++) {
                titles[i] = professions.get(i).getTitle();
                ids[i] = professions.get(i).getId();
            }
        }
        nicknameEditText.setText(user.getNickname());
        introductionEditText.setText(user.getIntroduce());
        sexTextView.setText(user.getSex());
        birthdayTextView.setText(user.getBirthday());
        // The area is shown as "province-city"; isChanged compares this exact form, and saveInfo
        // sends the view text as the locality.
        areaTextView.setText(user.getLocality_province() + "-" + user.getLocality_city());
        professionTextView.setText(user.getProfession());
        // The text shows the profession title while the tag holds its id, which is the value
        // saveInfo sends.
        professionTextView.setTag(user.getProfession_id());
        Glide.with(mContext).load(user.getHead_img()).placeholder(R.mipmap.ic_default_avatar).into(avatar);
    }

    private boolean isSaved = false;

    @Override
    public void updateSuccess(BaseBean bean) {
        // Only code 200 counts as saved; isSaved is set before finish so back() will not prompt
        // again. Any other code shows the server message and the screen stays open.
        if (bean.getCode() == 200) {
            ToastUtil.shortShow("保存成功");
            isSaved = true;
            finish();
        } else ToastUtil.shortShow(bean.getMsg());
    }

    @Override
    public void updateAvatar(UrlBean bean) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        if (bean.getCode() == 200) {
            ToastUtil.shortShow("头像上传成功");
            // On success the local cropped file is shown in the avatar view, and a
            // ModifyInfoEvent(true) is posted on the RxBus for its subscribers.
            Glide.with(mContext).load(croppedFile).into(avatar);
            RxBus.getDefault().post(new ModifyInfoEvent(true));
        } else ToastUtil.shortShow(bean.getMsg());
    }

    @Override
    @OnClick(R.id.iv_modify_back)
    public void back() {
        // Prompts only when nothing has been saved yet, the user info has loaded and at least one
        // field differs; otherwise the activity finishes at once.
        if (!isSaved && user != null && isChanged()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
            alert.setTitle("未保存资料");
            alert.setMessage("退出之前是否保存已修改的资料?");
            alert.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Saving from the dialog does not finish the activity here; updateSuccess does
                    // that only when the server returns code 200.
                    saveInfo();
                    dialog.dismiss();
                }
            });
            alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    finish();
                }
            });
            alert.show();
        } else
            finish();
    }

    private boolean isChanged() {
        // Each field is compared with its loaded value and any one difference returns true. A null
        // server value also counts as changed, e.g. getNickname() null makes "".equals(null)
        // false. Profession is compared by title, not by the id tag.
        return !nicknameEditText.getText().toString().trim().equals(user.getNickname()) ||
                !introductionEditText.getText().toString().trim().equals(user.getIntroduce()) ||
                !sexTextView.getText().toString().equals(user.getSex()) ||
                !birthdayTextView.getText().toString().equals(user.getBirthday()) ||
                !areaTextView.getText().toString().trim().equals(user.getLocality_province() + "-" + user.getLocality_city()) ||
                !professionTextView.getText().toString().trim().equals(user.getProfession());

    }

    @Override
    @OnClick(R.id.tv_modify_save)
    public void saveInfo() {
        String nickName = nicknameEditText.getText().toString().trim();
        String birthday = birthdayTextView.getText().toString().trim();
        String locality = areaTextView.getText().toString().trim();
        String introduce = introductionEditText.getText().toString().trim();
        // Only the exact text "男" maps to "1"; "女", an empty view or anything else sends "2".
        String sex = sexTextView.getText().toString().trim().equals("男") ? "1" : "2";
        // The tag is set by showContent or by the profession dialog; without one (info not loaded,
        // or no profession id from the server) no profession is sent.
        String profession = professionTextView.getTag() == null ? "" : professionTextView.getTag().toString();
        UpdateInfoRequest request = new UpdateInfoRequest(nickName, birthday, locality, introduce, sex, profession);
        // The header takes the stored user id and token plus the request's own timestamp, so
        // header and body carry the same timestamp.
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
        mPresenter.saveInfo(header.getSubscriber(), request.getBody());
    }

    @Override
    @OnClick(R.id.iv_modify_avatar)
    public void changeAvatar() {
        // When the preference "isCompere" is true, only a toast is shown and the picker dialog
        // never opens.
        if (Preferences.getBoolean("isCompere"))
            ToastUtil.shortShow("播主暂时不支持更换头像");
        else
            showDialog();
    }

    /**
     * 显示更换头像的dialog
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlbumDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_album, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.alertDialogAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width, height wrapped to content and a y offset of App.SCREEN_HEIGHT, applied
        // through onWindowAttributesChanged before show.
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.x = 0;
        wl.y = App.SCREEN_HEIGHT;
        dialog.onWindowAttributesChanged(wl);

        TextView title = (TextView) view.findViewById(R.id.tv_album_dialog_title);
        TextView btnDelete = (TextView) view.findViewById(R.id.tv_album_dialog_delete);
        TextView btnGallery = (TextView) view.findViewById(R.id.tv_album_dialog_gallery);
        TextView btnCamera = (TextView) view.findViewById(R.id.tv_album_dialog_camera);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_album_dialog_cancel);

        title.setText("更换头像");
        // The shared album layout has a delete entry, which this screen hides.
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
                        // The camera is not opened here; the presenter's checkPermission gets an
                        // RxPermissions instance, and toCamera is the contract View method that
                        // opens the camera.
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
        //拍照或者从相册读取成功后剪切
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Codes match the callers: 0 from toGallery, 1 from toCamera, 2 from crop.
                case 0://相册选择
                    // The gallery returns a Uri in the result intent, and GetImagePath turns it
                    // into a file path that crop can wrap in a File.
                    Uri selectedImage = data.getData();
                    crop(GetImagePath.getPath(mContext, selectedImage));
                    break;
                case 1://拍照
                    // The camera wrote to the file given as EXTRA_OUTPUT, so the result intent is
                    // not read here.
                    crop(GetImagePath.getPath(mContext, Uri.fromFile(file)));
                    break;
                case 2://裁剪成功之后 压缩并上传
                    progressDialog.show();
                    // The source image is no longer needed once the crop exists; exists() covers
                    // the gallery case, where the path set in toGallery may never have been
                    // written.
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                    // Compression runs on the computation scheduler and hands the result to the
                    // main thread, where uploadFile builds the request.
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
                                    // Uploads the compressed output, not croppedFile itself;
                                    // updateAvatar later shows croppedFile.
                                    uploadFile(file);
                                }
                            });

                    break;
            }
        }

    }

    private void uploadFile(File file) {
        // The type constant marks this upload as the user avatar; the header is built the same way
        // as in saveInfo.
        UploadRequest request = new UploadRequest(UploadRequest.TYPE_USER_AVATAR);
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
        // 创建 RequestBody，用于封装 构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        //MultipartBody.Part  和后端约定好Key，这里的partName是fileData
        MultipartBody.Part upFile = MultipartBody.Part.createFormData("fileData", file.getName(), requestFile);
        // The presenter gets the header, the text part body and the file part; updateAvatar and
        // showError are the View callbacks that end the progress dialog.
        mPresenter.uploadPhoto(header.getSubscriber(), request.getPartBody(), upFile);
    }

    /**
     * 剪切裁剪
     */
    private void crop(String path) {
        //裁剪后保存到文件中
        croppedFile = new File(temp_file_url + System.currentTimeMillis() + TEMP_NAME);
        // The crop app writes into this folder, so it is created first when missing.
        if (!croppedFile.getParentFile().exists()) {
            croppedFile.getParentFile().mkdirs();
        }
        // This local file shadows the field and wraps the source path handed in by the gallery or
        // camera branch.
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            imageUri = FileProvider.getUriForFile(mContext, "com.seltetix.liaoqu.fileprovider", file);//通过FileProvider创建一个content类型的Uri(7.0以上必须要有)
        } else {
            imageUri = Uri.fromFile(file);
        }
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputX", App.SCREEN_WIDTH);
        intent.putExtra("outputY", App.SCREEN_WIDTH);
        // 裁剪结果保存到croppedFile中
        intent.putExtra("output", Uri.fromFile(croppedFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // Request code 2 sends the result to the compress-and-upload branch of onActivityResult.
        startActivityForResult(intent, 2);
    }

    //SD卡是否可用
    private boolean hasSdcard() {
        // True only for the MEDIA_MOUNTED state; read-only or removed storage returns false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 跳转相册
     */
    private void toGallery() {
        // The path is set before the picker opens; the picked image itself comes back through
        // data.getData() in case 0.
        file = new File(temp_file_url + System.currentTimeMillis() + FILE_NAME);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // 打开手机中的相册
        Intent innerIntent = new Intent("android.intent.action.PICK");
        innerIntent.setType("image/*");
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上
            innerIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            uri = FileProvider.getUriForFile(mContext, "com.seltetix.liaoqu.fileprovider", file);//通过FileProvider创建一个content类型的Uri(7.0以上必须要有)
        } else {
            uri = Uri.fromFile(file);
        }
        innerIntent.putExtra("output", uri);
        // Request code 0 sends the result to the gallery branch of onActivityResult.
        startActivityForResult(innerIntent, 0);
    }

    /**
     * 跳转拍照
     */
    @Override
    public void toCamera() {
        // Stored in the field because case 1 of onActivityResult reads the photo back from this
        // same path.
        file = new File(temp_file_url + System.currentTimeMillis() + FILE_NAME);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        Intent openCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上
            openCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            uri = FileProvider.getUriForFile(mContext, "com.seltetix.liaoqu.fileprovider", file);//通过FileProvider创建一个content类型的Uri(7.0以上必须要有)
        } else {
            uri = Uri.fromFile(file);
        }
        // With EXTRA_OUTPUT set, the camera writes the full image to file instead of returning it
        // in the result intent.
        openCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(openCamera, 1);
    }


    @Override
    @OnClick(R.id.iv_modify_nick_start)
    public void startInputNick() {
        // Swaps the edit icon for the clear icon and moves focus to the nickname field.
        clearNick.setVisibility(View.VISIBLE);
        nicknameEditText.requestFocus();
        inputNick.setVisibility(View.GONE);
    }

    @Override
    @OnClick(R.id.iv_modify_nick_clear)
    public void clearNick() {
        // Only empties the text; the icons stay as they are, and saveInfo would send an empty
        // nickname.
        nicknameEditText.setText("");

    }

    @Override
    @OnClick(R.id.iv_modify_introduction_start)
    public void startInputIntroduction() {
        clearIntroduction.setVisibility(View.VISIBLE);
        inputIntroduction.setVisibility(View.GONE);
        introductionEditText.requestFocus();
    }

    @Override
    @OnClick(R.id.iv_modify_introduction_clear)
    public void clearIntroduction() {
        introductionEditText.setText("");
    }

    @Override
    @OnClick(R.id.ll_modify_sex)
    public void selectSex() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_select_sex, null);
        TextView btnMale = (TextView) view.findViewById(R.id.btn_sex_male);
        TextView btnFemale = (TextView) view.findViewById(R.id.btn_sex_female);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_sex_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ActivityDialog);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.alertDialogAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The y offset is the display height, read here from the window manager rather than
        // App.SCREEN_HEIGHT.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        btnMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the view text changes; saveInfo maps "男" to "1" and isChanged compares the
                // text with the loaded sex.
                sexTextView.setText("男");
            }
        });
        btnFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sexTextView.setText("女");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    @Override
    @OnClick(R.id.ll_modify_birthday)
    public void selectBirthday() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar defaultDate = Calendar.getInstance();
        // The text shown now, in yyyy-MM-dd form, becomes the picker's initial date.
        Date selected = DateUtil.stringToDate(birthdayTextView.getText().toString().trim(), "yyyy-MM-dd");

        // Earliest selectable birthday.
        Date start = DateUtil.stringToDate("1900-1-1", "yyyy-MM-dd");
        //手机默认时间
        String currentTime = DateUtil.millisToDateString(endDate.getTimeInMillis(), "yyyy-MM-dd");
        // Today's date as yyyy-MM-dd is split into year, month and day strings.
        String[] strings = currentTime.split("-");
        //最小年龄为17岁
        Date end = DateUtil.stringToDate((Integer.valueOf(strings[0]) - 17) + "-" + strings[1] + "-" + strings[2], "yyyy-MM-dd");
        startDate.setTime(start);
        defaultDate.setTime(selected);
        endDate.setTime(end);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Written back in the same yyyy-MM-dd form that the next call parses and
                        // saveInfo sends.
                        birthdayTextView.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
                    }
                })
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setRangDate(startDate, endDate)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        pvTime.setDate(defaultDate);
        pvTime.show();


    }

    @Override
    @OnClick(R.id.ll_modify_area)
    public void selectArea() {
        // Until the worker's success message arrives, only a toast is shown.
        if (!isLoaded)
            ToastUtil.shortShow("数据加载中");

        else {
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Item.get(options1).getPickerViewText() + "-"
                            + options2Item.get(options1).get(options2);
                    areaTextView.setText(tx);
                }
            })
                    .build();
            // Only two lists are passed, so the picker has two levels and options3 is not read.
            pvOptions.setPicker(options1Item, options2Item);//二级选择器
            pvOptions.show();
        }
    }

    @OnClick(R.id.ll_modify_profession)
    public void selectProfession() {
        // Empty until showContent adds professions; with none, the tap does nothing.
        if (professions.size() > 0) {
            AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
            alert.setTitle("选择职业");
            alert.setItems(titles, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The title goes into the view and the id into the tag, the same split
                    // showContent uses.
                    professionTextView.setText(titles[which]);
                    professionTextView.setTag(ids[which]);
                }
            });
            alert.setCancelable(true);
            alert.show();
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_info;
    }

    @Override
    protected void initEventAndData() {
        // Created here before any request, because showError and updateAvatar call isShowing on
        // it.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在上传文件");
        // Folder under external storage named by package, e.g. "<external>/<package>/image/", that
        // all temp capture and crop files go into.
        temp_file_url = Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName() + "/image/";
        // Must exist before showContent appends to it.
        professions = new ArrayList<>();
        // The area parse starts before the user info request, so both load at the same time.
        handler.sendEmptyMessage(MSG_LOAD_DATA);
        BaseRequest userReq = new BaseRequest();
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), userReq.getTimestamp());
        // Fetches the current profile; the View callbacks showContent or showError receive the
        // outcome.
        mPresenter.fetchUserInfo(header.getSubscriber(), userReq.getBody());

    }
}
