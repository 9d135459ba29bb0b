package com.seltetix.liaoqu.trend;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.ui.trend.activity.AllTrendActivity;
import com.seltetix.liaoqu.ui.trend.fragment.TrendFragment;
import com.seltetix.liaoqu.ui.trend.fragment.child.FollowTrendFragment;
import com.seltetix.liaoqu.ui.trend.fragment.child.MineTrendFragment;
import com.seltetix.liaoqu.ui.user.activity.LoginActivity;

import me.yokeyword.fragmentation.SupportActivity;
import stubserver.BackendServer;

import static com.seltetix.liaoqu.TestSupport.child;
import static com.seltetix.liaoqu.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The moments tabs, the all / followed / my feeds with refresh and more, deleting
 * my moment, liking, and one user's moments. TrendFragment has no host in the app, so the tests load
 * it into a plain activity as a container would; login results come back through onActivityResult.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendTest {

    /** A picture the backend stand-in stores, for moments made by its test hook. */
    static final String PHOTO = "statics/avatar.jpg";

    private final BackendServer server = TestSupport.freshBackend();

    /** 关注 asks a guest to log in (103) and opens once it is OK; both feeds page and refresh. */
    @Test
    public void allAndFollowedFeeds() {
        String other = server.addUser(TestSupport.newPhone(), "123456", "路人", true);
        server.addTrend(other, "别人的动态", PHOTO, "");
        String author = author(21);
        TrendFragment trends = openTrends();
        assertFalse(trends.getView().findViewById(R.id.rb_trend_mine).isShown());
        assertFalse(trends.getView().findViewById(R.id.iv_publish_trend).isShown());
        pagesNewestFirst(trends.getView(), author, 22);

        click(trends.getView().findViewById(R.id.rb_trend_follow));
        Intent login = TestSupport.nextStarted(trends.getActivity());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Fragment followed = child(trends, FollowTrendFragment.class);
        assertTrue(followed.isHidden());
        server.follow(TestSupport.loginAs(TestSupport.newPhone(), false), author);
        shadowOf(trends.getActivity()).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("result", true));
        assertFalse(followed.isHidden());
        pagesNewestFirst(followed.getView(), author, 21);
    }

    /**
     * On a second visit (the first moments tab gone), a compere who logs in with a password from
     * 关注's prompt closes the login with OK and gets 我的 and the publish button at once.
     */
    @Test
    public void compereLoginFromThePromptOnASecondVisitShowsMine() {
        String phone = TestSupport.newPhone();
        server.addUser(phone, "secret1", null, true);
        TrendFragment first = openTrends();
        first.getFragmentManager().beginTransaction().remove(first).commitNow();
        TrendFragment trends = openTrends();
        click(trends.getView().findViewById(R.id.rb_trend_follow));
        LoginActivity login = TestSupport.launch(TestSupport.nextStarted(trends.getActivity()));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        click(login.findViewById(R.id.tv_login_next));
        TestSupport.waitUntil("password panel", () -> login.findViewById(R.id.ll_login_registered).isShown());
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret1");
        click(login.findViewById(R.id.tv_login_submit));
        TestSupport.waitUntil("logged in", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(trends.getView().findViewById(R.id.rb_trend_mine).isShown());
        assertTrue(trends.getView().findViewById(R.id.iv_publish_trend).isShown());
    }

    /** The moments tab re-created with its screen (a rotation) takes back its three feeds and shows the all feed. */
    @Test
    public void recreatedTabKeepsItsFeeds() {
        author(1);
        ActivityController<SupportActivity> host = Robolectric.buildActivity(SupportActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, TrendFragment.newInstance()).commitNow();
        host.recreate();
        TrendFragment trends = (TrendFragment) host.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(3, trends.getChildFragmentManager().getFragments().size());
        RecyclerView list = trends.getView().findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("feed", () -> list.getAdapter().getItemCount() == 1);
    }

    /** My feed pages and refreshes; deleting a moment asks first and removes its row. */
    @Test
    public void myFeedAndDelete() {
        String me = TestSupport.loginAs(TestSupport.newPhone(), true);
        for (int i = 1; i <= 21; i++) {
            server.addTrend(me, "动态" + i, PHOTO, "");
        }
        TrendFragment trends = openTrends();
        assertFalse(trends.getView().findViewById(R.id.rb_trend_follow).isShown());
        click(trends.getView().findViewById(R.id.rb_trend_mine));
        Fragment mine = child(trends, MineTrendFragment.class);
        pagesNewestFirst(mine.getView(), me, 21);

        RecyclerView list = mine.getView().findViewById(R.id.rv_swipe_base);
        String first = contentOf(list, 0);
        click(row(list, 0).findViewById(R.id.iv_trend_delete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        TestSupport.waitForToast("删除成功");
        assertEquals(19, list.getAdapter().getItemCount());
        assertEquals(20, server.trendsOf(me).size());
        assertTrue(server.trendsOf(me).stream().noneMatch(trend -> first.equals(trend.get("title"))));
    }

    /** A guest's like asks to log in; then a like counts one more and a second tap takes it back. */
    @Test
    public void likeAndUnlike() {
        String author = author(1);
        TrendFragment trends = openTrends();
        RecyclerView list = trends.getView().findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("feed", () -> list.getChildCount() == 1);
        click(row(list, 0).findViewById(R.id.iv_trend_like));
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(trends.getActivity()).getComponent().getClassName());

        TestSupport.loginAs(TestSupport.newPhone(), false);
        click(row(list, 0).findViewById(R.id.iv_trend_like));
        TestSupport.waitUntil("liked", () -> "1".contentEquals(likes(list)));
        assertEquals("1", server.trendsOf(author).get(0).get("like_num"));
        click(row(list, 0).findViewById(R.id.iv_trend_like));
        TestSupport.waitUntil("unliked", () -> "0".contentEquals(likes(list)));
        assertEquals("0", server.trendsOf(author).get(0).get("like_num"));
    }

    /** One user's moments under "<nickname>的动态", with refresh and more. */
    @Test
    public void oneUsersMoments() {
        String author = author(21);
        server.addTrend(server.addUser(TestSupport.newPhone(), "123456", "路人", true), "别人的动态", PHOTO, "");
        AllTrendActivity screen = Robolectric.buildActivity(AllTrendActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AllTrendActivity.class).putExtra("userId", author).putExtra("nickname", "作者")).setup().get();
        assertEquals("作者的动态", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        pagesNewestFirst(screen.findViewById(android.R.id.content), author, 21);
    }

    // ------------------------------------------------------------------ helpers

    /** A compere with n public moments "动态1".."动态n", the newest last; answers the user id. */
    static String author(int n) {
        String id = BackendServer.get().addUser(TestSupport.newPhone(), "123456", "作者", true);
        for (int i = 1; i <= n; i++) {
            BackendServer.get().addTrend(id, "动态" + i, PHOTO, "");
        }
        return id;
    }

    /** The feed pages through its total moments and refreshes (TestSupport.pages), the author's newest first. */
    private void pagesNewestFirst(View feed, String authorId, int total) {
        assertEquals(total, TestSupport.pages(feed, 0));
        assertEquals(server.trendsOf(authorId).get(0).get("title"), contentOf(feed.findViewById(R.id.rv_swipe_base), 0));
    }

    /** TrendFragment loaded into a plain activity, as a container would hold it. */
    static TrendFragment openTrends() {
        return TestSupport.host(TrendFragment.newInstance());
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String contentOf(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_trend_content)).getText().toString();
    }

    private static CharSequence likes(RecyclerView list) {
        return ((TextView) row(list, 0).findViewById(R.id.tv_trend_like_count)).getText();
    }
}
