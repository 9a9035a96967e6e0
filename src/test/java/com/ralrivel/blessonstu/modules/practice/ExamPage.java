package com.ralrivel.blessonstu.modules.practice;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.WebBaseActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * What assets/dist/index.html does on the bridge (Robolectric's WebView runs no JavaScript): it
 * calls the activity's @JavascriptInterface methods as the page does and reads back what the app
 * hands to the page's callbacks (the javascript: URL the web view loads last).
 */
public final class ExamPage {
    private final WebBaseActivity<?, ?> activity;

    public ExamPage(WebBaseActivity<?, ?> activity) {
        this.activity = activity;
    }

    public WebBaseActivity<?, ?> activity() {
        return activity;
    }

    public String lastScript() {
        WebView web = activity.findViewById(R.id.wv_web_base_content);
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    /** True when the page's last post callback got its success flag (which, 1, answer). */
    public boolean ok;

    /** Waits until the app calls the page's callback anew and returns the JSON it passes last. */
    public JsonObject awaitCallback(String before, String callback) {
        await(callback, () -> lastScript() != null && !lastScript().equals(before) && lastScript().contains("=" + callback + ";"));
        String script = lastScript();
        String args = script.substring(script.indexOf('(', script.indexOf("=" + callback + ";") + callback.length() + 2) + 1,
                script.lastIndexOf(')'));
        ok = args.startsWith("0,1,");
        return new Gson().fromJson(args.substring(args.indexOf('{')), JsonObject.class);
    }

    /** Android.post(0, url, params, callback): the answer, or {code, msg} with ok false. */
    public JsonObject post(String url, JsonObject params, String callback) {
        String before = lastScript();
        activity.post(0, url, params.toString(), callback);
        return awaitCallback(before, callback);
    }

    /** Android.getPostParams(tag, callback): the parameters the screen gives the page. */
    public JsonObject postParams(String tag) {
        String before = lastScript();
        activity.getPostParams(tag, "ConfigExam.onParams");
        return awaitCallback(before, "ConfigExam.onParams");
    }
}
