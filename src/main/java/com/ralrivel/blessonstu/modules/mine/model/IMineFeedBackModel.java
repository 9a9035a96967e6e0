/*
 * Feedback contract that takes a raw map, so keys and values of any type compile.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMineFeedBackModel extends IAeduMvpModel{
    void saveUserFeedback(Map map, CommonCallback callback);
}
