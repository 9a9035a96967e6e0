/*
 * Personal data contract covering the area list, image upload, portrait change, and gender and
 * area updates, with every result delivered through a callback.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.mine.vo.MineImageUploadVO;
import com.ralrivel.http.http.EmptyVO;

import java.io.File;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMinePersonalDataModel extends IAeduMvpModel {

    void getAllArea(CommonCallback callback);

    /**
     * Takes a local file, and the typed callback carries a MineImageUploadVO.
     */
    void uploadImage(File imgFile, CommonCallback<MineImageUploadVO> callback);

    void modifyPortrait(String correctImgurl, CommonCallback<EmptyVO> callback);

    void updateGender(Map map, CommonCallback callback);

    void updateArea(Map map, CommonCallback callback);
}
