/*
 * View contract for the course selection home screen. The presenter delivers grades (all, or
 * filtered by organization), specialties, organizations and gift information, and reports empty
 * data, network failure and loading state.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import com.ralrivel.blessonstu.modules.clazz.vo.GiftVO;
import com.ralrivel.blessonstu.modules.takecourse.entity.OrganizationEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.SpecialtyEntity;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 选课首页的view接口
 */
public interface ITakeCourseView extends IAeduMvpView {
    void initGradeData(GradeVo gradeData);
    void initGradeByOrganizationData(GradeVo gradeVo);
    void initSpecialtyData(List<SpecialtyEntity> specialtyDate);

    void initOrganizationalData(List<OrganizationEntity> organizationalDate);

    void setDialogView(GiftVO giftVO);

    void setGiftView(int givenForFreeStatus);

    /**
     * Reported separately from onNoNet, which carries a requestType so the view can tell which
     * request failed.
     */
    void initNoDataWork();

    /**
     * 数据获取失败
     * @param requestType
     */
    void onNoNet(int requestType);

    void showLoading();

    void dismissLoading();
}
