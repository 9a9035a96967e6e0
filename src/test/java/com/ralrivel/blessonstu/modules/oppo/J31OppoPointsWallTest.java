/*
 * Checks the parameters that OppoPointsWallRequestParamsFactory builds from device identifiers,
 * and that OppoPointsWallModel delivers them to the backend. setMac installs a WifiInfo carrying
 * the given MAC as the WifiManager's connection info. The first test sets a MAC and an IMEI for a
 * login report and reads what the backend stored. The second shows that the factory returns null
 * until an identifier beyond the MAC is present, and that with a stored OAID the update-check path
 * yields an activation report.
 */
package com.ralrivel.blessonstu.modules.oppo;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import backend.BackendStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWifiInfo;
import retrofit2.Response;

/** J31: the OPPO points-wall report: what the device tells, and the report reaching the server. */
@RunWith(RobolectricTestRunner.class)
public class J31OppoPointsWallTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void setMac(String mac) {
        WifiInfo info = Shadow.newInstanceOf(WifiInfo.class);
        ((ShadowWifiInfo) Shadow.extract(info)).setMacAddress(mac);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void signInIsReportedWithMacAndImei() throws Exception {
        // The class has no setUp or tearDown, so the backend is started here and stopped in
        // finally, and the second test runs without it.
        BackendStandIn backend = JobTestSupport.startBackend();
        try {
            setMac("aa:bb:cc:dd:ee:01");
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
            Map<String, String> report = OppoPointsWallRequestParamsFactory.getOppoPhoneInfo(app, "login/login.do");
            // A one-item array lets the anonymous callback set a flag that the await lambda can
            // read.
            boolean[] answered = {false};
            new OppoPointsWallModel().oppoPointsWall(report, new CommonCallback<EmptyVO>() {
                @Override
                public void onResponse(Response<EmptyVO> response) {
                    answered[0] = true;
                }
            });
            await("report", () -> answered[0]);
            JsonObject sent = backend.state.getAsJsonArray("ocpxReports").get(0).getAsJsonObject();
            // The login path is reported as dataType 2, and the MAC is sent in upper case.
            assertEquals("2", sent.get("dataType").getAsString());
            assertEquals("AA:BB:CC:DD:EE:01", sent.get("mac").getAsString());
            assertEquals("861234567890123", sent.get("imei").getAsString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void activationIsTypeOneAndMissingIdentifiersSendNothing() {
        // Before any identifier is set, no report is built.
        assertNull(OppoPointsWallRequestParamsFactory.getOppoPhoneInfo(app, "login/login.do"));
        setMac("aa:bb:cc:dd:ee:01");
        // no IMEI and no OAID yet
        assertNull(OppoPointsWallRequestParamsFactory.getOppoPhoneInfo(app, "login/login.do"));
        // The OAID is read from the login shared preferences; once it is stored there, the
        // update-check path gives dataType 1 with the OAID as ouId.
        app.getSharedPreferences("com.ralrivel.blessonstu.login", Context.MODE_PRIVATE).edit()
                .putString("com.ralrivel.blessonstu.oaid", "oaid-1").commit();
        Map<String, String> activation = OppoPointsWallRequestParamsFactory.getOppoPhoneInfo(
                app, "mobile/checkupdate/getMaxVersionFromCatch.do");
        assertEquals("1", activation.get("dataType"));
        assertEquals("oaid-1", activation.get("ouId"));
    }
}
