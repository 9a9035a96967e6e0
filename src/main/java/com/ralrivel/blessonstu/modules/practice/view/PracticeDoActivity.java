/*
 * Hosts the answering of a timed or untimed paper in a WebView page loaded from app assets. The
 * page script drives the flow: loadComplete configures the exam, and startExamCompleted either
 * shows an untimed label or starts a countdown on a Timer. Then paperHasDone, or a successful
 * commit, asks the presenter for score statistics. The presenter answers through
 * onPracticeResultGot, which opens the score analysis and closes this screen, or through
 * onPracticeNoResult, which opens the waiting screen. The Timer and its countdown task are shared
 * between startExamCompleted, the countdown itself and onDestroy, which cancels both.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.WebBaseActivity;
import com.ralrivel.blessonstu.common.Consts;
import com.ralrivel.blessonstu.modules.practice.presenter.IPracticeDoPresenter;
import com.ralrivel.blessonstu.modules.practice.presenter.PracticeDoPresenter;
import com.ralrivel.blessonstu.modules.practice.vo.ExamStatisticsVO;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.ralrivel.aedu.utils.LogUtils;

public class PracticeDoActivity extends WebBaseActivity<IPracticeDoView, IPracticeDoPresenter>
        implements IPracticeDoView {

    private String trainActivityId;
    private String trainId;
    /**
     * Reused for every parameter request; getParamJson refills its activity id before serialising
     * it.
     */
    private SubmitExamPara submitExamPara = new SubmitExamPara();
    private TextView remainTimeTv;
    private CountDownTimerTask mCountDownTimerTask;
    /**
     * Created with the Activity and cancelled either when the countdown reaches zero or in
     * onDestroy; a cancelled Timer can't schedule tasks again.
     */
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trainActivityId = getIntent().getStringExtra("trainActivityId");
        trainId = getIntent().getStringExtra("trainId");
        loadUrl("file:///android_asset/dist/index.html");
    }

    @Override
    protected void initView(View headerContainerView) {
        super.initView(headerContainerView);
        setPracticeHeaderTemplate();
    }

    /**
     * 设置HeaderTemplate
     */
    public void setPracticeHeaderTemplate() {
        // The practice header replaces the base template: it fills the header container, its title
        // view becomes the remaining-time display, and its back button acts like the system back
        // key.
        mHeaderContainerRl.setVisibility(View.VISIBLE);
        View view = View.inflate(this, R.layout.header_template_do_practice, null);
        mHeaderContainerRl.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        remainTimeTv = view.findViewById(R.id.tv_header_title);
        ImageButton backBtn = view.findViewById(R.id.btn_header_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Page-ready callback from script that runs off the UI thread, so ConfigExam is posted to the
     * UI thread, always with paperType 1.
     */
    @JavascriptInterface
    public void loadComplete() {
        LogUtils.d("loadComplete");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadUrl("javascript:ConfigExam({paperType:1});");
            }
        });
    }

    /**
     * Script signals that the paper is finished; the query is moved to the UI thread because it
     * shows a loading dialog.
     */
    @JavascriptInterface
    public void paperHasDone() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                queryAnalyze();
            }
        });
    }

    /**
     * 查询答题结果
     */
    private void queryAnalyze() {
        // Shows a loading dialog, then asks the presenter for statistics keyed by the task and
        // activity ids read in onCreate.
        BLessonStuLoadingDialog.show(this);
        Map<String, String> params = new HashMap<>(2);
        params.put("trainId", trainId);
        params.put("trainActivityId", trainActivityId);
        getPresenter().queryAnalyze(params);
    }

    /**
     * remainType 0 means untimed and only sets the header label on the UI thread. remainType 1
     * starts the countdown at once, repeating with period Consts.SECOND. Any other value does
     * nothing. paperTime and usedTime arrive as strings holding whole seconds.
     */
    @JavascriptInterface
    public void startExamCompleted(int remainType, String paperTime, String usedTime) {
        if (remainType == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    remainTimeTv.setText(getResources().getString(R.string.task_practice_untimed));
                }
            });
        } else if (remainType == 1) {//限时
            mCountDownTimerTask = new CountDownTimerTask(paperTime, usedTime);
            timer.schedule(mCountDownTimerTask, 0, Consts.SECOND);
        }
    }

    /**
     * Statistics arrived: the analysis screen receives them together with both ids, and this
     * screen finishes so it is not left behind the analysis.
     */
    @Override
    public void onPracticeResultGot(ExamStatisticsVO examStatisticsVO) {
        Intent intent = new Intent(this, TaskScoreAnalyzeActivity.class);
        intent.putExtra(TaskScoreAnalyzeActivity.EXAM_STATISTICS_VO_KEY, examStatisticsVO);
        intent.putExtra("trainId", trainId);
        intent.putExtra("trainActivityId", trainActivityId);
        startActivity(intent);
        finish();
    }

    /**
     * No score yet: the waiting screen takes over with both ids; unlike the success path, this
     * screen is not finished here.
     */
    @Override
    public void onPracticeNoResult() {
        Intent intent = new Intent(this, PracticeDoneActivity.class);
        intent.putExtra("trainActivityId", trainActivityId);
        intent.putExtra("trainId", trainId);
        startActivity(intent);
    }

    @Override
    public void onCommitComplete(String status, String message) {
        // Only status "1" triggers the statistics query, and the Activity is finished in the same
        // step. Any other status leaves the screen open, and message is not used.
        if ("1".equals(status)) {
            queryAnalyze();
            finish();
        }
    }


    @Override
    protected String getParamJson(String funcName) {
        // Every function name gets the same JSON, a single trainActivityId property such as
        // {"trainActivityId":"42"}; Gson leaves the property out when the id is null.
        submitExamPara.setTrainActivityId(trainActivityId);
        return new Gson().toJson(submitExamPara);
    }


    @Override
    protected IPracticeDoPresenter createPresenter() {
        return new PracticeDoPresenter(this, this);
    }

    /**
     * 提交试卷的参数
     */
    private static class SubmitExamPara {
        private String trainActivityId;

        public String getTrainActivityId() {
            return trainActivityId;
        }

        public void setTrainActivityId(String trainActivityId) {
            this.trainActivityId = trainActivityId;
        }
    }

    /**
     * Countdown that ticks on the Timer's background thread; it keeps remainSeconds itself and
     * writes the time text through runOnUiThread.
     */
    class CountDownTimerTask extends TimerTask {
        String paperTime;
        String usedTime;

        //剩余时间
        int remainSeconds;

        CountDownTimerTask(String paperTime, String usedTime) {
            this.paperTime = paperTime;
            this.usedTime = usedTime;
            // Both strings must parse as integers, or the constructor throws
            // NumberFormatException; for example paperTime "1800" and usedTime "300" leave 1500
            // seconds.
            remainSeconds = Integer.parseInt(paperTime) - Integer.parseInt(usedTime);
        }


        @Override
        public void run() {
            // At zero, the page is told to post its data without asking for confirmation, and both
            // this task and the whole Timer stop, so no later tick runs.
            if (remainSeconds <= 0) {
                loadUrl("javascript:ConfigExam.External.postData('noConfirm')");
                this.cancel();
                timer.cancel();
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Minutes are not padded but seconds are, so 1500 shows 25:00 and 65 shows
                    // 1:05.
                    int minutes = remainSeconds / 60;
                    int seconds = remainSeconds % 60;
                    String currentSeconds;
                    if (seconds < 10) {
                        currentSeconds = "0" + seconds;
                    } else {
                        currentSeconds = seconds + "";
                    }
                    remainTimeTv.setText(minutes + ":" + currentSeconds);
                }
            });
            // Decremented after each tick, so a start of 1500 reaches zero on the 1501st run and
            // submits then.
            remainSeconds--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and the Timer so that no tick touches the page after the Activity
        // is destroyed.
        if (mCountDownTimerTask != null) {
            mCountDownTimerTask.cancel();
            mCountDownTimerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected IPracticeDoView createView() {
        return this;
    }


}
