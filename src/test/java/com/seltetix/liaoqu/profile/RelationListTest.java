/*
 * Robolectric tests that drive the follow tab, the blacklist, the fans screen and the
 * customer-service entry against the stub BackendServer. Each test starts logged in as a new user,
 * sets up relations through the app's own API client or directly on the server, then builds the
 * screen and polls with TestSupport.waitUntil until its list shows the expected rows. Row actions
 * are checked twice: in the adapter's item count and in server.relation, which these tests expect
 * to read 0 after an unfollow or unblock, 1 after a follow and 2 after a block.
 */
package com.seltetix.liaoqu.profile;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.model.http.RetrofitHelper;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.relation.RelationRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.ui.main.activity.MainActivity;
import com.seltetix.liaoqu.ui.relation.activity.BlacklistActivity;
import com.seltetix.liaoqu.ui.relation.activity.FansActivity;
import com.seltetix.liaoqu.ui.relation.fragment.FollowFragment;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;

import stubserver.BackendServer;

import static com.seltetix.liaoqu.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The follow tab's row actions and customer service, the blacklist with its row actions, and my
 * fans. The rows show their two actions beside the row content.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationListTest {

    /**
     * The stub backend that is also used to seed users and relations and to read them back.
     */
    private BackendServer server;
    /**
     * Id of the logged-in user; it is the first argument of every server.relation check.
     */
    private String me;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        server = BackendServer.get();
        // A new phone number per test, so the user that relations are checked against is created
        // for this test.
        me = TestSupport.loginAs(TestSupport.newPhone(), false);
    }

    /** Unfollow one row and block another from the follow tab. */
    @Test
    public void unfollowAndBlockFromFollowList() {
        String a = newUser("关注甲");
        String b = newUser("关注乙");
        relate(a, false);
        relate(b, false);
        final RecyclerView list = openFollowList(2);

        click(row(list, "关注甲").findViewById(R.id.tv_follow_remove_button));
        TestSupport.waitForToast("操作成功");
        // The server must show the relation gone and the adapter must drop just that row.
        assertEquals(0, server.relation(me, a));
        assertEquals(1, list.getAdapter().getItemCount());

        click(row(list, "关注乙").findViewById(R.id.tv_follow_shield_button));
        // No toast is awaited after blocking, so the test polls until the blocked row leaves the
        // adapter.
        TestSupport.waitUntil("row blocked", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(2, server.relation(me, b));
    }

    /** Two rows unfollowed before the first reply: each reply takes its own row off. */
    @Test
    public void twoUnfollowsBeforeTheReplies() {
        String a = newUser("关注甲");
        String b = newUser("关注乙");
        String c = newUser("关注丙");
        relate(a, false);
        relate(b, false);
        relate(c, false);
        final RecyclerView list = openFollowList(3);

        // performClick fires both requests back to back, so both are in flight before either reply
        // arrives; each reply must then remove its own row and leave 关注甲 alone.
        row(list, "关注丙").findViewById(R.id.tv_follow_remove_button).performClick();
        row(list, "关注乙").findViewById(R.id.tv_follow_remove_button).performClick();
        TestSupport.waitUntil("both replies", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, server.relation(me, b));
        assertEquals(0, server.relation(me, c));
        // Idling the main looper lets the RecyclerView lay out after both removals, so the child
        // count matches the adapter's.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        // row throws AssertionError if 关注甲 is not among the shown rows, so this line is itself the
        // check.
        row(list, "关注甲");
    }

    /** On a 360dp screen a follow row shows the nick, the level on one line and the status beside its buttons. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followRowShowsItsContentBesideTheButtons() {
        relate(newUser("关注丙丁"), false);
        final RecyclerView list = openFollowList(1);
        // 720 by 1280 pixels is the 360dp by 640dp screen of the config at xhdpi, where one dp is
        // 2 pixels (360 × 2 = 720).
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = row(list, "关注丙丁");
        assertEquals("VIP0", ((TextView) row.findViewById(R.id.tv_follow_level)).getText().toString());
        int[] buttons = new int[2];
        // buttons[0] is the window x of the remove button's left edge, the limit every text must
        // stay left of.
        row.findViewById(R.id.tv_follow_remove_button).getLocationInWindow(buttons);
        for (int id : new int[]{R.id.tv_follow_name, R.id.tv_follow_level, R.id.tv_follow_status}) {
            TextView text = row.findViewById(id);
            int[] at = new int[2];
            text.getLocationInWindow(at);
            // A text passes only if it is shown, fits on one line without ellipsis, and its right
            // edge (x + width) does not cross the button's left edge.
            assertTrue(text.getText() + " readable beside the buttons", text.isShown() && text.getLineCount() == 1
                    && text.getLayout().getEllipsisCount(0) == 0 && at[0] + text.getWidth() <= buttons[0]);
        }
    }

    /** Customer service opens the staff account's chat, or says nobody is online. */
    @Test
    public void customerService() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_main_follow));
        final View staff = main.findViewById(R.id.ll_follow_staff);
        click(staff);
        // A one-element array lets the polling lambda record the chat intent, since the lambda can
        // only capture an effectively final variable.
        final Intent[] chat = new Intent[1];
        TestSupport.waitUntil("staff chat", () -> {
            // Each poll takes the next started intent; intents for other activities are skipped
            // until a P2PMessageActivity one appears.
            Intent next = TestSupport.nextStarted(main);
            if (next != null && next.getComponent() != null
                    && P2PMessageActivity.class.getName().equals(next.getComponent().getClassName())) {
                chat[0] = next;
            }
            return chat[0] != null;
        });
        assertEquals("staff_001", chat[0].getStringExtra("account"));
        // Launching the chat intent checks that the staff account's nick becomes the screen title.
        assertEquals("客服小美", TestSupport.launch(chat[0]).getTitle().toString());

        // With staff offline the same button must only show the toast instead of opening a chat.
        server.setStaffOnline(false);
        try {
            click(staff);
            TestSupport.waitForToast("当前没有客服在线");
        } finally {
            // The finally block restores the online flag on the shared server even when the toast
            // wait fails.
            server.setStaffOnline(true);
        }
    }

    /** The blacklist: the first page, the next page on scrolling to the end, block times, a row opens the profile. */
    @Test
    public void blacklistPages() {
        String first = newUser("黑名单0");
        relate(first, true);
        // 21 blocked users in all, one more than the 20 rows the first page is expected to hold.
        for (int i = 1; i <= 20; i++) {
            relate(newUser("黑名单" + i), true);
        }
        final BlacklistActivity screen = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("first page", () -> list.getAdapter().getItemCount() == 20);
        assertFalse(screen.findViewById(R.id.ll_blacklist_empty).isShown());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        TextView time = list.getChildAt(0).findViewById(R.id.tv_blacklist_time);
        // The block time must read as today's date followed by hh:mm:ss digits.
        assertTrue(time.getText().toString(), time.getText().toString().matches(today + " \\d\\d:\\d\\d:\\d\\d"));

        // a next page that fails is asked for again on the next scroll
        TestSupport.nextPageAfterAFailure(list, "relation/blacklist");
        // After the retried next page the adapter holds all 21 blocked users.
        assertEquals(21, list.getAdapter().getItemCount());
        // newest first: the first user blocked is the last row
        list.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idle();
        click(row(list, "黑名单0").findViewById(R.id.ll_blacklist_content));
        Intent profile = TestSupport.nextStarted(screen);
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(first, profile.getStringExtra("userId"));
    }

    /** Unblock one row, follow another; both leave the list. */
    @Test
    public void unblockAndFollowFromBlacklist() {
        String a = newUser("拉黑甲");
        String b = newUser("拉黑乙");
        relate(a, true);
        relate(b, true);
        BlacklistActivity screen = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_swipe_base);
        // Waits on shown children rather than the adapter so that both rows exist before row looks
        // them up.
        TestSupport.waitUntil("blacklist", () -> list.getChildCount() == 2);

        click(row(list, "拉黑甲").findViewById(R.id.tv_blacklist_remove_button));
        TestSupport.waitForToast("已取消拉黑");
        assertEquals(0, server.relation(me, a));
        assertEquals(1, list.getAdapter().getItemCount());

        click(row(list, "拉黑乙").findViewById(R.id.tv_blacklist_follow_button));
        TestSupport.waitForToast("关注成功");
        // Following from the blacklist must replace the block with a follow, so the user also
        // leaves the blacklist.
        assertEquals(1, server.relation(me, b));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** My fans, newest first, a refresh, the next page on scrolling to the end, a row opens the profile. */
    @Test
    public void fansPages() {
        String first = newUser("粉丝0");
        server.follow(first, me);
        // 21 fans; the first page is expected to show the newest 20, with 粉丝20 on top.
        for (int i = 1; i <= 20; i++) {
            server.follow(newUser("粉丝" + i), me);
        }
        relate(newUser("我关注的"), false);
        FansActivity screen = Robolectric.buildActivity(FansActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("first page", () -> list.getAdapter().getItemCount() == 20);
        assertEquals("粉丝20", ((TextView) list.getChildAt(0).findViewById(R.id.tv_fans_name)).getText().toString());

        // A fan added after the first load must be at the top once the pull-to-refresh completes.
        server.follow(newUser("新粉丝"), me);
        SwipeRefreshLayout refresh = screen.findViewById(R.id.srl_base);
        TestSupport.pullToRefresh(refresh);
        TestSupport.waitUntil("refreshed", () -> !refresh.isRefreshing()
                && "新粉丝".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_fans_name)).getText()));

        // Each poll scrolls again so that reaching the end requests the next page; 22 rows are the
        // 21 seeded fans plus 新粉丝, without 我关注的.
        TestSupport.waitUntil("next page", () -> {
            list.scrollBy(0, 2000);
            return list.getAdapter().getItemCount() == 22;
        });
        list.scrollToPosition(21);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 21 is the last row, which holds the oldest fan.
        View last = list.getLayoutManager().findViewByPosition(21);
        assertEquals("粉丝0", ((TextView) last.findViewById(R.id.tv_fans_name)).getText().toString());
        click(last);
        Intent profile = TestSupport.nextStarted(screen);
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(first, profile.getStringExtra("userId"));
    }

    // ------------------------------------------------------------------ helpers

    private static String newUser(String nick) {
        // Registers a user on the stub server with password 123456 and returns the new user's id.
        return BackendServer.get().addUser(TestSupport.newPhone(), "123456", nick, false);
    }

    /** Follows or blocks a user as the logged-in user, through the app's own API client. */
    private static void relate(String userId, boolean block) {
        RetrofitHelper api = App.getAppComponent().retrofitHelper();
        RelationRequest request = new RelationRequest(userId);
        // The header is built from the logged-in user's id and token held in Preferences plus the
        // request's own timestamp.
        String header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp())
                .getSubscriber();
        // toBlocking().single() waits for the one reply of the Rx call, so the relation exists on
        // the server before the test goes on.
        int code = (block ? api.doShield(header, request.getBody()) : api.doFollow(header, request.getBody()))
                .toBlocking().single().getCode();
        assertEquals(200, code);
    }

    /** The follow tab of a new main screen, once its list shows the given number of rows. */
    private static RecyclerView openFollowList(int rows) {
        // Builds a new main screen for each call and switches to the follow tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_main_follow));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowFragment) {
                final RecyclerView list = f.getView().findViewById(R.id.rv_swipe_base);
                // Waits on shown children, so rows must equal the number of followed users that
                // fit on screen.
                TestSupport.waitUntil("follow list", () -> list.getChildCount() == rows);
                return list;
            }
        }
        // Reached only when the follow tab created no FollowFragment.
        throw new AssertionError("no FollowFragment");
    }

    /** The shown row whose name is nick. */
    private static View row(RecyclerView list, String nick) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Follow rows carry tv_follow_name; any other row is read through tv_blacklist_name.
            TextView name = row.findViewById(row.findViewById(R.id.tv_follow_name) != null
                    ? R.id.tv_follow_name : R.id.tv_blacklist_name);
            if (nick.contentEquals(name.getText())) {
                return row;
            }
        }
        // Only rows currently laid out are searched, so a row scrolled off screen also ends here.
        throw new AssertionError("no row " + nick);
    }
}
