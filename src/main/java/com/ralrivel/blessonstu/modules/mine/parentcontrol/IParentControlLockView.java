/*
 * Callbacks the presenter uses to report whether code verification passed.
 */
package com.ralrivel.blessonstu.modules.mine.parentcontrol;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IParentControlLockView extends IAeduMvpView {

    void checkCodeSucc();

    void checkCodeFail();
}
