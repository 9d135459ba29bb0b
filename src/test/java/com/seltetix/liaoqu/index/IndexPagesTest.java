package com.seltetix.liaoqu.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.ui.im.activity.MessageActivity;
import com.seltetix.liaoqu.ui.index.fragment.child.IndexCompereFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.IndexUserFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.ActiveCompereFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.ActiveUserFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.AllUserFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.NewlyCompereFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.NewlyUserFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.NymphFragment;
import com.seltetix.liaoqu.ui.ranking.activity.RankActivity;
import com.seltetix.liaoqu.ui.system.activity.SearchActivity;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

import me.yokeyword.fragmentation.SupportActivity;
import stubserver.BackendServer;

import static com.seltetix.liaoqu.TestSupport.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user and compere home pages, hosted as the app would host them: their
 * lists with refresh and more, the label filter, a card to the profile, chat from a card, the
 * ranking icon; then the rules the label filter rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexPagesTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.freshBackend();
    }

    @Test
    public void userHomeListsRefreshAndLoadMore() {
        addOnlineComperes();
        everyTab(TestSupport.host(IndexUserFragment.newInstance()), R.id.rg_user_index_nav,
                NymphFragment.class, ActiveCompereFragment.class, NewlyUserFragment.class);
    }

    @Test
    public void compereHomeListsRefreshAndLoadMore() {
        addOnlineComperes();
        everyTab(TestSupport.host(IndexCompereFragment.newInstance()), R.id.rg_index_nav,
                ActiveUserFragment.class, AllUserFragment.class, NewlyCompereFragment.class);
    }

    /** 女神 and 活跃 of the user home, 活跃 and 全部 of the compere home, after failures of their lists. */
    @Test
    public void listsLoadMoreAfterFailures() {
        // More than two pages of every list.
        addOnlineComperes();
        addOnlineComperes();
        IndexUserFragment user = TestSupport.host(IndexUserFragment.newInstance());
        RecyclerView newly = child(user, NewlyUserFragment.class).getView().findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("新人 shown, so that no other list asks while one fails", () -> newly.getAdapter().getItemCount() == 20);
        TestSupport.loadsMoreAfterFailures(child(user, NymphFragment.class).getView(), 1);
        TestSupport.click(((ViewGroup) user.getView().findViewById(R.id.rg_user_index_nav)).getChildAt(1));
        TestSupport.loadsMoreAfterFailures(child(user, ActiveCompereFragment.class).getView(), 0);

        IndexCompereFragment compere = TestSupport.host(IndexCompereFragment.newInstance());
        for (Class<? extends Fragment> page : Arrays.asList(AllUserFragment.class, NewlyCompereFragment.class)) {
            RecyclerView list = child(compere, page).getView().findViewById(R.id.rv_swipe_base);
            TestSupport.waitUntil(page.getSimpleName() + " shown", () -> list.getAdapter().getItemCount() == 20);
        }
        TestSupport.loadsMoreAfterFailures(child(compere, ActiveUserFragment.class).getView(), 1);
        TestSupport.click(((ViewGroup) compere.getView().findViewById(R.id.rg_index_nav)).getChildAt(1));
        TestSupport.loadsMoreAfterFailures(child(compere, AllUserFragment.class).getView(), 0);
    }

    /**
     * A quick label, then a label from the drawer that is not among the quick ones, narrow the 活跃
     * list; unticking the drawer's label unchecks the quick row and lists every online user again.
     */
    @Test
    public void labelsNarrowTheActiveList() {
        IndexUserFragment home = TestSupport.host(IndexUserFragment.newInstance());
        ActiveCompereFragment active = activePage(home);
        TestSupport.click(quickLabel(active, "温柔"));
        TestSupport.waitUntil("users labelled 温柔", () -> "小雨\n".equals(names(active)));

        DrawerLayout drawer = openDrawer(home, active);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        TestSupport.click(drawerLabel(home, 2, 2));
        TestSupport.waitUntil("users labelled 电影", () -> "阿杰\n".equals(names(active)));
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertTrue(quickLabel(active, "电影").isSelected());

        openDrawer(home, active);
        TestSupport.click(drawerLabel(home, 2, 2));
        TestSupport.waitUntil("every online user", () -> rows(active) == 4);
        assertFalse(quickLabel(active, "电影").isSelected());
    }

    /** After the home is re-created, as a rotation does, a drawer label still filters the 活跃 list. */
    @Test
    public void aLabelFiltersAfterTheHomeIsRecreated() {
        ActivityController<SupportActivity> host = Robolectric.buildActivity(SupportActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, IndexUserFragment.newInstance()).commitNow();
        activePage((IndexUserFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content));
        host.recreate();
        IndexUserFragment home = (IndexUserFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        ActiveCompereFragment active = activePage(home);
        tapDrawerLabel(home, active, 2, 0);
        TestSupport.waitUntil("users labelled 唱歌", () -> "小雨\n".equals(names(active)));
    }

    /** A drawer label that was cleared filters again, from the drawer and then from the quick row. */
    @Test
    public void aClearedLabelFiltersAgain() {
        IndexUserFragment home = TestSupport.host(IndexUserFragment.newInstance());
        ActiveCompereFragment active = activePage(home);
        tapDrawerLabel(home, active, 2, 2);
        TestSupport.waitUntil("users labelled 电影", () -> "阿杰\n".equals(names(active)));
        tapDrawerLabel(home, active, 2, 2);
        TestSupport.waitUntil("every online user", () -> rows(active) == 4);
        tapDrawerLabel(home, active, 2, 2);
        TestSupport.waitUntil("users labelled 电影 again", () -> "阿杰\n".equals(names(active)));
        tapDrawerLabel(home, active, 2, 2);
        TestSupport.waitUntil("every online user again", () -> rows(active) == 4);
        TestSupport.click(quickLabel(active, "电影"));
        TestSupport.waitUntil("电影 from the quick row", () -> "阿杰\n".equals(names(active)));
    }

    /** When the quick labels failed to load, a label from the drawer takes the first place of the quick row and filters. */
    @Test
    public void aDrawerLabelWithoutQuickLabels() {
        server.failNext("home/quickLabelList");
        IndexUserFragment home = TestSupport.host(IndexUserFragment.newInstance());
        TestSupport.click(((ViewGroup) home.getView().findViewById(R.id.rg_user_index_nav)).getChildAt(1));
        ActiveCompereFragment active = child(home, ActiveCompereFragment.class);
        RecyclerView groups = home.getView().findViewById(R.id.rv_drawer_labels);
        TestSupport.waitUntil("list and groups", () -> rows(active) == 4 && groups.findViewHolderForAdapterPosition(2) != null);
        tapDrawerLabel(home, active, 2, 2);
        TestSupport.waitUntil("users labelled 电影", () -> "阿杰\n".equals(names(active)));
        assertTrue(quickLabel(active, "电影").isSelected());
    }

    /**
     * On a landscape phone the drawer scrolls: with 附近 picked, a label picked after scrolling
     * 附近's row out of sight filters.
     */
    @Test
    @Config(qualifiers = "land")
    public void aLabelPickedWhileThePickedRowIsOutOfSight() {
        IndexUserFragment home = TestSupport.host(IndexUserFragment.newInstance());
        ActiveCompereFragment active = activePage(home);
        TestSupport.click(quickLabel(active, "附近"));
        TestSupport.waitForToast("获取定位信息失败");
        // 附近's list answered (nobody at the fallback place), so it cannot come after 电影's
        TestSupport.waitUntil("the empty view", () -> active.getView().findViewById(R.id.base_empty).isShown());
        DrawerLayout drawer = openDrawer(home, active);
        RecyclerView groups = home.getView().findViewById(R.id.rv_drawer_labels);
        groups.scrollBy(0, 1000);
        assertNull(groups.findViewHolderForAdapterPosition(0));
        TestSupport.click(drawerLabel(home, 2, 2));
        slide(drawer);
        TestSupport.waitUntil("users labelled 电影", () -> "阿杰\n".equals(names(active)));
        assertTrue(quickLabel(active, "电影").isSelected());
    }

    /** A row of 女神 (after the banner) opens that user's profile. */
    @Test
    public void aCardOpensTheProfile() {
        IndexUserFragment home = TestSupport.host(IndexUserFragment.newInstance());
        RecyclerView list = child(home, NymphFragment.class).getView().findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("banner and goddesses", () -> list.getAdapter().getItemCount() == 4);
        TestSupport.click(list.getLayoutManager().findViewByPosition(1));
        Intent profile = TestSupport.nextStarted(home.getActivity());
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10001", profile.getStringExtra("userId"));
    }

    /** The chat button of a 全部 row opens the chat with that user's IM account. */
    @Test
    public void chatFromACard() {
        IndexCompereFragment home = TestSupport.host(IndexCompereFragment.newInstance());
        RecyclerView list = child(home, AllUserFragment.class).getView().findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("online users", () -> list.getAdapter().getItemCount() == 4);
        TestSupport.click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ib_all_user_chat));
        Intent chat = TestSupport.nextStarted(home.getActivity());
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(server.bindIdOf("10005"), chat.getStringExtra("account"));
    }

    @Test
    public void titleIconsOpenTheRankingsAndSearch() {
        IndexUserFragment user = TestSupport.host(IndexUserFragment.newInstance());
        assertStarts(user, R.id.iv_user_index_ranking, RankActivity.class);
        assertStarts(user, R.id.iv_user_index_search, SearchActivity.class);
        IndexCompereFragment compere = TestSupport.host(IndexCompereFragment.newInstance());
        assertStarts(compere, R.id.iv_index_ranking, RankActivity.class);
        assertStarts(compere, R.id.iv_index_search_new, SearchActivity.class);
    }

    /** 附近 needs a location: with no fix the fallback place is used, where nobody is. */
    @Test
    public void nearbyWithoutALocationUsesTheFallbackPlace() {
        ActiveCompereFragment active = activePage(TestSupport.host(IndexUserFragment.newInstance()));
        TestSupport.click(quickLabel(active, "附近"));
        TestSupport.waitForToast("获取定位信息失败");
        TestSupport.waitUntil("the empty view", () -> active.getView().findViewById(R.id.base_empty).isShown());
    }

    /** Leaving the 活跃 page does not stop the app-wide location client: a report it was about to give still comes. */
    @Test
    public void leavingTheActivePageKeepsTheLocationClient() throws InterruptedException {
        ActivityController<SupportActivity> host = Robolectric.buildActivity(SupportActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, IndexUserFragment.newInstance()).commitNow();
        activePage((IndexUserFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content));
        ShadowLog.clear();
        App.getInstance().locationClient.start();
        // The lookup runs on its own thread and posts the report to the main looper, which has not run it yet.
        Thread.sleep(500);
        host.destroy();
        TestSupport.waitUntil("the location report", () -> !ShadowLog.getLogsForTag("location").isEmpty());
    }

    private static void assertStarts(Fragment home, int icon, Class<? extends Activity> screen) {
        TestSupport.click(home.getView().findViewById(icon));
        assertEquals(screen.getName(), TestSupport.nextStarted(home.getActivity()).getComponent().getClassName());
    }

    /** 21 online comperes: more than a page of every list the home pages show. */
    private void addOnlineComperes() {
        for (int i = 0; i < 21; i++) {
            server.setStatus(server.addUser(TestSupport.newPhone(), "123456", "主播" + i, true), "1");
        }
    }

    /** The 活跃 page's filter button opens the home's label drawer. */
    private static DrawerLayout openDrawer(IndexUserFragment home, ActiveCompereFragment active) {
        TestSupport.click(active.getView().findViewById(R.id.tv_filter));
        DrawerLayout drawer = home.getView().findViewById(R.id.drawer);
        slide(drawer);
        return drawer;
    }

    /** Opens the drawer, taps a label of a group and lets the drawer close. */
    private static void tapDrawerLabel(IndexUserFragment home, ActiveCompereFragment active, int group, int label) {
        DrawerLayout drawer = openDrawer(home, active);
        TestSupport.click(drawerLabel(home, group, label));
        slide(drawer);
    }

    /** Runs the drawer's slide frame by frame, as drawing would. */
    private static void slide(DrawerLayout drawer) {
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /** Each tab in turn shows its page, whose list pages (the first tab's list has a banner above). */
    @SafeVarargs
    private static void everyTab(Fragment home, int tabs, Class<? extends Fragment>... pages) {
        for (int i = 0; i < pages.length; i++) {
            TestSupport.click(((ViewGroup) home.getView().findViewById(tabs)).getChildAt(i));
            TestSupport.pages(child(home, pages[i]).getView(), i == 0 ? 1 : 0);
        }
    }

    /** The 活跃 tab, once its list, its quick labels and the drawer's label groups are shown. */
    private static ActiveCompereFragment activePage(IndexUserFragment home) {
        TestSupport.click(((ViewGroup) home.getView().findViewById(R.id.rg_user_index_nav)).getChildAt(1));
        ActiveCompereFragment active = child(home, ActiveCompereFragment.class);
        RecyclerView groups = home.getView().findViewById(R.id.rv_drawer_labels);
        TestSupport.waitUntil("list, labels and groups", () -> rows(active) == 4
                && ((ViewGroup) active.getView().findViewById(R.id.tfl_active_filter)).getChildCount() == 5
                && groups.findViewHolderForAdapterPosition(2) != null);
        return active;
    }

    private static View quickLabel(ActiveCompereFragment active, String name) {
        ViewGroup row = active.getView().findViewById(R.id.tfl_active_filter);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (TestSupport.shownTexts(row.getChildAt(i)).equals(name + "\n")) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError("no quick label " + name);
    }

    private static View drawerLabel(IndexUserFragment home, int group, int label) {
        RecyclerView groups = home.getView().findViewById(R.id.rv_drawer_labels);
        TagFlowLayout tags = groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.tfl_label_item);
        return tags.getChildAt(label);
    }

    private static int rows(ActiveCompereFragment active) {
        return ((RecyclerView) active.getView().findViewById(R.id.rv_swipe_base)).getAdapter().getItemCount();
    }

    /** The names the 活跃 list shows, one a line. */
    private static String names(ActiveCompereFragment active) {
        RecyclerView list = active.getView().findViewById(R.id.rv_swipe_base);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_nymph_small_name)).getText()).append('\n');
        }
        return out.toString();
    }
}
