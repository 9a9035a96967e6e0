/*
 * Declares the presenter contract for the personal-data screen: uploading an image file, setting
 * the portrait from an upload result object, loading the full province, city and district list,
 * and updating area and gender. Area and gender updates take untyped maps, so the caller decides
 * which keys are sent.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMinePersonalDataModel;
import com.ralrivel.blessonstu.modules.mine.view.IMinePersonalDataView;
import com.ralrivel.blessonstu.modules.mine.vo.MineImageUploadVO;

import java.io.File;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IMinePersonalDataPresenter extends IAeduMvpPresenter<IMinePersonalDataView, IMinePersonalDataModel> {
    /**
     * 上传图片
     */
    void uploadImage(File path);

    /**
     * 修改头像
     */
    void modifyPortrait(MineImageUploadVO mineImageUploadVO);

    /**
     * 获取所有省市区
     */
    void getAllArea();

    /**
     * 更新区域接口
     */
    void updateArea(Map map);

    /**
     * 更新性别
     */
    void updateGender(Map map);
}
