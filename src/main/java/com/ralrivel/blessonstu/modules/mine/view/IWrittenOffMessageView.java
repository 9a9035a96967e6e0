/*
 * Declares the same callbacks as IWrittenOffBindView: request success or failure with a message, a
 * CancellationVO on cancellation success or failure, and a request failure without data.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import com.ralrivel.blessonstu.modules.mine.entity.CancellationVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/***
 * 展示注销彻底前提------->注销提示 注销文言
 */
public interface IWrittenOffMessageView extends IAeduMvpView {
    void requestSucc();

    void requestFail(String message);

    void cancleSucc(CancellationVO cancellationVO);
    void cancleFail(CancellationVO cancellationVO);
    void cancleRequestFaile();
}
