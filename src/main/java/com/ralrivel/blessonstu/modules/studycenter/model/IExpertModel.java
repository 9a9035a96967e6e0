/*
 * Declares the model contract for an expert study request, answered asynchronously through a
 * callback.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IExpertModel extends IAeduMvpModel {

    void study(Map<String, String> map, CommonCallback cb);

}
