/*
 * Drives the app from its launcher entry to the screen that entry opens, printing each screen's
 * shown texts and saving a PNG of it. launch() starts the backend and applies optional resource
 * qualifiers. It then builds the manifest's launcher activity and polls until that activity starts
 * another screen, which it launches and records. With launch.click set, it taps a matching view on
 * that screen and records whatever screen follows. find and show both walk the decor view; show
 * writes launch, main and click images into target/screenshots.
 */
package com.seltetix.liaoqu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;

/**
 * The start command (README): starts the backend stand-in, then the app's launcher screen from the
 * manifest through the app's own start, follows the screens it opens, prints what each shows and
 * saves a screenshot. -Dlaunch.click=TEXT clicks the first view showing TEXT on the last screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchAppTest {

    @Test
    public void launch() throws Exception {
        System.out.println("backend stand-in: " + TestSupport.backend());
        String qualifiers = System.getProperty("launch.qualifiers");
        // An empty property counts as unset, so the class-level w360dp-h640dp-xhdpi qualifiers
        // stay in force.
        if (qualifiers != null && !qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity activity = TestSupport.launch(intent);
        show(activity, "launch");
        final Activity splash = activity;
        // A one-element array lets the anonymous Callable pass the found intent back out, since
        // captured locals must be effectively final.
        final Intent[] next = new Intent[1];
        // Polls for up to ten seconds, idling the main looper each round, until the first screen
        // has started another; nextStarted passes over permission-request intents.
        TestSupport.waitUntil("the screen after " + splash.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = TestSupport.nextStarted(splash);
                return next[0] != null;
            }
        });
        activity = TestSupport.launch(next[0]);
        // The real-time sleep lets work on other threads finish; the always-true waitUntil then
        // idles the main looper once, so results posted meanwhile reach the views.
        Thread.sleep(1500);
        TestSupport.waitUntil("idle", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        show(activity, "main");
        String click = System.getProperty("launch.click");
        if (click != null && !click.isEmpty()) {
            // Searches only the screen after the first one, and only views currently shown.
            View target = find(activity.getWindow().getDecorView(), click);
            assertNotNull("no shown view with text " + click, target);
            target.performClick();
            Thread.sleep(1500);
            TestSupport.waitUntil("idle", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return true;
                }
            });
            // If the tap started no screen, the click screenshot shows the same activity after the
            // tap.
            Intent opened = TestSupport.nextStarted(activity);
            if (opened != null) {
                activity = TestSupport.launch(opened);
                Thread.sleep(1500);
            }
            show(activity, "click");
        }
    }

    /**
     * Depth-first in child index order; a hidden view prunes its whole subtree. A matching
     * TextView with no clickable ancestor yields null, and the search goes on with the next
     * sibling.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            View v = view;
            // Climbs to the nearest clickable view, such as a row around a label, so the tap goes
            // to the view that handles it.
            while (v != null && !v.isClickable()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        System.out.print(TestSupport.shownTexts(root));
        // Needs a laid-out decor view, since Bitmap.createBitmap rejects a zero width or height.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Relative to the working directory; mkdirs is harmless when the folder already exists,
        // and a file of the same name is overwritten.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath() + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }
}
