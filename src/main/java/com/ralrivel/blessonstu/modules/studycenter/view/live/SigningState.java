/*
 * Sign-in state. doAction passes the stored roll data to the SimpleAction given in init, so init
 * must run first because both fields start out null.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import com.ralrivel.blessonstu.modules.studycenter.entity.RollDataBean;

/**
 * 上课中签到状态
 */

public class SigningState implements ILiveState {
    private RollDataBean rollDataBean;
    private SimpleAction simpleAction;

    public void init(RollDataBean rollDataBean, SimpleAction simpleAction){
        this.rollDataBean = rollDataBean;
        this.simpleAction = simpleAction;
    }

    @Override
    public void doAction() {
        simpleAction.roll(rollDataBean);
    }
}
