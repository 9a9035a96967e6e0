/*
 * Declares the model contract for loading the gift list: one asynchronous request reporting
 * through a callback.
 */
package com.ralrivel.blessonstu.modules.gift.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IGiftPacksModel extends IAeduMvpModel {
    void requstGiftList(Map<String, String>  requestBody, CommonCallback commonCallback);
}
