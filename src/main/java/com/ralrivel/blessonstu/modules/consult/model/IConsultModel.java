/*
 * Model contract for fetching short links in bulk, with results reported through a CommonCallback.
 */
package com.ralrivel.blessonstu.modules.consult.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IConsultModel extends IAeduMvpModel {
    void getBlukShortLinks(Map<String, String> params, CommonCallback common);
}
