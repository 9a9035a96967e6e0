/*
 * Exercises the trial-card activation screen for a signed-in learner against a fresh backend, and
 * also the luck-draw page opened with its intent extras. Setup waits for the first captcha request
 * so that captcha() can read the code the backend issued to the current session key. submit types
 * the card code and the captcha and then taps activate. The tests then read the error texts or the
 * learner's bought products to see the result.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.JobTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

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

/** J15: a trial card's code activates its course; used, unknown and empty codes are refused; the luck draw page. */
@RunWith(RobolectricTestRunner.class)
public class J15ActivateVipTest {

    private BackendStandIn backend;
    private ActivateVipActivity activate;

    @Before
    public void open() throws Exception {
        backend = J11CourseHomeTest.start();
        // Signing in before the screen is built gives it a session key, and the captcha is keyed
        // by that key.
        signIn();
        activate = Robolectric.buildActivity(ActivateVipActivity.class).setup().get();
        // One hit means one captcha has been issued; the refusal test later waits for the count to
        // reach 2 before it types the next captcha.
        await("captcha", () -> backend.hits("mobile/salecenter/randImage.do") == 1);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void cardCodeActivatesItsCourse() {
        // A valid, unused code with the right captcha should make P-302 the learner's first bought
        // product.
        submit("VIP20240001", captcha());
        await("activated", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("P-302", backend.find("learners", "userId", "U-1001").getAsJsonArray("boughtProducts").get(0).getAsString());

        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class).putExtra("productId", "P-302")).setup().get();
        // The detail screen for the activated product then shows its button as already enrolled.
        await("bought course", () -> "已报名".equals(((TextView) info.findViewById(R.id.btn_activity_courseinfo_buy)).getText().toString()));
    }

    @Test
    public void badCodesAreRefused() {
        // With both fields empty, the screen refuses on its own, and the zero hit count below
        // shows the backend was not called.
        tap(activate, R.id.tv_activate_vip_activate_card);
        assertEquals(activate.getString(R.string.activate_input_exprience_card_password), text(R.id.tv_activate_vip_input_error));
        assertEquals(0, backend.hits("mobile/salecenter/inviteInit.do"));

        submit("VIP20240002", captcha());
        // The second code has already been activated, so the backend's refusal text shows under
        // the code field.
        await("used card", () -> "该卡已激活,请重新输入!".equals(text(R.id.tv_activate_vip_input_error)));

        // A refusal leads to a second captcha request, and waiting for it keeps the next submit
        // from using the old captcha.
        await("new captcha", () -> backend.hits("mobile/salecenter/randImage.do") == 2);
        // The unused code is sent with a wrong captcha, so it is refused and bought products stay
        // empty.
        submit("VIP20240001", "wrong");
        await("wrong captcha", () -> text(R.id.tv_activate_vip_captcha_error).startsWith("验证码不正确"));
        assertEquals(0, backend.find("learners", "userId", "U-1001").getAsJsonArray("boughtProducts").size());
    }

    @Test
    public void luckDrawOpensItsPage() {
        // as the home's 抽奖 banner opens it
        LuckDrawActivity draw = Robolectric.buildActivity(LuckDrawActivity.class, new Intent(RuntimeEnvironment.getApplication(), LuckDrawActivity.class)
                .putExtra("url", backend.find("advertisements", "advertisementId", "AD-2").get("url").getAsString())
                .putExtra("gradeName", "三年级").putExtra("gradeCode", "G-03").putExtra("organizationCode", "ORG-01")).setup().get();
        // This screen uses the platform WebView, so its shadow can report the loaded URL directly.
        String url = shadowOf((WebView) draw.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The address must carry the ad id AD-2 as activityId and the current session key taken
        // from BLessonContext.
        assertTrue(url, url.startsWith("http://127.0.0.1:18765/static/luckdraw.html?activityId=AD-2&sessionid="
                + BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID()));
    }

    private String captcha() {
        // The backend keeps captchas by session id, so this reads the one issued to the signed-in
        // session.
        return backend.state.getAsJsonObject("captchas").get(BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID()).getAsString();
    }

    private void submit(String code, String captcha) {
        // The code and captcha are typed before the tap, so the screen reads both fields when
        // activate is pressed.
        type(activate, R.id.et_activate_vip_password, code);
        type(activate, R.id.et_activate_vip_captcha, captcha);
        tap(activate, R.id.tv_activate_vip_activate_card);
    }

    private String text(int id) {
        return ((TextView) activate.findViewById(id)).getText().toString();
    }
}
