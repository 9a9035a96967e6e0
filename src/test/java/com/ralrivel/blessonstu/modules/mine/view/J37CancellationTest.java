/*
 * Follows account cancellation from settings through the tip screen, the agreement, the SMS code
 * screen and the result screens. setUp starts the backend but does not sign in, because each test
 * signs in as a different student. codeScreen covers the shared path up to a sent code and returns
 * the code screen, and smsCode reads the real code from the backend's state. The first test covers
 * a wrong code and then the right one, the submitted state, signing in while under review, and
 * revoking. The second covers a short code and an account whose cancellation is refused with
 * reasons.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.JobTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.auth.view.AccountLoginActivity;
import com.ralrivel.blessonstu.modules.main.MainActivity;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J37: account cancellation - tip, agreement, SMS code, submit, success or refusal, revoke. */
@RunWith(RobolectricTestRunner.class)
public class J37CancellationTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Settings - personalise - cancel the account - agree - the bound phone's SMS code screen. */
    private WrittenOffMessageActivity codeScreen(String mobile) {
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        tap(settings, R.id.rl_setting_personalize);
        PersionalSetActivity personal = startNext(PersionalSetActivity.class);
        tap(personal, R.id.rl_cancel);
        WrittenOffTipActivity tip = startNext(WrittenOffTipActivity.class);
        // Confirming before the agreement box is ticked only shows the toast; the second confirm,
        // after ticking, goes on.
        tap(tip, R.id.btn_wrritentOff_sure);
        assertEquals("请阅读并同意《账号注销协议》", ShadowToast.getTextOfLatestToast());
        tap(tip, R.id.iv_writtenOff_selete);
        tap(tip, R.id.btn_wrritentOff_sure);
        // The next screen is awaited rather than taken at once, and it must show the phone number
        // the caller passed in.
        await("bound phone", () -> shadowOf(tip).peekNextStartedActivity() != null);
        WrittenOffMessageActivity message = startNext(WrittenOffMessageActivity.class);
        assertEquals(mobile, ((TextView) message.findViewById(R.id.tv_message_phoneNumber)).getText().toString());
        tap(message, R.id.btn_message_requestCode);
        await("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return message;
    }

    private String smsCode(String mobile) {
        // Reads the current code straight from the backend's smsCodes store, and throws if no code
        // was stored for that number.
        return backend.state.getAsJsonObject("smsCodes").get(mobile).getAsString();
    }

    @Test
    public void submittedCancellationShowsSuccessAndRevokingReturnsTheAccount() {
        signIn();
        WrittenOffMessageActivity message = codeScreen("13800000001");
        // The typed code always differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(message, R.id.edt_message_inputCode, "000000".equals(smsCode("13800000001")) ? "111111" : "000000");
        tap(message, R.id.btn_wrritentOff_sure);
        await("wrong code", () -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));

        type(message, R.id.edt_message_inputCode, smsCode("13800000001"));
        tap(message, R.id.btn_wrritentOff_sure);
        await("submitted", () -> shadowOf(message).peekNextStartedActivity() != null);
        WrittenOffSubmitSuccActivity success = startNext(WrittenOffSubmitSuccActivity.class);
        JsonObject log = backend.find("users", "id", "U-1001").getAsJsonObject("cancellationLog");
        // Status 2 in the user's cancellation log marks the submitted request.
        assertEquals(2, log.get("status").getAsInt());
        assertTrue(((TextView) success.findViewById(R.id.tv_submit_reason)).getText().toString().contains("提交的账号注销申请"));

        // signing in while the cancellation is under review routes to the same screen
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, JobTestSupport.STUDENT);
        type(login, R.id.et_login_password, JobTestSupport.STUDENT_PASSWORD);
        tap(login, R.id.ll_user_agreement);
        tap(login, R.id.btn_login);
        await("signed in", () -> shadowOf(login).peekNextStartedActivity() != null);
        WrittenOffSubmitSuccActivity review = startNext(WrittenOffSubmitSuccActivity.class);
        // The screen reached from login must carry fromLogin set to true.
        assertTrue(review.getIntent().getBooleanExtra("fromLogin", false));

        // Confirming on the review screen revokes the request: the screen closes, the log status
        // must read 0, and the main screen is started.
        tap(review, R.id.btn_wrritentOff_sure);
        await("revoked", review::isFinishing);
        assertEquals(0, log.get("status").getAsInt());
        startNext(MainActivity.class);
    }

    @Test
    public void accountThatCannotBeCancelledShowsTheReasons() {
        signIn("xiaohong", "study456");
        WrittenOffMessageActivity message = codeScreen("13800000002");
        // A five-digit code is refused at once, since its toast is asserted without waiting.
        type(message, R.id.edt_message_inputCode, "12345");
        tap(message, R.id.btn_wrritentOff_sure);
        assertEquals("验证码位数不正确", ShadowToast.getTextOfLatestToast());
        type(message, R.id.edt_message_inputCode, smsCode("13800000002"));
        tap(message, R.id.btn_wrritentOff_sure);
        await("refused", () -> shadowOf(message).peekNextStartedActivity() != null);
        WrittenOffNotAllowActivity refused = startNext(WrittenOffNotAllowActivity.class);
        // Each refusal reason appears numbered on its own line, and the text ends with a newline.
        assertEquals("1、账号还有未完成的订单\n2、账号还有未用完的课程\n",
                ((TextView) refused.findViewById(R.id.tv_notAllow_reason)).getText().toString());
        // The refused account's log must not reach the submitted status 2.
        assertFalse(backend.find("users", "id", "U-1002").getAsJsonObject("cancellationLog").get("status").getAsInt() == 2);
    }
}
