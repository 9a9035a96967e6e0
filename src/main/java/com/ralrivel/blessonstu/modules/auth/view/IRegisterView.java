package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.auth.entity.GradeEntity;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 注册相关请求view
 */

public interface IRegisterView extends IAeduMvpView {
    /**
     * 请求数据成功
     */
    void requestSuccess(List<GradeEntity> list, boolean isGiftOpen, String actionId);

    /**
     * 请求数据失败
     */
    void requestFail(String msg);

    /**
     * 数据请求流程完毕
     */
    void requestComplete();

    /**
     * 开始倒计时
     */
    void startConter();
}
