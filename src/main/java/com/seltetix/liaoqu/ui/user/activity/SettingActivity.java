/*
 * Settings screen for update checks, do-not-disturb, cache cleaning and logout, all routed through
 * the presenter. Startup asks the presenter for the latest version, and its newVersion callback
 * fills latestCode, lastestVersion and downUrl; the update row and downLoad read those fields
 * later. Toggling the switch or tapping logout builds a header from the stored user id and token
 * plus the request's timestamp and hands it to the presenter. The presenter answers through
 * changeStatus or logout, and logout wipes the stored session before returning to MainActivity.
 */
package com.seltetix.liaoqu.ui.user.activity;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.component.ACache;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.VersionBean;
import com.seltetix.liaoqu.model.cache.NimCache;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.http.request.user.DisturbRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.SettingPresenter;
import com.seltetix.liaoqu.presenter.contract.SettingContract;
import com.seltetix.liaoqu.ui.main.activity.MainActivity;
import com.seltetix.liaoqu.ui.system.activity.AboutUsActivity;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {


    @BindView(R.id.iv_setting_back)
    ImageView backView;
    @BindView(R.id.tv_setting_logout)
    TextView btnLogout;
    @BindView(R.id.tv_setting_about_us)
    TextView btnAboutUs;
    @BindView(R.id.ll_setting_update)
    LinearLayout btnUpdate;
    @BindView(R.id.tv_setting_new)
    TextView newVer;
    @BindView(R.id.tv_setting_cache_size)
    TextView cacheSize;
    @BindView(R.id.switch_disturb)
    SwitchCompat switchDisturb;

    /**
     * Stays 0 until newVersion runs, so a tap on the update row before the answer compares the
     * installed code against 0 and shows the up-to-date toast for any positive installed code.
     */
    private int latestCode;
    /**
     * Set only when a newer version is found, as "v" plus the server version; used solely in the
     * downloaded file's name.
     */
    private String lastestVersion;
    /**
     * Set under the same comparison that later opens the download dialog, so the dialog never
     * shows before this holds the server URL.
     */
    private String downUrl;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEventAndData() {
        mPresenter.checkUpdate();
        // The stored state is applied before the listener is attached, so restoring it on open
        // does not send a change request.
        switchDisturb.setChecked(Preferences.getBoolean("isDisturb"));
        switchDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DisturbRequest request = new DisturbRequest(isChecked);
                // The request supplies the timestamp, so header and body share one time value.
                BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
                mPresenter.changeStatus(header.getSubscriber(), request.getBody());
            }
        });
        // Shown once on open and recomputed after cleaning; nothing else refreshes it.
        cacheSize.setText(ACache.getCacheSize(getCacheDir()));
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    @OnClick({R.id.iv_setting_back, R.id.tv_setting_about_us, R.id.ll_setting_clean_cache, R.id.ll_setting_update, R.id.tv_setting_logout})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.ll_setting_update:
                // Example: installed code 12 and latest 13 open the dialog; 13 against 13 shows
                // the up-to-date toast.
                if (getVersionCode() < latestCode) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("版本更新");
                    builder.setMessage("检测到当前应用有更新，是否立即下载最新版本");
                    builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            downLoad(downUrl);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else ToastUtil.shortShow("当前已经是最新版本");
                break;
            case R.id.ll_setting_clean_cache:
                // The message database is cleared before the cache directory, whether or not the
                // directory delete succeeds.
                NIMClient.getService(MsgService.class).clearMsgDatabase(true);
                // The toast appears only when deleteDir reports success, but the size label is
                // refreshed either way.
                if (ACache.deleteDir(getCacheDir()))
                    ToastUtil.shortShow("清理完成");
                cacheSize.setText(ACache.getCacheSize(getCacheDir()));
                break;
            case R.id.tv_setting_about_us:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.tv_setting_logout:
                // With the flag false the tap does nothing, so no logout request is sent for a
                // signed-out user.
                if (Preferences.getBoolean("isLogged")) {
                    BaseRequest request = new BaseRequest();
                    BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
                    mPresenter.logout(header.getSubscriber(), request.getBody());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void newVersion(VersionBean bean) {
        // The server version string is read as an integer code, e.g. "13" becomes 13, and compared
        // with the installed versionCode.
        latestCode = Integer.valueOf(bean.getVersion());
        // The "new" label and download fields change only for a newer version; an equal or older
        // one leaves them as they were.
        if (getVersionCode() < latestCode) {
            newVer.setText("new");
            lastestVersion = "v" + bean.getVersion();
            downUrl = bean.getUrl();
        }

    }

    @Override
    public void downLoad(final String url) {
        // The storage permission is requested first; the callback gets true only when it is
        // granted, and only then is the download queued.
        new RxPermissions(mContext)
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                            request.setTitle("聊趣");
                            request.setDescription("新版本下载中");
                            request.setMimeType("application/vnd.android.package-archive");
                            // The name joins the current millis and version, e.g.
                            // liaoqu_<millis>_v13.apk, so repeated downloads do not clash in the
                            // public Downloads folder.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                    "liaoqu_" + System.currentTimeMillis() + "_" + lastestVersion + ".apk");
                            // Media scanning and the completion notification are set only on
                            // Honeycomb or later.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            }
                            // The system DownloadManager carries out the transfer; this screen
                            // tracks no progress.
                            dm.enqueue(request);
                        } else {
                            ToastUtil.shortShow("文件写入权限被拒绝，下载失败");
                        }

                    }
                });
    }

    /**
     * Reads versionCode from the installed package's own PackageInfo, with flags 0.
     */
    private int getVersionCode() {
        PackageInfo pi = null;
        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionCode;
    }

    @Override
    public void changeStatus(BaseBean bean) {
        // Code 200 counts as success; any other code shows the server's message.
        if (bean.getCode() == 200) {
            ToastUtil.shortShow("操作成功");
        } else ToastUtil.shortShow(bean.getMsg());
    }

    /**
     * Runs on the presenter's reply without checking the bean, so local sign-out happens whatever
     * the server answered.
     */
    @Override
    public void logout(BaseBean bean) {
        NIMClient.getService(AuthService.class).logout();
        // Ids and tokens become empty, login time 0 and every flag false, so a later isLogged
        // check fails and the logout row does nothing.
        Preferences.saveUserId("");
        Preferences.saveUserToken("");
        Preferences.saveBindAccount("");
        Preferences.saveBindToken("");
        Preferences.saveLoginTime(0L);
        Preferences.saveBoolean("isLogged", false);
        Preferences.saveBoolean("isCompere", false);
        Preferences.saveBoolean("isDisturb", false);
        NimCache.setAccount("");
        ToastUtil.shortShow("当前账号已退出");
        // MainActivity is started before this screen finishes, so the user lands there.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

}
