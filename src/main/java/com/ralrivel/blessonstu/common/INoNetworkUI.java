package com.ralrivel.blessonstu.common;

/**
 * 无网络接接口
 */
public interface INoNetworkUI {

    /**
     * 展示无网络UI
     */
    void showNoNetworkUI();

    /**
     * 隐藏无网络UI
     */
    void hideNoNetworkUI();
}
