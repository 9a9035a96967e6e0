/*
 * Shows the current question, and then its answer statistics, a short time after this state
 * starts. init stores the activity and question; doAction fetches and initializes the shared
 * AllQuestion action, then posts a message delayed by 2000 ms. When the message arrives, it shows
 * the question and the count area, marked with the student's saved answers when they exist, and
 * sends a notifyStatistics message to all teachers.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.ralrivel.blessonstu.dict.StudentLiveStateEnum;
import com.ralrivel.blessonstu.modules.studycenter.LiveWebSocketEngine;
import com.ralrivel.blessonstu.modules.studycenter.vo.OtsExamQuestionVO;

import java.util.List;

public class ViewAnswerState implements ILiveState {


    private GSLiveActivity gsLiveActivity;
    private OtsExamQuestionVO question;
    private AllQuestion allQuestion;
    /**
     * Created with no looper argument, so the handler runs on the looper of the thread that
     * creates this object.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The question popup is rebuilt before the count area is updated, so
            // showAnswerChangeArea acts on the new popup's containers.
            allQuestion.start(question);
            //显示统计信息
            if(gsLiveActivity != null && gsLiveActivity.liveGSIndexVO != null && gsLiveActivity.liveGSIndexVO.getStudentLiveTest() != null && gsLiveActivity.liveGSIndexVO.getStudentLiveTest().getAnswers() != null) {
                //显示统计信息
                List<Integer> answerList = gsLiveActivity.liveGSIndexVO.getStudentLiveTest().getAnswers();
                allQuestion.showAnswerChangeArea(answerList);
            } else if(StudentLiveStateEnum.ViewAnswer.getValue() == gsLiveActivity.liveGSIndexVO.getStudentLiveState()) {
                //显示统计信息
                allQuestion.showAnswerChangeArea(null);
            }
            //student请求成功后通知teacher
            JSONObject notifyStatisticsMsg = new JSONObject();
            notifyStatisticsMsg.put("action", "notifyStatistics");
            notifyStatisticsMsg.put("examQuestionId", question.getId());
            notifyStatisticsMsg.put("studentId", gsLiveActivity.liveGSIndexVO.getNowUser().getId());
            LiveWebSocketEngine.getInstance().sendToTarget(allQuestion.getActionName(), notifyStatisticsMsg, "ALL_TEACHER");
        }
    };

    public void init(GSLiveActivity activity, OtsExamQuestionVO question) {
        this.gsLiveActivity = activity;
        this.question = question;
    }

    @Override
    public void doAction() {
        // The action object from ActionManager is cast to AllQuestion and bound to the activity
        // before the delayed message can use it.
        allQuestion = (AllQuestion) ActionManager.getActionObject(AllQuestion.class);
        allQuestion.init(gsLiveActivity);
        // handleMessage does not check the message value 1; only the 2000 ms delay matters.
        mHandler.sendEmptyMessageDelayed(1, 2000);
    }


}
