/*
 * Runs a withdrawal form for either the "1" balance or commission, chosen by the "type" intent
 * extra. initEventAndData asks the presenter for limits and account details, which return through
 * initWithdraw and set min and the hints. The code button starts a 60-second countdown and
 * requests an SMS; smsSuccess restarts or resets that countdown. Submit checks the fields, amount
 * range and account format, then calls doWithdraw, whose result comes back to submitWithdraw.
 * Every call to finish cancels the timer so it stops touching the code button.
 */
package com.seltetix.liaoqu.ui.funds.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.funds.WithdrawBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.funds.WithdrawRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.WithdrawPresenter;
import com.seltetix.liaoqu.presenter.contract.WithdrawContract;
import com.seltetix.liaoqu.utils.StringUtil;
import com.seltetix.liaoqu.utils.ToastUtil;

/**
 * @describe 提现中心
 */
public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.View {


    @BindView(R.id.iv_back)
    ImageView btnBack;
    @BindView(R.id.tv_page_name)
    TextView pageTitle;
    @BindView(R.id.tv_withdraw_overage)
    TextView overage;
    @BindView(R.id.tv_withdraw_all)
    TextView btnAll;
    @BindView(R.id.tv_withdraw_flag)
    TextView flag;//单位标示
    @BindView(R.id.et_withdraw_money)
    EditText money;
    @BindView(R.id.et_withdraw_account)
    EditText account;
    @BindView(R.id.et_withdraw_name)
    EditText name;
    @BindView(R.id.et_withdraw_code)
    EditText code;
    @BindView(R.id.tv_withdraw_sms)
    TextView getCode;
    @BindView(R.id.tv_withdraw_submit)
    TextView submit;
    /**
     * Lowest amount allowed, filled by initWithdraw; it stays 0 until the presenter answers.
     */
    private float min;//最小提现金额
    //提现类型，1为余额
    private String type;
    /**
     * Stored at submit so submitWithdraw can subtract it from the shown balance.
     */
    private float withdrawMoney;

    //开启短信验证码计时
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer seconds left, e.g. 59500 ms shows "59秒"; the button stays unclickable while
            // counting.
            getCode.setText(millisUntilFinished / 1000 + "秒");
            getCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            getCode.setText("发送验证码");
            getCode.setClickable(true);
        }
    };

    @Override
    public void initWithdraw(WithdrawBean bean) {
        min = bean.getMinFetch();
        // Example: a minimum of 10 gives the hint "输入提现金额≥10.00(整数)".
        money.setHint("输入提现金额≥" + String.format("%.2f", bean.getMinFetch()) + "(整数)");
        overage.setText(bean.getActivityMoney());
        // Account fields are prefilled only when a saved account name exists.
        if (!TextUtils.isEmpty(bean.getAccount().getAccountName())) {
            name.setText(bean.getAccount().getAccountName());
            account.setText(bean.getAccount().getAccountId());
        }
    }

    @Override
    public void smsSuccess(BaseBean bean) {
        if (bean.getCode() == 200) {
            ToastUtil.shortShow("验证码已发送");
            // Restarts the countdown that began at the tap, so it runs a full 60 s from the
            // server's reply.
            timer.start();
        } else {
            ToastUtil.shortShow(bean.getMsg());
            // No code was sent: the button started counting on the tap, so it is free again.
            timer.cancel();
            // onFinish is called by hand because cancel alone leaves the countdown text and the
            // button unclickable.
            timer.onFinish();
        }

    }

    @Override
    public void submitWithdraw(BaseBean bean) {
        if (bean.getCode() == 200) {
            ToastUtil.shortShow("提现申请已提交，请等待处理");
            //处理金额
            overage.setText(String.format("%.2f", Float.valueOf(overage.getText().toString().trim()) - withdrawMoney));
            finish();
        } else {
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    @OnClick({R.id.tv_withdraw_all, R.id.tv_withdraw_sms, R.id.tv_withdraw_submit, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_all:
                //全部提现
                if (Float.valueOf(overage.getText().toString().trim()) >= min) {
                    // Keeps only the integer part of the balance, e.g. "123.45" becomes "123"; a
                    // balance without a dot is copied whole.
                    money.setText(overage.getText().toString().trim().split("\\.")[0]);
                } else {
                    ToastUtil.shortShow("提现金额应为≥" + String.format("%.0f", min) + "的整数");
                }
                break;
            case R.id.tv_withdraw_sms:
                //发送验证码
                if (TextUtils.isEmpty(money.getText()) || Float.valueOf(money.getText().toString().trim()) < min) {
                    ToastUtil.shortShow("提现金额应为≥" + String.format("%.0f", min) + "的整数");
                } else {
                    // The countdown starts before the request so the button cannot be tapped again
                    // while it is pending.
                    timer.start();
                    mPresenter.getVerCode("");
                }
                break;
            case R.id.tv_withdraw_submit:
                //提现
                String moneyStr = money.getText().toString().trim();
                String nameStr = name.getText().toString().trim();
                String accountStr = account.getText().toString().trim();
                String codeStr = code.getText().toString().trim();
                // All four fields must be non-empty before the amount is parsed.
                if (!checkData()) {
                    ToastUtil.shortShow("请把信息填完整");
                } else {
                    withdrawMoney = Float.valueOf(moneyStr);
                    // The amount must lie within [min, balance]; with min 10 and balance 50, 5 and
                    // 60 are rejected and 30 passes.
                    if (withdrawMoney > Float.valueOf(overage.getText().toString().trim()) || withdrawMoney < min) {
                        ToastUtil.shortShow("金额错误");
                        return;
                    }
                    // 账户须为手机号或邮箱
                    if (!StringUtil.strIsValidated(accountStr, "^1[3-9][0-9]{9}$")
                            && !StringUtil.strIsValidated(accountStr,
                            "^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+((\\.[a-zA-Z0-9_-]{2,3}){1,2})$")) {
                        // Reached when the account matches neither pattern: 11 digits starting 13
                        // to 19, or a mailbox whose domain ends in one or two parts of 2 to 3
                        // characters.
                        ToastUtil.shortShow("请输入正确的支付宝账户");
                        return;
                    }

                    WithdrawRequest req = new WithdrawRequest(type, moneyStr, nameStr, accountStr, codeStr);
                    // The header is signed with the stored user id and token plus the request's
                    // own timestamp.
                    BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), req.getTimestamp());
                    mPresenter.doWithdraw(header.getSubscriber(), req.getBody());
                }
                break;
            case R.id.iv_back:
                // finish cancels the timer as well, so this first cancel is repeated there.
                if (timer != null) timer.cancel();
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        if (timer != null) timer.cancel();
        super.finish();
    }

    private boolean checkData() {
        return !TextUtils.isEmpty(money.getText().toString().trim()) &&
                !TextUtils.isEmpty(account.getText().toString().trim()) &&
                !TextUtils.isEmpty(name.getText().toString().trim()) &&
                !TextUtils.isEmpty(code.getText().toString().trim());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initEventAndData() {
        //获取提现类型
        type = getIntent().getStringExtra("type");
        // The intent must carry a "type" extra, since equals is called on it; any value other than
        // "1" is treated as commission.
        if (type.equals("1")) {
            //余额提现
            pageTitle.setText("余额提现");
            flag.setText("豆");
        } else {
            pageTitle.setText("佣金提现");
            flag.setText("元");
        }
        mPresenter.initWithdraw(type);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }


}
