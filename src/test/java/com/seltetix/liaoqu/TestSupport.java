package com.seltetix.liaoqu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.seltetix.liaoqu.model.preferences.Preferences;

import me.yokeyword.fragmentation.SupportActivity;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers shared by the tests: the backend stand-in, waiting for answers that come back through
 * the main looper, the last toast, and the screen a screen started.
 */
public final class TestSupport {

    private TestSupport() {
    }

    private static final AtomicInteger PHONES = new AtomicInteger();

    /**
     * Starts the backend stand-in once. Also re-arms ButterKnife's click debounce, which a test that
     * ended right after a click (before the main looper ran its re-enable task) would leave off.
     */
    public static String backend() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return BackendServer.ensureStarted();
    }

    /** The backend stand-in, started and back to its seed data. */
    public static BackendServer freshBackend() {
        backend();
        BackendServer.get().reset();
        return BackendServer.get();
    }

    /** A phone number no other test has used in this run. */
    public static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000);
    }

    /**
     * Creates a user on the backend stand-in (password 123456) and saves its session the way
     * LoginActivity does after a login, with the IM login; returns the user id.
     */
    public static String loginAs(String phone, boolean compere) {
        backend();
        BackendServer.get().addUser(phone, "123456", null, compere);
        Map<String, String> data = BackendServer.get().logIn(phone);
        Preferences.saveUserAccount(phone);
        Preferences.saveLoginTime(System.currentTimeMillis());
        Preferences.saveUserId(data.get("user_id"));
        Preferences.saveUserToken(data.get("user_token"));
        Preferences.saveBindAccount(data.get("bind_id"));
        Preferences.saveBindToken(data.get("bind_token"));
        Preferences.saveBoolean("isCompere", compere);
        Preferences.saveBoolean("isLogged", true);
        NIMClient.getService(AuthService.class).login(new LoginInfo(data.get("bind_id"), data.get("bind_token")));
        shadowOf(Looper.getMainLooper()).idle();
        return data.get("user_id");
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until a toast with the text has been shown (any of the toasts of this test). */
    public static void waitForToast(final String text) {
        waitUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** The intent of the next screen that the activity started, or null; permission requests are passed over. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * The user answers the system's last permission prompt: every permission it asks for granted,
     * or all refused; the system then delivers the answer to the activity that asked.
     */
    public static void answerPermissions(Activity activity, boolean grant) {
        Intent prompt = null;
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.intent.getAction())) {
                prompt = started.intent;
            }
        }
        assertTrue("no permission prompt", prompt != null);
        String[] names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
        }
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows a fragment in a plain activity, as a screen with a container would; returns the fragment. */
    public static <T extends Fragment> T host(T fragment) {
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The child fragment of that class under the parent. */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The next screen started, which must be of that class. */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent intent = nextStarted(activity);
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The text a TextView of the screen shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A small JPEG picture, as a camera or the gallery leaves one. */
    public static void writeImage(File file) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * A paged list under the view: its first page (20 rows after its headers), the next one on
     * scrolling to the end, and page 1 again on a pull to refresh; answers the rows both pages showed.
     */
    public static int pages(View screen, int headers) {
        RecyclerView list = screen.findViewById(R.id.rv_swipe_base);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == headers + 20);
        waitUntil("next page", () -> {
            list.scrollBy(0, 100000);
            return list.getAdapter().getItemCount() > headers + 20;
        });
        int rows = list.getAdapter().getItemCount();
        SwipeRefreshLayout refresh = screen.findViewById(R.id.srl_base);
        pullToRefresh(refresh);
        waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == headers + 20 && !refresh.isRefreshing());
        return rows;
    }

    /**
     * A paged list under the view, once its first page (20 rows after its headers) is shown, when
     * home/index fails: a failed pull to refresh stops the spinner, and after a failed next page
     * the next scroll to the end loads that page (not the one after it).
     */
    public static void loadsMoreAfterFailures(View screen, int headers) {
        RecyclerView list = screen.findViewById(R.id.rv_swipe_base);
        SwipeRefreshLayout refresh = screen.findViewById(R.id.srl_base);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == headers + 20 && !refresh.isRefreshing());
        BackendServer.get().failNext("home/index");
        pullToRefresh(refresh);
        waitUntil("the spinner stops after the failed refresh", () -> !refresh.isRefreshing());
        nextPageAfterAFailure(list, "home/index");
        assertEquals(headers + 40, list.getAdapter().getItemCount());
    }

    /**
     * The list's next page fails at that path (数据加载失败 is said); scrolling to the end again asks
     * until more rows than before show.
     */
    public static void nextPageAfterAFailure(RecyclerView list, String path) {
        int rows = list.getAdapter().getItemCount();
        int toasts = ShadowToast.shownToastCount();
        BackendServer.get().failNext(path);
        waitUntil("the failed next page", () -> {
            list.scrollBy(0, 100000);
            return ShadowToast.shownToastCount() > toasts && "数据加载失败".equals(ShadowToast.getTextOfLatestToast());
        });
        waitUntil("the next page asked again", () -> {
            list.scrollBy(0, -100);
            list.scrollBy(0, 100000);
            return list.getAdapter().getItemCount() > rows;
        });
    }

    /** A tap on a shown view, then the main looper runs what the tap posted. */
    public static void click(View view) {
        assertTrue("not shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull to refresh: the layout shows its spinner and calls its listener, as a user's pull does. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Every shown text under the view, one per line. */
    public static String shownTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
