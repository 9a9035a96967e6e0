/*
 * Runs forgot-password from the account sign-in screen. open() taps the forgot link, types the
 * phone and drags the check slider; after that the code request is made. For a known phone, the
 * code read from the backend leads to SetNewPassActivity, and saving returns to IntroduceActivity.
 * The first test then shows the old password refused and the new one accepted. The second shows an
 * unregistered phone refused, and a weak password refused before any password update reaches the
 * backend, which backend.hits counts.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import static com.ralrivel.blessonstu.JobTestSupport.STUDENT;
import static com.ralrivel.blessonstu.JobTestSupport.STUDENT_PASSWORD;
import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.JobTestSupport.type;
import static com.ralrivel.blessonstu.modules.auth.view.J04CodeLoginTest.MOBILE;
import static com.ralrivel.blessonstu.modules.auth.view.J04CodeLoginTest.awaitStarted;
import static com.ralrivel.blessonstu.modules.auth.view.J04CodeLoginTest.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J08: forgot password - send the code, check it, set the new password; the old one then fails. */
@RunWith(RobolectricTestRunner.class)
public class J08ForgetPasswordTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A drag of the check slider from its left end to its right end. */
    static void slide(View slider) {
        // Coordinates are in the slider's own space: down at x 1, then move and up at width minus
        // 1, all at half height, so the drag spans the whole track. The slider must already be
        // laid out, or its width and height read 0.
        long now = SystemClock.uptimeMillis();
        int y = slider.getHeight() / 2;
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, slider.getWidth() - 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, slider.getWidth() - 1, y, 0));
    }

    private ForgetPasswordActivity open(String mobile) {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        tap(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = startNext(ForgetPasswordActivity.class);
        type(forget, R.id.edt_forget_mobile, mobile);
        // The slide comes last, after the phone is typed, because the tests expect the request or
        // refusal to follow it.
        slide(forget.findViewById(R.id.view_check_loading));
        return forget;
    }

    @Test
    public void newPasswordReplacesTheOldOne() {
        open(MOBILE);
        awaitStarted(CheckCodeActivity.class);
        CheckCodeActivity check = startNext(CheckCodeActivity.class);
        type(check, R.id.et_code, code(backend, "smsCodes", MOBILE));
        awaitStarted(SetNewPassActivity.class);
        SetNewPassActivity set = startNext(SetNewPassActivity.class);
        type(set, R.id.et_login_password, "newpass88");
        tap(set, R.id.btn_newPass_sure);
        awaitStarted(IntroduceActivity.class);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // STUDENT must be MOBILE's account for this to hold: the old STUDENT_PASSWORD is refused,
        // and signIn then succeeds with the new one.
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, STUDENT);
        type(login, R.id.et_login_password, STUDENT_PASSWORD);
        tap(login, R.id.ll_user_agreement);
        tap(login, R.id.btn_login);
        await("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        JobTestSupport.signIn(STUDENT, "newpass88");
    }

    @Test
    public void unknownPhoneAndWeakPasswordAreRefused() {
        open("13900000009");
        await("refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The forget screen was already taken by startNext, so an empty queue means the unknown
        // phone started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        open(MOBILE);
        awaitStarted(CheckCodeActivity.class);
        CheckCodeActivity check = startNext(CheckCodeActivity.class);
        type(check, R.id.et_code, code(backend, "smsCodes", MOBILE));
        awaitStarted(SetNewPassActivity.class);
        SetNewPassActivity set = startNext(SetNewPassActivity.class);
        // A six-digit password is refused by the 6-to-20 rule on the phone, so the update path's
        // hit count stays 0.
        type(set, R.id.et_login_password, "123456");
        tap(set, R.id.btn_newPass_sure);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("必须是6-20个"));
        assertEquals(0, backend.hits("mobile/usercenter/v2/updatePassword.do"));
        // No session id means neither attempt signed anyone in.
        assertNull(BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID());
    }
}
