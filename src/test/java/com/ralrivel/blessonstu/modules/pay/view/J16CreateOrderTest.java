/*
 * Drives a signed-in student from a course's detail screen through ordering to the cashier screen,
 * and checks the coupon-priced amounts on screen against the order and coupon records the backend
 * keeps. Each test starts the backend through J11CourseHomeTest.start and signs in first, and
 * stops the backend afterwards. orderScreen is the shared path, also used by J17MineOrderTest: it
 * opens CourseInfoActivity, waits for the detail, taps the buy button and starts the activity that
 * tap queued. The paid case replaces PayTask.pay with a Robolectric shadow that only that test
 * lists, while the first test asserts that both payment choices leave the order's state at 1.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest;
import com.ralrivel.blessonstu.wxapi.WXPayEntryActivity;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** J16: 立即报名 -> the order, priced with the best usable coupon -> 收银台; the billing stand-ins leave it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class J16CreateOrderTest {

    /**
     * Set in start and stopped in stop; the tests also read order and coupon records from it.
     */
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        // Reuses J11CourseHomeTest's start, so these tests see the same products, and keeps the
        // returned backend for stop.
        backend = J11CourseHomeTest.start();
        signIn();
    }

    @After
    public void stop() {
        // Runs after every test, passing or failing, so each backend started in start is stopped.
        backend.stop();
    }

    /** From a course's detail through 立即报名 to the order screen. */
    static CreateOrderActivity orderScreen(String productId) {
        // The product id travels in the "productId" extra, and setup takes the screen through
        // create, start and resume.
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class).putExtra("productId", productId)).setup().get();
        // the price shows once the detail's answer has reached the screen
        await("detail", () -> info.findViewById(R.id.tv_activity_courseinfo_rmb).getVisibility() == View.VISIBLE);
        // Drops earlier queued starts, so the peek below can only see the start the buy tap queues
        // and not one left from setting up the detail.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(info, R.id.btn_activity_courseinfo_buy);
        // The start may come only after an asynchronous answer, so the test polls for it before
        // startNext turns it into the order screen.
        await("order screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext(CreateOrderActivity.class);
    }

    @Test
    public void orderWithCouponIsPricedAndStaysUnpaid() {
        // P-301 has a usable coupon, so the discount line shows 50 and the payable amount 249.
        CreateOrderActivity order = orderScreen("P-301");
        assertEquals("- ¥ 50", text(order, R.id.tv_pay_discountCoupon));
        assertEquals("¥ 249", text(order, R.id.tv_pay_realMoney));

        // The await covers the order request that runs before the cashier is queued.
        tap(order, R.id.btn_commit_order);
        await("cashier", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WXPayEntryActivity cashier = startNext(WXPayEntryActivity.class);
        assertEquals("¥ 249", text(cashier, R.id.pay_moneyTable_needPay));
        // The saved order carries the same 249 as payMoney, and coupon SN-0001 is already marked
        // used although nothing has been paid, so the coupon is spent when the order is made.
        JsonObject saved = backend.find("orders", "productId", "P-301");
        assertEquals(249, saved.get("payMoney").getAsDouble(), 0.001);
        assertEquals(true, backend.find("coupons", "sno", "SN-0001").get("isUsed").getAsBoolean());

        // Without the PaidPayTask shadow, paying by Alipay ends in the 支付未完成 toast and the order's
        // state is still 1.
        tap(cashier, R.id.rl_pay_selectAliType);
        tap(cashier, R.id.btn_moneyTable_paymoney);
        await("alipay answered", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, saved.get("state").getAsInt());

        // The union pay choice ends in the 支付已取消 toast instead, again with state 1.
        tap(cashier, R.id.rl_pay_yun);
        tap(cashier, R.id.btn_moneyTable_paymoney);
        await("union pay answered", () -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, saved.get("state").getAsInt());
    }

    /** Alipay answering paid: set by this test alone (the billing stand-in itself always answers unpaid). */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected String pay(String orderInfo, boolean showLoading) {
            return "resultStatus={9000};memo={};result={}";
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument com.alipay.sdk.app, which a shadow of a
     * class outside the Android framework needs before it can replace the SDK's method.
     */
    @Test
    @Config(instrumentedPackages = "com.alipay.sdk.app", shadows = PaidPayTask.class)
    public void paidOrderShowsTheResult() {
        // P-303, as in couponOnlyForItsProducts, goes to the cashier with no coupon applied.
        tap(orderScreen("P-303"), R.id.btn_commit_order);
        await("cashier", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WXPayEntryActivity cashier = startNext(WXPayEntryActivity.class);
        tap(cashier, R.id.rl_pay_selectAliType);
        tap(cashier, R.id.btn_moneyTable_paymoney);
        // A paid answer leads to PaySuccessActivity, whose orderId extra must match the id the
        // backend gave the saved P-303 order.
        await("result", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PaySuccessActivity result = startNext(PaySuccessActivity.class);
        assertEquals(backend.find("orders", "productId", "P-303").get("orderId").getAsString(), result.getIntent().getStringExtra("orderId"));
    }

    /**
     * The coupon that applies to P-301 is not offered for P-303, so no discount shows and the
     * payable amount stays 199.
     */
    @Test
    public void couponOnlyForItsProducts() {
        CreateOrderActivity order = orderScreen("P-303");
        assertEquals("暂无优惠券", text(order, R.id.tv_pay_discountCoupon));
        assertEquals("¥ 199", text(order, R.id.tv_pay_realMoney));
    }

    /**
     * Shared with J17MineOrderTest; a missing view fails with a NullPointerException and a view
     * that is not a TextView with a ClassCastException, rather than returning empty text.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
