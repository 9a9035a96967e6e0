/*
 * Displays a homework document in a WebView whose height is the app area minus a fixed offset.
 * newInstance stores the URL and the detail flag as arguments, and onCreateView reads them back,
 * enables script, cache and zoom, and sets the height. It loads .txt files directly and passes
 * other files through an external viewer page (the setting homework_doc_viewer_url) that receives
 * the URL-encoded address. Its page
 * client shows a shared loading dialog when a page starts, dismisses it when the page finishes,
 * and keeps every link inside the view.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.utils.AndroidUtils;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

public class QuestionDocFragment extends Fragment {
    @BindView(R.id.wv_hwkquestiondoc_content)
    WebView mContentWv;

    private static final String RESOURCE_URL = "resource_url";

    /**
     * true when opened from homework detail, false from other pages
     */
    public static final String IS_FROM_HWK_DETAIL = "is_from_hwk_detail";

    /**
     * Read from the arguments in onCreateView and null until then.
     */
    String mUrl;

    boolean isFromHwkDetail;

    public static QuestionDocFragment newInstance(String url, boolean isFromHomework) {
        QuestionDocFragment fragment = new QuestionDocFragment();
        Bundle args = new Bundle();
        args.putString(RESOURCE_URL, url);
        args.putBoolean(IS_FROM_HWK_DETAIL, isFromHomework);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hwkquestion_doc, null);
        ButterKnife.bind(this, view);
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments() returns null here, and a missing boolean would fail on unboxing in the
        // next line.
        mUrl = (String) getArguments().get(RESOURCE_URL);
        isFromHwkDetail = (Boolean) getArguments().get(IS_FROM_HWK_DETAIL);

        WebSettings webSettings = mContentWv.getSettings();

        mContentWv.setWebViewClient(new VWebViewClient());
        webSettings.setJavaScriptEnabled(true);
        /* 设置缓存 */
        webSettings.setAppCacheEnabled(true);
        // 是否支持缩放
        webSettings.setSupportZoom(true);
        // 是否使用其内置的缩放机制
        webSettings.setBuiltInZoomControls(true); // 复杂缩放控制，与setSupportZoom()有关联，设置false，用户不能使用缩放，true可以
        //不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // Worked example: an app area 1920 px high with dp90 resolving to 270 px gives a WebView
        // 1650 px high; when not opened from the detail screen, dp142 is subtracted instead.
        int appHeight = AndroidUtils.getAppRect(getActivity()).height();
        int webViewHeight = 0, diff;
        if (isFromHwkDetail) {
            diff = getResources().getDimensionPixelSize(R.dimen.dp90);
            webViewHeight = appHeight - diff;
        } else {
            diff = getResources().getDimensionPixelSize(R.dimen.dp142);
            webViewHeight = appHeight - diff;
        }
        ViewGroup.LayoutParams layoutParams = mContentWv.getLayoutParams();
        layoutParams.height = webViewHeight;
        mContentWv.setLayoutParams(layoutParams);
        try {
            // A null mUrl throws a NullPointerException here, because only
            // UnsupportedEncodingException is caught.
            if (mUrl.endsWith(".txt")) {
                mContentWv.loadUrl(mUrl);
            } else {
                // Encoding turns the whole address, including "://" and "?", into a single query
                // value so the viewer receives it intact; UTF-8 is always supported, so the catch
                // does not run.
                mContentWv.loadUrl(String.format(getString(R.string.homework_doc_viewer_url), URLEncoder.encode(mUrl, "UTF-8")));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The WebView is cleared and destroyed together with the fragment's view; the next
        // onCreateView inflates a new one.
        mContentWv.clearCache(true);
        mContentWv.destroy();
        super.onDestroyView();
    }

    class VWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            BLessonStuLoadingDialog.show(getActivity());
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            BLessonStuLoadingDialog.dismiss();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same view and returns true, so navigation never leaves the
            // WebView.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Accepts either a bare extension or a file name and keeps only the text after the last dot.
     * The comparison is case-sensitive: "a.b.docx" gives "docx" and returns true, while
     * "notes.PDF" gives "PDF" and returns false. A null argument throws.
     */
    public static boolean canView(String extension) {
        if (extension.contains(".")) {
            extension = extension.substring(extension.lastIndexOf('.') + 1);
        }
        List<String> extension_list = Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt");
        return extension_list.contains(extension);
    }
}
