/*
 * Checks password and phone-number changes started from the personal-data screen, which setUp
 * builds after starting the backend and signing in. changePassword fills the three password fields
 * and submits, then returns the screen so each test can see whether it closed. The tests compare
 * toasts, the backend's stored user and the app's login info. The phone test also checks that the
 * used SMS code is removed from the backend's state.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.JobTestSupport.type;
import static com.ralrivel.blessonstu.modules.auth.view.J04CodeLoginTest.answerCaptcha;
import static com.ralrivel.blessonstu.modules.auth.view.J04CodeLoginTest.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.view.AccountLoginActivity;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J33: changing the password and the phone number from personal data. */
@RunWith(RobolectricTestRunner.class)
public class J33PasswordAndPhoneTest {

    private BackendStandIn backend;
    private MinePersonalDataActivity data;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
        signIn();
        data = Robolectric.buildActivity(MinePersonalDataActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Each call opens a new change-password screen from the same personal-data activity, and it
     * returns the screen whether or not the submit succeeded.
     */
    private MineChangePasswordActivity changePassword(String old, String first, String second) {
        tap(data, R.id.rl_pass_word);
        MineChangePasswordActivity screen = startNext(MineChangePasswordActivity.class);
        type(screen, R.id.tv_old_password, old);
        type(screen, R.id.edv_first_new_password, first);
        type(screen, R.id.edv_secound_new_password, second);
        tap(screen, R.id.tv_auth_find_pass_send_code_next);
        return screen;
    }

    @Test
    public void newPasswordSignsInAndOldIsRefused() {
        MineChangePasswordActivity screen = changePassword(JobTestSupport.STUDENT_PASSWORD, "newpass88", "newpass88");
        await("password changed", screen::isFinishing);

        // Login info is cleared before each sign-in so neither attempt starts from the earlier
        // session.
        BLessonContext.getInstance().setLoginInfo(null);
        signIn(JobTestSupport.STUDENT, "newpass88");
        BLessonContext.getInstance().setLoginInfo(null);
        // The old password is tried through the login screen so its refusal toast can be seen; the
        // agreement row is tapped before the login button.
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, JobTestSupport.STUDENT);
        type(login, R.id.et_login_password, JobTestSupport.STUDENT_PASSWORD);
        tap(login, R.id.ll_user_agreement);
        tap(login, R.id.btn_login);
        await("old password refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the session key unset.
        assertNull(BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID());
    }

    @Test
    public void wrongOldPasswordOrUnequalNewOnesAreRefused() {
        MineChangePasswordActivity screen = changePassword("wrong1", "newpass88", "newpass88");
        await("refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal from the server keeps the screen open for another try.
        assertFalse(screen.isFinishing());

        changePassword(JobTestSupport.STUDENT_PASSWORD, "newpass88", "newpass89");
        // Unequal new passwords are reported without any wait, so the toast is already shown when
        // the submit tap returns, and the backend still holds the original password.
        assertEquals(data.getString(R.string.passwords_not_same), ShadowToast.getTextOfLatestToast());
        assertEquals(JobTestSupport.STUDENT_PASSWORD,
                backend.find("users", "id", "U-1001").get("password").getAsString());
    }

    @Test
    public void phoneChangesWithItsSmsCodeOnly() {
        tap(data, R.id.rl_change_phone_number);
        MineChangePhoneNumberActivity screen = startNext(MineChangePhoneNumberActivity.class);
        type(screen, R.id.tv_auth_find_pass_phone, "13900000009");
        tap(screen, R.id.tv_auth_find_pass_send_code);
        // The captcha step is passed through the helper shared with the code-login test before the
        // send toast is awaited.
        answerCaptcha(backend, screen, "13900000009", true);
        await("code sent", () -> "验证短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The real code is read from the backend's smsCodes store for this number.
        String code = code(backend, "smsCodes", "13900000009");

        // The typed code always differs from the real one: if the real code is 111111 the test
        // types 000000, otherwise 111111.
        type(screen, R.id.tv_auth_find_pass_verify_code, "111111".equals(code) ? "000000" : "111111");
        tap(screen, R.id.tv_auth_find_pass_send_code_next);
        await("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(screen, R.id.tv_auth_find_pass_verify_code, code);
        tap(screen, R.id.tv_auth_find_pass_send_code_next);
        await("phone changed", screen::isFinishing);
        // On success the new number is in both the backend user and the app's login info, and its
        // entry is gone from smsCodes.
        assertEquals("13900000009", backend.find("users", "id", "U-1001").get("validMobile").getAsString());
        assertEquals("13900000009", BLessonContext.getInstance().getLoginInfo().getStudent().getValidMobile());
        assertFalse(backend.state.getAsJsonObject("smsCodes").has("13900000009"));
    }
}
