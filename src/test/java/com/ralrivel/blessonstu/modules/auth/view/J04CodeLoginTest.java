/*
 * Drives SMS-code sign-in with Robolectric against a backend that setUp starts and tearDown stops
 * for each test. askCode builds the code-login screen, types the phone, taps the agreement row and
 * asks for a code. The test reads the codes the backend keeps in its state JSON through code() and
 * types them in as a user would. A second request for the same phone brings up the captcha dialog,
 * which answerCaptcha fills from the backend's imageCodes. awaitStarted polls the application's
 * queue of started screens, and the waiting intent is then handed to startNext. J07 and J08 reuse
 * these static helpers.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.JobTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.main.MainActivity;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J04: sign-in by SMS code; a repeated request for the same phone first asks for the image captcha. */
@RunWith(RobolectricTestRunner.class)
public class J04CodeLoginTest {

    /**
     * A phone the backend already knows: a verified code for it reaches MainActivity, not the info
     * form, and J08 reuses it as a registered phone.
     */
    static final String MOBILE = "13800000001";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The code that the stand-in keeps (and prints) for the phone. */
    public static String code(BackendStandIn backend, String kind, String mobile) {
        // Reads state.<kind>.<mobile> as a string, with kind being smsCodes or imageCodes here. If
        // the phone has no entry yet, get returns null and getAsString throws, so callers first
        // wait for the code to be issued.
        return backend.state.getAsJsonObject(kind).get(mobile).getAsString();
    }

    /** Types the shown captcha into the image-captcha dialog and confirms it. */
    public static void answerCaptcha(BackendStandIn backend, FragmentActivity host, String mobile, boolean right) {
        // The tag is the one the screen gives its captcha dialog; callers wait for the fragment to
        // exist, since a missing one makes fragment null here.
        DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("tag_verify_code");
        Dialog dialog = fragment.getDialog();
        // The dialog can show before the backend has issued the image code, so this waits for it.
        // With right false, a fixed wrong answer is typed instead.
        await("captcha", () -> backend.state.getAsJsonObject("imageCodes").has(mobile));
        ((TextView) dialog.findViewById(R.id.et_verifyCode_value))
                .setText(right ? code(backend, "imageCodes", mobile) : "0000x");
        tap(dialog.findViewById(R.id.btn_verifyCode_ok));
    }

    static CodeLoginActivity askCode(String mobile) {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, mobile);
        tap(login, R.id.ll_user_agreement);
        // The request completes asynchronously, so callers follow this with awaitStarted or a wait
        // for the captcha dialog.
        tap(login, R.id.btn_login_get_code);
        return login;
    }

    public static void awaitStarted(Class<? extends Activity> screen) {
        await(screen.getSimpleName(), () -> {
            // peek rather than get leaves the intent queued, so startNext can still take it
            // afterwards.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
        });
    }

    @Test
    public void codeSignsInAfterTheCaptcha() {
        CodeLoginActivity login = askCode(MOBILE);
        awaitStarted(CheckCodeActivity.class);
        // Drops the first CheckCodeActivity start, so the later awaitStarted only matches the
        // start that follows the captcha.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The same phone asks again, and this time the screen answers with the captcha dialog
        // instead of a new code screen.
        tap(login, R.id.btn_login_get_code);
        await("captcha dialog", () -> login.getSupportFragmentManager().findFragmentByTag("tag_verify_code") != null);
        answerCaptcha(backend, login, MOBILE, true);
        awaitStarted(CheckCodeActivity.class);
        CheckCodeActivity check = startNext(CheckCodeActivity.class);
        assertEquals(MOBILE, ((TextView) check.findViewById(R.id.tv_phone_num)).getText().toString());
        // Typing the full code is enough to submit it; no confirm button is tapped.
        type(check, R.id.et_code, code(backend, "smsCodes", MOBILE));
        awaitStarted(MainActivity.class);
        assertEquals("李小明", BLessonContext.getInstance().getLoginInfo().getStudent().getRealName());
    }

    @Test
    public void wrongCaptchaOrWrongCodeIsRefused() {
        CodeLoginActivity login = askCode(MOBILE);
        awaitStarted(CheckCodeActivity.class);
        CheckCodeActivity check = startNext(CheckCodeActivity.class);
        // Picks whichever of two six-digit strings differs from the real code, so the typed code
        // is always wrong.
        type(check, R.id.et_code, "000000".equals(code(backend, "smsCodes", MOBILE)) ? "111111" : "000000");
        await("code refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The code-login screen is still alive behind the code screen, so its button can be tapped
        // again to reach the captcha.
        tap(login, R.id.btn_login_get_code);
        await("captcha dialog", () -> login.getSupportFragmentManager().findFragmentByTag("tag_verify_code") != null);
        answerCaptcha(backend, login, MOBILE, false);
        await("captcha refusal", () -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code and the wrong captcha, no screen was started and no session id was
        // set, so nothing signed in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID());
    }
}
