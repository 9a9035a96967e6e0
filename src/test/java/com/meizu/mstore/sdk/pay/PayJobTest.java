/*
 * Runs one payment end to end: PayProcessor places the order against a local MeizuPayServer, and
 * the Intent it starts is built into an IndPayActivity by Robolectric. The test then drives that
 * page through its view tree. The fields result and message hold the caller's listener callbacks,
 * and waitFor pumps the main looper until each asynchronous step has happened. setUp has to run
 * first, because the order needs the server, the phone-state permission and a device id.
 */
package com.meizu.mstore.sdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meizu.flyme.indpay.process.pay.activity.IndPayActivity;
import com.meizu.flyme.indpay.ShadowEncryption;
import com.meizu.mstore.sdk.api.ApiClientHolder;
import com.meizu.mstore.sdk.pay.impl.PayProcessor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.util.concurrent.Callable;

import meizupay.MeizuPayServer;

/**
 * Job L2: a caller pays through PayProcessor (the README example), the pay page lists the order's
 * pay ways, UnionPay's stand-in answers unpaid, the user leaves and the caller hears -2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowEncryption.class,
        instrumentedPackages = "com.meizu.flyme.indpay.secure")
public class PayJobTest {
    private MeizuPayServer server;
    /**
     * 0 means no callback has arrived yet; onSuccess sets 1 and onFailed sets the failure code.
     */
    private final int[] result = {0};
    private final String[] message = {null};

    @Before
    public void setUp() throws Exception {
        // Listens on the port of the SDK's own base URL, so the SDK's requests reach this server.
        server = MeizuPayServer.start(URI.create(ApiClientHolder.getBaseUrl()).getPort());
        Application app = RuntimeEnvironment.getApplication();
        // Without READ_PHONE_STATE, placeOrder fails with -5 (see PayProcessorErrorTest), and a
        // device id is set for the telephony manager to report.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000017");
    }

    @After
    public void tearDown() {
        // Frees the port for the next test's setUp.
        server.stop();
    }

    @Test
    public void callerPaysAndLeavesUnpaid() throws Exception {
        // Serves as the caller; placeOrder starts the pay page from it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // README example: a caller paying
        PayProcessor processor = new PayProcessor("1001", activity);
        PayInfo payInfo = new PayInfo(System.currentTimeMillis(), "order-0001", "vip-month",
                "月度会员", "一个月的会员服务", "个", 1, 30.0, 30.0, "");
        processor.placeOrder(payInfo, new IPayResultListener() {
            @Override
            public void onSuccess() {
                result[0] = 1;
            }

            @Override
            public void onFailed(int code, String msg) {
                result[0] = code;
                message[0] = msg;
            }
        });

        // Robolectric only records started activities, so the test waits for the Intent and builds
        // IndPayActivity from it itself.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        IndPayActivity page = Robolectric.buildActivity(IndPayActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) page.findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        // Child positions in the page's content view: 2 is the ways RadioGroup, 3 reveals hidden
        // ways, 4 is the pay button. Any change to the layout order breaks these indexes.
        Button pay = (Button) content.getChildAt(4);
        // The ways are read only after the pay button has turned enabled.
        waitFor(pay::isEnabled);

        RadioGroup ways = (RadioGroup) content.getChildAt(2);
        assertEquals(3, ways.getChildCount());
        RadioButton unionpay = null;
        for (int i = 0; i < ways.getChildCount(); i++) {
            RadioButton way = (RadioButton) ways.getChildAt(i);
            // The last way whose label starts with 银联 is picked; if none matches, unionpay stays
            // null and the next line throws.
            if (way.getText().toString().startsWith("银联")) unionpay = way;
        }
        // If the UnionPay way is hidden, child 3 is clicked first to show it.
        if (unionpay.getVisibility() != View.VISIBLE) content.getChildAt(3).performClick();
        unionpay.performClick();
        pay.performClick();
        // The SDK's "action_third_pay_cancel" log line marks the unpaid answer coming back.
        waitFor(() -> ShadowLog.getLogsForTag("MStorePaySdk").stream()
                .anyMatch(l -> l.msg.contains("action_third_pay_cancel")));

        // The unpaid answer alone does not call the listener.
        assertEquals(0, result[0]);
        // Only leaving the page reports the cancel, as -2 with MSG_ERROR_USER_CANCEL.
        page.onBackPressed();
        assertEquals(-2, result[0]);
        assertEquals(PayResult.MSG_ERROR_USER_CANCEL, message[0]);
        assertTrue(page.isFinishing());
    }

    /**
     * Makes up to 500 rounds of idle, check and 20 ms sleep, so roughly 10 s. The condition is
     * checked after idle so that posted work has run, and an AssertionError is thrown on timeout.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
