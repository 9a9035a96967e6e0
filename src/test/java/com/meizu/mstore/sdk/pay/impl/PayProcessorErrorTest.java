/*
 * Checks the failure codes placeOrder reports before any payment. Each test shapes the environment
 * (network, permission), then the placeOrder helper places one order and polls until the listener
 * fills code. No server is started in this class, so an order that passes both checks fails on the
 * request itself.
 */
package com.meizu.mstore.sdk.pay.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.meizu.flyme.indpay.ShadowEncryption;
import com.meizu.mstore.sdk.pay.IPayResultListener;
import com.meizu.mstore.sdk.pay.PayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The codes placeOrder gives before any payment: no network -1, no READ_PHONE_STATE -5, an order the
 * server can't place -3 (here: no order server at the address).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowEncryption.class,
        instrumentedPackages = "com.meizu.flyme.indpay.secure")
public class PayProcessorErrorTest {
    /**
     * Stays 0 if neither callback arrives within the polling loop, and the test's assertion then
     * fails showing 0.
     */
    private final int[] code = {0};

    private void placeOrder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayInfo payInfo = new PayInfo(1L, "order-0002", "p1", "name", "body", "个", 1, 1.0, 1.0, null);
        new PayProcessor("1001", activity).placeOrder(payInfo, new IPayResultListener() {
            @Override
            public void onSuccess() {
                code[0] = 1;
            }

            @Override
            public void onFailed(int c, String message) {
                code[0] = c;
            }
        });
        // Stops as soon as a callback sets code, otherwise after 500 rounds of about 20 ms.
        for (int i = 0; i < 500 && code[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void noNetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The permission is granted so only the missing active network can cause the failure.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        placeOrder();
        assertEquals(-1, code[0]);
    }

    @Test
    public void noPhoneStatePermission() throws Exception {
        // The Robolectric app starts without READ_PHONE_STATE, and the network is left at its
        // default.
        placeOrder();
        assertEquals(-5, code[0]);
    }

    @Test
    public void orderServerUnreachable() throws Exception {
        // With the permission and the default network, the request is sent but finds no listener
        // at the base URL's port.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        placeOrder();
        assertEquals(-3, code[0]);
    }
}
