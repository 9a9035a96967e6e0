/*
 * Model contract for the main screen: two requests, each taking form parameters and reporting the
 * outcome through a CommonCallback.
 */
package com.ralrivel.blessonstu.modules.main.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMainModel extends IAeduMvpModel {

    void requstGift(Map<String, String> map, CommonCallback commonCallback);

    void updateAdvertisementClickedCount(Map<String, String> map, CommonCallback commonCallback);
}
