/*
 * Walks the phone-binding flows that follow a third-party sign-in, each against a fresh backend.
 * weixinAnswers builds the code sign-in screen, passes a successful authorization response with
 * the given code to WXEntryActivity, and returns the binding screen this starts. askCode types a
 * phone number, taps the agreement and asks for an SMS code. The tests read the backend's users
 * and SMS codes to see which account got the phone. The Huawei test builds its binding screen
 * directly from the extra that a sign-in would pass.
 */
package com.ralrivel.blessonstu.wxapi;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.JobTestSupport.type;
import static com.ralrivel.blessonstu.modules.auth.view.J04CodeLoginTest.answerCaptcha;
import static com.ralrivel.blessonstu.modules.auth.view.J04CodeLoginTest.awaitStarted;
import static com.ralrivel.blessonstu.modules.auth.view.J04CodeLoginTest.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.auth.view.AuthImproveInfoActivity;
import com.ralrivel.blessonstu.modules.auth.view.BindPhoneNumActivity;
import com.ralrivel.blessonstu.modules.auth.view.CheckCodeActivity;
import com.ralrivel.blessonstu.modules.auth.view.CodeLoginActivity;
import com.ralrivel.blessonstu.modules.auth.view.ImproveInfoActivity;
import com.ralrivel.blessonstu.modules.auth.view.InputVerificationActivity;
import com.ralrivel.blessonstu.modules.auth.view.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J06: WeChat's sign-in answer reaches WXEntryActivity; a new WeChat user binds a phone by SMS code;
 * a Huawei account without a phone binds one (BindPhoneNumActivity, InputVerificationActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class J06WeixinLoginTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** WeChat hands its authorization code to the app's callback screen; the sign-in screen is its context. */
    private CodeLoginActivity weixinAnswers(String code) {
        // Its controller is not kept; the awaitStarted call below waits for the CodeLoginActivity
        // that the response starts, not for this one.
        Robolectric.buildActivity(CodeLoginActivity.class).setup();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the SDK's success code, so the response is handled as a granted
        // authorization and not a cancel.
        resp.errCode = 0;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        awaitStarted(CodeLoginActivity.class);
        CodeLoginActivity bind = startNext(CodeLoginActivity.class);
        // The title tells the binding mode of CodeLoginActivity apart from its plain sign-in.
        assertEquals("安全绑定", ((TextView) bind.findViewById(R.id.tv_code_title)).getText().toString());
        return bind;
    }

    private static void askCode(CodeLoginActivity bind, String mobile) {
        type(bind, R.id.et_login_phone, mobile);
        // In both tests that ask for a code, the agreement row is tapped before the code button.
        tap(bind, R.id.ll_user_agreement);
        tap(bind, R.id.btn_login_get_code);
    }

    @Test
    public void newWeixinUserBindsAPhone() {
        CodeLoginActivity bind = weixinAnswers("wx-auth-1");
        askCode(bind, "13600000006");
        awaitStarted(CheckCodeActivity.class);
        CheckCodeActivity check = startNext(CheckCodeActivity.class);
        // The SMS code is read from the backend's record for this number and typed in; no confirm
        // tap follows, so typing alone must lead on to ImproveInfoActivity.
        type(check, R.id.et_code, backend.state.getAsJsonObject("smsCodes").get("13600000006").getAsString());
        awaitStarted(ImproveInfoActivity.class);
        startNext(ImproveInfoActivity.class);
        // The user created for the WeChat code should now hold the phone as its validMobile.
        JsonObject user = backend.find("users", "weixinCode", "wx-auth-1");
        assertEquals("13600000006", user.get("validMobile").getAsString());
    }

    @Test
    public void phoneOfAnotherWeixinAccountIsRefused() {
        // Giving this phone's user another WeChat code sets up the conflict the test expects to be
        // refused.
        backend.find("users", "validMobile", "13800000001").addProperty("weixinCode", "wx-auth-0");
        CodeLoginActivity bind = weixinAnswers("wx-auth-2");
        askCode(bind, "13800000001");
        await("message", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg);
        assertEquals("该手机号已绑定其他微信账号", message.getText().toString());
        // The refused number was never sent a code, so the backend has no SMS code for it.
        assertTrue(!backend.state.getAsJsonObject("smsCodes").has("13800000001"));
    }

    @Test
    public void huaweiAccountBindsAPhoneAndGoesOnToImproveInfo() {
        // what LoginActivity hands on for a Huawei account without a phone; Huawei's side (the account) is the test's
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneNumActivity.class)
                .putExtra(LoginActivity.HUAWEI_USERINFO_JSONSTRING, "{\"openId\":\"hw-open-1\",\"displayName\":\"华为用户\"}");
        // The intent carries the account JSON under LoginActivity's key, with the open id and
        // display name the backend should store.
        BindPhoneNumActivity bind = Robolectric.buildActivity(BindPhoneNumActivity.class, intent).setup().get();
        type(bind, R.id.et_auth_bindPhoneNum, "13600000007");
        tap(bind, R.id.btn_auth_getVeryfication);
        // The captcha dialog fragment has to be attached before answerCaptcha can act on it.
        await("captcha dialog", () -> bind.getSupportFragmentManager().findFragmentByTag("tag_verify_code") != null);
        answerCaptcha(backend, bind, "13600000007", true);
        awaitStarted(InputVerificationActivity.class);
        InputVerificationActivity input = startNext(InputVerificationActivity.class);
        // The whole SMS code is set into the last EditText child of the code view.
        ViewGroup codeView = input.findViewById(R.id.codeV_auth_inputVerification);
        ((EditText) codeView.getChildAt(codeView.getChildCount() - 1)).setText(code(backend, "smsCodes", "13600000007"));
        awaitStarted(AuthImproveInfoActivity.class);
        startNext(AuthImproveInfoActivity.class);
        // The user found by Huawei open id should carry the bound phone, and the display name as
        // its nickName.
        JsonObject user = backend.find("users", "huaweiOpenId", "hw-open-1");
        assertEquals("13600000007", user.get("validMobile").getAsString());
        assertEquals("华为用户", user.get("nickName").getAsString());
    }
}
