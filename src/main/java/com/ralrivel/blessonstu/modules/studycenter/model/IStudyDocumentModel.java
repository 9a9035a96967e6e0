/*
 * Declares the model call that requests study document content for the given parameters through a
 * callback.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IStudyDocumentModel extends IAeduMvpModel {

    void getStudyDocumentUrl(Map<String, String> map, CommonCallback cb);
}
