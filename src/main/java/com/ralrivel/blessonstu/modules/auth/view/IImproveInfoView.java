/*
 * Callbacks a presenter uses to fill a user-info screen. They deliver grade, area, province and
 * remark lists, area names from GetRestApiDetailVO, and login and logout results. They also carry
 * update results as UpDataInfoVO, gift pack data, and request success, failure with a code,
 * completion and error messages.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.auth.VO.GetRestApiDetailVO;
import com.ralrivel.blessonstu.modules.auth.VO.UpDataInfoVO;
import com.ralrivel.blessonstu.modules.auth.entity.AreaEntity;
import com.ralrivel.blessonstu.modules.auth.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.auth.entity.RemarkEntity;
import com.ralrivel.blessonstu.modules.gift.entity.GiftPacksEntity;
import com.ralrivel.blessonstu.modules.mine.entity.ProvinceBean;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IImproveInfoView extends IAeduMvpView {
    void initGrde(List<GradeEntity> classlist);
    void setAreaList(String parentLogicCode, List<AreaEntity> areaList);
    void setEmptyListView();
    void setAreaName(GetRestApiDetailVO getRestApiDetailVO);
    void loginSucc(boolean isSucc);
    void logoutSucc();
    void setRemarkList(List<RemarkEntity> remarkList);
    void requestFail(String msg);
    void requestSucc();
    void updateSucc(UpDataInfoVO upDataInfoVO);
    public void getPListSucc(List<ProvinceBean> pList);
    void requestComplete();
    void showErrorMsg(String msg);
    void getGiftSucc(GiftPacksEntity giftPacksEntity);
}
