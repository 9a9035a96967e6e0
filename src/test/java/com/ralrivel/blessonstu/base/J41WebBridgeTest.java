/*
 * Checks that calls a web page makes on the app's bridge reach the backend and that their answers
 * come back as scripts the web view loads. Each test signs in, opens a SimpleWebActivity, then
 * calls the bridge methods itself, standing in for the page's JavaScript. It reads the answers
 * back through ExamPage: lastScript gives the latest loaded script or URL, and awaitCallback waits
 * for a newer one and returns its data as JSON. The backend's hit counts show which requests were
 * sent.
 */
package com.ralrivel.blessonstu.base;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.fromPage;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.practice.ExamPage;

import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;

/**
 * J41: a web page's calls on the bridge (window.Android) reach the app and the stand-in, and their
 * answers come back to the page's callbacks (Robolectric's WebView runs no JavaScript, so the test
 * makes the page's calls).
 */
@RunWith(RobolectricTestRunner.class)
public class J41WebBridgeTest {
    /**
     * The page's callback source, passed as-is to each bridge call; the assertions find it quoted
     * inside the generated script.
     */
    private static final String CALLBACK = "function(which, ok, data){ show(which, ok, data) }";
    private BackendStandIn backend;
    private SimpleWebActivity web;
    private ExamPage page;

    /**
     * The web screen opens only after a sign-in, so every bridge call runs as the seeded student.
     */
    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
        JobTestSupport.signIn();
        // A bare activity is built only to launch the web screen from. The URL has no scheme, and
        // the same string is expected back later under KEY_URL.
        SimpleWebActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "127.0.0.1:18765/page.html");
        // startNext takes the intent queued just above and builds the web screen from it, as the
        // system would.
        web = startNext(SimpleWebActivity.class);
        page = new ExamPage(web);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aPostReachesTheStandInAndItsAnswerTheCallback() {
        // Taken before the call so the wait can tell the fresh answer from a script already
        // loaded.
        String before = page.lastScript();
        web.post(3, "mobile/exam/getExamInfo.do", "{\"trainActivityId\":\"TA-EXAM-01\"}", CALLBACK);
        // The callback's data argument is parsed; the seeded exam TA-EXAM-01 has 4 questions.
        assertEquals(4, page.awaitCallback(before, CALLBACK).get("questionCount").getAsInt());
        // The expected shape is javascript:var fun_N=<callback>;fun_N(3,1,{...}); where 3 is the
        // id passed in and 1 marks success. The \1 backreference requires the call to use the same
        // fun_N name that was declared, for example fun_7.
        assertTrue(page.lastScript().matches("javascript:var (fun_\\d+)=" + Pattern.quote(CALLBACK) + ";\\1\\(3,1,\\{.*\\}\\);"));
        // Exactly one request, so the answer came from the backend and not from a cache or a
        // retry.
        assertEquals(1, backend.hits("mobile/exam/getExamInfo.do"));
    }

    @Test
    public void anErrorAnswerReachesTheCallbackWithItsCode() {
        String before = page.lastScript();
        web.post(4, "mobile/exam/getExamInfo.do", "{\"trainActivityId\":\"TA-NONE\"}", CALLBACK);
        // An error answer is delivered whole, code and message, as the data argument.
        assertEquals("{\"code\":1,\"msg\":\"考试不存在\"}", page.awaitCallback(before, CALLBACK).toString());
        // The ok flag is 0 here, against 1 for a success.
        assertTrue(page.lastScript().endsWith("(4,0,{\"code\":1,\"msg\":\"考试不存在\"});"));
    }

    @Test
    public void aPostToAnotherServerIsNotSent() {
        String before = page.lastScript();
        // An absolute URL instead of a path under the base URL, with a different callback.
        web.post(5, "http://localhost:18765/mobile/exam/getExamInfo.do", "{\"trainActivityId\":\"TA-EXAM-01\"}", "elsewhere");
        // This relative post is the marker: once its answer arrives, a hit count of 1 shows the
        // absolute one never reached the backend.
        web.post(3, "mobile/exam/getExamInfo.do", "{\"trainActivityId\":\"TA-EXAM-01\"}", CALLBACK);
        page.awaitCallback(before, CALLBACK);
        assertEquals(1, backend.hits("mobile/exam/getExamInfo.do"));
    }

    @Test
    public void uploadUrlConfirmAndScreens() throws Exception {
        web.getUploadUrl("setUploadUrl");
        // The upload URL comes straight from the web_upload_url string resource, passed as a
        // quoted argument.
        assertTrue(page.lastScript().endsWith("('" + web.getString(R.string.web_upload_url) + "');"));
        web.getImagePrefix("setImagePrefix");
        assertTrue(page.lastScript().endsWith("('http://127.0.0.1:18765/files/images/');"));

        // confirm is called from a thread of its own, as the page would call it. The dialog only
        // appears once the main looper runs, so it is idled before the dialog is looked up.
        fromPage(() -> web.confirm("确定离开吗？", "leave"));
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm_right_button));
        // The right-hand button answers the callback with 1.
        assertTrue(page.lastScript().matches("javascript:var (fun_\\d+)=leave;\\1\\(1\\);"));

        // a link in the page stays in the app's web view
        android.webkit.WebView system = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView)
                web.findViewById(R.id.wv_web_base_content)).getView();
        // True means the view handles the link itself; the URL is then loaded into the same view,
        // which lastScript shows.
        assertTrue(shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, "http://127.0.0.1:18765/more.html"));
        assertEquals("http://127.0.0.1:18765/more.html", page.lastScript());

        // openScreen starts a new SimpleWebActivity carrying the URL unchanged, and closeScreen
        // finishes it.
        web.openScreen("127.0.0.1:18765/next.html");
        SimpleWebActivity next = startNext(SimpleWebActivity.class);
        assertEquals("127.0.0.1:18765/next.html", next.getIntent().getStringExtra(WebBaseActivity.KEY_URL));
        next.closeScreen();
        assertTrue(next.isFinishing());
    }
}
