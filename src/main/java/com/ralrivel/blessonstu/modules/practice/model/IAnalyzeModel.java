/*
 * Model contract for fetching practice result statistics into a common callback.
 */
package com.ralrivel.blessonstu.modules.practice.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IAnalyzeModel extends IAeduMvpModel {

    void queryAnalyze(Map map, CommonCallback callback);

}
