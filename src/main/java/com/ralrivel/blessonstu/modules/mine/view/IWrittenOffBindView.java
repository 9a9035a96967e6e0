/*
 * Callbacks for a cancellation step: request success or failure with a message, a CancellationVO
 * on cancellation success or failure, and a request failure without data.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import com.ralrivel.blessonstu.modules.mine.entity.CancellationVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IWrittenOffBindView extends IAeduMvpView {
    void requestSucc();

    void requestFail(String message);

    void cancleSucc(CancellationVO cancellationVO);
    void cancleFail(CancellationVO cancellationVO);
    void cancleRequestFaile();
}
