/*
 * Robolectric tests that drive the personal screens end to end: each test logs in through
 * TestSupport, builds real activities, taps their views and then polls with waitUntil or
 * waitForToast until the backend's asynchronous answers reach the screen. Gallery, camera and crop
 * requests are not served by other apps; the helpers read the intent the screen started for a
 * result, write an image to the file that intent names or to emulated external storage, and hand
 * the result back with receiveResult. State carries across calls: the BackendServer singleton, the
 * toast count that some waits compare against, and the latest dialog or started intent that each
 * step reads right after the step before it. The small helpers at the end search dialog view trees
 * and format dates so that assertions can compare calendar days.
 */
package com.seltetix.liaoqu.me;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;


import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.ui.main.activity.MainActivity;
import com.seltetix.liaoqu.ui.personal.activity.AlbumActivity;
import com.seltetix.liaoqu.ui.personal.activity.BackgroundActivity;
import com.seltetix.liaoqu.ui.personal.activity.ModifyInfoActivity;
import com.seltetix.liaoqu.ui.system.activity.FeedbackActivity;
import com.seltetix.liaoqu.ui.system.activity.WebActivity;
import com.seltetix.liaoqu.ui.user.activity.CompereApplyActivity;
import com.seltetix.liaoqu.ui.user.activity.ShootVideoActivity;
import com.seltetix.liaoqu.utils.MediaUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.BackendServer;

import static com.seltetix.liaoqu.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "me" screens: editing the profile, the avatar, the album, the compere verification,
 * feedback and choosing a background, through the real screens against the backend stand-in.
 * The gallery, the camera app and the crop step answer through onActivityResult as the system would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest {

    /**
     * Runs before every test, so each test begins with mounted external storage and an empty
     * FileProvider cache, whatever the test before it changed.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
        // applyForCompere switches the storage state to removed to reach the no-SD-card toast, so
        // it has to be mounted again here for the photo files the helpers write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps its roots in static state that outlives a test in the shared sandbox,
        // and each test has its own storage folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** The stored backgrounds shown as a grid (none stored: an empty one); a tap returns that one's url. */
    @Test
    public void chooseBackground() {
        // With no bgUrls preference written yet, the adapter has zero items; this first screen is
        // only built to count them and is not kept.
        assertEquals(0, ((RecyclerView) Robolectric.buildActivity(BackgroundActivity.class).setup().get()
                .findViewById(R.id.rv_backgrounds)).getAdapter().getItemCount());
        // The list is stored as one string with '|' between paths, so these two paths give the two
        // cells counted below; commit() writes synchronously, so the screen built on the next line
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_session", 0).edit()
                .putString("bgUrls", "uploads/bg1.jpg|uploads/bg2.jpg").commit();
        BackgroundActivity screen = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rv_backgrounds);
        // setup() takes the screen through to visible, so both cells are laid out as children and
        // can be counted and tapped.
        assertEquals(2, grid.getChildCount());
        // Tapping index 1 must return the second path in the stored string, so cell order follows
        // the order of the stored list.
        click(grid.getChildAt(1));
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("uploads/bg2.jpg", shadow.getResultIntent().getStringExtra("url"));
        assertTrue(screen.isFinishing());
    }

    /** Editing the profile, with the area list still loading, the birthday age limit and leaving with changes. */
    @Test
    public void editProfile() {
        // The second argument false logs in a plain user; true is used further down for a compere.
        TestSupport.loginAs(TestSupport.newPhone(), false);
        // Only create() runs here, so the area tap below comes before the rest of the lifecycle
        // and before the area list has arrived.
        ActivityController<ModifyInfoActivity> controller = Robolectric.buildActivity(ModifyInfoActivity.class).create();
        final ModifyInfoActivity screen = controller.get();
        // Created but not yet shown: the area list is still loading.
        screen.findViewById(R.id.tv_modify_area).performClick();
        // The toast is posted to the main looper, so the looper has to idle before the latest
        // toast text can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("数据加载中", ShadowToast.getTextOfLatestToast());
        // Finishes the lifecycle in the order setup() would use, so the same screen object keeps
        // going from the loading state.
        controller.start().postCreate(null).resume().visible();
        final EditText nick = screen.findViewById(R.id.et_modify_nick_name);
        // A non-empty nickname field shows that the profile request has answered.
        TestSupport.waitUntil("the profile", () -> nick.length() > 0);

        // The tap is repeated inside the poll because an early tap may not open the picker yet;
        // the loop ends once the latest dialog contains a NumberPicker, and find returns null
        // while no dialog exists.
        TestSupport.waitUntil("the area list", () -> {
            click(screen.findViewById(R.id.tv_modify_area));
            return find(ShadowDialog.getLatestDialog(), NumberPicker.class) != null;
        });
        assertEquals("北京", find(ShadowDialog.getLatestDialog(), NumberPicker.class).getDisplayedValues()[0]);
        // Confirming with the pickers left on their first entries gives the area read back as
        // 北京-北京 further down.
        positive(ShadowDialog.getLatestDialog());
        click(screen.findViewById(R.id.tv_modify_sex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sex_female));
        click(screen.findViewById(R.id.tv_modify_profession));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        nick.setText("新名字");

        // The birthday picker's maximum must fall on the same calendar day 17 years back from
        // today; the check compares only the formatted day, so the time of day does not matter.
        Calendar limit = Calendar.getInstance();
        limit.set(Calendar.YEAR, limit.get(Calendar.YEAR) - 17);
        click(screen.findViewById(R.id.tv_modify_birthday));
        DatePicker picker = find(ShadowDialog.getLatestDialog(), DatePicker.class);
        assertEquals(day(limit), day(picker.getMaxDate()));
        assertEquals("1900-01-01", day(picker.getMinDate()));
        // DatePicker months count from 0, so month 4 is May, and this choice reads back as
        // 1990-05-01.
        picker.updateDate(1990, 4, 1);
        positive(ShadowDialog.getLatestDialog());

        // A successful save shows its toast and then closes the screen, and the test checks both.
        click(screen.findViewById(R.id.tv_modify_save));
        TestSupport.waitForToast("保存成功");
        assertTrue(screen.isFinishing());

        // A fresh screen loads the profile again from the server, so the values below show what
        // was actually stored.
        ModifyInfoActivity again = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        TestSupport.waitUntil("the saved profile", () -> TestSupport.text(again, R.id.et_modify_nick_name).equals("新名字"));
        assertEquals("女", TestSupport.text(again, R.id.tv_modify_sex));
        assertEquals("1990-05-01", TestSupport.text(again, R.id.tv_modify_birthday));
        assertEquals("北京-北京", TestSupport.text(again, R.id.tv_modify_area));
        assertEquals("程序员", TestSupport.text(again, R.id.tv_modify_profession));
        ((EditText) again.findViewById(R.id.et_modify_introduction)).setText("改了没存");
        click(again.findViewById(R.id.iv_modify_back));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("保存", ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(again.isFinishing());
    }

    /** Saving when the profile did not load sends it as shown, and the server refuses the empty nickname. */
    @Test
    public void saveBeforeTheProfileLoaded() {
        TestSupport.loginAs(TestSupport.newPhone(), false);
        // failNext makes the next request to this path fail, so the fields stay empty; saving then
        // sends an empty nickname, which is refused, and the screen stays open.
        BackendServer.get().failNext("member/getUserAlterInfo");
        ModifyInfoActivity screen = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        TestSupport.waitForToast("数据加载失败");
        click(screen.findViewById(R.id.tv_modify_save));
        TestSupport.waitForToast("昵称不能为空");
        assertFalse(screen.isFinishing());
    }

    /** The avatar by the gallery and by the camera; camera permission refused; a compere may not. */
    @Test
    public void changeAvatar() throws Exception {
        TestSupport.loginAs(TestSupport.newPhone(), false);
        ModifyInfoActivity screen = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        // Each avatar attempt runs avatar tap, source dialog, source result, crop result and
        // upload, in that order; every helper reads the intent the step before it started.
        click(screen.findViewById(R.id.iv_modify_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog_gallery));
        pickFromGallery(screen);
        crop(screen);
        TestSupport.waitForToast("头像上传成功");

        // With CAMERA denied, answerPermissions answers the runtime request as refused, and the
        // screen toasts instead of starting the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(screen.findViewById(R.id.iv_modify_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog_camera));
        TestSupport.answerPermissions(screen, false);
        assertEquals("相机权限被禁止,请选择其他方式", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(screen.findViewById(R.id.iv_modify_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog_camera));
        takePhoto(screen);
        crop(screen);
        // By this point three toasts exist: the first upload's success, the permission refusal and
        // the second upload's success, so reaching a count of 3 means the second upload has
        // answered.
        TestSupport.waitUntil("the second upload", () -> ShadowToast.shownToastCount() == 3);
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());

        // As a compere the avatar tap only toasts; assertSame checks that no new dialog replaced
        // the one that was latest before the tap.
        TestSupport.loginAs(TestSupport.newPhone(), true);
        ModifyInfoActivity compere = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        Dialog before = ShadowDialog.getLatestDialog();
        click(compere.findViewById(R.id.iv_modify_avatar));
        assertEquals("播主暂时不支持更换头像", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** From the me tab, add two photos, replace one, delete one, leave unsaved, then save. */
    @Test
    public void album() throws Exception {
        TestSupport.loginAs(TestSupport.newPhone(), false);
        ActivityController<MainActivity> main = meTab();
        click(main.get().findViewById(R.id.tv_personal_album));
        // nextStarted returns the intent the album tap started, and launch builds AlbumActivity
        // from it.
        AlbumActivity album = TestSupport.launch(TestSupport.nextStarted(main.get()));
        click(album.findViewById(R.id.iv_album_empty_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog_gallery));
        pickFromGallery(album);
        final RecyclerView grid = album.findViewById(R.id.rv_album);
        // In these tests the adapter count is one above the number of photos, so 2 means the first
        // photo is in the grid.
        TestSupport.waitUntil("the first photo", () -> grid.getAdapter().getItemCount() == 2);
        // Position 1 comes after the only photo, and tapping it leads to adding a second photo.
        tapPhoto(grid, 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog_gallery));
        pickFromGallery(album);
        TestSupport.waitUntil("the second photo", () -> grid.getAdapter().getItemCount() == 3);
        // Tapping an existing photo opens the delete-or-replace dialog instead of the add dialog.
        tapPhoto(grid, 0);
        assertEquals("删除或替换", text(ShadowDialog.getLatestDialog(), R.id.tv_album_dialog_title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog_gallery));
        pickFromGallery(album);
        // The dialog showing right after the pick is the upload progress; once it hides, the
        // replacement is done, and the count stays 3 because a replacement adds nothing.
        final Dialog uploading = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil("the replaced photo", () -> !uploading.isShowing());
        assertEquals(3, grid.getAdapter().getItemCount());
        tapPhoto(grid, 1);
        // Delete takes the photo out of the grid at once, with no server wait, so the count drops
        // to 2 straight away.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog_delete));
        assertEquals(2, grid.getAdapter().getItemCount());

        // Leaving with unsaved changes asks first; the negative button keeps the screen open, so
        // saving can follow.
        click(album.findViewById(R.id.iv_album_back));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("返回", ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(album.isFinishing());
        click(album.findViewById(R.id.tv_album_save));
        TestSupport.waitForToast("保存成功");

        // Pausing and resuming makes the me tab reload the album; the poll taps again until the
        // started intent carries a photos extra that matches exactly one uploads path, because
        // matches() tests the whole string and a second path would add a separator.
        main.pause().resume();
        TestSupport.waitUntil("the saved album", () -> {
            click(main.get().findViewById(R.id.tv_personal_album));
            Intent next = TestSupport.nextStarted(main.get());
            String photos = next == null ? null : next.getStringExtra("photos");
            return photos != null && photos.matches("uploads/\\w+\\.jpg");
        });
    }

    /** 添加 in the top bar adds a photo, also after a photo was tapped. */
    @Test
    public void topBarAddAfterATapAddsAPhoto() throws Exception {
        TestSupport.loginAs(TestSupport.newPhone(), false);
        // The screen starts from the photos extra alone, here a single photo, so the grid begins
        // with two items.
        AlbumActivity album = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("photos", "uploads/a.jpg"));
        final RecyclerView grid = album.findViewById(R.id.rv_album);
        // A photo is tapped and the dialog cancelled first, so the top-bar add is checked after
        // that state; it must still open the add dialog, not the replace one.
        tapPhoto(grid, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog_cancel));
        click(album.findViewById(R.id.tv_album_add));
        assertEquals("添加照片", text(ShadowDialog.getLatestDialog(), R.id.tv_album_dialog_title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog_gallery));
        pickFromGallery(album);
        // One existing photo plus the added one, plus the extra item, gives 3.
        TestSupport.waitUntil("the added photo", () -> grid.getAdapter().getItemCount() == 3);
    }

    /** The me tab shows the level once: VIP1 for a new user. */
    @Test
    public void levelOnMeTab() {
        TestSupport.loginAs(TestSupport.newPhone(), false);
        MainActivity main = meTab().get();
        // The shown text of the level row's parent is compared as a whole, so the level has to
        // appear there as a single VIP1 line.
        assertEquals("VIP1\n", TestSupport.shownTexts((View) main.findViewById(R.id.tv_personal_level).getParent()));
    }

    /** The me tab's verification status and what a tap on it does. */
    @Test
    public void verificationStatusOnMeTab() {
        TestSupport.loginAs(TestSupport.newPhone(), false);
        MainActivity main = meTab().get();
        // An unverified user sees the go-verify label, and the tap opens CompereApplyActivity.
        assertEquals("去认证", TestSupport.text(main, R.id.tv_personal_compere_status));
        click(main.findViewById(R.id.ll_personal_auth));
        assertEquals(CompereApplyActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());

        TestSupport.loginAs(TestSupport.newPhone(), true);
        MainActivity compere = meTab().get();
        // A compere's tap only toasts and starts nothing, as the null from nextStarted shows.
        assertEquals("已认证", TestSupport.text(compere, R.id.tv_personal_compere_status));
        click(compere.findViewById(R.id.ll_personal_auth));
        assertEquals("目前暂不支持修改认证资料", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted(compere));
    }

    /** The agreement page, and the box that enables the start button. */
    @Test
    public void compereAgreement() {
        TestSupport.loginAs(TestSupport.newPhone(), false);
        CompereApplyActivity apply = Robolectric.buildActivity(CompereApplyActivity.class).setup().get();
        View start = apply.findViewById(R.id.tv_apply_start);
        // The start button stays disabled until the agree box is checked.
        assertFalse(start.isEnabled());
        click(apply.findViewById(R.id.cb_apply_agree));
        assertTrue(start.isEnabled());
        click(apply.findViewById(R.id.tv_apply_protocol));
        // A one-element array holds the intent because the lambda can only capture effectively
        // final locals.
        final Intent[] web = new Intent[1];
        TestSupport.waitUntil("the agreement", () -> (web[0] = TestSupport.nextStarted(apply)) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        // The agreement reaches WebActivity as a ProtocolBean in the data extra, and its title
        // identifies the compere agreement.
        assertEquals("播主认证协议", ((ProtocolBean) web[0].getParcelableExtra("data")).getTitle());
    }

    /** The verification video, with an empty recording that the stand-in refuses first. */
    @Test
    public void recordVerificationVideo() throws Exception {
        TestSupport.loginAs(TestSupport.newPhone(), false);
        // The controller is kept so the screen can be paused and resumed while the clip uploads.
        ActivityController<ShootVideoActivity> screen = Robolectric.buildActivity(ShootVideoActivity.class).setup();
        ShootVideoActivity shoot = screen.get();
        String code = TestSupport.text(shoot, R.id.tv_shoot_code);
        // The code shown must be six digits with no leading zero.
        assertTrue(code, code.matches("[1-9]\\d{5}"));
        // An empty recording is refused with the file-empty toast, and the start button shows
        // again so another recording can begin.
        record(shoot, new byte[0]);
        TestSupport.waitForToast("上传失败，文件为空");
        assertEquals(View.VISIBLE, shoot.findViewById(R.id.ib_shoot_start).getVisibility());
        // an upload that fails on the way: said, the upload dialog closes, and a new recording can start
        BackendServer.get().failNext("upfile/upFile");
        record(shoot, new byte[2048]);
        TestSupport.waitForToast("数据加载失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, shoot.findViewById(R.id.ib_shoot_start).getVisibility());
        // the screen left and taken back while the clip goes up keeps the code the clip shows
        Intent result = record(shoot, new byte[2048], () -> screen.pause().resume());
        assertEquals(code, result.getStringExtra("code"));
        // The server keeps the uploaded file, and its length matches the 2048 bytes written as the
        // recording.
        assertEquals(2048, BackendServer.get().fileOf(result.getStringExtra("url")).length());
    }

    /** The verification avatar and video, the submission, then the me tab's review rule. */
    @Test
    public void applyForCompere() throws Exception {
        String userId = TestSupport.loginAs(TestSupport.newPhone(), false);
        CompereApplyActivity apply = Robolectric.buildActivity(CompereApplyActivity.class).setup().get();
        click(apply.findViewById(R.id.cb_apply_agree));
        click(apply.findViewById(R.id.tv_apply_start));
        assertEquals("上传头像", TestSupport.text(apply, R.id.tv_apply_page));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With storage removed, tapping the avatar goes no further than the no-SD-card toast;
        // storage is mounted again before the real attempt.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(apply.findViewById(R.id.iv_apply_add_avatar));
        assertEquals("找不到SD卡，拍照失败", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(apply.findViewById(R.id.iv_apply_add_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_dialog_gallery));
        pickFromGallery(apply);
        crop(apply);
        TestSupport.waitForToast("头像上传成功");
        // The next button is enabled only after the avatar upload has answered.
        assertTrue(apply.findViewById(R.id.tv_apply_next).isEnabled());
        click(apply.findViewById(R.id.tv_apply_next));
        assertEquals("视频认证", TestSupport.text(apply, R.id.tv_apply_page));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(apply.findViewById(R.id.iv_apply_add_video));
        // The apply screen starts ShootVideoActivity for a result; that intent builds the shooting
        // screen, and record's result intent is handed back as its answer.
        ShadowActivity.IntentForResult shootIntent = shadowOf(apply).getNextStartedActivityForResult();
        ShootVideoActivity shoot = Robolectric.buildActivity(ShootVideoActivity.class, shootIntent.intent).setup().get();
        shadowOf(apply).receiveResult(shootIntent.intent, Activity.RESULT_OK, record(shoot, new byte[2048]));
        // Submission is enabled only once both the avatar and the video are set.
        assertTrue(apply.findViewById(R.id.tv_apply_submit).isEnabled());
        click(apply.findViewById(R.id.tv_apply_submit));
        TestSupport.waitForToast("已提交，请等待审核");
        assertTrue(apply.isFinishing());
        assertEquals(0, BackendServer.get().identOf(userId));

        MainActivity main = meTab().get();
        // After the submission the me tab shows the in-review status, and a tap only toasts that
        // the data cannot be changed.
        assertEquals("审核中", TestSupport.text(main, R.id.tv_personal_compere_status));
        click(main.findViewById(R.id.ll_personal_auth));
        assertEquals("你的资料已经在审核中不能修改", ShadowToast.getTextOfLatestToast());
    }

    /** Feedback, and blank feedback. */
    @Test
    public void feedback() {
        String userId = TestSupport.loginAs(TestSupport.newPhone(), false);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = screen.findViewById(R.id.et_feedback_content);
        // Whitespace-only content is refused before anything is sent.
        content.setText("   ");
        click(screen.findViewById(R.id.tv_feedback_submit));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("希望增加夜间模式");
        click(screen.findViewById(R.id.tv_feedback_submit));
        TestSupport.waitForToast("感谢您提供的宝贵意见");
        // A successful submit clears the field; the server's last stored entry holds this user's
        // id and the text.
        assertEquals("", content.getText().toString());
        List<Map<String, String>> kept = BackendServer.get().feedback();
        Map<String, String> last = kept.get(kept.size() - 1);
        assertEquals(userId, last.get("userId"));
        assertEquals("希望增加夜间模式", last.get("content"));
    }

    // ------------------------------------------------------------------ the device and the system

    /** MainActivity with its me tab shown and loaded. */
    private static ActivityController<MainActivity> meTab() {
        // Taps the me tab, then waits until the ID field starts with ID:, which shows the profile
        // request has answered.
        final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.tab_main_personal));
        TestSupport.waitUntil("the me tab", () -> TestSupport.text(main.get(), R.id.tv_personal_id).startsWith("ID:"));
        // Clears the activities the tab already started, so later nextStarted calls see only
        // intents from the test's own taps.
        shadowOf(main.get()).clearNextStartedActivities();
        return main;
    }

    /** The gallery answers the pick with a photo on the device. */
    private static void pickFromGallery(Activity screen) throws IOException {
        // Fails if the screen did not start ACTION_PICK; the answer carries a file Uri in its
        // data, the way a gallery returns a choice.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // nanoTime gives each pick its own file name, so repeated picks in one test do not
        // overwrite one another.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/" + System.nanoTime() + ".jpg");
        TestSupport.writeImage(photo);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The camera app writes its picture where it was asked to. */
    private static void takePhoto(Activity screen) throws IOException {
        // The capture intent names its output in EXTRA_OUTPUT, and the photo is written to the
        // storage file behind that Uri.
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The app's FileProvider names external storage "external" (res/xml/file_paths.xml).
        TestSupport.writeImage(new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length())));
        // No data intent is returned, because the picture is already at the output location the
        // screen gave.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    /** The crop app writes the square crop to the file it was given. */
    private static void crop(Activity screen) throws IOException {
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop output Uri has a plain file path, so new File(out.getPath()) is the file the
        // screen will read.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        TestSupport.writeImage(new File(out.getPath()));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }

    /**
     * Measures and lays the grid out at 1080 by 1920 so that holders exist for the positions;
     * findViewHolderForAdapterPosition finds no holder for a position that is not laid out.
     */
    private static void tapPhoto(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Records in ShootVideoActivity for its 10 s; the camera (Robolectric's shadows) writes the given
     * bytes as the video. Answers the screen's result once the upload has been answered.
     */
    private static Intent record(ShootVideoActivity shoot, byte[] video) throws IOException {
        // Runs the recording with nothing to do during the upload.
        return record(shoot, video, () -> { });
    }

    /** A recording; whileUploading runs once the clip is on its way up. */
    private static Intent record(ShootVideoActivity shoot, byte[] video, Runnable whileUploading) throws IOException {
        // Registers a front camera with id 0 and a low-quality camcorder profile for that id, so
        // the screen can open a camera and a recorder under Robolectric's shadows.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(
                10, CamcorderProfile.QUALITY_LOW, 2, 3, 192000, 30, 176, 144, 3, 12200, 8000, 1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // Counts the toasts shown so far, because the wait below needs two more toasts after this
        // point.
        int toasts = ShadowToast.shownToastCount();
        click(shoot.findViewById(R.id.ib_shoot_start));
        // Reads the screen's private mediaUtil field by reflection to check that recording started
        // and to find the file it records into.
        MediaUtil media = ReflectionHelpers.getField(shoot, "mediaUtil");
        assertTrue(media.isRecording());
        // Writes the given bytes as the recorded video, so an empty array produces an empty file.
        try (OutputStream out = new FileOutputStream(media.getTargetFilePath())) {
            out.write(video);
        }
        // Moves the main looper's clock 10 seconds ahead, which lets the recording time run out
        // and the upload begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        whileUploading.run();
        // Waits for two more toasts than were counted at the start; the result intent is read
        // after that, or is null if the screen set none.
        TestSupport.waitUntil("the video upload", () -> ShadowToast.shownToastCount() == toasts + 2);
        return shadowOf(shoot).getResultIntent();
    }

    // ------------------------------------------------------------------ small helpers

    /** Clicks, then lets the main looper run what the click posted (ButterKnife re-arms its clicks so). */

    private static void positive(Dialog dialog) {
        // The cast is to the platform android.app.AlertDialog, so this helper fits only dialogs of
        // that class, such as the area and birthday pickers.
        click(((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Formats with Locale.US to yyyy-MM-dd, so days compare as plain strings and the time of day
     * is dropped.
     */
    private static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(millis);
    }

    /**
     * Returns null for a null dialog, so the area-list poll can call it before any dialog exists.
     */
    private static <T extends View> T find(Dialog dialog, Class<T> type) {
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), type);
    }

    /**
     * Searches depth-first in child order and returns the first view of the requested type, which
     * can be the starting view itself.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
