/*
 * Exercises the settings screen, each test starting from a new account logged in by
 * TestSupport.loginAs in setUp. open() builds SettingActivity and returns only after one
 * TestSupport.waitUntil call. Checks read both the screen and the server side, through
 * BackendServer or direct Retrofit calls signed with the stored user id and token. tearDown sets
 * BackendServer's newest version back to "2" because the update test changes it on the shared
 * server.
 */
package com.seltetix.liaoqu.login;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import com.netease.nimlib.sdk.StandIn;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.user.UserDetailRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.ui.main.activity.MainActivity;
import com.seltetix.liaoqu.ui.system.activity.AboutUsActivity;
import com.seltetix.liaoqu.ui.user.activity.SettingActivity;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SettingActivity, its presenter and AboutUsActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The logged-in account's id; disturbOnServer and the logout test use it.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        userId = TestSupport.loginAs(TestSupport.newPhone(), false);
    }

    @After
    public void tearDown() {
        // Restores the newest version that the update test changed, so other tests see the same
        // value.
        BackendServer.get().setNewestVersion("2");
    }

    private SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The condition is already true, so this returns after waitUntil's first check; open gives
        // the screen's startup work only that call's time.
        TestSupport.waitUntil("idle", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        return activity;
    }

    private String disturbOnServer() {
        UserDetailRequest request = new UserDetailRequest(userId, null);
        // Signs the request the way the app does, with the stored user id, token and the request's
        // own timestamp, so the server answers for the logged-in user.
        String header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp()).getSubscriber();
        return App.getAppComponent().retrofitHelper().getUserDetail(header, request.getBody())
                .toBlocking().first().getData().getIs_disturb();
    }

    @Test
    public void doNotDisturbSwitch() {
        SettingActivity activity = open();
        SwitchCompat sw = activity.findViewById(R.id.switch_disturb);
        // A new account starts with do-not-disturb off; each toggle must show the success toast
        // and change the server value between "1" and "0".
        assertFalse(sw.isChecked());
        sw.setChecked(true);
        TestSupport.waitForToast("操作成功");
        assertEquals("1", disturbOnServer());
        // Clearing recorded toasts stops the second wait from matching the first success toast.
        ShadowToast.reset();
        sw.setChecked(false);
        TestSupport.waitForToast("操作成功");
        assertEquals("0", disturbOnServer());
    }

    @Test
    public void checkForUpdateAndDownloadIt() {
        // With newest version "1" no update is offered: the new mark is empty and checking gives
        // the already-latest toast.
        BackendServer.get().setNewestVersion("1");
        SettingActivity activity = open();
        TextView mark = activity.findViewById(R.id.tv_setting_new);
        assertEquals("", mark.getText().toString());
        TestSupport.click(activity.findViewById(R.id.ll_setting_update));
        TestSupport.waitForToast("当前已经是最新版本");

        BackendServer.get().setNewestVersion("5");
        // The screen is reopened because the new mark is filled when it opens, after asking for
        // version "5".
        activity = open();
        TextView newMark = activity.findViewById(R.id.tv_setting_new);
        TestSupport.waitUntil("the new mark", () -> "new".contentEquals(newMark.getText()));
        TestSupport.click(activity.findViewById(R.id.ll_setting_update));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Denying storage permission after accepting the dialog ends with the permission-denied
        // toast and no download.
        TestSupport.answerPermissions(activity, false);
        TestSupport.waitForToast("文件写入权限被拒绝，下载失败");

        // With the permission granted, the same steps now enqueue a download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.click(activity.findViewById(R.id.ll_setting_update));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // The download URL is built from the base URL and the newest version, here 5.
        assertEquals(BackendServer.get().baseUrl() + "statics/liaoqu_v5.apk",
                shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void clearTheCache() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 2048 zero bytes in the cache dir show as "2.00KB" (2048 / 1024 = 2.00).
            out.write(new byte[2048]);
        }
        String me = Preferences.getBindAccount();
        // A received NIM message must also be gone after clearing.
        StandIn.receiveText("lq10001", me, "你好");
        SettingActivity activity = open();
        TextView size = activity.findViewById(R.id.tv_setting_cache_size);
        assertEquals("2.00KB", size.getText().toString());
        TestSupport.click(activity.findViewById(R.id.ll_setting_clean_cache));
        TestSupport.waitForToast("清理完成");
        assertEquals("0B", size.getText().toString());
        assertFalse(junk.exists());
        assertTrue(StandIn.messages(me, "lq10001").isEmpty());
    }

    @Test
    public void aboutUsShowsTheVersion() {
        SettingActivity activity = open();
        TestSupport.click(activity.findViewById(R.id.tv_setting_about_us));
        Intent next = TestSupport.nextStarted(activity);
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        AboutUsActivity about = TestSupport.launch(next);
        // About Us shows version 1.0 and its back arrow finishes it.
        assertEquals("当前版本:1.0", ((TextView) about.findViewById(R.id.tv_about_version_code)).getText().toString());
        TestSupport.click(about.findViewById(R.id.iv_about_us_back));
        assertTrue(about.isFinishing());
    }

    @Test
    public void logOutEndsTheSession() {
        SettingActivity activity = open();
        TestSupport.click(activity.findViewById(R.id.tv_setting_logout));
        TestSupport.waitForToast("当前账号已退出");
        // Logout shows the toast, starts MainActivity, finishes the screen, sets isLogged false
        // and the user id to "0", logs NIM out and ends the server session.
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(Preferences.getBoolean("isLogged"));
        assertEquals("0", Preferences.getUserId());
        assertNull(StandIn.loggedInAccount());
        assertFalse(BackendServer.get().isLoggedIn(userId));

        // Logged out, the button does nothing.
        activity = open();
        // Once logged out, the button starts no activity.
        TestSupport.click(activity.findViewById(R.id.tv_setting_logout));
        assertNull(TestSupport.nextStarted(activity));
    }
}
