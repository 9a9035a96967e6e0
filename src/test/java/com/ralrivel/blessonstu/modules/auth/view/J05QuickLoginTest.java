/*
 * Each test builds one auth screen directly against a fresh backend. The first follows the start
 * screen's next button to code sign-in. The second checks that the one-tap screen shows an empty
 * number, that it refuses one-tap while the agreement is unticked, and that its two links lead to
 * code and password sign-in.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J05: one-tap sign-in. The OneLogin stand-in never has a pre-fetched number, so the start screen
 * falls back to code sign-in, and the one-tap screen shows no number and offers the other ways.
 */
@RunWith(RobolectricTestRunner.class)
public class J05QuickLoginTest {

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
    public void withoutANumberTheStartFallsBackToCodeLogin() {
        IntroduceActivity introduce = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
        tap(introduce, R.id.btn_introduce_next);
        startNext(CodeLoginActivity.class);
    }

    @Test
    public void quickLoginScreenOffersTheOtherWays() {
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        // Runs the work posted during setup, such as any number lookup, before the number view is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("", ((TextView) quick.findViewById(R.id.tv_quickLogin_mobile)).getText().toString());
        // The agreement was never ticked, so one-tap is refused with the toast asking the user to
        // read and agree to the privacy policy.
        tap(quick, R.id.btn_qucik_oneLogin);
        assertEquals("请您仔细阅读并勾选同意《隐私权政策》等相关内容", ShadowToast.getTextOfLatestToast());
        tap(quick, R.id.btn_other_login);
        startNext(CodeLoginActivity.class);
        // quick is not finished by starting the code screen, so its password link can still be
        // tapped.
        tap(quick, R.id.ll_login_by_password);
        startNext(AccountLoginActivity.class);
    }
}
