/*
 * Checks the agreement links of two sign-in screens by calling each ClickableSpan of the link text
 * directly and taking the intent it started from the application's queue. Code-login links must
 * open SimpleWebActivity with the expected page in KEY_URL; each page is then created to check the
 * address it loads and is driven through the rest of its lifecycle. Password sign-in links must
 * open AgreementActivity, whose WebView must report the url extra as its original address.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.SimpleWebActivity;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J09: each agreement or privacy link opens its page screen with its address. */
@RunWith(RobolectricTestRunner.class)
public class J09AgreementTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps each link of the text, in order, and returns the screens that they asked for. */
    private static List<Intent> tapLinks(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        List<Intent> opened = new ArrayList<>();
        // The assertions rely on getSpans returning the links in the same order as the expected
        // pages.
        for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            link.onClick(text);
            // get removes the intent, so each pass takes only the start caused by this link; a
            // link that starts nothing adds null.
            opened.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        return opened;
    }

    @Test
    public void signInLinksOpenTheirPages() {
        Activity code = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        List<Intent> opened = tapLinks(code.findViewById(R.id.tv_login_agreement));
        String[] pages = {"service-agreement", "privacy", "teenager-notice"};
        assertEquals(pages.length, opened.size());
        for (int i = 0; i < pages.length; i++) {
            // Each address is the common prefix plus the page name and the noBack query.
            String url = opened.get(i).getStringExtra("KEY_URL");
            assertEquals("https://static.edu-portal.example/legaldocument/" + pages[i] + ".html?noBack=1", url);
            // the page is loaded in onCreate; onStart then calls the page's own onStart script
            ActivityController<SimpleWebActivity> page = Robolectric.buildActivity(SimpleWebActivity.class, opened.get(i)).create();
            // The WebView is the container's first child, added by the screen in code rather than
            // found by id.
            ViewGroup web = page.get().findViewById(R.id.wv_web_base_content);
            assertEquals(url, shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());
            // The remaining lifecycle runs the page's onStart script against the loaded page; any
            // exception there fails the test.
            page.start().resume().visible();
        }
    }

    @Test
    public void passwordLoginLinksOpenTheAgreementScreen() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<Intent> opened = tapLinks(login.findViewById(R.id.tv_agreement));
        // Both links open the same screen and differ only in their url extra; the second one must
        // be the privacy page.
        assertEquals(2, opened.size());
        for (Intent intent : opened) {
            assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
            AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
            assertEquals(intent.getStringExtra("url"), ((WebView) page.findViewById(R.id.webView)).getOriginalUrl());
        }
        assertEquals("https://static.learning-site.example/legaldocument/privacy.html?noBack=1", opened.get(1).getStringExtra("url"));
    }
}
