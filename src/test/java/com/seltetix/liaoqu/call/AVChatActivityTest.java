/*
 * Tests AvChatActivity, the paid video call screen, against BackendServer and the AVChatManager
 * hooks. The hooks play the far side (answering, refusing, hanging up, sending data) and report
 * channel, camera and microphone state. Each test builds users and balances on the server, then
 * opens the screen either through AVChatActivity.start or through the intent an incoming call
 * started. It then clicks views and waits on the main looper for server answers. Checks cover both
 * the views and server data: call records, whose start code the tests pair as 1 caller cancel, 2
 * refusal and 3 connected, plus balances and paid records.
 */
package com.seltetix.liaoqu.call;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.ui.funds.activity.RechargeActivity;
import com.seltetix.liaoqu.ui.im.activity.AVChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The paid video call screen against the backend and call stand-ins. The logged-in
 * user is the caller (outgoing calls) or the compere called (incoming calls); the other side is
 * played through AVChatManager's hooks.
 */
@RunWith(RobolectricTestRunner.class)
public class AVChatActivityTest {

    /**
     * Shared by every test and never reset here, so tests keep apart through new phone numbers
     * rather than a clean server.
     */
    private BackendServer server;
    /**
     * Holds the last screen built so tearDown can take it through pause, stop and destroy. show
     * overwrites it, so a test that opens a second screen destroys the first itself.
     */
    private ActivityController<AVChatActivity> controller;
    private AVChatActivity activity;
    private String me;
    private String other;
    /**
     * The peer's bind id: the account the call is placed to and that AVChatManager reports as
     * peer.
     */
    private String otherBind;

    @Before
    public void setUp() {
        // Must come before BackendServer.get(), so the server is started before it is read.
        TestSupport.backend();
        server = BackendServer.get();
        // AVChatManager keeps static call state such as the channel and sent data; resetting it
        // per test keeps an earlier call from leaking in.
        AVChatManager.reset();
    }

    @After
    public void tearDown() {
        // Null when a test failed before any screen was opened.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Granting beforehand lets the screen start without a prompt; deniedPermissionsEndTheCall
     * leaves this out so the prompt appears.
     */
    private void grant() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Opens the call screen the way its starter does. */
    private void open(int type) {
        AVChatActivity.start(app(), otherBind, "小美", "", false, type);
        // The starter's intent lands on the application's started-activity queue, from which it is
        // taken and built.
        show(shadowOf(app()).getNextStartedActivity());
    }

    private void show(Intent intent) {
        // setup runs create, start, post-create, resume and visible in that order.
        controller = Robolectric.buildActivity(AVChatActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    /** The logged-in caller, with the balance, and a compere to call. */
    private void callerAndCompere(long balance) {
        // The caller is a plain user (false) and the callee a compere (true); addUser returns the
        // new user's id.
        me = TestSupport.loginAs(TestSupport.newPhone(), false);
        server.giveBalance(me, balance);
        other = server.addUser(TestSupport.newPhone(), "123456", "小美", true);
        otherBind = server.bindIdOf(other);
    }

    /** A caller with the balance has called a compere, who answered: the paid call is going. */
    private void inCall(long balance) {
        grant();
        callerAndCompere(balance);
        open(AVChatActivity.TYPE_OUTGOING);
        // Plays the callee accepting; asserting true makes a missing call fail here, not later.
        assertTrue(AVChatManager.answer(true));
        // The balance label filling in shows that the call is connected and the server has
        // answered, which syncs the test with the paid call's start.
        waitText("the paid time", R.id.tv_avchat_user_overage, "余额：" + balance + "豆");
    }

    /** A caller with 10 beans calls the logged-in compere; answers the intent of the screen it opened. */
    private Intent incoming() {
        me = TestSupport.loginAs(TestSupport.newPhone(), true);
        other = server.addUser(TestSupport.newPhone(), "123456", "阿强", false);
        otherBind = server.bindIdOf(other);
        server.giveBalance(other, 10);
        // Plays the caller ringing the logged-in compere; the app then starts the call screen,
        // whose intent is taken from the application's queue.
        assertTrue(AVChatManager.incomingCall(otherBind) != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void placeACallAndCancelIt() {
        grant();
        callerAndCompere(0);
        open(AVChatActivity.TYPE_OUTGOING);
        assertTrue(view(R.id.view_outgoing_top_before).isShown());
        assertFalse(view(R.id.view_outgoing_operation).isShown());
        assertEquals("小美", text(R.id.tv_outgoing_name));
        assertEquals(otherBind, AVChatManager.peerAccount());
        // Read before cancelling, because cancelling clears the channel id, as asserted below.
        String channel = AVChatManager.channelId();

        click(R.id.iv_outgoing_cancel);
        waitUntilRecorded(me, 1);
        assertCallRecord(me, "1", channel);
        assertNull(AVChatManager.channelId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionsEndTheCall() {
        callerAndCompere(0);
        open(AVChatActivity.TYPE_OUTGOING);
        // Refuses every permission the prompt asked for; the screen answers with a toast and
        // finishes.
        TestSupport.answerPermissions(activity, false);
        TestSupport.waitForToast("视频通话必要权限被拒绝");
        assertTrue(activity.isFinishing());
        assertNull(AVChatManager.channelId());
        // Destroyed here because show replaces the controller, and tearDown only handles the last
        // screen.
        controller.pause().stop().destroy();

        // An incoming call that cannot be taken is refused.
        Intent intent = incoming();
        // Read before show, since the incoming call has already set the channel.
        String channel = AVChatManager.channelId();
        show(intent);
        TestSupport.answerPermissions(activity, false);
        TestSupport.waitForToast("视频通话必要权限被拒绝");
        waitUntilRecorded(me, 1);
        // A refusal caused by denied permissions records start 2, as the refuse button does.
        assertCallRecord(me, "2", channel);
        assertNull(AVChatManager.channelId());
    }

    @Test
    public void theCallerIsShownAndTheCallRefused() {
        grant();
        Intent intent = incoming();
        assertEquals(AVChatActivity.TYPE_INCOMING, intent.getIntExtra("type", 0));
        String channel = AVChatManager.channelId();
        show(intent);
        assertTrue(view(R.id.view_incoming).isShown());
        waitText("the caller", R.id.tv_incoming_nick, "阿强");
        assertEquals("VIP0", text(R.id.tv_incoming_level));

        click(R.id.iv_avchat_incoming_refuse);
        waitUntilRecorded(me, 1);
        assertCallRecord(me, "2", channel);
        assertNull(AVChatManager.channelId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answerACallAndReceiveGifts() {
        grant();
        show(incoming());
        String channel = AVChatManager.channelId();
        click(R.id.iv_avchat_incoming_accept);
        assertTrue(AVChatManager.isConnected());
        assertTrue(view(R.id.view_incoming_success).isShown());
        assertFalse(view(R.id.view_incoming).isShown());
        waitUntilRecorded(me, 1);
        assertCallRecord(me, "3", channel);
        // The timer reads 00:01 one second after connecting; waitUntil bounds the wait at ten
        // seconds.
        waitText("the call time", R.id.tv_avchat_compere_time, "00:01");
        click(R.id.iv_avchat_compere_change_camera);
        assertFalse(AVChatManager.isFrontCamera());

        // The caller sends 10 chocolates (gift 2, 6 beans each).
        assertTrue(AVChatManager.peerData("2,10"));
        // Lets the main looper run the screen's handling of the delivered gift message.
        idle();
        assertEquals("礼物：60豆", text(R.id.tv_avchat_compere_money));
        assertTrue(view(R.id.rl_compere_gift).isShown());
        // The count image uses its drawable level as the number: 10 gifts give level 10.
        assertEquals(10, ((ImageView) view(R.id.iv_compere_gift_count)).getDrawable().getLevel());

        assertTrue(AVChatManager.peerHangUp());
        TestSupport.waitForToast("对方已挂断");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void talkOnAPaidCallAndHangUp() throws InterruptedException {
        inCall(10);
        assertTrue(view(R.id.view_outgoing_operation).isShown());
        assertFalse(view(R.id.view_outgoing_top_before).isShown());
        String channel = AVChatManager.channelId();
        // A connected call is recorded with start 3.
        assertCallRecord(me, "3", channel);
        // 10 beans pay five minutes: two seconds in, the call goes on.
        waitText("the call time", R.id.tv_avchat_user_time, "00:02");
        assertFalse(activity.isFinishing());
        assertTrue(AVChatManager.isConnected());

        click(R.id.iv_outgoing_cancel);
        TestSupport.waitUntil("the call records", () -> server.records(me).size() == 1);
        // 10 beans for five minutes is 2 beans a minute; the two-second call costs 2, taken from
        // the caller (10 to 8) and credited to the compere.
        assertEquals("-2", server.records(me).get(0).get("money"));
        assertEquals("+2", server.records(other).get(0).get("money"));
        assertEquals(8.0, server.balanceOf(me), 0);
        assertNull(AVChatManager.channelId());
        assertTrue(activity.isFinishing());
        // The end reply is taken as it is, with no error shown.
        Thread.sleep(500);
        // Idling after the sleep delivers the end reply, so any error toast it caused would be
        // seen here.
        TestSupport.waitUntil("idle", () -> true);
        assertFalse(ShadowToast.showedToast("网络异常"));
    }

    @Test
    public void aBalanceBelowOneMinuteEndsTheCall() {
        grant();
        callerAndCompere(1);
        open(AVChatActivity.TYPE_OUTGOING);
        // 1 bean is below one minute's 2, so the call ends as it is answered; nothing is charged
        // and no paid record is written.
        assertTrue(AVChatManager.answer(true));
        TestSupport.waitForToast("余额不足，通话已结束");
        assertTrue(activity.isFinishing());
        assertNull(AVChatManager.channelId());
        assertEquals(1.0, server.balanceOf(me), 0);
        assertTrue(server.records(me).isEmpty());
    }

    @Test
    public void theCalleeRefuses() {
        grant();
        callerAndCompere(0);
        open(AVChatActivity.TYPE_OUTGOING);
        // Plays the callee refusing the outgoing call.
        assertTrue(AVChatManager.answer(false));
        TestSupport.waitForToast("对方拒绝了您的视频通话");
        assertTrue(activity.isFinishing());
        assertNull(AVChatManager.channelId());
    }

    @Test
    public void sendGifts() {
        inCall(100);
        click(R.id.iv_operation_send_gift);
        assertTrue(view(R.id.view_send_gift).isShown());
        assertEquals("100", text(R.id.tv_avchat_gift_money));
        RecyclerView gifts = (RecyclerView) view(R.id.rv_avchat_gift);
        // Measuring and laying out gives the list a size, so view holders exist; without it
        // findViewHolderForAdapterPosition finds none.
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1000, 1000);
        // Position 1 is gift 2, the chocolate at 6 beans, as the sent data "2,10" below confirms.
        gifts.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(R.id.tv_avchat_gift_number);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second quantity option, which sets the count to 10.
        dialog.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("10", text(R.id.tv_avchat_gift_number));

        click(R.id.tv_avchat_gift_submit);
        // 10 × 6 = 60 beans: the caller's balance goes from 100 to 40 and the compere's server
        // balance to 60.
        waitText("the balance", R.id.tv_avchat_gift_money, "40");
        assertEquals("礼物：60豆", text(R.id.tv_avchat_user_send));
        assertEquals("余额：40豆", text(R.id.tv_avchat_user_overage));
        assertFalse(view(R.id.view_send_gift).isShown());
        assertTrue(view(R.id.rl_user_gift).isShown());
        assertEquals(10, ((ImageView) view(R.id.iv_user_gift_count)).getDrawable().getLevel());
        assertEquals(Collections.singletonList("2,10"), AVChatManager.sentData());
        assertEquals(60.0, server.balanceOf(other), 0);

        // The same gift again costs 60 of the 40 left: refused, nothing paid or sent.
        click(R.id.iv_operation_send_gift);
        // The panel keeps gift 2 and count 10 from the first send.
        click(R.id.tv_avchat_gift_submit);
        TestSupport.waitForToast("余额不足");
        assertEquals(40.0, server.balanceOf(me), 0);
        assertEquals("40", text(R.id.tv_avchat_gift_money));
        assertTrue(view(R.id.view_send_gift).isShown());
        assertEquals(1, AVChatManager.sentData().size());
    }

    @Test
    public void followAndUnfollowInTheCall() {
        inCall(10);
        click(R.id.iv_operation_follow);
        TestSupport.waitForToast("关注成功");
        // The server's relation reads 1 after following and 0 after unfollowing.
        assertEquals(1, server.relation(me, other));
        assertTrue(view(R.id.iv_operation_follow).isSelected());

        click(R.id.iv_operation_follow);
        TestSupport.waitForToast("已取消关注");
        assertEquals(0, server.relation(me, other));
        assertFalse(view(R.id.iv_operation_follow).isSelected());
    }

    @Test
    public void cameraAndMicrophoneSwitches() {
        inCall(10);
        // Both switch buttons toggle the same camera: the first turns it to the back, the second
        // back to the front.
        click(R.id.iv_operation_switch_camera);
        assertFalse(AVChatManager.isFrontCamera());
        click(R.id.iv_outgoing_switch_camera);
        assertTrue(AVChatManager.isFrontCamera());
        click(R.id.iv_operation_close_camera);
        assertFalse(AVChatManager.isCameraOn());
        assertTrue(view(R.id.iv_operation_close_camera).isSelected());
        click(R.id.iv_outgoing_close_mike);
        assertTrue(AVChatManager.isMuted());
        assertTrue(view(R.id.iv_outgoing_close_mike).isSelected());
        click(R.id.switch_outgoing_blur);
        assertTrue(((CompoundButton) view(R.id.switch_outgoing_blur)).isChecked());
        // A second tap on close camera turns it on again.
        click(R.id.iv_operation_close_camera);
        assertTrue(AVChatManager.isCameraOn());
    }

    @Test
    public void rechargeFromTheGiftPanel() {
        inCall(10);
        click(R.id.iv_operation_send_gift);
        click(R.id.tv_avchat_gift_recharge);
        Intent next = TestSupport.nextStarted(activity);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(otherBind, next.getStringExtra("friendBindId"));
    }

    private void assertCallRecord(String userId, String start, String channel) {
        List<Map<String, String>> records = server.callRecords(userId);
        // Checks the newest record only; the user's earlier records stay in the list.
        Map<String, String> last = records.get(records.size() - 1);
        assertEquals(start, last.get("start"));
        assertEquals(other, last.get("friendId"));
        if (channel != null) {
            assertEquals(channel, last.get("channelId"));
        }
    }

    private void waitUntilRecorded(final String userId, final int count) {
        // Waits for exactly count records, so an extra record makes it time out after ten seconds.
        TestSupport.waitUntil("call records", () -> server.callRecords(userId).size() == count);
    }

    private void waitText(String what, final int id, final String text) {
        TestSupport.waitUntil(what, () -> text.equals(text(id)));
    }

    /**
     * Unlike TestSupport.click, no isShown check is made, so views in hidden panels can be tapped.
     */
    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
