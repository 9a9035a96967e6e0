package com.ralrivel.blessonstu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.view.AccountLoginActivity;
import com.ralrivel.blessonstu.modules.auth.view.SplashActivity;
import com.ralrivel.blessonstu.modules.main.MainActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.HttpUrl;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the job tests share: the backend stand-in on the base URL's port, waiting, taps, sign-in. */
public final class JobTestSupport {

    /** The seeded student (stubs/backend/data.json). */
    public static final String STUDENT = "xiaoming";
    public static final String STUDENT_PASSWORD = "study123";

    private JobTestSupport() {
    }

    /**
     * A freshly installed app past its start (SplashActivity's APP_STATUS set, BLessonContext inited,
     * nobody signed in; both are static and outlive Robolectric's per-test application) and the
     * stand-in on its port.
     */
    public static BackendStandIn startBackend() throws IOException {
        reopenButterKnifeDebounce();
        BLessonStuApp.APP_STATUS = 1;
        BLessonContext.getInstance().init(RuntimeEnvironment.getApplication());
        BLessonContext.getInstance().setLoginInfo(null);
        return BackendStandIn.start(HttpUrl.get(RuntimeEnvironment.getApplication()
                .getString(R.string.api_base_url)).port());
    }

    /**
     * ButterKnife closes its click debounce on a tap and reopens it by a message on the main looper;
     * a message still queued when a test ends is dropped with Robolectric's looper reset, which would
     * leave every later ButterKnife click ignored. A new test starts as a new process would.
     */
    private static void reopenButterKnifeDebounce() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a bridge method as a page's script does, on a thread of its own; what it throws fails the test. */
    public static void fromPage(Runnable call) throws InterruptedException {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread page = new Thread(call);
        page.setUncaughtExceptionHandler((thread, e) -> failure.set(e));
        page.start();
        page.join();
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
    }

    /**
     * Runs the main looper, its clock going on 10 ms a step, until the condition holds (answers
     * arrive on OkHttp's threads; the app's delays and countdowns run on the looper's clock).
     */
    public static void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** A user's tap; ButterKnife's debounce is reset by a posted message, so the looper is idled. */
    public static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The view as the screen draws it (real pixels in tests under Robolectric's native graphics). */
    public static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Starts the activity that the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Class<T> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        return (T) Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The permission request that the activity made (waited for), answered by the user's grant. */
    public static void grantRequestedPermissions(Activity activity, int requestCode) {
        await("permission request", () -> shadowOf(activity).peekNextStartedActivity() != null);
        String[] permissions = shadowOf(activity).getNextStartedActivity()
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }

    /** Waits until the activity starts another one, which must be of the given class. */
    public static void awaitStarted(Activity activity, Class<? extends Activity> next) {
        await(next.getSimpleName(), () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(next.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
    }

    /** A first start from the launcher: agree to the privacy dialog, 已满14岁, grant the permissions. */
    public static SplashActivity firstStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement_known));
        grantRequestedPermissions(splash, 0X7003);
        return splash;
    }

    /** Signs in through the app's own account login screen against the stand-in; it opens the main tabs. */
    public static Intent signIn(String userName, String password) {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, userName);
        type(login, R.id.et_login_password, password);
        tap(login, R.id.ll_user_agreement);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(login, R.id.btn_login);
        await("sign-in", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertTrue("signed in, opened " + main, main != null
                && main.getComponent().getClassName().equals(MainActivity.class.getName()));
        return main;
    }

    public static Intent signIn() {
        return signIn(STUDENT, STUDENT_PASSWORD);
    }
}
