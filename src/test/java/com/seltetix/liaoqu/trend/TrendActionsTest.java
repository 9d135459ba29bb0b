/*
 * Robolectric tests of the moment feed's actions: rewarding a moment, previewing its images,
 * playing its video, and publishing picture, text-only and video moments. Each test starts from
 * this instance's backend, logs in through TestSupport, and opens the feed with
 * TrendTest.openTrends or launches a screen directly. It then checks both the screen and the
 * server's records, such as balances, moments and IM messages. Screens opened for a result are
 * built with Robolectric, and their result is handed back with receiveResult. openPublish and
 * submit hold the steps the publish tests share.
 */
package com.seltetix.liaoqu.trend;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.rd.PageIndicatorView;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.ui.trend.activity.AwardTrendActivity;
import com.seltetix.liaoqu.ui.trend.activity.ImagePreviewActivity;
import com.seltetix.liaoqu.ui.trend.activity.PublishTrendActivity;
import com.seltetix.liaoqu.ui.trend.activity.TrendVideoActivity;
import com.seltetix.liaoqu.ui.trend.fragment.TrendFragment;
import com.seltetix.liaoqu.ui.trend.fragment.child.MineTrendFragment;
import com.seltetix.liaoqu.ui.user.activity.LoginActivity;
import com.seltetix.liaoqu.widget.NineGridView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer;

import static com.seltetix.liaoqu.TestSupport.click;
import static com.seltetix.liaoqu.trend.TrendTest.PHOTO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rewarding a moment, its image preview and video, and publishing image and video
 * moments. The picker, the recorder and the login answer through onActivityResult as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendActionsTest {

    /**
     * This field is created with the instance, so each test gets the backend freshBackend returns.
     * The tests and submit read and change it through server.
     */
    private final BackendServer server = TestSupport.freshBackend();

    /** The award waits for a gift, is refused without the balance, then pays the author and tells them. */
    @Test
    public void awardWithBalanceCheck() {
        // The feed holds one moment by author(1). Its award button leads, through nextStarted, to
        // the award screen, which is launched by hand.
        String author = TrendTest.author(1);
        String me = TestSupport.loginAs(TestSupport.newPhone(), false);
        TrendFragment trends = TrendTest.openTrends();
        click(TrendTest.row(feed(trends, 1), 0).findViewById(R.id.iv_trend_award));
        AwardTrendActivity award = TestSupport.launch(TestSupport.nextStarted(trends.getActivity()));
        assertEquals("打赏作者的动态", TestSupport.text(award, R.id.tv_trend_award_title));
        // The balance shown starts at 0, and send stays disabled until a gift is picked, here the
        // second in the list.
        TestSupport.waitUntil("balance", () -> "0".equals(TestSupport.text(award, R.id.tv_trend_award_overage)));
        TextView send = award.findViewById(R.id.tv_trend_award);
        assertFalse(send.isEnabled());
        click(((RecyclerView) award.findViewById(R.id.rv_award_gift)).getChildAt(1));
        assertTrue(send.isEnabled());
        click(send);
        TestSupport.waitForToast("余额不足");

        // With 10 given, the reward leaves 4, so the picked gift costs 6. The author's balance
        // then reads 6, the moment's gift_num becomes 1, and the last IM message between the two
        // bound accounts names the gift.
        server.giveBalance(me, 10);
        click(send);
        TestSupport.waitForToast("赠送成功");
        assertTrue(award.isFinishing());
        assertEquals(4, server.balanceOf(me), 0.001);
        assertEquals(6, server.balanceOf(author), 0.001);
        assertEquals("1", server.trendsOf(author).get(0).get("gift_num"));
        List<IMMessage> sent = ImStore.messages(server.bindIdOf(me), server.bindIdOf(author));
        assertEquals("送了你一个玫瑰花", sent.get(sent.size() - 1).getContent());
    }

    /** A guest's tap on an image asks to log in (108); once that is OK the preview opens at that image. */
    @Test
    public void imagePreview() {
        // photo_wall holds image paths joined by |, so this moment shows two images.
        server.addTrend(TrendTest.author(0), "两张图", PHOTO + "|statics/sys.jpg", "");
        TrendFragment trends = TrendTest.openTrends();
        NineGridView grid = TrendTest.row(feed(trends, 1), 0).findViewById(R.id.ngv_trend_images);
        TestSupport.waitUntil("images", () -> grid.getChildCount() == 2);
        // A guest taps the second image. The login result is passed back by hand, and the preview
        // then opens on image 1 of 2, the one tapped.
        click(grid.getChildAt(1));
        Intent login = TestSupport.nextStarted(trends.getActivity());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        TestSupport.loginAs(TestSupport.newPhone(), false);
        shadowOf(trends.getActivity()).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("result", true));
        ImagePreviewActivity preview = TestSupport.launch(TestSupport.nextStarted(trends.getActivity()));
        ViewPager pager = preview.findViewById(R.id.vp_images);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    /** The preview's page dot follows the pages: opened at picture 2 of 3, then swiped to 3 and to 1. */
    @Test
    public void previewDotFollowsThePages() {
        // Opening at position 1 selects dot 1, and each page change moves the dot to the same
        // index.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(PHOTO, "statics/sys.jpg", PHOTO));
        ImagePreviewActivity preview = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(),
                ImagePreviewActivity.class).putExtra("position", 1).putStringArrayListExtra("urls", urls));
        ViewPager pager = preview.findViewById(R.id.vp_images);
        PageIndicatorView dots = preview.findViewById(R.id.piv_preview);
        assertEquals(1, dots.getSelection());
        pager.setCurrentItem(2);
        assertEquals(2, dots.getSelection());
        pager.setCurrentItem(0);
        assertEquals(0, dots.getSelection());
    }

    /** A video still being processed only says so; a ready one plays its URL under its title. */
    @Test
    public void playVideo() {
        String author = TrendTest.author(0);
        // The first moment has a video id but an empty photo_wall, which the feed treats as still
        // processing. The second's photo_wall carries a picture and the video URL after the |.
        server.addTrend(author, "处理中的视频", "", "v1");
        String url = server.baseUrl() + "statics/v2.mp4";
        server.addTrend(author, "我的视频", server.baseUrl() + PHOTO + "|" + url, "v2");
        TestSupport.loginAs(TestSupport.newPhone(), false);
        TrendFragment trends = TrendTest.openTrends();
        // There are two rows, with the later moment at row 0. Row 1 only gives the toast and
        // starts nothing, while row 0 opens the player on its URL.
        RecyclerView list = feed(trends, 2);
        Activity host = trends.getActivity();
        click(TrendTest.row(list, 1).findViewById(R.id.iv_trend_play));
        TestSupport.waitForToast("视频正在处理中");
        assertNull(TestSupport.nextStarted(host));

        click(TrendTest.row(list, 0).findViewById(R.id.iv_trend_play));
        TrendVideoActivity video = TestSupport.launch(TestSupport.nextStarted(host));
        assertEquals("我的视频", TestSupport.text(video, R.id.tv_trend_video_title));
        assertEquals(url, videoPath(video, R.id.apv_trend_video));
    }

    /** A compere publishes picked pictures with the text and place; the moment waits for review in 我的. */
    @Test
    public void publishImages() throws IOException {
        String me = TestSupport.loginAs(TestSupport.newPhone(), true);
        // Two pictures written to the DCIM folder give the picker its two cells.
        File camera = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        TestSupport.writeImage(new File(camera, "a.jpg"));
        TestSupport.writeImage(new File(camera, "b.jpg"));
        TrendFragment trends = TrendTest.openTrends();
        click(trends.getView().findViewById(R.id.iv_publish_trend));
        TestSupport.waitUntil("type dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the type dialog is the picture choice. getBooleanExtra defaults to true here,
        // so the check fails if the extra is absent.
        Intent next = TestSupport.nextStarted(trends.getActivity());
        assertFalse(next.getBooleanExtra("isVideo", true));
        PublishTrendActivity publish = openPublish(next);

        RecyclerView images = publish.findViewById(R.id.rv_publish_trend_images);
        // The first item of the image list opens the picker for a result.
        click(images.getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
        // The picker's content root holds the grid at child 1 with the cells inside it. The
        // control clicked afterwards to return the pick is at child 0.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup cells = (ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        click(cells.getChildAt(0));
        click(cells.getChildAt(1));
        click(root.getChildAt(0));
        // The picker's result code and intent are handed back as the system would. Two picks then
        // give three items in the list.
        shadowOf(publish).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(3, images.getAdapter().getItemCount());

        Map<String, Object> trend = submit(publish, me, "今天的照片");
        // The server stores the fallback place and the two picture paths joined by |.
        assertEquals("银河系-火星", trend.get("location"));
        assertEquals(2, ((String) trend.get("photo_wall")).split("\\|").length);

        // The 我的 tab lists the new moment with the status text 待审核.
        click(trends.getView().findViewById(R.id.rb_trend_mine));
        RecyclerView mine = TestSupport.child(trends, MineTrendFragment.class).getView().findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("my feed", () -> mine.getChildCount() == 1);
        assertEquals("待审核", text(TrendTest.row(mine, 0), R.id.tv_trend_status));
    }

    /** Publishing with no picture picked: the text goes to publishing at once, and the answer ends the progress. */
    @Test
    public void publishWithoutPictures() {
        // A compere sends text only. The server refuses with 参数错误: photos, the progress dialog is
        // dismissed, and the screen stays open.
        TestSupport.loginAs(TestSupport.newPhone(), true);
        PublishTrendActivity publish = openPublish(new Intent(RuntimeEnvironment.getApplication(), PublishTrendActivity.class));
        ((EditText) publish.findViewById(R.id.et_publish_trend_content)).setText("只有文字");
        click(publish.findViewById(R.id.tv_publish_trend_submit));
        TestSupport.waitForToast("参数错误: photos");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(publish.isFinishing());
    }

    /** Closing the publish screen leaves the app's location client at work: a place asked for elsewhere still arrives. */
    @Test
    public void closingPublishKeepsTheAppsLocation() throws InterruptedException {
        // Runs the publish screen with its location failing, then registers a listener on App's
        // shared client and starts it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<PublishTrendActivity> publish = Robolectric.buildActivity(PublishTrendActivity.class).setup();
        TestSupport.waitForToast("获取定位信息失败");
        List<BDLocation> heard = new ArrayList<>();
        LocationClient shared = App.getInstance().locationClient;
        shared.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                heard.add(location);
            }

            @Override
            public void onConnectHotSpotMessage(String mac, int state) {
            }
        });
        shared.start();
        // The place is on its way to the main thread when the screen closes.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            // The loop sleeps up to 500 times for 10 ms, about 5 s, until the main looper has work
            // queued. The screen is then destroyed, and exactly one place must still arrive.
            Thread.sleep(10);
        }
        publish.pause().stop().destroy();
        TestSupport.waitUntil("the place", () -> heard.size() == 1);
    }

    /** A compere records a clip, which goes up with the upload voucher; the moment is published by its video id. */
    @Test
    public void publishVideo() {
        // Camera, audio and storage are granted so the recorder can run. Opened with isVideo, the
        // publish screen starts the recorder for a result at once.
        String me = TestSupport.loginAs(TestSupport.newPhone(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishTrendActivity publish = openPublish(new Intent(RuntimeEnvironment.getApplication(), PublishTrendActivity.class)
                .putExtra("isVideo", true));
        ShadowActivity.IntentForResult record = shadowOf(publish).getNextStartedActivityForResult();
        AliyunVideoRecorder recorder = Robolectric.buildActivity(AliyunVideoRecorder.class, record.intent).setup().get();
        // Clicking the recorder's first content view gives a result whose output_path must be the
        // path the publish player is set to.
        click(((ViewGroup) recorder.findViewById(android.R.id.content)).getChildAt(0));
        Intent clip = shadowOf(recorder).getResultIntent();
        shadowOf(publish).receiveResult(record.intent, shadowOf(recorder).getResultCode(), clip);
        assertEquals(clip.getStringExtra("output_path"), videoPath(publish, R.id.apv_publish_trend_video));

        Map<String, Object> trend = submit(publish, me, "我的视频");
        // A video moment stores an empty photo_wall, a non-empty video_id and status 0.
        assertEquals("", trend.get("photo_wall"));
        assertFalse(((String) trend.get("video_id")).isEmpty());
        assertEquals("0", trend.get("status"));
    }

    // ------------------------------------------------------------------ helpers

    private static RecyclerView feed(TrendFragment trends, int rows) {
        // Waits for exactly rows items, so a test fails on a feed with more or fewer moments.
        RecyclerView list = trends.getView().findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("feed", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The publish screen with the location allowed; this machine has no fix, so the place falls back. */
    private static PublishTrendActivity openPublish(Intent intent) {
        // After the failure toast the screen shows the fallback place 银河系-火星, which the publish
        // tests later find stored.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        PublishTrendActivity publish = TestSupport.launch(intent);
        TestSupport.waitForToast("获取定位信息失败");
        assertEquals("银河系-火星", TestSupport.text(publish, R.id.tv_publish_trend_location));
        return publish;
    }

    /** Publishes with the text; the screen closes and the author's newest moment (answered) has that text. */
    private Map<String, Object> submit(PublishTrendActivity publish, String me, String text) {
        ((EditText) publish.findViewById(R.id.et_publish_trend_content)).setText(text);
        // Success means the toast 发布成功，等待审核 and the screen finishing. The server's first moment
        // for me is then checked against the text.
        click(publish.findViewById(R.id.tv_publish_trend_submit));
        TestSupport.waitForToast("发布成功，等待审核");
        assertTrue(publish.isFinishing());
        Map<String, Object> trend = server.trendsOf(me).get(0);
        assertEquals(text, trend.get("title"));
        return trend;
    }

    private static String videoPath(Activity screen, int playerId) {
        // The player view's first child is a VideoView, and its shadow reports the path it was set
        // to.
        VideoView video = (VideoView) ((ViewGroup) screen.findViewById(playerId)).getChildAt(0);
        return shadowOf(video).getVideoPath();
    }

    /**
     * Reads the text of a view found inside any view, such as a list row, where TestSupport.text
     * is used here with a screen.
     */
    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
