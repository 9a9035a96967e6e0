/*
 * Checks that the consult screen's web view loads the consult_url_front string plus a suffix. With
 * a product id, the suffix is the short link the backend holds for that product. Without one, it
 * is a fixed general page and the short-link call is never made. Each test starts a fresh backend
 * in start and stops it in stop, so hit counts begin at zero in every test.
 */
package com.ralrivel.blessonstu.modules.consult.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startBackend;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ralrivel.blessonstu.R;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J30: the consult page opens the chat page for the course the user asks about. */
@RunWith(RobolectricTestRunner.class)
public class J30ConsultTest {

    /**
     * Backend path of the short-link conversion call; the no-course test asserts it got zero hits.
     */
    private static final String SHORT_LINK = "weixinshorturl/weixinshorturl/batchConvertUrl.do";
    private BackendStandIn backend;
    private String front;

    @Before
    public void start() throws Exception {
        backend = startBackend();
        // Read from the app's resources after the backend starts, so the expected URLs follow
        // whatever prefix the build defines.
        front = RuntimeEnvironment.getApplication().getString(R.string.consult_url_front);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static String loaded(ConsultActivity consult) {
        // Stays null until the activity's web view has been given a page to load, which the await
        // below relies on.
        return consult.wv.getUrl();
    }

    @Test
    public void aCourseIsAskedAboutByItsShortLink() {
        // as CourseInfoActivity's 咨询 opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultActivity.class)
                .putExtra(ConsultActivity.PRODUCT_ID, "P-101");
        ConsultActivity consult = Robolectric.buildActivity(ConsultActivity.class, intent).setup().get();
        // With a product the page loads only after the short-link reply arrives, so the test polls
        // instead of asserting right after setup.
        await("chat page", () -> loaded(consult) != null);
        assertEquals(front + backend.state.getAsJsonObject("shortLinks").get("P-101").getAsString(), loaded(consult));
    }

    @Test
    public void withoutACourseTheGeneralPageOpensAtOnce() {
        ConsultActivity consult = Robolectric.buildActivity(ConsultActivity.class).setup().get();
        // No await here: without a product the page is already loaded when setup returns.
        assertEquals(front + "kclass-yonghu-app", loaded(consult));
        assertEquals(0, backend.hits(SHORT_LINK));
    }
}
