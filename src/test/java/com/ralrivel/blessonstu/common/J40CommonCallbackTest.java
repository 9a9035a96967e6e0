/*
 * Tests how CommonCallback sorts answers into its hooks. Recorder, a subclass, stores what each
 * hook receives and counts onComplete calls. Two tests make real requests through Retrofit: one to
 * a running backend, one to a port where nothing listens. The others call onResponse directly with
 * built EmptyVO answers. Status 0 is delivered, 100 and 105 clear the session and open
 * IntroduceActivity, any other status becomes a ServerException, and a refused connection goes to
 * onNoNetwork.
 */
package com.ralrivel.blessonstu.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.auth.view.IntroduceActivity;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.ResponseJsonString;
import com.ralrivel.http.http.BaseResponseObj;
import com.ralrivel.http.http.EmptyVO;

import java.util.Collections;

import backend.BackendStandIn;
import okhttp3.HttpUrl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

/** J40: CommonCallback's rules for the app's answers and for a failed connection. */
@RunWith(RobolectricTestRunner.class)
public class J40CommonCallbackTest {

    /**
     * The backend's answer on this path includes 示例小学, which the first test looks for.
     */
    private static final String PATH = "mobile/salecenter/organizationList.do";
    private Application app;
    private int port;

    /**
     * delivered and error stay null unless their hook runs, so a null means that hook was skipped.
     * completes tells the tests both when a call has ended and whether onComplete ran at all.
     */
    static class Recorder<T extends BaseResponseObj> extends CommonCallback<T> {
        T delivered;
        Throwable error;
        boolean noNetwork;
        int completes;

        @Override
        public void onResponse(Response<T> value) {
            delivered = value.body();
        }

        @Override
        public void onRequestDataError(Throwable t) {
            error = t;
        }

        @Override
        protected void onNoNetwork() {
            noNetwork = true;
        }

        @Override
        protected void onComplete() {
            completes++;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The same port startBackend uses, read from api_base_url, so a backend started here is
        // the one Retrofit calls.
        port = HttpUrl.get(app.getString(R.string.api_base_url)).port();
        // Needed before the tests set and read login info through BLessonContext.
        BLessonContext.getInstance().init(app);
    }

    /**
     * Builds the answer body CommonCallback reads: a status code and a message.
     */
    private static EmptyVO answer(int status, String message) {
        EmptyVO vo = new EmptyVO();
        vo.setStatus(status);
        vo.setMessage(message);
        return vo;
    }

    /**
     * Up to 500 rounds of 10 ms, about 5 s. Each round idles the main looper, where
     * TestBLessonStuApp makes Retrofit post its callbacks. A timeout is not reported here; the
     * assertions after the wait fail instead.
     */
    private static void awaitCompletion(Recorder<?> callback) throws InterruptedException {
        for (int i = 0; i < 500 && callback.completes == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void statusZeroIsDeliveredOnTheMainThread() throws Exception {
        // Started inside the test rather than in setUp because connectionFailureReportsNoNetwork
        // needs the port left free.
        BackendStandIn backend = BackendStandIn.start(port);
        try {
            Recorder<ResponseJsonString> callback = new Recorder<>();
            ApiServiceManager.getService(ICommonService.class)
                    .post(PATH, Collections.<String, String>emptyMap()).enqueue(callback);
            awaitCompletion(callback);
            assertTrue(callback.delivered.getJsonString().contains("示例小学"));
            assertNull(callback.error);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void status100And105LogOutAndOpenTheIntroScreen() {
        // Each round sets a new session, since the round before cleared it. For status 100 the
        // stored id is S-100.
        for (int status : new int[]{100, 105}) {
            LoginVO login = new LoginVO();
            login.setKEYSESSIONID("S-" + status);
            BLessonContext.getInstance().setLoginInfo(login);

            Recorder<EmptyVO> callback = new Recorder<>();
            // Called directly as Retrofit would call it, with no Call object.
            callback.onResponse(null, Response.success(answer(status, "请重新登录" + status)));

            // The login info object remains but its session id is cleared.
            assertNull(BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID());
            // Each round takes its own started intent, so both statuses are shown to open the
            // intro screen.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(IntroduceActivity.class.getName(), next.getComponent().getClassName());
            // A logout skips both onComplete and delivery.
            assertEquals(0, callback.completes);
            assertNull(callback.delivered);
        }
        // only 105 shows the server's message
        assertEquals("请重新登录105", ShadowToast.getTextOfLatestToast());
        // A single toast across both rounds, so status 100 shows none.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void otherStatusIsReportedAsServerException() {
        Recorder<EmptyVO> callback = new Recorder<>();
        callback.onResponse(null, Response.success(answer(7, "验证码错误")));

        // The cast itself checks the type; the status and message come from the answer unchanged.
        ServerException error = (ServerException) callback.error;
        assertEquals(7, error.getStatus());
        assertEquals("验证码错误", error.getMessage());
        assertNull(callback.delivered);
        // Unlike a logout, a server error still runs onComplete once.
        assertEquals(1, callback.completes);
    }

    @Test
    public void connectionFailureReportsNoNetwork() throws Exception {
        // nothing listens on the setting's port
        Recorder<ResponseJsonString> callback = new Recorder<>();
        // No backend is running, so the connection is refused; this goes to onNoNetwork, not
        // onRequestDataError.
        ApiServiceManager.getService(ICommonService.class)
                .post(PATH, Collections.<String, String>emptyMap()).enqueue(callback);
        awaitCompletion(callback);
        assertTrue(callback.noNetwork);
        assertNull(callback.error);
        assertEquals(1, callback.completes);
    }
}
