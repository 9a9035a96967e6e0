package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.ITakeCourseModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ITakeCourseView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * 功能描述：选课页面的处理接口
 */
public interface ITakeCoursePresenter extends IAeduMvpPresenter<ITakeCourseView, ITakeCourseModel> {
    /**
     * 处理网络请求
     *
     * @param map
     */
    void queryByGradeCode(Map map);

    /**
     * Both a user query and a V2 variant are declared, and neither takes parameters.
     */
    void queryByUser();

    void queryByUserV2();

    void requestOrganization();

    /**
     * 查询礼品标志
     */
    void queryGiftFlag();

    /**
     * The grade code is paired with the organization code.
     */
    void requestSpecialty(String gradeCode, String organizationCode);

    void requeseGrades(String organizationCode);

    /**
     * Grade lookup by organization, like requeseGrades above but reported to a different view method.
     */
    void requeseGradesByOrganization(String organization);
}
