/*
 * Declares the network operations behind a live session: recording study, loading the live index,
 * updating roll state, fetching a question and submitting an answer. Each takes a string parameter
 * map and reports through a callback.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ILiveModel extends IAeduMvpModel {

    void study(Map<String, String> map, CommonCallback cb);

    void getLiveIndexInfo(Map<String, String> map, CommonCallback cb);

    void updateRollState(Map<String, String> map, CommonCallback cb);

    void queryQuestionInfo(Map<String, String> map, CommonCallback cb);

    void submitAnswer(Map<String, String> map, CommonCallback cb);
}
