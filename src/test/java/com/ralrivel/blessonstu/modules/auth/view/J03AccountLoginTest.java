/*
 * Tests account and password sign-in on AccountLoginActivity, opened through the code sign-in
 * screen's password link. open reaches the screen and taps the agreement row. login fills both
 * fields and taps the login button. A right password must show a toast and open MainActivity with
 * the student's profile. Wrong or unknown credentials must leave the app signed out. Empty fields
 * must be caught on the device with no request sent.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import static com.ralrivel.blessonstu.JobTestSupport.STUDENT;
import static com.ralrivel.blessonstu.JobTestSupport.STUDENT_PASSWORD;
import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.JobTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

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

/** J03: account + password sign-in, opened from the code sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class J03AccountLoginTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * startNext takes the intent the link queued, and the agreement row is tapped once so each
     * test starts from the same point.
     */
    private AccountLoginActivity open() {
        CodeLoginActivity code = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        tap(code, R.id.ll_login_by_password);
        AccountLoginActivity login = startNext(AccountLoginActivity.class);
        tap(login, R.id.ll_user_agreement);
        return login;
    }

    private void login(AccountLoginActivity login, String name, String password) {
        type(login, R.id.et_login_phone, name);
        type(login, R.id.et_login_password, password);
        tap(login, R.id.btn_login);
    }

    @Test
    public void rightPasswordOpensMainSignedIn() {
        AccountLoginActivity login = open();
        login(login, STUDENT, STUDENT_PASSWORD);
        // Waits for any started activity; startNext then checks that it is MainActivity.
        await("main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        MainActivity main = startNext(MainActivity.class);
        // The mine tab shows the seeded student's name and grade.
        tap(main, R.id.rl_mainactivity_mine_tab);
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_my_name_show)).getText().toString());
        assertEquals("三年级", ((TextView) main.findViewById(R.id.tv_my_grade_show)).getText().toString());
    }

    @Test
    public void wrongPasswordOrUnknownAccountIsRefused() {
        AccountLoginActivity login = open();
        login(login, STUDENT, "wrong-pass");
        // Each refusal is awaited by its own toast text: first 密码错误, then 账号不存在.
        await("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login(login, "nobody", STUDENT_PASSWORD);
        await("refusal", () -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After both refusals no session id is stored and no screen was started, since open
        // already took the login screen's own intent.
        assertNull(BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreCaughtBeforeAnyRequest() {
        AccountLoginActivity login = open();
        // The checks run on the device: the toasts appear without waiting, and login/login.do is
        // never hit.
        login(login, "", STUDENT_PASSWORD);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        login(login, STUDENT, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.hits("login/login.do"));
    }
}
