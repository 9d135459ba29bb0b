/*
 * Drives the login screen under Robolectric by typing into fields, clicking, and polling visible
 * state until the presenter's replies arrive. Each test then checks the result code, Preferences,
 * StandIn's logged-in account and what BackendServer recorded (SMS codes, users, sessions). setUp
 * calls TestSupport.backend(), logs out of the NIM AuthService and builds a fresh LoginActivity,
 * so each test starts on the phone-entry step. enterPhone is the shared first step: it submits a
 * number and waits for the sign-up panel or the password panel, depending on whether BackendServer
 * knows the number.
 */
package com.seltetix.liaoqu.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StandIn;
import com.netease.nimlib.sdk.auth.AuthService;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.model.http.request.user.LoginRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.ui.personal.activity.ModifyInfoActivity;
import com.seltetix.liaoqu.ui.system.activity.WebActivity;
import com.seltetix.liaoqu.ui.user.activity.LoginActivity;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LoginActivity and its presenter against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Rebuilt for every test in setUp; all helpers look their views up in it.
     */
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        // Logging out first keeps a NIM session from an earlier test from surviving, since later
        // assertions compare StandIn.loggedInAccount with the bound id.
        NIMClient.getService(AuthService.class).logout();
        // setup() runs the lifecycle up to resume, so the layout exists before the first
        // findViewById.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The cast assumes the id names an EditText; any other view type throws ClassCastException.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        TestSupport.click(activity.findViewById(id));
    }

    /**
     * Panels switch only after the backend answers, so this polls instead of asserting right away;
     * panel is final so the anonymous Callable can read it.
     */
    private void waitShown(final int panel) {
        TestSupport.waitUntil("panel shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(panel).getVisibility() == View.VISIBLE;
            }
        });
    }

    /**
     * isFinishing turns true once the screen has called finish, which the success paths do after
     * storing the login.
     */
    private void waitFinished() {
        TestSupport.waitUntil("login screen finished", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Phone entry → 下一步; answers 200 or 351 choose the panel. */
    private void enterPhone(String phone, int panel) {
        type(R.id.et_login_phone, phone);
        click(R.id.tv_login_next);
        waitShown(panel);
        // Once either panel is shown, the phone-entry container must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_login_or_register).getVisibility());
    }

    @Test
    public void phoneStepChoosesThePanelAndBackArrowsReturn() {
        // Ten digits is one short of a mobile number, so the format toast appears and the phone
        // step stays visible.
        type(R.id.et_login_phone, "1681234567");
        click(R.id.tv_login_next);
        TestSupport.waitForToast("请输入正确的手机号码");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_or_register).getVisibility());

        // a 19x number is a phone number too
        String phone = "19" + TestSupport.newPhone().substring(2);
        // An unknown number opens the sign-up panel, and reaching it makes BackendServer hold an
        // SMS code for that number.
        enterPhone(phone, R.id.ll_login_register);
        assertEquals(phone, ((TextView) activity.findViewById(R.id.tv_register_phone)).getText().toString());
        assertNotNull(BackendServer.get().smsCode(phone));
        // The back arrow on the sign-up panel returns to phone entry and hides the panel.
        click(R.id.iv_register_back);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_or_register).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_login_register).getVisibility());

        // This number opens the password panel, so BackendServer already has an account for it.
        enterPhone("13800000005", R.id.ll_login_registered);
        assertEquals("13800000005", ((TextView) activity.findViewById(R.id.tv_login_phone)).getText().toString());
        click(R.id.iv_login_back);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_or_register).getVisibility());

        // Closing without logging in finishes with RESULT_CANCELED.
        click(R.id.iv_login_close);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void logInWithPassword() {
        String phone = TestSupport.newPhone();
        // The returned id is what Preferences must hold after a successful login.
        String userId = BackendServer.get().addUser(phone, "secret1", null, false);
        enterPhone(phone, R.id.ll_login_registered);
        CheckBox agree = activity.findViewById(R.id.cb_login_agree_protocol);
        // The agreement box starts checked; unchecking it disables submit, so it is checked again
        // before clicking.
        assertTrue(agree.isChecked());
        agree.setChecked(false);
        assertFalse(activity.findViewById(R.id.tv_login_submit).isEnabled());
        agree.setChecked(true);
        click(R.id.tv_login_submit);
        // An empty password is refused with the empty-password toast.
        TestSupport.waitForToast("密码不能为空");
        type(R.id.et_login_password, "secret2");
        click(R.id.tv_login_submit);
        // A wrong password gives the wrong-password toast and the screen stays open.
        TestSupport.waitForToast("密码错误");
        assertFalse(activity.isFinishing());

        type(R.id.et_login_password, "secret1");
        click(R.id.tv_login_submit);
        waitFinished();
        // Success sets RESULT_OK with a true "result" extra, stores the login in Preferences, logs
        // NIM in with the bind id BackendServer assigned, and leaves a server session.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("result", false));
        assertTrue(Preferences.getBoolean("isLogged"));
        assertEquals(userId, Preferences.getUserId());
        assertEquals(phone, Preferences.getUserAccount());
        assertEquals(BackendServer.get().bindIdOf(userId), StandIn.loggedInAccount());
        assertTrue(BackendServer.get().isLoggedIn(userId));
    }

    @Test
    public void signUpWithSmsCodeOpensModifyInfo() {
        String phone = TestSupport.newPhone();
        enterPhone(phone, R.id.ll_login_register);
        type(R.id.et_register_code, "12345");
        type(R.id.et_register_password, "secret1");
        click(R.id.tv_register_login);
        // Five digits fails the six-digit code check; the real code with an empty password then
        // fails the password check.
        TestSupport.waitForToast("验证码为6位数字");
        type(R.id.et_register_code, BackendServer.get().smsCode(phone));
        type(R.id.et_register_password, "");
        click(R.id.tv_register_login);
        TestSupport.waitForToast("密码不能为空");

        type(R.id.et_register_password, "secret1");
        click(R.id.tv_register_login);
        waitFinished();
        // The user exists on BackendServer only after registration succeeds.
        String userId = BackendServer.get().userIdOf(phone);
        assertNotNull(userId);
        assertEquals(userId, Preferences.getUserId());
        assertTrue(Preferences.getBoolean("isLogged"));
        assertEquals(BackendServer.get().bindIdOf(userId), StandIn.loggedInAccount());
        // Sign-up goes on to start ModifyInfoActivity, which must launch.
        Intent next = TestSupport.nextStarted(activity);
        assertEquals(ModifyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(TestSupport.launch(next));
        // A direct doLogin with the registration password answering 200 shows the password was
        // stored.
        assertEquals(200, App.getAppComponent().retrofitHelper()
                .doLogin(new LoginRequest(phone, "secret1").getBody()).toBlocking().first().getCode());
    }

    @Test
    public void resendCodeAfterCountdown() {
        String phone = TestSupport.newPhone();
        enterPhone(phone, R.id.ll_login_register);
        TextView resend = activity.findViewById(R.id.tv_login_ver_time);
        // Resend stays disabled while the countdown from the first code runs.
        assertFalse(resend.isEnabled());
        String first = BackendServer.get().smsCode(phone);

        // Advancing the main looper clock 61 seconds ends the countdown, so the button is enabled
        // and reads 获取验证码 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        assertEquals("获取验证码", resend.getText().toString());
        TestSupport.click(resend);
        // Polls until BackendServer holds a code different from the first, showing the resend
        // reached it.
        TestSupport.waitUntil("a new code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !first.equals(BackendServer.get().smsCode(phone));
            }
        });
        // One more second lets the new countdown tick, so the label ends with the seconds suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(resend.getText().toString().endsWith("s"));
    }

    @Test
    public void resetForgottenPassword() {
        String phone = TestSupport.newPhone();
        String userId = BackendServer.get().addUser(phone, "oldpass", null, false);
        enterPhone(phone, R.id.ll_login_registered);
        // Forgot-password reuses the sign-up panel for code and new password.
        click(R.id.tv_login_forgot_pass);
        waitShown(R.id.ll_login_register);
        // The reset code is requested asynchronously, so poll until BackendServer holds one.
        TestSupport.waitUntil("the reset code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BackendServer.get().smsCode(phone) != null;
            }
        });
        String code = BackendServer.get().smsCode(phone);
        // Adds one and wraps at a million, padded to six digits, so it always differs from the
        // real code yet passes the length check: "999999" becomes "000000", "012345" becomes
        // "012346".
        type(R.id.et_register_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        type(R.id.et_register_password, "newpass");
        click(R.id.tv_register_login);
        TestSupport.waitForToast("验证码错误或已过期");
        assertFalse(activity.isFinishing());

        // The password field still holds "newpass" from before.
        type(R.id.et_register_code, code);
        click(R.id.tv_register_login);
        waitFinished();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(userId, Preferences.getUserId());
        assertEquals(BackendServer.get().bindIdOf(userId), StandIn.loggedInAccount());
        // After the reset the old password answers 300 and the new one 200.
        assertEquals(300, App.getAppComponent().retrofitHelper()
                .doLogin(new LoginRequest(phone, "oldpass").getBody()).toBlocking().first().getCode());
        assertEquals(200, App.getAppComponent().retrofitHelper()
                .doLogin(new LoginRequest(phone, "newpass").getBody()).toBlocking().first().getCode());
    }

    /** A reset left with the back arrow: a new number then signs up. */
    @Test
    public void signUpAfterALeftReset() {
        // A reset started on a registered number and left with the back arrow must not change how
        // the next, unknown number is handled.
        enterPhone("13800000005", R.id.ll_login_registered);
        click(R.id.tv_login_forgot_pass);
        waitShown(R.id.ll_login_register);
        click(R.id.iv_register_back);

        String phone = TestSupport.newPhone();
        enterPhone(phone, R.id.ll_login_register);
        type(R.id.et_register_code, BackendServer.get().smsCode(phone));
        type(R.id.et_register_password, "secret1");
        click(R.id.tv_register_login);
        waitFinished();
        assertNotNull(BackendServer.get().userIdOf(phone));
        assertEquals(ModifyInfoActivity.class.getName(), TestSupport.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void readTheAgreement() {
        enterPhone("13800000006", R.id.ll_login_registered);
        click(R.id.tv_login_liaoqu_protocol);
        // A one-element array lets the anonymous Callable hand back the intent it found, since
        // captured locals cannot be reassigned.
        final Intent[] next = new Intent[1];
        TestSupport.waitUntil("the agreement", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // nextStarted may return null until the click's handling has started the activity.
                next[0] = TestSupport.nextStarted(activity);
                return next[0] != null;
            }
        });
        assertEquals(WebActivity.class.getName(), next[0].getComponent().getClassName());
        WebActivity web = TestSupport.launch(next[0]);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.web_page_name)).getText().toString());
        assertEquals("https:" + BackendServer.get().baseUrl().substring("http:".length()) + "web/agreement.html",
                 shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The back arrow finishes WebActivity.
        TestSupport.click(web.findViewById(R.id.iv_web_back));
        assertTrue(web.isFinishing());
    }
}
