/*
 * Shows the welcome image, asks the presenter to count down from 3 and checks the saved login
 * time. jumpToMain, the contract callback, then opens MainActivity and finishes this screen. The
 * login check runs in initEventAndData right after the countdown starts. The image load into bg is
 * cleared when the activity is destroyed.
 */
package com.seltetix.liaoqu.ui.system.activity;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.WelcomePresenter;
import com.seltetix.liaoqu.presenter.contract.WelcomeContract;
import com.seltetix.liaoqu.ui.main.activity.MainActivity;
import com.seltetix.liaoqu.utils.ToastUtil;

/**
 * 欢迎界面
 */


public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View {
    @BindView(R.id.iv_welcome_bg)
    ImageView bg;
    /**
     * Both hold only the values read during the last updateLoginTime call.
     */
    private long currentTime;
    private long lastLoginTime;

    @Override
    public void showError(String errorMsg) {
        ToastUtil.shortShow(errorMsg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initEventAndData() {
        Glide.with(mContext).load(R.mipmap.bg_welcome).into(bg);
        mPresenter.countDown(3);
        updateLoginTime();
    }

    /**
     * 比较上次登录时间与本次时间，视情况标记为未登录或更新登录时间
     */
    private void updateLoginTime() {
        currentTime = System.currentTimeMillis();
        lastLoginTime = Preferences.getLoginTime();
        // A nonzero saved time is always replaced with the current time, whatever its age. With
        // none saved (0), currentTime - 0 is the whole epoch time, far above 7 days (604,800,000
        // ms). The test therefore fails, and the else branch sets isLogged to false.
        if (lastLoginTime != 0 || currentTime - lastLoginTime <= 7 * 24 * 60 * 60 * 1000) {
            Preferences.saveLoginTime(currentTime);
        } else if (lastLoginTime == 0 && currentTime - lastLoginTime > 7 * 24 * 60 * 60 * 1000) {
            Preferences.saveBoolean("isLogged", false);
        }

    }

    @Override
    public void jumpToMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        // Finishing removes the welcome screen, so pressing back in MainActivity does not return
        // here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending load into bg before the activity goes away.
        Glide.with(getApplicationContext()).clear(bg);
        super.onDestroy();
    }
}
