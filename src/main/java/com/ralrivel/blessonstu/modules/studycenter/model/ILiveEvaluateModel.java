/*
 * Declares the two model calls behind live-session evaluation: fetching the options the user can
 * choose from, and submitting the filled-in evaluation as string parameters.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ILiveEvaluateModel extends IAeduMvpModel{
    void getLiveEvaluateSelectorData(CommonCallback callback);
    void commitLiveEvaluateSelectorData(Map<String, String> map, CommonCallback callback);
}
