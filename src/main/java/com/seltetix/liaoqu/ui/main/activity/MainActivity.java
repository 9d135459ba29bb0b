/*
 * Sets up four bottom tabs, each paired by index with a root fragment in one container, and
 * switches by showing one fragment and hiding the current one. On startup the presenter is asked
 * to check location and storage permissions, mark the user online and check for a newer version;
 * it answers through changeIcon, startLocation, showNewVersion and showError. The personal tab is
 * guarded by a login check that goes through LoginActivity and its result.
 */
package com.seltetix.liaoqu.ui.main.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.main.VersionBean;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.MainPresenter;
import com.seltetix.liaoqu.presenter.contract.MainContract;
import com.seltetix.liaoqu.ui.im.fragment.ImFragment;
import com.seltetix.liaoqu.ui.index.fragment.IndexFragment;
import com.seltetix.liaoqu.ui.personal.fragment.PersonalFragment;
import com.seltetix.liaoqu.ui.relation.fragment.FollowFragment;
import com.seltetix.liaoqu.ui.user.activity.LoginActivity;
import com.seltetix.liaoqu.ui.user.activity.SettingActivity;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主界面: 首页 / 关注 / 消息 / 我的 四个标签, 切换时显示一个隐藏其余; 未登录时"我的"先登录, 登录成功才切换
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, View.OnClickListener {

    /**
     * Request code for the login started from the personal tab; onActivityResult matches on it
     * before switching.
     */
    private static final int REQUEST_LOGIN_PERSONAL = 104;

    /**
     * Indexed in step with mTabs: 0 index, 1 follow, 2 im, 3 personal.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    private TextView[] mTabs = new TextView[4];
    /**
     * Starts at 0 to match the first tab being selected and fragment 0 being shown.
     */
    private int mCurrent = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        mTabs[0] = (TextView) findViewById(R.id.tab_main_index);
        mTabs[1] = (TextView) findViewById(R.id.tab_main_follow);
        mTabs[2] = (TextView) findViewById(R.id.tab_main_im);
        mTabs[3] = (TextView) findViewById(R.id.tab_main_personal);
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        // If the IndexFragment is already present after the activity is recreated, the other three
        // are looked up again instead of being added a second time.
        SupportFragment first = findFragment(IndexFragment.class);
        if (first == null) {
            mFragments[0] = new IndexFragment();
            mFragments[1] = new FollowFragment();
            mFragments[2] = new ImFragment();
            mFragments[3] = new PersonalFragment();
            // Adds all four fragments to the container at once, showing position 0 and hiding the
            // rest.
            loadMultipleRootFragment(R.id.fl_main_container, 0, mFragments);
        } else {
            mFragments[0] = first;
            mFragments[1] = findFragment(FollowFragment.class);
            mFragments[2] = findFragment(ImFragment.class);
            mFragments[3] = findFragment(PersonalFragment.class);
        }
        mTabs[0].setSelected(true);
        // Location is requested both coarse and fine, along with storage write access.
        mPresenter.checkPermissions(new RxPermissions(this), Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mPresenter.changeToOnline();
        mPresenter.checkVersion();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            // Tab 3 while not logged in opens the login screen instead of switching; the switch
            // happens only on a successful result.
            if (mTabs[i] == v && i == 3 && !Preferences.getBoolean("isLogged")) {
                startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN_PERSONAL);
            } else if (mTabs[i] == v && i != mCurrent) {
                showTab(i);
            }
        }
    }

    private void showTab(int i) {
        // Shows the target fragment and hides the current one before mCurrent moves, so the old
        // index is still valid here.
        showHideFragment(mFragments[i], mFragments[mCurrent]);
        mTabs[mCurrent].setSelected(false);
        mTabs[i].setSelected(true);
        mCurrent = i;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login leaves the current tab; the mCurrent check avoids showing and hiding
        // the same fragment.
        if (requestCode == REQUEST_LOGIN_PERSONAL && resultCode == RESULT_OK && mCurrent != 3) {
            showTab(3);
        }
    }

    @Override
    public void changeIcon(Boolean isOnline) {
        // A null value counts as offline, since only Boolean.TRUE activates the icon.
        mTabs[3].setActivated(Boolean.TRUE.equals(isOnline));
    }

    @Override
    public void startLocation() {
        App.getInstance().locationClient.start();
    }

    @Override
    public void showNewVersion(VersionBean versionBean) {
        // Compares the installed version code with the server value parsed as an integer:
        // installed 5 against "6" shows the dialog, against "5" it does not. A non-numeric value
        // throws NumberFormatException.
        if (getVersionCode() < Integer.valueOf(versionBean.getVersion())) {
            new AlertDialog.Builder(this)
                    .setTitle("发现新版本")
                    .setMessage("v" + versionBean.getVersion())
                    .setPositiveButton("去更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The update button opens the settings screen rather than starting a
                            // download.
                            startActivity(new Intent(mContext, SettingActivity.class));
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0, so any positive server version then counts as newer.
            return 0;
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    protected void onDestroy() {
        // Stops the location client before the activity is torn down, matching the start in
        // startLocation.
        App.getInstance().locationClient.stop();
        super.onDestroy();
    }
}
