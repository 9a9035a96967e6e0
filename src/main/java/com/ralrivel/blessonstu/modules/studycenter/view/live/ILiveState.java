/*
 * A classroom state that performs its work when doAction is called.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

public interface ILiveState {
    /** 执行动作 */
    void doAction();
}
