/*
 * Fast-answer state. init stores the activity and the question, then doAction prepares the
 * FastAnswer action and starts it with that question two seconds later.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.os.Handler;
import android.os.Message;

import com.ralrivel.blessonstu.modules.studycenter.vo.OtsExamQuestionVO;

/**
 * 抢答状态
 */

public class QiangingState implements ILiveState {

    private GSLiveActivity gsLiveActivity;
    private OtsExamQuestionVO question;
    private FastAnswer fastAnswer;

    /**
     * The no-argument Handler constructor uses the Looper of the thread that creates this state.
     * Any message starts the answer, whatever its what value.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 开始抢答
            fastAnswer.start(question);
        }
    };
    /** 初始化 */
    public void init(GSLiveActivity gsLiveActivity, OtsExamQuestionVO question){
        this.gsLiveActivity = gsLiveActivity;
        this.question = question;
    }

    @Override
    public void doAction() {

        // init must have run first, or the action gets a null activity and question; each doAction
        // call schedules one more start.
        fastAnswer = (FastAnswer) ActionManager.getActionObject(FastAnswer.class);
        fastAnswer.init(gsLiveActivity);
        // 两秒后开始抢答
        mHandler.sendEmptyMessageDelayed(1,1000*2);
    }
}
