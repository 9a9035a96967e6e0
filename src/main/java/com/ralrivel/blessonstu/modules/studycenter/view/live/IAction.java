/*
 * Contract for live-screen actions: attach to GSLiveActivity, release that reference, and report a
 * name.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

public interface IAction {
    /** 初始化 */
    void init(GSLiveActivity gsLiveActivity);
    /** 清空与activity的引用 */
    void clearActivityRef();
    // 获取本类名称
    String getActionName();

}
