/*
 * Rest state during class. doAction gets the SimpleAction, attaches the activity stored by init,
 * and makes it sleep for the given number of milliseconds.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

/**
 * 上课中休息状态
 */

public class RestingState implements ILiveState {
    private int sleepMilliSecond;
    private GSLiveActivity gsLiveActivity;

    /** 初始化 */
    public void init(int sleepMilliSecond, GSLiveActivity gsLiveActivity){
        this.sleepMilliSecond = sleepMilliSecond;
        this.gsLiveActivity = gsLiveActivity;
    }

    @Override
    public void doAction() {
        SimpleAction simpleAction = (SimpleAction) ActionManager.getActionObject(SimpleAction.class);
        simpleAction.init(gsLiveActivity);
        simpleAction.sleep(sleepMilliSecond);
    }
}
