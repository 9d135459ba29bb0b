/*
 * Robolectric tests that drive the app's messages tab, notice list and paid chat screens, then
 * check what they show against StandIn and BackendServer. Each test starts from the reset in
 * setUp. It calls login to fill the shared phone, userId and me fields, and creates partners whose
 * IM account maps to a user id in ids. It then feeds messages through StandIn.receiveText before
 * opening a screen. After every click or send, idle drains the main looper so posted work settles
 * before any assertion. Screens are read by laying their views out on a tall canvas (laidOut) and
 * walking the hierarchy depth first (all, first).
 */
package com.seltetix.liaoqu.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.custom.DefalutP2PSessionCustomization;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StandIn;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.ui.funds.activity.RechargeActivity;
import com.seltetix.liaoqu.ui.im.activity.MessageActivity;
import com.seltetix.liaoqu.ui.im.activity.SysNoticeActivity;
import com.seltetix.liaoqu.ui.im.fragment.ImFragment;
import com.seltetix.liaoqu.ui.im.fragment.MessageFragment;
import com.seltetix.liaoqu.ui.main.activity.MainActivity;
import com.seltetix.liaoqu.ui.user.activity.SettingActivity;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.utils.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The conversation list (ImFragment in MainActivity's messages tab), opening and
 * deleting conversations, customer service, the official notices (SysNoticeActivity) and the paid
 * chat (MessageActivity / MessageFragment), against the backend and IM stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest {

    /**
     * Set by login: the logged-in user's phone, its backend user id, and its IM account in me.
     * Tests and helpers use me as the recipient of received messages, so login must run before
     * partner, time or any receiveText.
     */
    private String phone;
    private String userId;
    private String me;

    /**
     * Resets StandIn and BackendServer before each test, so messages, users and balances from one
     * test cannot show up in the next.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
        StandIn.reset();
        BackendServer.get().reset();
    }

    // ---- the messages tab and the notices

    @Test
    public void conversationListFollowsMessagesAndNotices() {
        login(false);
        String amy = partner("Amy", true);
        StandIn.receiveText(amy, me, "你好");
        ImFragment im = openImTab();
        assertEquals(1, rows(im).size());
        // A row's shown texts run in order: nickname, last message, time as time() formats it,
        // unread count, then the delete button's label.
        assertEquals("Amy\n你好\n" + time(amy) + "\n1\n删除\n", TestSupport.shownTexts(rows(im).get(0)));

        String bob = partner("Bob", false);
        StandIn.receiveText(bob, me, "在吗");
        StandIn.receiveText(bob, me, "人呢");
        idle();
        assertEquals(2, rows(im).size());
        // Bob's row sits at index 0 once his messages are newest, and his two messages give an
        // unread count of 2.
        assertTrue(TestSupport.shownTexts(rows(im).get(0)).startsWith("Bob\n人呢\n" + time(bob) + "\n2\n"));

        // Messages from sys_001 appear in the official notice block, not as a row, which is why
        // the row count stays at 2.
        StandIn.receiveText("sys_001", me, "系统维护通知");
        idle();
        assertEquals(2, rows(im).size());
        assertEquals("官方通知\n系统维护通知\n" + time("sys_001") + "\n1\n",
                TestSupport.shownTexts(im.getView().findViewById(R.id.ll_official_notice)));
    }

    /** A burst of messages in one go: every change of the list reaches the main screen's unread events without an error. */
    @Test
    public void aBurstOfMessagesKeepsTheUnreadEventsFlowing() {
        login(false);
        String amy = partner("Amy", true);
        ImFragment im = openImTab();
        // One-element array so the lambda handler can record any exception thrown while idle runs
        // the posted list updates; the old handler comes back in finally.
        final Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // All 40 messages are queued before a single idle, so the list's changes reach the
            // main screen together as a burst.
            for (int i = 0; i < 40; i++) {
                StandIn.receiveText(amy, me, "消息" + i);
            }
            idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(old);
        }
        // The failure message is the exception's text, so a crash shows up in the assertion
        // output.
        assertNull(String.valueOf(crash[0]), crash[0]);
        assertTrue(TestSupport.shownTexts(rows(im).get(0)).contains("消息39\n"));
    }

    @Test
    public void openingAConversationClearsItsUnreadAndShowsTheChat() {
        login(false);
        String amy = partner("Amy", true);
        StandIn.receiveText(amy, me, "你好");
        ImFragment im = openImTab();
        // The click goes to the row's content area; the avatar in the same row opens the profile
        // instead (see avatarsOpenThePartnersProfileExceptStaff).
        rows(im).get(0).findViewById(R.id.ll_follow_content).performClick();
        idle();
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
        assertEquals(View.GONE, rows(im).get(0).findViewById(R.id.tv_recent_unread).getVisibility());
        Intent intent = TestSupport.nextStarted(im.getActivity());
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(amy, intent.getStringExtra("account"));
        // The started intent is launched to check that the chat loads the history that was
        // received before.
        Activity chat = TestSupport.launch(intent);
        assertTrue(texts(chat).contains("你好"));
    }

    @Test
    public void staffConversationOpensTheStaffOnDutyOrFallsBack() {
        login(false);
        StandIn.receiveText("staff_001", me, "您好，有什么可以帮您");
        ImFragment im = openImTab();
        rows(im).get(0).findViewById(R.id.ll_follow_content).performClick();
        // Polls for the start because the staff chat is only opened after an answer, not within
        // the click itself.
        Intent staff = waitForStart(im.getActivity());
        assertEquals(P2PMessageActivity.class.getName(), staff.getComponent().getClassName());
        assertEquals("staff_001", staff.getStringExtra("account"));

        // With no staff online the click shows a toast but still opens the staff_001 chat.
        BackendServer.get().setStaffOnline(false);
        rows(im).get(0).findViewById(R.id.ll_follow_content).performClick();
        TestSupport.waitForToast("当前没有客服在线");
        assertEquals("staff_001", TestSupport.nextStarted(im.getActivity()).getStringExtra("account"));
    }

    @Test
    public void deletingAConversationRemovesItsRowAndHistory() {
        login(false);
        String amy = partner("Amy", true);
        String bob = partner("Bob", false);
        StandIn.receiveText(amy, me, "你好");
        StandIn.receiveText(bob, me, "在吗");
        ImFragment im = openImTab();
        assertEquals(2, rows(im).size());
        // Amy's row is at index 1 because Bob's message arrived after hers.
        rows(im).get(1).findViewById(R.id.tv_recent_remove_button).performClick();
        idle();
        assertEquals(1, rows(im).size());
        assertTrue(TestSupport.shownTexts(rows(im).get(0)).startsWith("Bob\n"));
        assertTrue(StandIn.messages(me, amy).isEmpty());
        // Only Bob's single unread message is left after Amy's conversation goes: 2 - 1 = 1.
        assertEquals(1, NIMClient.getService(MsgService.class).getTotalUnreadCount());

        // the list goes on following new messages
        StandIn.receiveText(amy, me, "还在吗");
        idle();
        assertEquals(2, rows(im).size());
        assertTrue(TestSupport.shownTexts(rows(im).get(0)).startsWith("Amy\n还在吗\n"));
    }

    /** The settings' 清除缓存 empties the conversations: a pull on the list shows none (and no stale row to tap). */
    @Test
    public void refreshAfterTheCacheIsClearedEmptiesTheList() {
        login(false);
        StandIn.receiveText(partner("Amy", true), me, "你好");
        ImFragment im = openImTab();
        assertEquals(1, rows(im).size());
        // A fresh settings screen is built just to click its clean-cache entry; the messages tab
        // stays open underneath.
        TestSupport.click(Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.ll_setting_clean_cache));
        TestSupport.pullToRefresh(im.getView().findViewById(R.id.srl_base));
        idle();
        assertEquals(0, im.getView().<RecyclerView>findViewById(R.id.rv_swipe_base).getChildCount());
    }

    @Test
    public void noticesShowTheLastTenAndPageBackByTen() throws Exception {
        login(false);
        // Thirteen notices are received: 通知1 to 通知13. The first page holds the last ten, 通知4 to
        // 通知13, so the first row is 通知4.
        for (int i = 1; i <= 13; i++) {
            StandIn.receiveText("sys_001", me, "通知" + i);
        }
        ImFragment im = openImTab();
        im.getView().findViewById(R.id.ll_official_notice).performClick();
        assertEquals(View.GONE, im.getView().findViewById(R.id.tv_notice_count).getVisibility());
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
        Intent intent = TestSupport.nextStarted(im.getActivity());
        assertEquals(SysNoticeActivity.class.getName(), intent.getComponent().getClassName());
        Activity notices = TestSupport.launch(intent);
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.rv_swipe_base);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("通知4", firstNotice(list));

        // a full page (10) loads 10 older ones: the 3 left
        pull(notices);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("通知1", firstNotice(list));
        // 13 is no multiple of 10: nothing older
        pull(notices);
        TestSupport.waitForToast("没有更多消息了");
        assertEquals(13, list.getAdapter().getItemCount());
    }

    // ---- paid messages

    @Test
    public void paidMessageIsBilledThenSentAndShown() {
        login(false);
        // A balance of 1 funds ten messages at the 0.1 fee.
        BackendServer.get().giveBalance(userId, 1);
        String amy = partner("Amy", true);
        Activity chat = openChat(amy);
        send(chat, "加我 www.example.com 聊");
        AlertDialog notice = dialog();
        assertEquals("消息资费为0.1聊豆/条", message(notice));
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil("the message sent", () -> StandIn.messages(amy, me).size() == 1);
        // The web address in the text is masked as *** before it reaches StandIn.
        assertEquals("加我 *** 聊", StandIn.messages(amy, me).get(0).getContent());
        idle();
        assertTrue(texts(chat).contains("加我 *** 聊"));
        // Balances are doubles, so they are compared within 1e-9: 1 - 0.1 = 0.9 for the sender,
        // and 0 + 0.1 for the partner.
        assertEquals(0.9, BackendServer.get().balanceOf(userId), 1e-9);
        assertEquals(0.1, BackendServer.get().balanceOf(ids.get(amy)), 1e-9);
        assertEquals("-0.1", BackendServer.get().records(userId).get(0).get("money"));
        assertEquals("+0.1", BackendServer.get().records(ids.get(amy)).get(0).get("money"));
    }

    @Test
    public void feeNoticeChoices() {
        login(false);
        BackendServer.get().giveBalance(userId, 1);
        String amy = partner("Amy", true);
        Activity chat = openChat(amy);

        send(chat, "第一条");
        // The negative button cancels: nothing is sent and the text does not appear in the chat.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(StandIn.messages(me, amy).isEmpty());
        assertFalse(texts(chat).contains("第一条"));

        send(chat, "第二条");
        // The neutral button sends and sets the messageTip preference, so the fee notice is not
        // asked again.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestSupport.waitUntil("the message sent", () -> StandIn.messages(me, amy).size() == 1);
        assertTrue(Preferences.getBoolean("messageTip"));

        // no notice any more: the next message is billed and sent at once
        Dialog shown = ShadowDialog.getLatestDialog();
        send(chat, "第三条");
        // assertSame proves that no new dialog was opened for the third message.
        assertSame(shown, ShadowDialog.getLatestDialog());
        TestSupport.waitUntil("the message sent", () -> StandIn.messages(me, amy).size() == 2);
        // Two messages were billed at 0.1 each: 1 - 0.2 = 0.8.
        assertEquals(0.8, BackendServer.get().balanceOf(userId), 1e-9);
    }

    @Test
    public void compereIsBilledWithoutTheNotice() {
        login(true);
        String bob = partner("Bob", false);
        Activity chat = openChat(bob);
        send(chat, "欢迎");
        // assertNull holds only because no dialog has been shown in this test at all.
        assertNull(ShadowDialog.getLatestDialog());
        TestSupport.waitUntil("the message sent", () -> StandIn.messages(bob, me).size() == 1);
    }

    @Test
    public void newUserEndsAtBalanceTooLowAndGoesToRecharge() {
        // No giveBalance here, so the user's first paid message meets a zero balance.
        login(false);
        String amy = partner("Amy", true);
        Activity chat = openChat(amy);
        send(chat, "你好");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil("the low balance dialog", () -> "余额不足".equals(title(ShadowDialog.getLatestDialog())));
        assertTrue(StandIn.messages(me, amy).isEmpty());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(RechargeActivity.class.getName(), TestSupport.nextStarted(chat).getComponent().getClassName());
    }

    /** The chat left before the billing answers 余额不足: its message is shown, and nothing is sent. */
    @Test
    public void balanceTooLowAfterTheChatIsLeft() throws Exception {
        login(false);
        // With messageTip already true the fee notice is skipped, so sending goes straight to
        // billing.
        Preferences.saveBoolean("messageTip", true);
        String amy = partner("Amy", true);
        // The chat is built through its own controller so the test can destroy it while the
        // billing request is still blocked.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MessageActivity.start(from, amy, new DefalutP2PSessionCustomization(), null);
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class,
                TestSupport.nextStarted(from)).setup();
        // the billing request waits until the chat is gone
        CountDownLatch left = new CountDownLatch(1);
        // Uses reflection to replace the fragment's private client with one whose interceptor
        // blocks on the latch before sending the request.
        Field client = MessageFragment.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(controller.get().getSupportFragmentManager().getFragments().get(0), new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    try {
                        left.await();
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                    return chain.proceed(chain.request());
                }).build());
        send(controller.get(), "你好");
        // The chat is torn down before countDown lets the request go, so the answer arrives after
        // the screen is gone.
        controller.pause().stop().destroy();
        left.countDown();
        TestSupport.waitForToast("余额不足");
        assertTrue(StandIn.messages(me, amy).isEmpty());
    }

    @Test
    public void billingFailuresShowWhyAndSendNothing() throws Exception {
        login(false);
        BackendServer.get().giveBalance(userId, 1);
        Preferences.saveBoolean("messageTip", true);
        String amy = partner("Amy", true);
        Activity chat = openChat(amy);

        // another code: the session ended (logged in elsewhere)
        BackendServer.get().logIn(phone);
        // The backend's new login for the same phone makes the current session's billing call fail
        // with the logged-out toast.
        send(chat, "你好");
        TestSupport.waitForToast("登录已失效，请重新登录");

        // the call fails: the billing request goes to a closed port
        final int port;
        // Port 0 lets the system pick a free port; closing the socket at the end of the try block
        // leaves nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Field client = MessageFragment.class.getDeclaredField("client");
        client.setAccessible(true);
        // Every request of the new client is rewritten to the closed port, so the call fails with
        // a connection error instead of getting a backend answer.
        client.set(((MessageActivity) chat).getSupportFragmentManager().getFragments().get(0), new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().port(port).build()).build()))
                .build());
        send(chat, "还在吗");
        TestSupport.waitForToast("网络连接异常，发送消息失败");
        assertTrue(StandIn.messages(me, amy).isEmpty());
        // The failed calls took no fee: the balance is still the 1 that was given.
        assertEquals(1.0, BackendServer.get().balanceOf(userId), 1e-9);
    }

    // ---- the partner's avatar

    @Test
    public void avatarsOpenThePartnersProfileExceptStaff() {
        login(false);
        String amy = partner("Amy", true);
        StandIn.receiveText(amy, me, "你好");
        ImFragment im = openImTab();
        // The avatar of a list row opens the partner's profile with bindId set to the IM account.
        rows(im).get(0).findViewById(R.id.iv_recent_avatar).performClick();
        Intent profile = TestSupport.nextStarted(im.getActivity());
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(amy, profile.getStringExtra("bindId"));

        Activity chat = openChat(amy);
        // avatarBeside finds the message text and takes the first ImageView in that text's parent.
        avatarBeside(chat, "你好").performClick();
        profile = TestSupport.nextStarted(chat);
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(amy, profile.getStringExtra("bindId"));
        assertTrue(texts(TestSupport.launch(profile)).contains("Amy"));

        StandIn.receiveText("staff_001", me, "您好");
        Activity staff = openChat("staff_001");
        // Drains intents already recorded for this chat, so the later assertNull sees only what
        // the avatar click starts.
        while (TestSupport.nextStarted(staff) != null) {
            // screens the profile started
        }
        avatarBeside(staff, "您好").performClick();
        // A staff avatar starts no screen.
        assertNull(TestSupport.nextStarted(staff));
    }

    // ---- helpers

    private void login(boolean compere) {
        // Each login uses a new phone number, so tests never share a backend user.
        phone = TestSupport.newPhone();
        userId = TestSupport.loginAs(phone, compere);
        me = BackendServer.get().bindIdOf(userId);
    }

    /** IM account to user id of the partners. */
    private final Map<String, String> ids = new HashMap<>();

    /** A new backend user (and so IM account) with this nickname; answers its IM account. */
    private String partner(String nickname, boolean compere) {
        // Partners all use the password 123456; ids keeps account → user id so balances and
        // records can be looked up by account.
        String id = BackendServer.get().addUser(TestSupport.newPhone(), "123456", nickname, compere);
        String account = BackendServer.get().bindIdOf(id);
        ids.put(account, id);
        return account;
    }

    private ImFragment openImTab() {
        // Builds the main screen, switches to the messages tab and returns the first ImFragment
        // among its fragments. It fails the test if there is none.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_main_im).performClick();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImFragment) {
                return (ImFragment) fragment;
            }
        }
        throw new AssertionError("no messages tab");
    }

    private Activity openChat(String account) {
        // A blank activity serves as the starter; MessageActivity.start records the intent on it,
        // and launch opens that intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MessageActivity.start(from, account, new DefalutP2PSessionCustomization(), null);
        return TestSupport.launch(TestSupport.nextStarted(from));
    }

    private static void send(Activity chat, String text) {
        // Types into the first EditText of the window, then clicks every Button whose text is 发送,
        // then drains the looper.
        View root = chat.getWindow().getDecorView();
        ((EditText) first(root, EditText.class)).setText(text);
        for (View view : all(root, Button.class)) {
            if ("发送".contentEquals(((Button) view).getText())) {
                view.performClick();
            }
        }
        idle();
    }

    private static ImageView avatarBeside(Activity chat, String text) {
        // The chat is laid out first so every message row exists; the first TextView whose text
        // matches wins.
        for (View view : all(laidOut(chat.getWindow().getDecorView()), TextView.class)) {
            if (text.contentEquals(((TextView) view).getText())) {
                return (ImageView) first((View) view.getParent(), ImageView.class);
            }
        }
        throw new AssertionError("no message " + text);
    }

    private static void pull(Activity activity) throws Exception {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls it directly, after
        // setRefreshing(true) puts the layout in the state a finished pull leaves it in.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) activity.findViewById(R.id.srl_base);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }

    /**
     * Casts the latest dialog, so this must only be called when an AlertDialog was the last one
     * shown.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String title(Dialog dialog) {
        // Returns null while no dialog exists yet, so waitUntil can poll it before the low-balance
        // dialog appears.
        if (dialog == null) {
            return null;
        }
        TextView title = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    private String time(String account) {
        // Formats the time of the last message with the account in MM-dd HH:mm, for comparison
        // with a row's time text. It throws if there are no messages.
        List<IMMessage> messages = StandIn.messages(me, account);
        return DateUtil.millisToDateString(messages.get(messages.size() - 1).getTime(),
                "MM-dd HH:mm");
    }

    private static Intent waitForStart(final Activity activity) {
        // One-element holder so the polling lambda can store the intent it found and hand it back.
        final Intent[] next = new Intent[1];
        TestSupport.waitUntil("a screen started", () -> (next[0] = TestSupport.nextStarted(activity)) != null);
        return next[0];
    }

    private static String firstNotice(RecyclerView list) {
        // Reads the notice text of the first row, after rowsOf has laid the list out.
        return ((TextView) rowsOf(list).get(0).findViewById(R.id.tv_sys_notice_content)).getText().toString();
    }

    private static List<View> rows(ImFragment im) {
        return rowsOf((RecyclerView) im.getView().findViewById(R.id.rv_swipe_base));
    }

    private static List<View> rowsOf(RecyclerView list) {
        // Layout first so that all rows are made; children are collected in display order, top
        // first.
        laidOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String texts(Activity activity) {
        // Lays out the whole window and returns every shown text, for checks with contains.
        return TestSupport.shownTexts(laidOut(activity.getWindow().getDecorView()));
    }

    /** Lays the view out on a tall screen, so every row of its lists is made. */
    private static View laidOut(View view) {
        // 720 px is the 360dp width of the test's xhdpi qualifier (360 × 2). The 8000 px height is
        // far more than the screen, so rows below the 640dp screen are made too.
        idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 8000);
        return view;
    }

    private static View first(View root, Class<?> type) {
        // Returns the first match in depth-first, pre-order order (a view before its children), or
        // null when there is none.
        List<View> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<View> all(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        // Recursive pre-order walk: the root is checked, then each child subtree in index order.
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static void idle() {
        // Runs every task now due on the main looper, including ones posted by those tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
