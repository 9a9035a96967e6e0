/*
 * Shows a web page in a WebView and lets the page's script drive native screens. onCreate reads
 * the URL and the three grade/organization extras from the intent, appends the login session id
 * and device id to the URL, then configures and loads the WebView. The page calls the
 * @JavascriptInterface methods through the "Android" bridge to open coupon details, course info or
 * a grouped-product list, to close the screen, or to set showPrize. onKeyDown reads showPrize to
 * choose between closing the page's list through script and finishing the activity. The grade and
 * organization values are used only when forwarding to the grouped-product list.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.coupon.view.CouPonDetailsActivity;
import com.ralrivel.blessonstu.modules.takecourse.presenter.ILuckDrawPresenter;
import com.ralrivel.blessonstu.modules.takecourse.presenter.LuckDrawPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckDrawActivity extends BaseActivity<ILuckDrawView, ILuckDrawPresenter> implements ILuckDrawView {

    public static final String URL = "url";
    public static final String GRADE_NAME = "gradeName";
    public static final String GRADE_CODE = "gradeCode";
    public static final String ORGANIZATION_CODE = "organizationCode";
    @BindView(R.id.web_view)
    WebView mWebView;

    private String mUrl;
    private String mGradeName;
    private String mGradeCode;
    private String mOrganizationCode;
    //是否显示中奖页
    private boolean showPrize;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw);
        mUrl = getIntent().getStringExtra(URL);
        mGradeName = getIntent().getStringExtra(GRADE_NAME);
        mGradeCode = getIntent().getStringExtra(GRADE_CODE);
        mOrganizationCode = getIntent().getStringExtra(ORGANIZATION_CODE);
        // The ids are joined with '&', so the incoming URL must already carry a query string; for
        // example, a URL ending in "?id=5" becomes "?id=5&sessionid=S&deviceid=D".
        mUrl = mUrl + "&sessionid=" + BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID() + "&deviceid=" + BLessonContext.getInstance().getDeviceId();
        initView();

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to page script under the name "Android"; only the methods marked
        // @JavascriptInterface below can be called from the page.
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        // Clears the cache, including disk files, before the WebView is destroyed, and both happen
        // before super.onDestroy.
        mWebView.clearCache(true);
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * Expects a JSON string with "couponId" and opens coupon details with it under the "id" extra;
     * malformed JSON or a missing key throws JSONException, which is only printed, so nothing
     * opens.
     */
    @JavascriptInterface
    public void couponList(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            Intent intent = new Intent(LuckDrawActivity.this, CouPonDetailsActivity.class);
            intent.putExtra("id",jsonObject.getString("couponId"));
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Expects JSON with "productId" and opens the course info screen for that product; bad input
     * is caught and printed, and no screen opens.
     */
    @JavascriptInterface
    public void productDetail(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            Intent intent = new Intent(LuckDrawActivity.this, CourseInfoActivity.class);
            intent.putExtra("productId",jsonObject.getString("productId"));
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Course type 3 makes the list screen fetch by product group instead of by grade; "title"
     * becomes its title and "productGroupId" the group to load.
     */
    @JavascriptInterface
    public void groupProduct(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            Intent intent = new Intent(LuckDrawActivity.this, SubjectAndPublicCourseActivity.class);
            intent.putExtra(SubjectAndPublicCourseActivity.GRADE_NAME, mGradeName);
            intent.putExtra(SubjectAndPublicCourseActivity.GRADE_CODE, mGradeCode);
            intent.putExtra(SubjectAndPublicCourseActivity.ORGANIZATION_CODE, mOrganizationCode);
            intent.putExtra(SubjectAndPublicCourseActivity.COURSE_TYPE, 3);
            intent.putExtra(SubjectAndPublicCourseActivity.GROUPED_PRODUCT_TITLE,jsonObject.getString("title"));
            intent.putExtra(SubjectAndPublicCourseActivity.GROUPED_PRODUCT_GROUPEDID,jsonObject.getString("productGroupId"));
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case; any other text,
     * including null, sets the flag to false.
     */
    @JavascriptInterface
    public void prizeShow(String data){
        showPrize = Boolean.parseBoolean(data);
    }

    @JavascriptInterface
    public void closeScreen(){
        finish();
    }

    @Override
    protected ILuckDrawPresenter createPresenter() {
        return new LuckDrawPresenter(this, this);
    }

    @Override
    protected ILuckDrawView createView() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. If the page reported a prize view, its closeList() script
        // runs and the flag is reset, so a second back press finishes the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(showPrize){
                mWebView.loadUrl("javascript:closeList()");
                showPrize = false;
                return true;
            }else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
