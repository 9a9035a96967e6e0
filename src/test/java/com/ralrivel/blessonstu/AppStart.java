package com.ralrivel.blessonstu;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.grantRequestedPermissions;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.JobTestSupport.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralrivel.blessonstu.modules.auth.view.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import backend.BackendStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's start command (README): Robolectric stands in for the phone, the backend stand-in for
 * the server. Launches the manifest's launcher activity and follows the app's own routing as a new
 * user, then as a returning one; prints each screen reached and saves a PNG of it under
 * target/start/. Not part of the test run (surefire excludes it); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final File OUT = new File("target/start");
    private int shots;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private void show(String what, View view) throws IOException {
        OUT.mkdirs();
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File(OUT, String.format("%02d-%s.png", ++shots, what));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + what + " -> " + png);
    }

    private void show(Activity activity) throws IOException {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void show(String what, Dialog dialog) throws IOException {
        show(what, dialog.getWindow().getDecorView());
    }

    /** Opens the activity that the last one started, as the system would, and shows it. */
    private Activity next(Activity from) throws IOException {
        await("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        leave(from);
        Activity activity = controller.get();
        controllers.put(activity, controller);
        settle();
        show(activity);
        return activity;
    }

    /** The screen is left (finished, or the user left the app): it goes through pause to destroy. */
    private void leave(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.remove(activity);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Lets the server's answers arrive and the screen's delays run (about a second and a half). */
    private static void settle() {
        await("answers", new java.util.function.BooleanSupplier() {
            int steps;

            @Override
            public boolean getAsBoolean() {
                return ++steps > 150;
            }
        });
    }

    @Test
    public void start() throws IOException {
        BackendStandIn backend = JobTestSupport.startBackend();
        try {
            // a new user: the privacy dialog, the age question, the permissions
            ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
            SplashActivity splash = first.get();
            controllers.put(splash, first);
            show(splash);
            show("privacy-dialog", ShadowDialog.getLatestDialog());
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure));
            show("age-question", ShadowDialog.getLatestDialog());
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement_known));
            grantRequestedPermissions(splash, 0X7003);
            Activity intro = next(splash);
            tap(intro, R.id.btn_introduce_next);
            Activity codeLogin = next(intro);
            tap(codeLogin, R.id.ll_login_by_password);
            Activity login = next(codeLogin);
            type(login, R.id.et_login_phone, JobTestSupport.STUDENT);
            type(login, R.id.et_login_password, JobTestSupport.STUDENT_PASSWORD);
            tap(login, R.id.ll_user_agreement);
            tap(login, R.id.btn_login);
            Activity main = next(login);
            visitTabs(main);
            leave(main);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

            // a returning user: signed in by the stored session, no dialog
            ActivityController<SplashActivity> start = Robolectric.buildActivity(SplashActivity.class).setup();
            SplashActivity again = start.get();
            controllers.put(again, start);
            show(again);
            await("privacy version", () -> backend.hits("common/secretVersion.do") == 1);
            grantRequestedPermissions(again, 0X7003);
            Activity introAgain = next(again);
            next(introAgain);
        } finally {
            backend.stop();
        }
    }

    private void visitTabs(Activity main) throws IOException {
        int[] tabs = {R.id.rl_mainactivity_takecourse_tab, R.id.rl_mainactivity_study_tab,
                R.id.rl_mainactivity_classcircle_tab, R.id.rl_mainactivity_mine_tab};
        String[] names = {"tab-takecourse", "tab-study", "tab-discovery", "tab-mine"};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            settle();
            show(names[i], main.getWindow().getDecorView());
        }
    }
}
