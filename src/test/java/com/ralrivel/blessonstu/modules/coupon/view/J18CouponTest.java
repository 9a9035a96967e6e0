/*
 * Exercises the coupon screens for a signed-in user against the backend seeded by
 * J11CourseHomeTest.start: redeeming codes on the entry screen, counting unused coupons and
 * listing a coupon's courses. The redeem helper writes the whole code into every EditText of the
 * VerificationCodeView and taps submit. Assertions then read backend state and hit counts, or the
 * latest toast.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest;

import com.ralrivel.blessonstu.widget.customview.VerificationCodeView;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J18: coupons by state, a coupon's courses, redeeming a code (a bad one is refused). */
@RunWith(RobolectricTestRunner.class)
public class J18CouponTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        // Reuses the course-home setup so the seeded data includes the courses that a coupon
        // refers to.
        backend = J11CourseHomeTest.start();
        signIn();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void redeemedCodeShowsUnderUnused() {
        InputCouponActivity input = Robolectric.buildActivity(InputCouponActivity.class).setup().get();
        redeem(input, "CP202401");
        // Waits for both the activation call and the new coupon record, because the request
        // completes off the test thread.
        await("redeemed", () -> backend.hits("mobile/usercenter/activateCoupon.do") == 1 && backend.find("coupons", "id", "C-4") != null);
        assertFalse(backend.find("coupons", "id", "C-4").get("isUsed").getAsBoolean());

        CouPonListActivity list = Robolectric.buildActivity(CouPonListActivity.class).setup().get();
        await("unused coupons", () -> unused(list) != null && unused(list).getAdapter() != null);
        // The expected count of 2 includes C-4, which was just redeemed and is still unused.
        assertEquals(2, unused(list).getAdapter().getItemCount());
    }

    @Test
    public void badCodesAreRefused() {
        InputCouponActivity input = Robolectric.buildActivity(InputCouponActivity.class).setup().get();
        // A code this short is refused on the device before any request is sent, which the zero
        // hit count confirms.
        redeem(input, "CP2024");
        assertEquals("请输入正确的激活码。", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.hits("mobile/usercenter/activateCoupon.do"));

        // This code is well formed, so it reaches the backend, which refuses it as already used.
        redeem(input, "CP202402");
        await("refused", () -> "激活码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal adds no coupon, so the collection still holds three records.
        assertEquals(3, backend.state.getAsJsonArray("coupons").size());
    }

    @Test
    public void couponDetailsListItsCourses() {
        Activity details = Robolectric.buildActivity(CouPonDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouPonDetailsActivity.class).putExtra("id", "C-1")).setup().get();
        await("courses", () -> texts(details.getWindow().getDecorView()).contains("三年级数学思维（春季）"));
        assertTrue(texts(details.getWindow().getDecorView()).contains("三年级数学培优（秋季）"));
    }

    /** The 未使用 page's list (the first page, shown first). */
    private static RecyclerView unused(CouPonListActivity list) {
        return list.findViewById(R.id.rv_coupon_list);
    }

    private static void redeem(InputCouponActivity input, String code) {
        VerificationCodeView codeView = input.findViewById(R.id.codeV_coupon_input);
        // The view may hold several child fields. Each EditText gets the full code, so the test
        // does not depend on how the view splits its input.
        for (int i = 0; i < codeView.getChildCount(); i++) {
            if (codeView.getChildAt(i) instanceof EditText) {
                ((EditText) codeView.getChildAt(i)).setText(code);
            }
        }
        tap(input, R.id.btn_coupon_submit);
    }
}
