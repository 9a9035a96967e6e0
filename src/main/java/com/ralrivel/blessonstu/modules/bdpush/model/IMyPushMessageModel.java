/*
 * Model contract that sends push-related requests and reports each result through a
 * CommonCallback.
 */
package com.ralrivel.blessonstu.modules.bdpush.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMyPushMessageModel extends IAeduMvpModel {
    void postUserChannelId(Map requestParam, CommonCallback callback);

    void clickPushMessage(Map requestParam, CommonCallback callback);
}
