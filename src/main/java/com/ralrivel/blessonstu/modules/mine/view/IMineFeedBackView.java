/*
 * Feedback-screen callbacks: request success, failure with a message, completion, and successful
 * feedback submission.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IMineFeedBackView extends IAeduMvpView {
    void requestSucc();

    void requestFail(String message);

    void requestComplete();

    void feedBackSucc();
}
