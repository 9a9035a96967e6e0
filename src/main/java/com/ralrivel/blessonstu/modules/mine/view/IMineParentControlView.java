/*
 * Paired failure and success callbacks for four parental-control updates: pay status, password,
 * time length and parental learning status. None of them carry data.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IMineParentControlView extends IAeduMvpView {
    void changePayStatusFail();
    void changePayStatusSucc();
    void changePwdFil();
    void changePwdSucc();
    void changeTimeLengthFail();
    void changeTimeLengthSucc();
    void changeParentalLearningStatusFail();
    void changeParentalLearningStatusSucc();
}
