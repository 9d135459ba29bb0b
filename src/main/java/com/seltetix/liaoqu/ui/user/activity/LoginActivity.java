/*
 * Drives a phone-number sign-in screen with three panels: phone entry, password login, and a
 * code-plus-password panel shared by registration and password reset. The onclick handler checks
 * input and hands request bodies to the inherited mPresenter. Replies come back through the
 * LoginContract.View callbacks: showSecondStep picks the next panel from a server code, and
 * loginSuccess or registerSuccess finish the flow. A single 60-second CountDownTimer gates the
 * resend control. On success, saveInfo writes the account to Preferences and NimCache, loginNim
 * signs into the chat service, and RxBus events announce the login before the screen closes.
 */
package com.seltetix.liaoqu.ui.user.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.component.RxBus;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.user.LoginBean;
import com.seltetix.liaoqu.model.cache.NimCache;
import com.seltetix.liaoqu.model.event.LoginEvent;
import com.seltetix.liaoqu.model.event.ModifyInfoEvent;
import com.seltetix.liaoqu.model.event.UpdateDataEvent;
import com.seltetix.liaoqu.model.http.request.system.SMSRequest;
import com.seltetix.liaoqu.model.http.request.user.LoginRequest;
import com.seltetix.liaoqu.model.http.request.user.RegisterRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.LoginPresenter;
import com.seltetix.liaoqu.presenter.contract.LoginContract;
import com.seltetix.liaoqu.ui.personal.activity.ModifyInfoActivity;
import com.seltetix.liaoqu.ui.system.activity.WebActivity;
import com.seltetix.liaoqu.utils.StringUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * mContext and mPresenter are not declared here, so they come from BaseActivity, which is
 * parameterised with LoginPresenter.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**获取验证码倒计时**/
    private CountDownTimer timer;

    /**手机号**/
    @BindView(R.id.et_login_phone)
    EditText phoneView;
    /**登陆界面注册手机号**/
    @BindView(R.id.tv_login_phone)
    TextView loginPhoneView;
    /**重新获取验证码时间**/
    @BindView(R.id.tv_login_ver_time)
    TextView countDown;
    /**注册是递交的验证码**/
    @BindView(R.id.et_register_code)
    EditText verifyCodeEditText;
    /**注册界面注册手机号**/
    @BindView(R.id.tv_register_phone)
    TextView registerPhoneView;
    /**输入登陆密码**/
    @BindView(R.id.et_login_password)
    EditText loginPasswordView;
    /**
     * Password typed on the shared code panel, used for both registration and reset; unlike the
     * login password it is read without trimming.
     */
    @BindView(R.id.et_register_password)
    EditText registerPassword;
    /**登陆界面登陆协议**/
    @BindView(R.id.tv_login_liaoqu_protocol)
    TextView loginProtocolView;
    /**注册界面注册协议**/
    @BindView(R.id.tv_register_liaoqu_protocol)
    TextView registerProtocolView;
    /**返回按钮**/
    @BindView(R.id.iv_login_back)
    ImageView loginBack;
    /**
     * Back arrow on the code panel; it returns to the phone panel but leaves the countdown
     * running.
     */
    @BindView(R.id.iv_register_back)
    ImageView registerBack;

    /**手机验证 进行中**/
    @BindView(R.id.ll_login_or_register)
    LinearLayout enterPhoneLayout;
    /**手机验证 已注册**/
    @BindView(R.id.ll_login_registered)
    LinearLayout loginLayout;
    /**手机验证 新用户**/
    @BindView(R.id.ll_login_register)
    LinearLayout registerLayout;

    /**是否同意用户协议**/
    @BindView(R.id.cb_login_agree_protocol)
    CheckBox loginCheckBox;
    /**
     * Agreement box on the code panel; its state enables btnRegister and is saved under the same
     * isRemember key as loginCheckBox.
     */
    @BindView(R.id.cb_register_agree_protocol)
    CheckBox registerCheckBox;

    /**手机验证界面 下一步**/
    @BindView(R.id.tv_login_next)
    TextView benNext;
    /**手机验证界面 返回**/
    @BindView(R.id.iv_login_close)
    ImageView close;
    /**注册页面确定按钮**/
    @BindView(R.id.tv_register_login)
    TextView btnRegister;
    /**已注册页面确定按钮**/
    @BindView(R.id.tv_login_submit)
    TextView btnLogin;
    /**已注册页面 忘记密码**/
    @BindView(R.id.tv_login_forgot_pass)
    TextView btnForgotPassword;

    /**手机号**/
    private String phoneString;
    /**验证码**/
    private String verifyCodeString;
    /**密码**/
    private String passwordString;

    /**
     * Chooses what the shared code panel sends: false sends the registration requests, true sends
     * the reset requests. 忘记密码 sets it, and 下一步 on the phone step clears it.
     */
    private boolean isForgotPass = false;

    /**
     * Presenter errors and chat login failures both end up here as a short toast.
     */
    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    /**
     * Passes the whole ProtocolBean to WebActivity as the "data" extra; both agreement links reach
     * this through getProtocolUrl.
     */
    @Override
    public void showProtocol(ProtocolBean bean) {
      startActivity(new Intent(mContext,WebActivity.class).putExtra("data",bean));
    }

    /**
     * Picks the next panel from the response code. 200 opens the code panel and 351 opens the
     * password panel, with phoneString shown in either; any other code keeps the phone panel and
     * toasts the server message. For example, a 351 reply hides enterPhoneLayout and shows
     * loginLayout, and the countdown started by 下一步 keeps running.
     */
    @Override
    public void showSecondStep(BaseBean bean) {
        if (200==bean.getCode()) {
            enterPhoneLayout.setVisibility(View.GONE);
            registerLayout.setVisibility(View.VISIBLE);
            registerPhoneView.setText(phoneString);
            // If restoring isRemember changes the box, its listener sets btnRegister to match and
            // writes the same value back.
            registerCheckBox.setChecked(Preferences.getBoolean("isRemember"));
        }else if (351==bean.getCode()) {
            enterPhoneLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            loginPhoneView.setText(phoneString);
            loginCheckBox.setChecked(Preferences.getBoolean("isRemember"));
        }else {
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    /**
     * Saves the account, starts the chat login, opens ModifyInfoActivity, posts LoginEvent(true),
     * stops the countdown and closes. Unlike loginSuccess, it reads no response code and sets no
     * activity result.
     */
    @Override
    public void registerSuccess(LoginBean loginBean) {
        saveInfo(loginBean);
        loginNim(loginBean.getData().getBind_id(), loginBean.getData().getBind_token());

        startActivity(new Intent(mContext,ModifyInfoActivity.class));
        RxBus.getDefault().post(new LoginEvent(true));
        timer.cancel();
        finish();
    }

    /**
     * 把用户信息保存入SP中
     */
    private void saveInfo(LoginBean bean) {
        // phoneString is stored as the account, so initEventAndData can prefill the phone field
        // next time.
        Preferences.saveUserAccount(phoneString);
        Preferences.saveLoginTime(System.currentTimeMillis());
        // The chat account kept in NimCache is the bind id, the same id loginNim signs in with.
        NimCache.setAccount(bean.getData().getBind_id());

        Preferences.saveUserId(bean.getData().getUser_id());
        Preferences.saveUserToken(bean.getData().getUser_token());
        Preferences.saveBindAccount(bean.getData().getBind_id());
        Preferences.saveBindToken(bean.getData().getBind_token());
        // isCompere is saved from the bean's boolean getter, while the test below reads the string
        // form getIs_compere.
        Preferences.saveBoolean("isCompere", bean.getData().isCompere());
        Preferences.saveBoolean("isLogged",true);
        // ModifyInfoEvent is posted on every save; UpdateDataEvent follows only when
        // getIs_compere() equals "1".
        RxBus.getDefault().post(new ModifyInfoEvent(true));

        if (bean.getData().getIs_compere().equals("1")){
            RxBus.getDefault().post(new UpdateDataEvent(true));
        }
    }


    /**
     * A failure code or an exception is shown to the user. Callers finish the screen whatever the
     * chat login result is.
     */
    private void loginNim(String bind_id,String bind_token) {
        // The callback arrives after the caller has already finished the screen; success does
        // nothing here, and a failure toasts 聊天登录失败： followed by the numeric code.
        NimUIKit.doLogin(new LoginInfo(bind_id, bind_token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
            }
            @Override
            public void onFailed(int code) {
                showError("聊天登录失败：" + code);
            }
            @Override
            public void onException(Throwable exception) {
                showError(exception.getMessage());
            }
        });
    }

    /**
     * Only response code 200 counts as success. It saves the account, starts the chat login, posts
     * LoginEvent(true), returns RESULT_OK with extra result=true, stops the countdown and
     * finishes. Any other code toasts the server message and leaves the password panel open.
     */
    @Override
    public void loginSuccess(LoginBean loginBean) {
        if (loginBean.getCode()==200) {
            saveInfo(loginBean);
            loginNim(loginBean.getData().getBind_id(), loginBean.getData().getBind_token());
            RxBus.getDefault().post(new LoginEvent(true));

            Intent intent = new Intent();
            intent.putExtra("result", true);
            setResult(RESULT_OK, intent);
            if (timer!=null) {
                timer.cancel();
            }
            finish();
        }else{
            ToastUtil.shortShow(loginBean.getMsg());
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        // Resend stays disabled while a countdown runs; onFinish enables it.
        countDown.setEnabled(false);
        // Prefills the phone field with the account that saveInfo stored on an earlier login.
        if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
            phoneView.setText(Preferences.getUserAccount());
        }

        // One 60-second timer ticking each second serves every code request: 下一步, 忘记密码 and the
        // resend control.
        timer=new CountDownTimer(60*1000,1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, e.g. 59600 ms left shows "59s".
                countDown.setText(String.valueOf(millisUntilFinished/1000)+ "s");
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the control, so a new code can be requested.
                countDown.setText("获取验证码");
                countDown.setEnabled(true);
            }
        };
        // Unticking the agreement box disables the login button; the choice is saved under
        // isRemember, which showSecondStep reads back.
        loginCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnLogin.setEnabled(isChecked);
                Preferences.saveBoolean("isRemember", isChecked);
            }
        });

        registerCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnRegister.setEnabled(isChecked);
                Preferences.saveBoolean("isRemember", isChecked);
            }
        });

        // The listeners are attached first, so any change of state here also enables the submit
        // buttons and saves isRemember as true.
        loginCheckBox.setChecked(true);
        registerCheckBox.setChecked(true);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so onTick and onFinish stop writing to countDown after the screen
        // is gone.
        super.onDestroy();
        if (timer!=null) {
            timer.cancel();
        }
    }

    /**
     * One handler serves all ten clickable views bound in LoginActivity_ViewBinding. Each case
     * either switches panels locally or sends a request body to the presenter, whose reply arrives
     * through the View callbacks.
     */
    @OnClick({R.id.iv_login_close, R.id.tv_login_next, R.id.iv_register_back, R.id.tv_login_forgot_pass,
            R.id.tv_register_login, R.id.iv_login_back, R.id.tv_login_submit, R.id.tv_register_liaoqu_protocol,
            R.id.tv_login_liaoqu_protocol,R.id.tv_login_ver_time})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_close:
                //关闭界面
                timer.cancel();
                finish();
                break;

            case R.id.tv_login_next:
                //下一步 需要判断手机号格式是否正确，以及在服务器是否存在
                phoneString = phoneView.getText().toString().trim();
                // Needs 11 digits starting 13 to 19, e.g. "13812345678".
                if(!StringUtil.strIsValidated(phoneString,"^1[3-9][0-9]{9}$")) {
                    showError("请输入正确的手机号码");
                    // An invalid number returns early, so no request is sent and the timer does
                    // not start.
                    return;
                }

                // Starting from the phone panel always means registration mode, so a later resend
                // or submit uses the registration requests.
                isForgotPass = false;
                SMSRequest request = new SMSRequest(phoneString);
                mPresenter.getRegisterCode(request.getBody());
                // The resend control stays disabled until the timer's onFinish, 60 s after this
                // start.
                countDown.setEnabled(false);
                timer.start();
                break;

            case R.id.iv_register_back:
                //注册页面返回手机号码输入框
                registerLayout.setVisibility(View.GONE);
                enterPhoneLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_login_back:
                loginLayout.setVisibility(View.GONE);
                enterPhoneLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_login_forgot_pass:
                //忘记密码
                loginLayout.setVisibility(View.GONE);
                registerLayout.setVisibility(View.VISIBLE);
                // phoneString still holds the number that passed the check on the phone panel.
                registerPhoneView.setText(phoneString);
                // The flag is set here, before any resend or submit on the shared panel, so both
                // use the reset requests.
                isForgotPass = true;
                mPresenter.getForgotPassCode(new SMSRequest(phoneString).getBody());
                countDown.setEnabled(false);
                timer.start();
                break;

            case R.id.tv_login_liaoqu_protocol:
                //聊趣协议
                mPresenter.getProtocolUrl();
                break;

            case R.id.tv_login_submit:
                // phoneString comes from the phone panel; the password is trimmed, so one made
                // only of spaces counts as empty.
                passwordString = loginPasswordView.getText().toString().trim();
                //登陆
                if (!TextUtils.isEmpty(passwordString)) {
                    mPresenter.doLogin(new LoginRequest(phoneString,passwordString).getBody());
                }else {
                    ToastUtil.shortShow("密码不能为空");
                }
                break;

            case R.id.tv_login_ver_time:
                // Disabling the control first blocks repeated taps until onFinish; isForgotPass
                // picks which code request is resent for the same phoneString.
                countDown.setEnabled(false);
                timer.start();
                if (!isForgotPass){
                    mPresenter.getRegisterCode(new SMSRequest(phoneString).getBody());
                }else {
                    mPresenter.getForgotPassCode(new SMSRequest(phoneString).getBody());
                }
                break;

            case R.id.tv_register_liaoqu_protocol:
                //聊趣协议
                mPresenter.getProtocolUrl();
                break;

            case R.id.tv_register_login:
                passwordString = registerPassword.getText().toString();
                verifyCodeString =  verifyCodeEditText.getText().toString().trim();

                // The code must be exactly six digits, so "12345" is rejected; the password is not
                // trimmed, so "123456" with a password of spaces passes to the request.
                if (!StringUtil.strIsValidated(verifyCodeString,"^[0-9]{6}$")) {
                    ToastUtil.shortShow("验证码为6位数字");
                }else if (TextUtils.isEmpty(passwordString)) {
                    ToastUtil.shortShow("密码不能为空");
                }else {
                    // The body carries only the code and the password, not phoneString.
                    RegisterRequest registerRequest = new RegisterRequest(verifyCodeString,passwordString);
                    // The same body goes to registration or to the password change, chosen by
                    // isForgotPass.
                    if (!isForgotPass) {
                        mPresenter.doRegister(registerRequest.getBody());
                    }else {
                        mPresenter.doModifyPassword(registerRequest.getBody());
                    }
                }
                break;
        }
    }
}
