/*
 * Drives SplashActivity through a first start, a second start and a refused consent, against the
 * backend's hit counts. firstStart accepts the privacy dialog and the age dialog and grants
 * permissions. The tests then check which screen is started next, how many times the version
 * check, secretVersion and session sign-in endpoints were called, and whether a dialog appeared.
 * Consent and the session persist between builds of the splash within one test, so the second
 * start behaves as a returning user's.
 */
package com.ralrivel.blessonstu.modules.auth;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.awaitStarted;
import static com.ralrivel.blessonstu.JobTestSupport.firstStart;
import static com.ralrivel.blessonstu.JobTestSupport.grantRequestedPermissions;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.auth.view.CodeLoginActivity;
import com.ralrivel.blessonstu.modules.auth.view.IntroduceActivity;
import com.ralrivel.blessonstu.modules.auth.view.SplashActivity;
import com.ralrivel.blessonstu.modules.main.MainActivity;

import java.security.Permission;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J01: the launcher screen's consent gate, the permissions, the version check and the routing. */
@RunWith(RobolectricTestRunner.class)
public class J01LaunchTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void firstStartAsksConsentThenReturningUserGoesStraightToMain() {
        // After consent and permissions the splash goes to the introduction, making one version
        // check on the way.
        SplashActivity splash = firstStart();
        awaitStarted(splash, IntroduceActivity.class);
        assertEquals(1, backend.hits("mobile/checkupdate/getMaxVersionFromCatch.do"));

        // a new user: the introduction sends to the sign-in screens; signed in, the main tabs open
        ActivityController<IntroduceActivity> intro = Robolectric.buildActivity(
                IntroduceActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        tap(intro.get(), R.id.btn_introduce_next);
        assertEquals(CodeLoginActivity.class.getName(),
                shadowOf(intro.get()).getNextStartedActivity().getComponent().getClassName());
        intro.pause().stop().destroy();
        JobTestSupport.signIn();

        // the next start: consent kept, signed in by the stored session, no dialog
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The second start calls secretVersion once before its permission request is answered.
        await("secretVersion", () -> backend.hits("common/secretVersion.do") == 1);
        grantRequestedPermissions(again, 0X7003);
        awaitStarted(again, IntroduceActivity.class);
        // The stored session is used for one session sign-in; the splash still goes to the
        // introduction, which then sends a signed-in user on to the main tabs.
        assertEquals(1, backend.hits("login/loginWithSession.do"));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        IntroduceActivity back = startNext(IntroduceActivity.class);
        awaitStarted(back, MainActivity.class);
    }

    @Test
    public void aReturningUserWhoseSessionSignInFindsNoServerGoesOnToTheIntroduction() {
        awaitStarted(firstStart(), IntroduceActivity.class);
        JobTestSupport.signIn();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await("secretVersion", () -> backend.hits("common/secretVersion.do") == 1);
        grantRequestedPermissions(again, 0X7003);
        // The count reaches 2, one per start. The backend is stopped only after that, so the
        // session sign-in that follows finds no server.
        await("version check", () -> backend.hits("mobile/checkupdate/getMaxVersionFromCatch.do") == 2);
        backend.stop();
        // Even without an answer, the splash moves on to the introduction.
        awaitStarted(again, IntroduceActivity.class);
    }

    @Test
    public void refusingThePrivacyDialogEndsTheStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        SecurityManager before = System.getSecurityManager();
        // Allows every permission check, including setting the manager back, but turns System.exit
        // into an exception. The JVM keeps running and the exit status can be read.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Cancelling must call exit; if the click returns normally, the test fails.
            privacy.findViewById(R.id.btn_dialog_cancle).performClick();
            fail("the process goes on");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so later tests run without the exit trap.
            System.setSecurityManager(before);
        }
        assertTrue(splash.isFinishing());
        // A refused consent stops the start before any version check.
        assertEquals(0, backend.hits("mobile/checkupdate/getMaxVersionFromCatch.do"));
    }
}
