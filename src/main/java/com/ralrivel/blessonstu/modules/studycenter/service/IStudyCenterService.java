/*
 * Declares the study-center HTTP API as a Retrofit interface. Each method maps to one POST
 * endpoint and returns a Call, which the caller must execute or enqueue to get the parsed response
 * object. Methods that take a Map send its entries as form fields, so they carry FormUrlEncoded.
 * Methods without parameters send no fields. The interface holds no state and requires no order of
 * calls; which fields each endpoint expects is set by the server, not by this code.
 */
package com.ralrivel.blessonstu.modules.studycenter.service;

import com.ralrivel.blessonstu.modules.studycenter.vo.CommitLiveEvaluateVo;
import com.ralrivel.blessonstu.modules.studycenter.vo.ExamInfoVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.LiveEvaluateSelectorVo;
import com.ralrivel.blessonstu.modules.studycenter.vo.LiveGSIndexVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.ProductListVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.QueryQuestionVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudentLiveListVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyDocumentVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyExpertVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.SubmitAnswerVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailSingleTopicVo;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailVo;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainListVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Instances come from a Retrofit object's create method. Every call shares that object's base URL,
 * converter and client, and the paths here have no leading slash, so they resolve relative to the
 * base URL.
 */
public interface IStudyCenterService {

    /**
     * Declared without FormUrlEncoded because it has no parameters; Retrofit rejects a
     * form-encoded method that contains no Field or FieldMap parameter.
     */
    @POST("mobile/study/productList.do")
    Call<ProductListVO> productList();

    /**
     * 直播学习的API
     */
    @FormUrlEncoded
    @POST("mobile/study/activity/live/study.do")
    Call<StudyVO> liveStudy(@FieldMap Map<String, String> params);

    /**
     * 老师发起批改提问时, 学生接收提问的信息
     */

    @FormUrlEncoded
    @POST("mobile/study/activity/live/test/acceptQuestionFrag.do")
    Call<QueryQuestionVO> queryQuestionInfo(@FieldMap Map<String, String> params);


    /**
     * The map's keys and values are sent unchanged as form fields. Retrofit refuses to build the
     * request if the map itself is null.
     */
    @FormUrlEncoded
    @POST("mobile/study/activity/live/test/submitAnswer.do")
    Call<SubmitAnswerVO> submitAnswer(@FieldMap Map<String, String> params);


    /**
     * 获取图文资料Url链接的API
     */
    @FormUrlEncoded
    @POST("mobile/study/activity/etext/study.do")
    Call<StudyDocumentVO> getStudyDocument(@FieldMap Map<String, String> params);

    /**
     * 获取直播首页信息
     */
    @FormUrlEncoded
    @POST("mobile/study/activity/live/index.do")
    Call<LiveGSIndexVO> getLiveIndexInfo(@FieldMap Map<String, String> params);



    /**
     * 刷新直播点名
     */
    @FormUrlEncoded
    @POST("mobile/study/activity/live/roll/updateRollState.do")
    Call<LiveGSIndexVO> updateRollState(@FieldMap Map<String, String> params);

    /**
     * 获取点播开始的Url链接的API
     */
    @FormUrlEncoded
    @POST("mobile/study/activity/video/study.do")
    Call<StudyDocumentVO> getStudyAudioAndVideo(@FieldMap Map<String, String> params);

    /**
     * 获取微课开始的Url链接的API
     */
    @FormUrlEncoded
    @POST("mobile/study/activity/micro/study.do")
    Call<StudyDocumentVO> getStudySmalllesson(@FieldMap Map<String, String> params);

    /**
     * 获取课程（主题）列表
     */
    @POST("mobile/study/trainList.do")
    Call<UserTrainListVO> listUserTopics();

    /**
     * 刷新单个主题
     */
    @FormUrlEncoded
    @POST("mobile/study/v1/trainTopicDetails.do")
    Call<UserTrainDetailSingleTopicVo> refreshTopic(@FieldMap Map<String, String> params);

    /**
     * 课程（主题）详情
     */
    @FormUrlEncoded
    @POST("mobile/study/v2/trainDetail.do")
    Call<UserTrainDetailVo> getUserTrainDetail(@FieldMap Map<String, String> params);

    /**
     * 获得系统考试信息
     */
    @FormUrlEncoded
    @POST("mobile/exam/getExamInfo.do")
    Call<ExamInfoVO> getExamInfo(@FieldMap Map<String, String> params);

    /**
     * 专家讲座一键学习
     */
    @FormUrlEncoded
    @POST("mobile/study/activity/expert/study.do")
    Call<StudyExpertVO> expertStudy(@FieldMap Map<String, String> params);

    /**
     * 获取最新的老师评价标签列表(包括星级tags)
     */
    @POST("mobile/study/activity/live/teachercomment/commentTagList.do")
    Call<LiveEvaluateSelectorVo> requestLiveEvaluateSelectorData();

    /**
     * 提交评价(包括星级tagId跟随的留言)
     */
    @FormUrlEncoded
    @POST("mobile/study/activity/live/teachercomment/create.do")
    Call<CommitLiveEvaluateVo> commitLiveEvaluateData(@FieldMap Map<String, String> params);

    /**
     * 获取学生直播列表
     */
    @POST("mobile/study/studentLiveList.do")
    Call<StudentLiveListVO> studentLiveList();

}
