package com.seltetix.liaoqu.profile;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.bumptech.glide.request.Request;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.ui.im.activity.AVChatActivity;
import com.seltetix.liaoqu.ui.im.activity.MessageActivity;
import com.seltetix.liaoqu.ui.index.fragment.IndexFragment;
import com.seltetix.liaoqu.ui.index.fragment.RecommendFragment;
import com.seltetix.liaoqu.ui.main.activity.MainActivity;
import com.seltetix.liaoqu.ui.system.activity.SearchActivity;
import com.seltetix.liaoqu.ui.user.activity.LoginActivity;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;

import java.util.Map;

import stubserver.BackendServer;

import static com.seltetix.liaoqu.TestSupport.click;
import static com.seltetix.liaoqu.TestSupport.started;
import static com.seltetix.liaoqu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screen (UserDetailActivity) reached from the home grid, the
 * search and the me tab, with its follow, report, block, chat and video-call actions.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        server = BackendServer.get();
    }

    /** A card of the home grid opens that user's profile. */
    @Test
    public void homeGridOpensProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView grid = recommendGrid(main);
        TestSupport.waitUntil("home grid", () -> grid.getChildCount() > 0);
        click(grid.getChildAt(0));
        Intent next = started(main, UserDetailActivity.class);
        UserDetailActivity detail = TestSupport.launch(next);
        waitForProfile(detail);
        assertEquals(next.getStringExtra("userId"), text(detail, R.id.tv_user_detail_id));
    }

    /** Search from the home search icon: blank and unknown ids are refused, a known one opens the profile. */
    @Test
    public void searchById() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.iv_index_search));
        final SearchActivity search = TestSupport.launch(started(main, SearchActivity.class));
        EditText field = search.findViewById(R.id.et_search);
        View go = search.findViewById(R.id.tv_search);
        field.setText("   ");
        click(go);
        assertEquals("请输入对方ID", ShadowToast.getTextOfLatestToast());
        field.setText("99999");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitForToast("没有找到相关用户,请输入正确的ID");
        assertNull(TestSupport.nextStarted(search));
        field.setText(" 10002 ");
        click(go);
        TestSupport.waitUntil("profile opened", () -> shadowOf(search).peekNextStartedActivity() != null);
        Intent next = started(search, UserDetailActivity.class);
        assertEquals("10002", next.getStringExtra("userId"));
    }

    /** The profile by user id and by IM account, with the parts each viewer role sees. */
    @Test
    public void viewProfile() {
        TestSupport.loginAs(TestSupport.newPhone(), false);
        UserDetailActivity detail = open("10001");
        assertEquals("小雨", text(detail, R.id.tv_user_detail_nickname));
        assertEquals("10001", text(detail, R.id.tv_user_detail_id));
        assertEquals("广东-深圳", text(detail, R.id.tv_user_detail_location));
        assertEquals("爱唱歌的小雨，等你来聊", text(detail, R.id.tv_user_detail_introduction));
        assertEquals("3", text(detail, R.id.tv_user_detail_level));
        assertEquals("1豆x12", text(detail, R.id.tv_user_detail_rose_count));
        assertEquals("6豆x3", text(detail, R.id.tv_user_detail_chocolate_count));
        assertEquals("199豆x1", text(detail, R.id.tv_user_detail_love_count));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_user_detail_photos)).getChildCount());
        // a plain user looking at a compere: bottom bar, price, gifts and the video button
        assertTrue(detail.findViewById(R.id.ll_detail_bottom).isShown());
        assertTrue(detail.findViewById(R.id.civ_user_detail_avchat).isShown());
        assertTrue(detail.findViewById(R.id.ll_user_detail_gifts).isShown());

        Intent byBind = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("byBind", true).putExtra("bindId", server.bindIdOf("10005"));
        UserDetailActivity plain = waitForProfile(TestSupport.launch(byBind));
        assertEquals("阿杰", text(plain, R.id.tv_user_detail_nickname));
        assertEquals("10005", text(plain, R.id.tv_user_detail_id));
        // a plain user looking at a plain user: no bottom bar
        assertFalse(plain.findViewById(R.id.ll_detail_bottom).isShown());
    }

    /** The profile for a compere viewer: no bottom bar on another compere, chat without video on a user. */
    @Test
    public void compereViewer() {
        TestSupport.loginAs(TestSupport.newPhone(), true);
        UserDetailActivity compere = open("10002");
        assertFalse(compere.findViewById(R.id.ll_detail_bottom).isShown());
        assertTrue(compere.findViewById(R.id.ll_user_detail_gifts).isShown());
        UserDetailActivity plain = open("10005");
        assertTrue(plain.findViewById(R.id.ll_detail_bottom).isShown());
        assertFalse(plain.findViewById(R.id.civ_user_detail_avchat).isShown());
    }

    /** The avatar popup, and a photo shown large as the page background. */
    @Test
    public void avatarPopupAndPhotoBackground() {
        final UserDetailActivity detail = open("10001");
        click(detail.findViewById(R.id.civ_user_detail_avatar));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(popup.getContentView().findViewById(R.id.iv_user_detail_big) != null);
        popup.dismiss();

        // the tapped photo's large version is loaded as the page background, over the default one
        final ImageView bg = detail.findViewById(R.id.iv_user_detail_bg);
        TestSupport.waitUntil("default background", () -> ((Request) bg.getTag()).isComplete());
        final Request before = (Request) bg.getTag();
        click(((LinearLayout) detail.findViewById(R.id.ll_user_detail_photos)).getChildAt(0));
        TestSupport.waitUntil("photo as background", () -> bg.getTag() != before && ((Request) bg.getTag()).isComplete());
    }

    /** Scrolling the page less than the title bar's height fades the bar in. */
    @Test
    public void scrollingFadesTheTitleBarIn() {
        UserDetailActivity detail = open("10001");
        View page = detail.findViewById(R.id.sv_user_detail);
        page.scrollTo(0, 10);
        page.scrollTo(0, 20);
        assertEquals(20, page.getScrollY());
        assertTrue(Color.alpha(((ColorDrawable) detail.findViewById(R.id.rl_detail_title).getBackground()).getColor()) > 0);
    }

    /** Follow then unfollow; the fans count follows the server, and the reload shows each photo once. */
    @Test
    public void followAndUnfollow() {
        server.reset();
        String me = TestSupport.loginAs(TestSupport.newPhone(), false);
        String target = "10001";
        final UserDetailActivity detail = open(target);
        assertEquals("加关注", text(detail, R.id.tv_user_detail_follow));
        click(detail.findViewById(R.id.ll_user_detail_follow));
        TestSupport.waitForToast("关注成功");
        assertEquals(1, server.relation(me, target));
        TestSupport.waitUntil("fans 1", () -> "1".equals(text(detail, R.id.tv_user_detail_fans)));
        assertEquals("已关注", text(detail, R.id.tv_user_detail_follow));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_user_detail_photos)).getChildCount());
        click(detail.findViewById(R.id.ll_user_detail_follow));
        TestSupport.waitForToast("已取消关注");
        assertEquals(0, server.relation(me, target));
        TestSupport.waitUntil("fans 0", () -> "0".equals(text(detail, R.id.tv_user_detail_fans)));
        assertEquals("加关注", text(detail, R.id.tv_user_detail_follow));
    }

    /** Follow logged out: LoginActivity first; back with OK, the follow is not sent, a new tap sends it. */
    @Test
    public void followLoggedOut() {
        String target = server.addUser(TestSupport.newPhone(), "123456", "未登录关注", true);
        UserDetailActivity detail = open(target);
        click(detail.findViewById(R.id.ll_user_detail_follow));
        Intent login = started(detail, LoginActivity.class);
        String me = TestSupport.loginAs(TestSupport.newPhone(), false);
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("result", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.relation(me, target));
        click(detail.findViewById(R.id.ll_user_detail_follow));
        TestSupport.waitForToast("关注成功");
        assertEquals(1, server.relation(me, target));
    }

    /** Report from the ⋯ menu; the server keeps it. */
    @Test
    public void report() {
        String me = TestSupport.loginAs(TestSupport.newPhone(), false);
        UserDetailActivity detail = open("10003");
        menu(detail, R.id.tv_user_detail_report);
        TestSupport.waitForToast("举报成功");
        Map<String, String> last = server.reports().get(server.reports().size() - 1);
        assertEquals(me, last.get("userId"));
        assertEquals("10003", last.get("friendId"));
    }

    /** Block, and the chat with a blocked user: block from the ⋯ menu, then chat is refused. */
    @Test
    public void blockThenChatRefused() {
        String me = TestSupport.loginAs(TestSupport.newPhone(), false);
        String target = server.addUser(TestSupport.newPhone(), "123456", "被拉黑", true);
        UserDetailActivity detail = open(target);
        menu(detail, R.id.tv_user_detail_shield);
        TestSupport.waitForToast("拉黑成功");
        assertEquals(2, server.relation(me, target));
        click(detail.findViewById(R.id.ll_user_detail_chat));
        assertEquals("您已拉黑当前用户，不能进行聊天", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted(detail));
        // a blocked profile opened again also refuses the chat
        UserDetailActivity again = open(target);
        click(again.findViewById(R.id.ll_user_detail_chat));
        assertEquals("您已拉黑当前用户，不能进行聊天", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted(again));
    }

    /** Chat opens MessageActivity for the user's IM account; logged out it asks for login first. */
    @Test
    public void chat() {
        UserDetailActivity detail = open("10001");
        click(detail.findViewById(R.id.ll_user_detail_chat));
        Intent login = started(detail, LoginActivity.class);
        TestSupport.loginAs(TestSupport.newPhone(), false);
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("result", true));
        Intent chat = started(detail, MessageActivity.class);
        assertEquals(server.bindIdOf("10001"), chat.getStringExtra("account"));
    }

    /** The video call: permissions, the server's check, the fee dialog, then the call screen; offline and busy answers. */
    @Test
    public void videoCall() {
        String me = TestSupport.loginAs(TestSupport.newPhone(), false);
        server.giveBalance(me, 10);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        UserDetailActivity detail = open("10001");
        click(detail.findViewById(R.id.civ_user_detail_avchat));
        TestSupport.waitUntil("fee dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = started(detail, AVChatActivity.class);
        assertEquals(server.bindIdOf("10001"), call.getStringExtra("bindId"));
        assertEquals("小雨", call.getStringExtra("nick"));

        UserDetailActivity offline = open("10004");
        click(offline.findViewById(R.id.civ_user_detail_avchat));
        TestSupport.waitForToast("播主不在线");
        UserDetailActivity busy = open("10002");
        click(busy.findViewById(R.id.civ_user_detail_avchat));
        TestSupport.waitForToast("播主占线中");
        assertNull(TestSupport.nextStarted(busy));
    }

    /** My own profile, and a server error shown as its toast: my profile from the me tab header; reporting myself is refused. */
    @Test
    public void myOwnProfile() {
        String me = TestSupport.loginAs(TestSupport.newPhone(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_main_personal));
        final View header = main.findViewById(R.id.ll_personal_show);
        TestSupport.waitUntil("me tab loaded", header::isClickable);
        click(header);
        Intent next = started(main, UserDetailActivity.class);
        assertEquals(me, next.getStringExtra("userId"));
        UserDetailActivity detail = waitForProfile(TestSupport.launch(next));
        assertEquals(me, text(detail, R.id.tv_user_detail_id));
        menu(detail, R.id.tv_user_detail_report);
        TestSupport.waitForToast("不能对自己进行此操作");
    }

    // ------------------------------------------------------------------ helpers

    /** Taps a shown view and runs what the tap posted (ButterKnife re-arms its click debouncer that way). */

    private static UserDetailActivity open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("userId", userId).putExtra("byBind", false);
        return waitForProfile(TestSupport.launch(intent));
    }

    private static UserDetailActivity waitForProfile(final UserDetailActivity detail) {
        TestSupport.waitUntil("profile", () -> text(detail, R.id.tv_user_detail_nickname).length() > 0);
        return detail;
    }

    /** Opens the ⋯ menu and taps one of its items. */
    private static void menu(UserDetailActivity detail, int item) {
        click(detail.findViewById(R.id.iv_user_detail_more));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(item));
    }

    private static RecyclerView recommendGrid(MainActivity main) {
        IndexFragment index = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                index = (IndexFragment) f;
            }
        }
        for (Fragment f : index.getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment) {
                return f.getView().findViewById(R.id.rv_swipe_base);
            }
        }
        throw new AssertionError("no RecommendFragment");
    }
}
