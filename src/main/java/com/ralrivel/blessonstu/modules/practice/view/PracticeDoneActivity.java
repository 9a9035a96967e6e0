/*
 * Waiting screen opened when a submitted paper has no score yet. Tapping refresh shows a loading
 * dialog and asks the presenter for statistics, using the task and activity ids from the Intent.
 * The presenter either reports no result, which updates the status text, or hands over the
 * statistics. In that case the statistics are stored and, two seconds later, forwarded to the
 * score analysis screen before this one finishes.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.practice.presenter.IPracticeDonePresenter;
import com.ralrivel.blessonstu.modules.practice.presenter.PracticeDonePresenter;
import com.ralrivel.blessonstu.modules.practice.vo.ExamStatisticsVO;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class PracticeDoneActivity extends BaseActivity<IPracticeDoneView, IPracticeDonePresenter>
        implements IPracticeDoneView {

    @BindView(R.id.tv_practiceDone_currentState)
    TextView mCurrentStateTv;

    private String trainId;
    private String trainActivityId;
    private ExamStatisticsVO examStatisticsVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trainActivityId = getIntent().getStringExtra("trainActivityId");
        trainId = getIntent().getStringExtra("trainId");
        setContentView(R.layout.activity_task_practice_done);
    }

    @OnClick(R.id.btn_practiceDone_refresh)
    void refreshPracticeResult() {
        //刷新成绩
        getGradeResult();
    }

    /**
     * 获得成绩结果
     */
    private void getGradeResult() {
        BLessonStuLoadingDialog.show(this);
        Map<String, String> params = new HashMap<>(1);
        params.put("trainId", trainId);
        params.put("trainActivityId", trainActivityId);
        getPresenter().queryAnalyze(params);
    }

    @Override
    public void onPracticeResultGot(ExamStatisticsVO examStatisticsVO) {
        // Kept in a field because the delayed handler builds the Intent, not this callback.
        this.examStatisticsVO = examStatisticsVO;
        mCurrentStateTv.setText("结果数据获取成功，开始跳转");
        // The 2000 ms delay keeps the success text visible before the jump; the handler does not
        // inspect the what value 0.
        delayHandler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onPracticeNoResult() {
        mCurrentStateTv.setText("阿幺正在计算成绩，稍后刷新试试吧…");
    }

    /**
     * Any message, whatever its what value, opens the analysis screen with the stored statistics
     * and both ids, then finishes this screen.
     */
    Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //跳转到分析界面
            Intent intent = new Intent(PracticeDoneActivity.this, TaskScoreAnalyzeActivity.class);
            intent.putExtra(TaskScoreAnalyzeActivity.EXAM_STATISTICS_VO_KEY, examStatisticsVO);
            intent.putExtra("trainId", trainId);
            intent.putExtra("trainActivityId", trainActivityId);
            startActivity(intent);
            finish();
        }
    };


    @Override
    protected IPracticeDonePresenter createPresenter() {
        return new PracticeDonePresenter(this, this);
    }

    @Override
    protected IPracticeDoneView createView() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed jump so it can't start the analysis screen after this Activity
        // is destroyed.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
