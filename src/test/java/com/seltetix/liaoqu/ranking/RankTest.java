/*
 * Robolectric tests for the ranking screen: the charm and goddess tabs' order and icons, rows
 * opening a profile, the video-call checks from a row, and the contrast of back icons on two bars.
 * setUp seeds gifts on a fresh backend so the expected order in each tab differs, then each test
 * builds RankActivity and reads a tab's list once it shows the expected number of rows. Rows are
 * compared as their shown texts joined with '|', and icons by the resource they were created from.
 */
package com.seltetix.liaoqu.ranking;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.ui.funds.activity.RechargeActivity;
import com.seltetix.liaoqu.ui.im.activity.AVChatActivity;
import com.seltetix.liaoqu.ui.personal.activity.BackgroundActivity;
import com.seltetix.liaoqu.ui.ranking.activity.RankActivity;
import com.seltetix.liaoqu.ui.ranking.fragment.CharmFragment;
import com.seltetix.liaoqu.ui.ranking.fragment.NymphFragment;
import com.seltetix.liaoqu.ui.system.activity.ShareActivity;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BackendServer;

import static com.seltetix.liaoqu.TestSupport.click;
import static com.seltetix.liaoqu.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The charm and goddess rankings (RankActivity), a row opening the profile, and the video
 * call check from a row.
 */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    /**
     * Fresh stub backend for each test, also used to add balance, follows and bind ids.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.freshBackend();
        // The seed gives 小雨 (10001) 16 gifts worth 229 beans.
        server.receiveGift("10002", 6, 2);    // 晴天, busy: 2 gifts, 398 beans
        server.receiveGift("10003", 1, 20);   // 安然, do-not-disturb: 20 gifts, 20 beans
        server.receiveGift("10005", 1, 1);    // 阿杰, not a compere: 1 gift, 1 bean
    }

    /** Charm by the value received (x100), goddess (comperes) by the number of gifts; medals, status icons. */
    @Test
    public void bothRankingsInOrder() {
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        // Four charm rows: 晴天 39800, 小雨 22900, 安然 2000, 阿杰 100, i.e. beans received times 100;
        // only the fourth row's texts begin with its rank number.
        RecyclerView charm = list(rank, CharmFragment.class, 4);
        assertEquals(Arrays.asList("晴天|杭州|魅力值|39800|2豆·分钟", "小雨|深圳|魅力值|22900|2豆·分钟",
                "安然|成都|魅力值|2000|2豆·分钟", "4|阿杰|上海|魅力值|100|2豆·分钟"), rows(charm));
        assertEquals(R.mipmap.ic_rank_1, image(charm.getChildAt(0), R.id.iv_rank_ranking));
        assertEquals(R.mipmap.ic_rank_avchat_busy, image(charm.getChildAt(0), R.id.iv_rank_avchat));
        assertEquals(R.mipmap.ic_rank_avchat_free, image(charm.getChildAt(1), R.id.iv_rank_avchat));
        assertEquals(R.mipmap.ic_rank_avchat_disturb, image(charm.getChildAt(2), R.id.iv_rank_avchat));

        click(rank.findViewById(R.id.rb_rank_nymph));
        // Only three goddess rows, because 阿杰 is not a compere; they are ordered by gift count 20,
        // 16, 2.
        RecyclerView nymph = list(rank, NymphFragment.class, 3);
        assertEquals(Arrays.asList("安然|成都|女神值|20|2豆·分钟", "小雨|深圳|女神值|16|2豆·分钟",
                "晴天|杭州|女神值|2|2豆·分钟"), rows(nymph));
        // Switching tabs must hide the charm list.
        assertTrue(!charm.isShown());
    }

    /** A row, and a row's avatar, open that user's profile. */
    @Test
    public void rowOpensTheProfile() {
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        RecyclerView charm = list(rank, CharmFragment.class, 4);
        // The second charm row is 小雨, whose id the seed comments give as 10001.
        click(charm.getChildAt(1));
        assertEquals("10001", started(rank, UserDetailActivity.class).getStringExtra("userId"));
        click(charm.getChildAt(2).findViewById(R.id.civ_rank_avatar));
        assertEquals("10003", started(rank, UserDetailActivity.class).getStringExtra("userId"));
    }

    /** The call check from a row: 330 offers share and recharge, 200 the fee notice then the call, another code its message. */
    @Test
    public void callCheckFromARow() {
        String me = TestSupport.loginAs(TestSupport.newPhone(), false);
        server.follow(me, "10001");
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        View rain = list(rank, CharmFragment.class, 4).getChildAt(1);

        // With no balance the call check shows the 余额不足 dialog; its positive button is expected to
        // open recharge and its neutral button share.
        click(rain.findViewById(R.id.iv_rank_avchat));
        click(dialog("余额不足").getButton(DialogInterface.BUTTON_POSITIVE));
        started(rank, RechargeActivity.class);
        click(rain.findViewById(R.id.iv_rank_avchat));
        click(dialog("余额不足").getButton(DialogInterface.BUTTON_NEUTRAL));
        started(rank, ShareActivity.class);

        // With a balance the fee notice comes first, and confirming it opens the call screen.
        server.giveBalance(me, 10);
        click(rain.findViewById(R.id.iv_rank_avchat));
        click(dialog("资费说明").getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = started(rank, AVChatActivity.class);
        assertEquals(server.bindIdOf("10001"), call.getStringExtra("bindId"));
        assertEquals("小雨", call.getStringExtra("nick"));
        // isFollowed is true because the logged-in user followed 10001 before the screen was
        // built.
        assertTrue(call.getBooleanExtra("isFollowed", false));

        // The first charm row is 晴天, who is busy, so the check ends in a toast and opens no
        // dialog.
        click(list(rank, CharmFragment.class, 4).getChildAt(0).findViewById(R.id.iv_rank_avchat));
        TestSupport.waitForToast("播主占线中");
    }

    /** The back icon shows on both bars that carry it: the rankings' dark bar and the backgrounds' white toolbar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backIconShowsOnItsBars() {
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        ImageView back = rank.findViewById(R.id.iv_rank_back);
        // A ratio of at least 3 is required between the icon's centre pixel and its parent's
        // background colour.
        assertTrue(contrast(back.getDrawable(), ((View) back.getParent()).getBackground()) >= 3);
        // commit writes the bgUrls entry to the user_session preferences at once, so it is there
        // when BackgroundActivity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_session", 0).edit()
                .putString("bgUrls", "uploads/bg1.jpg").commit();
        Toolbar toolbar = Robolectric.buildActivity(BackgroundActivity.class).setup().get().findViewById(R.id.toolbar);
        assertTrue(contrast(toolbar.getNavigationIcon(), toolbar.getBackground()) >= 3);
    }

    // ------------------------------------------------------------------ helpers

    private static RecyclerView list(RankActivity rank, Class<? extends Fragment> tab, int count) {
        // Each tab's fragment is looked up by a tag equal to its class name, then polled until the
        // list shows count rows.
        Fragment fragment = rank.getSupportFragmentManager().findFragmentByTag(tab.getName());
        RecyclerView list = fragment.getView().findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil(tab.getSimpleName() + " rows", () -> list.getChildCount() == count);
        return list;
    }

    /** The shown texts of each row, joined by '|'. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Trimming drops the outer line breaks, then the inner ones become '|' separators.
            out.add(TestSupport.shownTexts(list.getChildAt(i)).trim().replace('\n', '|'));
        }
        return out;
    }

    private static int image(View row, int id) {
        // Gives the resource id the drawable was created from, so a row's icon can be compared
        // with an R.mipmap id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The contrast ratio of the icon's centre against the bar's colour (1 to 21). */
    private static double contrast(Drawable icon, Drawable bar) {
        // The casts expect the icon to be a BitmapDrawable and the bar a ColorDrawable; any other
        // type throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        double a = luminance(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        double b = luminance(((ColorDrawable) bar).getColor());
        // The lighter luminance over the darker, each plus 0.05: white on black gives (1 + 0.05) /
        // (0 + 0.05) = 21, equal colours give 1.
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    private static double luminance(int colour) {
        double[] weights = {0.2126, 0.7152, 0.0722};
        int[] channels = {Color.red(colour), Color.green(colour), Color.blue(colour)};
        double sum = 0;
        for (int i = 0; i < 3; i++) {
            // Each channel is scaled to 0..1 and linearised; 255 gives c = 1, so pure white sums
            // the weights to 1.
            double c = channels[i] / 255.0;
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    private static AlertDialog dialog(String title) {
        // Polls until the latest dialog is showing and its appcompat title equals the given title,
        // so an older dialog cannot match.
        TestSupport.waitUntil(title, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && title.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
