/*
 * Declares the methods a view implements to receive the results of completing the user's info.
 * These include the grade, remark and province lists, an empty-list case, and update, login,
 * logout and gift results. It also receives error messages and the request success, failure and
 * completion signals.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.auth.VO.UpDataInfoVO;
import com.ralrivel.blessonstu.modules.auth.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.auth.entity.RemarkEntity;
import com.ralrivel.blessonstu.modules.gift.entity.GiftPacksEntity;
import com.ralrivel.blessonstu.modules.mine.entity.ProvinceBean;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 完善信息相关请求view
 */

public interface IAuthImproveInfoView extends IAeduMvpView {
    /*初始化年级数据*/
    void initGrde(List<GradeEntity> gradeEntities);

    /*初始化班次选择*/
    void setRemarkList(List<RemarkEntity> remarkEntities);
    /*请求省份列表数据*/
    void getPListSucc(List<ProvinceBean> provinceBeanList);

    /**
     * 请求数据成功
     */
    void requestSucc();

    /**
     * 请求数据失败
     */
    void requestFail(String msg);

    /**
     * 数据请求流程完毕
     */
    void requestComplete();

    void loginSucc(boolean isLogin);

    void showErrorMsg(String msg);

    void updateSucc(UpDataInfoVO upDataInfoVO);

    void logoutSucc();

    void getGiftSucc(GiftPacksEntity giftPacksEntities);

    void setEmptyListView();

}
