package com.seltetix.liaoqu;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.google.gson.Gson;
import com.seltetix.liaoqu.model.bean.member.VoucherBean;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * TestActivity, started by its Intent. It loads the short-video SDK's native libraries
 * (their stand-in, stubs/native), so it is tested in this class only: a native library loads into
 * one class loader per run.
 */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void opensWithToolbarMenuAndUploader() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class);
        TestActivity screen = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        assertEquals("标题", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals(Color.BLUE, ((ColorDrawable) toolbar.getBackground()).getColor());
        assertNotNull(screen.uploader);

        Menu menu = toolbar.getMenu();
        assertEquals("关注", menu.findItem(R.id.action_follow).getTitle().toString());
        assertEquals("纯色", menu.findItem(R.id.action_solid).getTitle().toString());
        assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_follow)));
        assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_solid)));
        assertFalse(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    /**
     * An upload that starts shows its progress dialog until the file has gone up. The screen has no
     * voucher request of its own, so the test hands it a voucher as the server answers one.
     */
    @Test
    public void uploadShowsItsProgress() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class);
        TestActivity screen = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        screen.voucher = new Gson().fromJson("{\"videoId\":\"v1\",\"uploadAuth\":\"auth\",\"uploadAddress\":\"vod/v1.mp4\"}",
                VoucherBean.class);
        File clip = new File(screen.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[1000]);
        screen.uploader.addFile(clip.getPath(), new VodInfo());
        screen.uploader.start();
        assertSame(screen.progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(screen.progressDialog.isShowing());
    }
}
