/*
 * Declares the Retrofit endpoints for the course sale centre, coupons, ads and experience-card
 * activation; calling any method only builds a Call, and the request is sent when the caller
 * executes or enqueues it. Each relative path is resolved against the base URL of whichever
 * Retrofit instance creates the proxy. Methods marked @FormUrlEncoded send every entry of the
 * supplied map as a form field, and Retrofit rejects a null map. The two methods without arguments
 * post with no form fields. The response body is converted into the declared VO type.
 */
package com.ralrivel.blessonstu.modules.takecourse.service;

import com.ralrivel.blessonstu.modules.takecourse.vo.AdvertisementVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.AttendPointVO;
import com.ralrivel.blessonstu.modules.takecourse.vo.CheckUserCouponVO;
import com.ralrivel.blessonstu.modules.takecourse.vo.CourseRelationVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.GetTrailCourseVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.GroupedProductVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.HDCourseAdvertisementVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.OrganizationVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProductDetailVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProfesserCourseVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.SalesToTrainTopicDetailVO;
import com.ralrivel.blessonstu.modules.takecourse.vo.SpecialtyVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.TakeCourseHomeProductsVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.TakeCourseProductsVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.TrailCourseVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.VerifyCodeImgVo;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each path is relative, so changing the Retrofit base URL moves all of these endpoints together.
 */
public interface ITakeCourseService {

    //开放课程请求
    @POST("mobile/salecenter/publicListForXiaoXue.do")
    @FormUrlEncoded
    Call<TakeCourseProductsVo> requestPublicCourseData(@FieldMap Map<String, String> args);

    /**
     * Unlike the other list requests, this one is parsed into TakeCourseHomeProductsVo, so the
     * home response needs its own shape.
     */
    @POST("mobile/salecenter/indexForXiaoXue.do")
    @FormUrlEncoded
    Call<TakeCourseHomeProductsVo> requestProductListData(@FieldMap Map<String, String> args);

    /**
     * Shares TakeCourseProductsVo with the public, trial, subject, excellent and grouped-detail
     * lists, so one parser and one adapter type serve all of them.
     */
    @POST("mobile/salecenter/excellentSubjectListForXiaoXue.do")
    @FormUrlEncoded
    Call<TakeCourseProductsVo> requestSpecialtyProductListData(@FieldMap Map<String, String> args);

    //体验课程请求
    @POST("mobile/salecenter/trialListForXiaoXue.do")
    @FormUrlEncoded
    Call<TakeCourseProductsVo> requestTryCourseData(@FieldMap Map<String, String> args);

    //专题课程请求
    @POST("mobile/salecenter/subjectListForXiaoXue.do")
    @FormUrlEncoded
    Call<TakeCourseProductsVo> requestSubjectCourseData(@FieldMap Map<String, String> args);

    //产品详情请求
    @POST("mobile/salecenter/productDetail.do")
    @FormUrlEncoded
    Call<ProductDetailVo> requestProductDetailData(@FieldMap Map<String, String> args);

    /**
     * The response is converted into ProfesserCourseVo rather than a product VO.
     */
    @POST("mobile/salecenter/previewResource.do")
    @FormUrlEncoded
    Call<ProfesserCourseVo> requestPreviewResourseData(@FieldMap Map<String, String> args);

    /**
     * This path sits under common/ rather than mobile/, so it resolves to a different directory
     * beneath the same base URL.
     */
    @POST("common/attendPoint.do")
    @FormUrlEncoded
    Call<AttendPointVO> attendPoint(@FieldMap Map<String, String> args);

    /**
     * Typed as EmptyVO, so nothing beyond what that type declares is read from the response body.
     */
    @POST("mobile/order/isOemProductTimeout.do")
    @FormUrlEncoded
    Call<EmptyVO> oemTimeout(@FieldMap Map<String, String> args);

    /**
     * Uses the same argument convention and response type as the other ...ForXiaoXue.do list
     * calls.
     */
    @POST("mobile/salecenter/excellentListForXiaoXue.do")
    @FormUrlEncoded
    Call<TakeCourseProductsVo> requestExcellentCourseData(@FieldMap Map<String, String> args);

    //优惠券请求
    @POST("mobile/coupon/checkUserCoupon.do")
    @FormUrlEncoded
    Call<CheckUserCouponVO> checkUserCoupon(@FieldMap Map<String, String> args);

    //专业课程请求
    @POST("mobile/salecenter/specialtyList.do")
    @FormUrlEncoded
    Call<SpecialtyVo> requestSpecialtyData(@FieldMap Map<String, String> args);

    //开放组合品请求
    @POST("mobile/salecenter/productGroupListForXiaoXu.do")
    @FormUrlEncoded
    Call<GroupedProductVo> requestGroupProduct(@FieldMap Map<String, String> args);

    //开放组合品详情请求
    @POST("mobile/salecenter/productGroupDetail.do")
    @FormUrlEncoded
    Call<TakeCourseProductsVo> requestGroupedCourseData(@FieldMap Map<String, String> args);

    /**
     * GradeVo is also the response type of getTrailGradeDatas, so both grade lists are parsed the
     * same way.
     */
    @POST("mobile/salecenter/gradeListForXiaoXue.do")
    @FormUrlEncoded
    Call<GradeVo> requestGradesData(@FieldMap Map<String, String> args);

    //跳转体验课程请求
    @POST("mobile/study/v1/salesToTrainTopicDetail.do")
    @FormUrlEncoded
    Call<SalesToTrainTopicDetailVO> requestAndJump(@FieldMap Map<String, String> args);

    /**
     * Lives under mobile/coupon like checkUserCoupon but is converted into CourseRelationVo.
     */
    @POST("mobile/coupon/productPopularizeList.do")
    @FormUrlEncoded
    Call<CourseRelationVo> productPopularizeList(@FieldMap Map<String, String> args);

    /**
     * Form-encoded like the list requests, but its result is converted into
     * HDCourseAdvertisementVo.
     */
    @POST("mobile/salecenter/hdCourseAdvertisement.do")
    @FormUrlEncoded
    Call<HDCourseAdvertisementVo> requestHDCourseAdvertisement(@FieldMap Map<String, String> args);

    //报名中心请求
    @POST("mobile/salecenter/inviteTrainList.do")
    @FormUrlEncoded
    Call<TrailCourseVo> requestTrailCourseDatas(@FieldMap Map<String, String> args);

    //图片验证码请求
    @POST("mobile/salecenter/randImage.do")
    Call<VerifyCodeImgVo> requestVerifyCodeImg();

    /**
     * Like requestVerifyCodeImg, this takes no arguments and carries no form encoding, so the POST
     * has an empty body.
     */
    @POST("mobile/salecenter/organizationList.do")
    Call<OrganizationVo> requestOrganizationList();

    //激活体验卡请求
    @POST("mobile/salecenter/inviteInit.do")
    @FormUrlEncoded
    Call<EmptyVO> requestActivateExperienceCard(@FieldMap Map<String, String> args);

    //报名类目请求
    @POST("mobile/salecenter/inviteGradeList.do")
    @FormUrlEncoded
    Call<GradeVo> getTrailGradeDatas(@FieldMap Map<String, String> args);

    //报名中心课程选课
    @POST("mobile/salecenter/joinTrain.do")
    @FormUrlEncoded
    Call<GetTrailCourseVo> getTrailCourse(@FieldMap Map<String, String> args);

    //广告数据请求
    @POST("mobile/salecenter/indexAdList.do")
    @FormUrlEncoded
    Call<AdvertisementVo> requestAdvertisementData(@FieldMap Map<String, String> args);

    //上传广告点击数
    @POST("mobile/salecenter/updateAdClickCount.do")
    @FormUrlEncoded
    Call<EmptyVO> updateAdvertismentClickedCout(@FieldMap Map<String, String> args);

    //上传pv点击数
    @POST("mobile/salecenter/updatePVClickCount.do")
    @FormUrlEncoded
    Call<ProductDetailVo> updatePVClickCount(@FieldMap Map<String, String> args);
}
