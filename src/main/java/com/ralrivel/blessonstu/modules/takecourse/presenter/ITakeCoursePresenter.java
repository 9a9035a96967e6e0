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
     * The organization code is paired with the second parameter, sp.
     */
    void requestSpecialty(final String organizationCode, final String sp);

    void requeseGrades(String specialtyCode);

    /**
     * Grade lookup by organization, alongside the lookup by specialty code above.
     */
    void requeseGradesByOrganization(String organization);
}
