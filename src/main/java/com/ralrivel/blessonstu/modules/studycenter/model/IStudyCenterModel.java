/*
 * Declares the study-center model shared by the index, practice-start and topic-info presenters.
 * It lists a user's trainings and products, loads or refreshes a training's topic details, fetches
 * exam info and lists student live sessions. Some methods take ready-made maps, others raw ids.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.vo.ExamInfoVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.ProductListVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudentLiveListVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailSingleTopicVo;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainListVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

public interface IStudyCenterModel extends IAeduMvpModel {

    /**
     * Takes a plain Retrofit Callback rather than CommonCallback, so the caller must implement
     * both onResponse and onFailure itself.
     */
    void listUserTopics(Callback<UserTrainListVO> cb);

    void refreshTopic(String trainId, String trainTopicId, CommonCallback<UserTrainDetailSingleTopicVo> cb);

    void productList(CommonCallback<ProductListVO> cb);

    void getUserTrainDetails(String trainId, CommonCallback cb);

    void getExamInfo(Map<String, String> map, Callback<ExamInfoVO> cb);

    void studentLiveList(Callback<StudentLiveListVO> callback);
}
