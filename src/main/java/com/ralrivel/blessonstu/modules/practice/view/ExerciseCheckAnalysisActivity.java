/*
 * Shows the answer analysis of a finished paper inside a web page bundled in the app's assets.
 * onCreate reads the record id, start page, mode flag and task ids from the launching Intent and
 * then loads the page. When the page script calls loadComplete, the Activity calls AnalysisExam
 * with a paper type chosen by isExercise and the start page. The presenter reports back through
 * onStartCheckAnalysisSuccess, which passes the server's data field into AnalysisExam, or through
 * onStartCheckAnalysisFailed, which shows a toast.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.WebBaseActivity;
import com.ralrivel.blessonstu.common.ServerException;
import com.ralrivel.blessonstu.modules.practice.presenter.ExerciseCheckAnalysisWebPresenter;
import com.ralrivel.blessonstu.modules.practice.presenter.IExerciseCheckAnalysisWebPresenter;
import com.ralrivel.blessonstu.utils.ToastUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 练习的查看解析的界面
 */

public class ExerciseCheckAnalysisActivity extends WebBaseActivity<IExerciseCheckAnalysisWebView, IExerciseCheckAnalysisWebPresenter>
        implements IExerciseCheckAnalysisWebView {

    /**
     * 试卷记录的id
     */
    private String answerPaperRecordId;
    /**
     * 跳转到哪一页
     */
    private int slideTo;
    /**
     * 是否是练习
     */
    private boolean isExercise;
    /**
     * 任务的id
     */
    private String trainId;
    /**
     * 任务活动的id
     */
    private String trainActivityId;

    @Override
    protected IExerciseCheckAnalysisWebView createView() {
        return this;
    }

    @Override
    protected IExerciseCheckAnalysisWebPresenter createPresenter() {
        return new ExerciseCheckAnalysisWebPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTemplate(HEADER_TEMPLATE_NORMAL1);
        setTitle(R.string.title_check_analysis);

        Intent intent = getIntent();
        answerPaperRecordId = intent.getStringExtra("answerPaperRecordId");
        // Missing extras fall back to page 0 and to the task or wrong-question mode (isExercise
        // false); trainId and trainActivityId stay null if absent.
        slideTo = intent.getIntExtra("slideTo", 0);
        isExercise = intent.getBooleanExtra("isExercise", false);
        trainId = intent.getStringExtra("trainId");
        trainActivityId = intent.getStringExtra("trainActivityId");
        // The page calls back into loadComplete once it is ready, and that callback reads the
        // fields above, so they are set before this load starts.
        loadUrl("file:///android_asset/dist/index.html");
    }

    /**
     * Called from page script off the UI thread, so the JavaScript call is posted to the UI
     * thread. Exercises get paperType 2, and tasks or the wrong-question book get paperType 1; for
     * example slideTo 3 in exercise mode loads javascript:AnalysisExam({paperType:2,slideTo:3});.
     */
    @JavascriptInterface
    public void loadComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isExercise) {//是练习
                    String jsCall = String.format(Locale.getDefault(), "javascript:AnalysisExam({paperType:2,slideTo:%d});", slideTo);
                    loadUrl(jsCall);
                } else {//是任务或者错题本
                    String jsCall = String.format(Locale.getDefault(), "javascript:AnalysisExam({paperType:1,slideTo:%d});", slideTo);
                    loadUrl(jsCall);
                }
            }
        });
    }

    @Override
    protected String getParamJson(String funcName) {
        // Only the viewExamDetail request gets parameters, a JSON object holding the task and
        // activity ids; any other function name gets null. A null id is formatted as the text null
        // inside the quotes.
        if ("viewExamDetail".equals(funcName)) {
            return String.format(Locale.getDefault(), "{\"trainId\":\"%s\", \"trainActivityId\":\"%s\"}", trainId, trainActivityId);
        } else {
            return null;
        }
    }

    @Override
    protected void onReturnToAnswerAnalysis() {
        // Leaving the answer analysis also closes this screen, after the base class has done its
        // own handling.
        super.onReturnToAnswerAnalysis();
        finish();
    }

    @Override
    public void onStartCheckAnalysisSuccess(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The data value is inserted as raw text into a JavaScript object literal, together
            // with key and wrongdo set to false and paperType 2. A body without a data field
            // throws JSONException, which is only printed, so nothing is loaded.
            String examArgs = String.format(Locale.getDefault(), "{data:%s,key:false,paperType:2,wrongdo:false}", jsonObject.getString("data"));
            String jsCall = String.format(Locale.getDefault(), "javascript:AnalysisExam(%s);", examArgs);
            loadUrl(jsCall);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartCheckAnalysisFailed(Throwable e) {
        // Server errors show their own message; any other failure shows the generic data-failure
        // string.
        if (e instanceof ServerException) {
            ToastUtil.show(e.getMessage());
        } else {
            ToastUtil.show(R.string.practice_do_data_failure);
        }
    }
}
