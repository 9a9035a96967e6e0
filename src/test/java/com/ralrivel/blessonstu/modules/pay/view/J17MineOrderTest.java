/*
 * Checks a signed-in student's order list, cancelling an order with a reason, paying an existing
 * order, and the receiver address form. Before each test the backend is started with
 * J11CourseHomeTest's data, and a P-302 order is placed through J16CreateOrderTest.orderScreen and
 * submitted as far as the cashier, so every test begins with that one order in the backend. The
 * order list is a RecyclerView held inside an AeduRecyclerViewHeaderWrapper and reached through
 * list. Screens opened by taps are awaited as queued starts, then started from them.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.JobTestSupport.type;
import static com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest;
import com.ralrivel.blessonstu.wxapi.WXPayEntryActivity;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17: my orders by state; an unpaid order is cancelled with a reason and shows under 已取消; the address form. */
@RunWith(RobolectricTestRunner.class)
public class J17MineOrderTest {

    private BackendStandIn backend;

    /**
     * The order is placed for every test, the address test included, so each one runs with the
     * order saved in the backend.
     */
    @Before
    public void placeOrder() throws Exception {
        backend = J11CourseHomeTest.start();
        signIn();
        CreateOrderActivity order = J16CreateOrderTest.orderScreen("P-302");
        tap(order, R.id.btn_commit_order);
        await("cashier", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The cashier is started but left unused, so the order stays as placed.
        startNext(WXPayEntryActivity.class);
    }

    @After
    public void stop() {
        // Runs after every test, passing or failing.
        backend.stop();
    }

    @Test
    public void cancelledOrderShowsUnderCancelled() {
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        // Switches to the 待支付 tab and holds until the adapter is set and lists exactly the one
        // placed order.
        tap(orders, R.id.rl_tag_wait);
        await("unpaid order", () -> list(orders).getAdapter() != null && list(orders).getAdapter().getItemCount() == 1);
        assertTrue(texts(orders.getWindow().getDecorView()).contains("待支付"));

        // Tapping the first row queues ExistedOrderActivity, the screen where this order is
        // cancelled.
        list(orders).getChildAt(0).performClick();
        await("order", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ExistedOrderActivity existed = startNext(ExistedOrderActivity.class);
        tap(existed, R.id.btn_pay_cancelOrder);
        // The cancel button opens an AlertDialog of reasons, so the test waits until it is showing
        // before it looks up the reason list inside it.
        await("reasons", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView reasonList = reasons.findViewById(R.id.lv_dialog_reason);
        texts(reasonList.getRootView());
        // Picks the first reason and confirms; the backend record must then reach state 3 with
        // 不想买了 as its cancelReason.
        reasonList.performItemClick(reasonList.getChildAt(0), 0, 0);
        tap(reasons.findViewById(R.id.tv_dialog_sure));
        JsonObject saved = backend.find("orders", "productId", "P-302");
        // Polled, because the cancel request finishes asynchronously after the confirm tap.
        await("cancelled", () -> saved.get("state").getAsInt() == 3);
        assertEquals("不想买了", saved.get("cancelReason").getAsString());

        // The cancelled tab lists the order with 已取消 and the 待支付 tab is then empty, so a cancelled
        // order moves from one tab to the other instead of showing in both.
        tap(orders, R.id.rl_tag_cancle);
        await("cancelled order", () -> list(orders).getAdapter().getItemCount() == 1
                && texts(orders.getWindow().getDecorView()).contains("已取消"));
        tap(orders, R.id.rl_tag_wait);
        await("no unpaid order", () -> list(orders).getAdapter().getItemCount() == 0);
    }

    /**
     * The wrapper with id swipe_target holds the RecyclerView whose adapter carries the orders.
     */
    private static RecyclerView list(MineOrderActivity orders) {
        return ((AeduRecyclerViewHeaderWrapper) orders.findViewById(R.id.swipe_target)).getRecyclerView();
    }

    /**
     * With no tab tapped the list still shows the one order, and paying it from its detail screen
     * shows 149 at the cashier.
     */
    @Test
    public void existingOrderIsPaidAtItsAmount() {
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        await("orders", () -> list(orders).getAdapter() != null && list(orders).getAdapter().getItemCount() == 1);
        texts(orders.getWindow().getDecorView());
        list(orders).getChildAt(0).performClick();
        await("order", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ExistedOrderActivity existed = startNext(ExistedOrderActivity.class);
        tap(existed, R.id.btn_commit_order);
        // There is no await before this start, so the commit tap must queue the cashier at once.
        WXPayEntryActivity cashier = startNext(WXPayEntryActivity.class);
        assertEquals("¥ 149", J16CreateOrderTest.text(cashier, R.id.pay_moneyTable_needPay));
    }

    @Test
    public void addressWithoutAreaIsCaught() {
        PayFillInAdressActivity address = Robolectric.buildActivity(PayFillInAdressActivity.class).setup().get();
        // Opening the form looks for a stored address; the test waits for that single
        // viewReceiverInfo hit before it types.
        await("no stored address", () -> backend.hits("mobile/order/viewReceiverInfo.do") == 1);
        type(address, R.id.tv_pay_receiveName, "李小明");
        type(address, R.id.tv_pay_receiveNumber, "13800000001");
        type(address, R.id.et_pay_detailedAddres, "东城区示例路1号");
        // With name, phone and detailed address filled but no area chosen, the submit shows
        // 请设置所在地区 and sends no submitReceiverInfo request, which the zero hit count checks.
        tap(address, R.id.btn_pay_commitAddress);
        assertEquals("请设置所在地区", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.hits("mobile/order/submitReceiverInfo.do"));
    }
}
