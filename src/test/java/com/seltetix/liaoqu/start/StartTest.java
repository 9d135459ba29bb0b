/*
 * Robolectric tests of the app start and the main screen's tabs, run against the stub
 * BackendServer and the StandIn IM store. Each test sets the server's state and starts
 * MainActivity through startMain or a Robolectric controller. It then waits with TestSupport's
 * waitUntil, nextStarted and waitForToast and checks views, started intents, dialogs, toasts or
 * location logs. setUp runs before every test and pins the server's newest version to 1. The home
 * tests reach into each fragment's own layout by view id.
 */
package com.seltetix.liaoqu.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.StandIn;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.ui.im.fragment.ImFragment;
import com.seltetix.liaoqu.ui.index.fragment.ActiveFragment;
import com.seltetix.liaoqu.ui.index.fragment.IndexFragment;
import com.seltetix.liaoqu.ui.index.fragment.NewlyFragment;
import com.seltetix.liaoqu.ui.index.fragment.RecommendFragment;
import com.seltetix.liaoqu.ui.main.activity.MainActivity;
import com.seltetix.liaoqu.ui.personal.fragment.PersonalFragment;
import com.seltetix.liaoqu.ui.relation.fragment.FollowFragment;
import com.seltetix.liaoqu.ui.system.activity.WebActivity;
import com.seltetix.liaoqu.ui.system.activity.WelcomeActivity;
import com.seltetix.liaoqu.ui.user.activity.LoginActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start jobs: splash, main screen with its four tabs, version offer, presence, permissions
 * and location, the home banner and lists, the conversation list, the "me" tab and the follow list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * These are the location and storage permissions the start uses. The grant test gives all
     * three up front, so it answers no prompt.
     */
    private static final String[] START_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Newest version 1 gives no update offer; newVersionIsOfferedAtStart raises it to 2 to get
     * one.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
        BackendServer.get().setNewestVersion("1");
    }

    /**
     * setup takes the activity through create, start and resume. The wait whose condition holds at
     * once is the idle step these tests use before checking.
     */
    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil("idle", () -> true);
        return main;
    }

    /**
     * Nothing is started at once. After at least 2000 ms the splash has started MainActivity and
     * is finishing itself.
     */
    @Test
    public void splashOpensMainAfterThreeSeconds() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(TestSupport.nextStarted(welcome));
        long start = System.currentTimeMillis();
        // A one-element array lets the lambda hand the found intent back out.
        final Intent[] next = new Intent[1];
        TestSupport.waitUntil("MainActivity", () -> (next[0] = TestSupport.nextStarted(welcome)) != null);
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /**
     * With the server's newest version at 2 instead of 1, a dialog containing 发现新版本 appears after
     * the start.
     */
    @Test
    public void newVersionIsOfferedAtStart() {
        BackendServer.get().setNewestVersion("2");
        startMain();
        TestSupport.waitUntil("version dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(TestSupport.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));
    }

    @Test
    public void noOfferWhenTheAppIsNewest() {
        startMain();
        TestSupport.waitUntil("idle", () -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * The status is set to 0 first, so seeing 1 proves the start itself marked the logged-in user
     * online.
     */
    @Test
    public void loggedInUserAppearsOnline() {
        String userId = TestSupport.loginAs(TestSupport.newPhone(), true);
        BackendServer.get().setStatus(userId, "0");
        startMain();
        TestSupport.waitUntil("online", () -> "1".equals(BackendServer.get().statusOf(userId)));
    }

    @Test
    public void grantedPermissionsStartLocation() {
        // The log is cleared before the start, so any entry under the tag location must come from
        // this start.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(START_PERMISSIONS);
        ShadowLog.clear();
        startMain();
        TestSupport.waitUntil("a location", () -> !ShadowLog.getLogsForTag("location").isEmpty());
    }

    @Test
    public void permissionsGrantedAtThePromptStartLocation() {
        ShadowLog.clear();
        MainActivity main = startMain();
        // Answering the prompt with a grant must produce a location log and no denial toast.
        TestSupport.answerPermissions(main, true);
        TestSupport.waitUntil("a location", () -> !ShadowLog.getLogsForTag("location").isEmpty());
        assertFalse(ShadowToast.showedToast("权限被禁止，程序将不能正常使用"));
    }

    @Test
    public void deniedPermissionsShowTheError() {
        ShadowLog.clear();
        // A denial must give the toast and leave the location log empty.
        TestSupport.answerPermissions(startMain(), false);
        TestSupport.waitForToast("权限被禁止，程序将不能正常使用");
        assertTrue(ShadowLog.getLogsForTag("location").isEmpty());
    }

    @Test
    public void tabsSwitchBetweenTheFourFragments() {
        TestSupport.loginAs(TestSupport.newPhone(), false);
        MainActivity main = startMain();
        // At start the home fragment shows and the follow fragment is hidden. Each tab click hides
        // the shown fragment, shows its own and marks its tab selected.
        Fragment index = main.findFragment(IndexFragment.class);
        Fragment follow = main.findFragment(FollowFragment.class);
        Fragment im = main.findFragment(ImFragment.class);
        assertFalse(index.isHidden());
        assertTrue(follow.isHidden());
        main.findViewById(R.id.tab_main_im).performClick();
        TestSupport.waitUntil("idle", () -> true);
        assertTrue(index.isHidden());
        assertFalse(im.isHidden());
        assertTrue(main.findViewById(R.id.tab_main_im).isSelected());
        main.findViewById(R.id.tab_main_follow).performClick();
        TestSupport.waitUntil("idle", () -> true);
        assertTrue(im.isHidden());
        assertFalse(follow.isHidden());
    }

    @Test
    public void homeBannerOpensItsLink() {
        MainActivity main = startMain();
        IndexFragment index = main.findFragment(IndexFragment.class);
        // The banner's pages live in a ViewPager somewhere inside the Banner's own views, so
        // findPager digs it out.
        Banner banner = (Banner) index.getView().findViewById(R.id.banner_index);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) findPager(banner);
        // The first page is clicked only after its image has loaded from the backend. Its link
        // must open WebActivity with a ProtocolBean titled 新人福利.
        TestSupport.waitUntil("a banner image from the backend", () -> pager.getChildCount() > 0
                && ((android.widget.ImageView) pager.getChildAt(0)).getDrawable() != null);
        pager.getChildAt(0).performClick();
        Intent web = TestSupport.nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新人福利", ((ProtocolBean) web.getParcelableExtra("data")).getTitle());
        // The third banner has no link: it opens nothing.
        pager.setCurrentItem(2, false);
        TestSupport.waitUntil("idle", () -> true);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertNull(TestSupport.nextStarted(main));
    }

    @Test
    public void homeListsRefreshLoadMoreAndSwitchTabs() {
        // Twenty users fill exactly one page, as the wait for 20 items shows. Scrolling far down
        // then asks for page 2, and the count must grow past 20.
        for (int i = 0; i < 20; i++) {
            BackendServer.get().addUser(TestSupport.newPhone(), "123456", "播主" + i, true);
        }
        MainActivity main = startMain();
        IndexFragment index = main.findFragment(IndexFragment.class);
        RecommendFragment recommend = TestSupport.child(index, RecommendFragment.class);
        RecyclerView list = (RecyclerView) recommend.getView().findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("first page", () -> list.getAdapter().getItemCount() == 20);
        list.scrollBy(0, 100000);
        TestSupport.waitUntil("next page", () -> list.getAdapter().getItemCount() > 20);
        int all = list.getAdapter().getItemCount();

        // A user is added after page 2, then the list is pulled. The count must return to 20 with
        // refreshing stopped, so the refresh replaced the list instead of adding to it.
        BackendServer.get().addUser(TestSupport.newPhone(), "123456", "新来的", true);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) recommend.getView().findViewById(R.id.srl_base);
        // Pull to refresh: the listener the fragment set reloads page 1 only.
        TestSupport.pullToRefresh(refresh);
        TestSupport.waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == 20 && !refresh.isRefreshing());
        assertTrue(all > 20);

        // 新人 lists the newest users first.
        ((android.support.v4.view.ViewPager) index.getView().findViewById(R.id.vp_index)).setCurrentItem(2, false);
        TestSupport.waitUntil("idle", () -> true);
        // Item 2 of vp_index holds NewlyFragment, whose top row must be the user added last.
        NewlyFragment newly = TestSupport.child(index, NewlyFragment.class);
        RecyclerView newest = (RecyclerView) newly.getView().findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("newest users", () -> newest.getAdapter().getItemCount() > 0);
        // Measuring and laying out at 720x1280 gives the layout manager real rows, so
        // findViewByPosition(0) finds the top one.
        newest.measure(0, 0);
        newest.layout(0, 0, 720, 1280);
        assertTrue(TestSupport.shownTexts(newest.getLayoutManager().findViewByPosition(0)).contains("新来的"));
    }

    /** Each home list (推荐, 附近, 新人) loads more after a failed refresh and a failed next page. */
    @Test
    public void homeListsLoadMoreAfterAFailedPage() {
        // More than two pages of each list.
        for (int i = 0; i < 41; i++) {
            // Each new user's status is set to 1 straight after it is added.
            BackendServer.get().setStatus(BackendServer.get().addUser(TestSupport.newPhone(), "123456", "播主" + i, true), "1");
        }
        IndexFragment index = startMain().findFragment(IndexFragment.class);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) index.getView().findViewById(R.id.vp_index);
        // The fragments are listed in pager order, so index i is both the page to select and the
        // fragment to check.
        List<Class<? extends Fragment>> pages = Arrays.asList(RecommendFragment.class, ActiveFragment.class, NewlyFragment.class);
        for (int i = 0; i < pages.size(); i++) {
            pager.setCurrentItem(i, false);
            // The page beside it has shown its first page too, so no other list asks while this one fails.
            RecyclerView beside = (RecyclerView) TestSupport.child(index, pages.get(Math.min(i + 1, 2))).getView().findViewById(R.id.rv_swipe_base);
            TestSupport.waitUntil("the list beside", () -> beside.getAdapter().getItemCount() == 20);
            TestSupport.loadsMoreAfterFailures(TestSupport.child(index, pages.get(i)).getView(), 0);
        }
    }

    @Test
    public void conversationListShowsUnreadCounts() {
        TestSupport.loginAs(TestSupport.newPhone(), false);
        MainActivity main = startMain();
        main.findViewById(R.id.tab_main_im).performClick();
        ImFragment im = main.findFragment(ImFragment.class);
        RecyclerView list = (RecyclerView) im.getView().findViewById(R.id.rv_swipe_base);
        // Two texts from the same sender to the logged-in account make one conversation row, with
        // unread 2 and the newer text as its message.
        String me = StandIn.loggedInAccount();
        StandIn.receiveText("lq10001", me, "你好");
        StandIn.receiveText("lq10001", me, "在吗");
        TestSupport.waitUntil("a conversation", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_recent_unread)).getText().toString());
        assertEquals("在吗", ((TextView) row.findViewById(R.id.tv_recent_message)).getText().toString());
    }

    /**
     * A logged-out click opens LoginActivity. After logging in, a fresh main screen shows the
     * user's id on the same tab.
     */
    @Test
    public void meTabOpensLoginWhenLoggedOutAndShowsTheAccountOtherwise() {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_main_personal).performClick();
        TestSupport.waitUntil("idle", () -> true);
        Intent login = TestSupport.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        String userId = TestSupport.loginAs(TestSupport.newPhone(), false);
        main = startMain();
        main.findViewById(R.id.tab_main_personal).performClick();
        PersonalFragment me = main.findFragment(PersonalFragment.class);
        TextView id = (TextView) me.getView().findViewById(R.id.tv_personal_id);
        TestSupport.waitUntil("my id", () -> id.getText().toString().contains(userId));
    }

    @Test
    public void meTabLoggedOutSwitchesOnlyAfterTheLogin() {
        // The controller is kept so the result can arrive between pause and resume, as when coming
        // back from LoginActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_main_personal).performClick();
        Intent login = TestSupport.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login left with back: the home tab stays, and coming back opens no login again.
        controller.pause();
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
        controller.resume();
        TestSupport.waitUntil("idle", () -> true);
        assertNull(TestSupport.nextStarted(main));
        assertTrue(main.findFragment(PersonalFragment.class).isHidden());
        assertTrue(main.findViewById(R.id.tab_main_index).isSelected());

        // On the second try the login is done before RESULT_OK with result true comes back. The
        // personal fragment then shows, and no other login starts.
        main.findViewById(R.id.tab_main_personal).performClick();
        login = TestSupport.nextStarted(main);
        TestSupport.loginAs(TestSupport.newPhone(), false);
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("result", true));
        TestSupport.waitUntil("idle", () -> true);
        assertFalse(main.findFragment(PersonalFragment.class).isHidden());
        assertNull(TestSupport.nextStarted(main));
    }

    /**
     * Logged out, the follow tab gives the toast denglu. Logged in and following user 10001, a
     * fresh main screen lists one followed user.
     */
    @Test
    public void followListShowsWhomIFollowOrAsksToLogIn() {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_main_follow).performClick();
        TestSupport.waitForToast("denglu");

        String userId = TestSupport.loginAs(TestSupport.newPhone(), false);
        BackendServer.get().follow(userId, "10001");
        main = startMain();
        main.findViewById(R.id.tab_main_follow).performClick();
        FollowFragment follow = main.findFragment(FollowFragment.class);
        RecyclerView list = (RecyclerView) follow.getView().findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("follow list", () -> list.getAdapter().getItemCount() == 1);
    }

    /** A next page of the follow list that fails is asked for again, the same page, on the next scroll. */
    @Test
    public void followListAsksAgainForAFailedPage() {
        String userId = TestSupport.loginAs(TestSupport.newPhone(), false);
        // Forty-five followed users make two full pages of 20 plus five more, so page 3 exists
        // beyond the two checked.
        for (int i = 0; i < 45; i++) {
            BackendServer.get().follow(userId, BackendServer.get().addUser(TestSupport.newPhone(), "123456", "关注" + i, false));
        }
        MainActivity main = startMain();
        main.findViewById(R.id.tab_main_follow).performClick();
        FollowFragment follow = main.findFragment(FollowFragment.class);
        RecyclerView list = (RecyclerView) follow.getView().findViewById(R.id.rv_swipe_base);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) follow.getView().findViewById(R.id.srl_base);
        // a pull last, so that the tab's own first-page loads are answered before the failure is set
        TestSupport.pullToRefresh(refresh);
        TestSupport.waitUntil("first page", () -> list.getAdapter().getItemCount() == 20 && !refresh.isRefreshing());

        TestSupport.nextPageAfterAFailure(list, "relation/concernList");
        // Forty rows after the failed page is asked for again means page 2 arrived once, neither
        // lost nor added twice.
        assertEquals(40, list.getAdapter().getItemCount());
    }

    /**
     * Depth-first search that returns the first ViewPager at or under view, or null when there is
     * none.
     */
    private static View findPager(View view) {
        if (view instanceof android.support.v4.view.ViewPager) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
