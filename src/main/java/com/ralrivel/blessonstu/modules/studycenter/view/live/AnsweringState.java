/*
 * Shows a given question after a two-second delay. init must supply the activity and question
 * first. doAction then fetches the shared AllQuestion, points it at this state's activity and
 * posts a message whose handling calls start.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.os.Handler;
import android.os.Message;

import com.ralrivel.blessonstu.modules.studycenter.vo.OtsExamQuestionVO;

public class AnsweringState implements ILiveState {
    private GSLiveActivity gsLiveActivity;
    private OtsExamQuestionVO question;

    public void init(GSLiveActivity liveActivity,OtsExamQuestionVO question){
        gsLiveActivity = liveActivity;
        this.question = question;
    }

    private AllQuestion allQuestion;

    /**
     * Built with the no-argument Handler, so it uses the Looper of the thread that constructs this
     * state; any message it handles triggers start.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            allQuestion.start(question);
        }
    };

    @Override
    public void doAction() {
        allQuestion = (AllQuestion)ActionManager.getActionObject(AllQuestion.class);
        allQuestion.init(gsLiveActivity);
        mHandler.sendEmptyMessageDelayed(1,2000);		//延时2s

    }
}
