/*
 * Callbacks for editing personal data: generic request success, failure and completion, plus
 * outcomes for gender, avatar image and area updates and for loading the province list.
 * updateGenderFail receives the params map, and both image success callbacks receive a
 * MineImageUploadVO.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import com.ralrivel.blessonstu.modules.mine.entity.ProvinceBean;
import com.ralrivel.blessonstu.modules.mine.vo.MineImageUploadVO;

import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 个人资料接口层
 */
public interface IMinePersonalDataView extends IAeduMvpView {
    void requestSucc();

    void requestFail(String message);

    void requestComplete();

    void updateGenderSucc();

    void updateGenderFail(Map params);

    void updateImageSucc(MineImageUploadVO sysAttach);

    void updateImageFail();

    void getPListSucc(List<ProvinceBean> val);

    void updateAreaSucc();

    void updateAreaFail();

    void onUploadImageSuccess(MineImageUploadVO result);
}
