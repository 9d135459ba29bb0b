/*
 * Shows the user's reward balance and count passed in by the starting Intent, and offers withdraw
 * and transfer actions. initEventAndData reads the "reward" and "number" extras into two text
 * views and keeps the reward string, which onclick later hands to TransferActivity unchanged.
 * Clicks on the back, withdraw and transfer views all reach onclick through the binding class,
 * which branches on the view id.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.MyRewardPresenter;
import com.seltetix.liaoqu.presenter.contract.MyRewardContract;
import com.seltetix.liaoqu.ui.funds.activity.WithdrawActivity;
import com.seltetix.liaoqu.utils.ToastUtil;

public class MyRewardActivity extends BaseActivity<MyRewardPresenter> implements MyRewardContract.View {


    @BindView(R.id.iv_reward_back)
    ImageView backView;
    @BindView(R.id.tv_reward_money)
    TextView moneyView;
    @BindView(R.id.tv_reward_transfer)
    TextView transferView;
    @BindView(R.id.tv_reward_withdraw)
    TextView withdrawView;
    @BindView(R.id.tv_reward_count)
    TextView countView;


    /**
     * The raw "reward" extra. It is kept unparsed because here it is only displayed and passed on
     * as the same string to TransferActivity, which parses it.
     */
    String reward;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_reward;
    }

    @Override
    protected void initEventAndData() {
        // Tints the status bar with the screen's green accent, adding no translucent overlay
        // because the alpha argument is 0.
        StatusBarUtil.setColor(mContext, Color.parseColor("#3ecca6"), 0);
        reward = getIntent().getStringExtra("reward");
        moneyView.setText(reward);
        // The count is shown exactly as the "number" extra gives it, without any parsing or
        // formatting.
        countView.setText(getIntent().getStringExtra("number"));
    }

    @OnClick({R.id.iv_reward_back, R.id.tv_reward_transfer, R.id.tv_reward_withdraw})
    public void onclick(View view) {
        // One handler serves three views, so the branch is chosen by the id of the clicked view
        // that the binding passes in.
        switch (view.getId()) {
            case R.id.iv_reward_back:
                finish();
                break;
            case R.id.tv_reward_withdraw:
                // Opens the withdraw screen with type "2"; what that value selects is decided by
                // WithdrawActivity.
                startActivity(new Intent(mContext, WithdrawActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_reward_transfer:
                // When the stored "isCompere" flag is true, only a toast appears saying the
                // feature is limited to ordinary users, and no transfer screen opens.
                if (Preferences.getBoolean("isCompere")) {
                    ToastUtil.shortShow("该功能仅对普通用户开放");
                } else {
                    startActivity(new Intent(mContext, TransferActivity.class).putExtra("reward", reward));
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // Presenter errors appear only as a short toast; the shown balance is left unchanged.
        ToastUtil.shortShow(msg);
    }
}
