/*
 * Holds the server endpoint addresses the app calls, as public static final String constants on
 * one class with no methods or state. Most values are relative paths with no leading slash and no
 * host, grouped by first segments such as login/, common/ and mobile/. AEDU_PAY_CENTER and
 * TEACHER_URL are instead full https URLs that carry their own host. Each constant is set from a
 * string literal, so Java treats it as a compile-time constant and copies the text into every
 * class that reads it; a changed value only reaches callers that are recompiled. Some constants
 * hold identical text under different names, for example KLASS_MESSAGE_URL and KLASS_MESSAGE, or
 * LOGIN_GET_VERIFY_CODE and MINE_BIND_PHONE, so editing one leaves the other on the old path.
 */
package com.ralrivel.http.http;

/**
 * 此类保存服务器URL地址
 */
public class HttpUrls {

    /**
     * 请求验证码
     */
    public static final String REQUEST_VERIFY_CODE = "mobile/salecenter/randImage.do";

    /**
     * 用户使用手机号注册账号
     */
    public static final String REGISTER_ACCOUNT = "mobile/usercenter/v2/registerSaveForXiaoXue.do";

    /**
     * 用户使用手机号注册账号v3
     */
    public static final String REGISTER_ACCOUNT_V3 = "mobile/usercenter/v3/registerSaveForXiaoXue.do";

    /**
     * 注册账号保存
     */
    public static final String REGISTER_SAVE = "mobile/usercenter/registerSaveForXiaoXue.do";

    /**
     * 更新token
     */
    public static final String UPDATE_TOKEN = "login/updateToken.do";

    /**
     * 获取st
     */
    public static final String GET_ST = "login/generateMegrezCasLoginSt.do";

    /**
     * 登录接口
     */
    public static final String LOGIN = "login/login.do";

    /**
     * 快速登录接口
     */
    public static final String QUICK_LOGIN = "login/v2/geetestQuicklogin.do";

    /**
     * 退出登录接口
     */
    public static final String LOGOUT = "login/logout.do";

    /**
     * 微信登录接口
     */
    public static final String LOGIN_WECHAT = "login/loginWithWeixin.do";

    /**
     * 获取学段年级列表
     */
    public static final String GET_GRADE_LIST = "mobile/salecenter/gradeListForXiaoXue.do";

    /**
     * 获取专业列表
     */
    public static final String GET_SPECIALTY_LIST = "mobile/salecenter/specialtyList.do";

    /**
     * 获取机构列表
     */
    public static final String GET_ORGANIZATION_LIST = "mobile/salecenter/organizationList.do";

    /**
     * 获取免费课程列表
     */
    public static final String REQUEST_TRY_COURSE_LIST = "mobile/salecenter/trialListForXiaoXue.do";


    /**
     * 获取公益课程列表
     */
    public static final String REQUEST_PUBLIC_COURSE_DATA = "mobile/salecenter/publicListForXiaoXue.do";

    /**
     * 获取专业课程列表
     */
    public static final String REQUEST_SUBJECT_COURSE_LIST = "mobile/salecenter/subjectListForXiaoXue.do";

    /**
     * 获取课程详情数据
     */
    public static final String REQUEST_PRODUCT_DETAIL_DATA = "mobile/salecenter/productDetail.do";

    /**
     * 获取资源预览信息
     */
    public static final String REQUEST_PREVIEW_RESOURCE_DATA = "mobile/salecenter/previewResource.do";

    /**
     * 获取优课列表
     */
    public static final String REQUEST_EXCELLENT_LIST = "mobile/salecenter/excellentListForXiaoXue.do";

    /**
     * 获取轮播图信息
     */
    public static final String REQUEST_HD_COURSE_ADVERTISEMENTS = "mobile/salecenter/hdCourseAdvertisement.do";

    /**
     * 激活免费体验卡信息 [激活免费体验卡]
     */
    public static final String REQUEST_ACTIVATE_EXPERIENCE_CARD = "mobile/salecenter/inviteInit.do";


    /**
     * 获取取消订单原因列表
     */
    public static final String LIST_CANCLE_REASONS = "mobile/order/listCannelOrderReasons.do";

    /**
     * 提交意见反馈
     */
    public static final String SAVE_USER_FEED_BACK = "mobile/userfeedback/saveUserFeedback.do";

    /**
     * 获取帮助中心的地址
     */
    public static final String GET_HELP_URL = "common/getHelpUri.do";

    /**
     * 获取接口详情
     */
    public static final String GET_REST_API_DETAIL = "common/getRestApiDetail.do";

    /**
     * 取消订单（v2接口）
     */
    public static final String CANCLE_ORDER_V2 = "mobile/order/V2/cancelOrder.do";

    /**
     * 列出订单信息
     */
    public static final String LIST_ORDER = "mobile/order/v2/list.do";

    /**
     * 订单确认支付
     */
    public static final String ORD_PAY_FOR_FLASH = "mobile/order/ordPayForFlash.do";

    /**
     * 直接确认支付订单
     */
    public static final String PAY_ORDER_CONFIRM = "mobile/order/confirmOrd.do";

    /**
     * 保存订单
     */
    public static final String PAY_CONFIRM_ORDER = "mobile/order/saveOrder.do";

    /**
     * 取消订单
     */
    public static final String PAY_CANCEL_ORDER = "mobile/order/cancelOrder.do";

    /**
     * 上传用户选择的地址
     */
    public static final String PAY_COMMIT_ADRESS = "mobile/order/submitReceiverInfo.do";

    /**
     * 提交订单信息
     */
    public static final String PAY_COMMIT_ORDER = "mobile/order/ordPay.do";

    /**
     * PAY COMMIT PAY FOR MEIZU
     */
    public static final String PAY_COMMIT_ORDER_MEIZU = "mobile/order/ordPayForMeizu.do";

    /**
     * 获取收货地址信息
     */
    public static final String PAY_GET_INITIALADDRESS = "mobile/order/viewReceiverInfo.do";

    /**
     * 获取支付页面的信息
     */
    public static final String PAY_GET_PAYINFO = "mobile/order/orderConfirm.do";

    /**
     * 确认当前用户是否购买过该课程
     */
    public static final String PAY_PURCHASE = "mobile/order/purchasePro.do";

    /**
     * 收银台获取支付参数
     */
    public static final String AEDU_PAY_CENTER = "https://cashier.learning-app.example/mobile/getPaymentParams.do";

    /**
     * 获取UCenter图形验证码
     */
    public static final String RAND_UCETER_IMAGE = "common/v2/randUceterImage.do";

    /**
     * 获取UCenter图形验证码
     */
    public static final String GET_UCENTER_VERIFY_CODE = "common/randUceterImage.do";

    /**
     * 修改密码第一步
     */
    public static final String CHECK_PASS_WORD_CODE = "mobile/usercenter/checkPasswordCode.do";

    /**
     * 检查验证码
     */
    public static final String CHECK_MOBILE_AND_SMS_CODE = "mobile/usercenter/checkMobileAndSmsCode.do";

    /**
     * 修改密码
     */
    public static final String CHANGE_PASSWORD = "mobile/usercenter/changePassword.do";

    /**
     * 修改密码v2
     */
    public static final String UPDATA_PASS_V2 = "mobile/usercenter/v2/updatePassword.do";

    /**
     * 获取地区列表接口
     */
    public static final String GET_AREALIST = "mobile/area/getAreaList.do";

    /**
     * 修改信息
     */
    public static final String UPDATE = "mobile/usercenter/v2/update.do";

    /**
     * 获取备注类型接口
     */
    public static final String REMARK_LIST = "mobile/usercenter/remarkList.do";

    /**
     * 校验用户手机是否存在
     */
    public static final String CHECK_MOBILE = "mobile/usercenter/checkMobile.do";

    /**
     * 新短信接口,请使用这个
     */
    public static final String NEW_SEND_UCENTER_SMS = "mobile/sms/v2/sendUcenterSms.do";

    /**
     * 新短信接口v3
     */
    public static final String NEW_SEND_UCENTER_SMS_V3 = "mobile/sms/v3/sendUcenterSms.do";

    /**
     * 短信接口v4
     */
    public static final String SEND_UCENTER_SMS_V4 = "mobile/sms/v4/sendUcenterSms.do";

    /**
     * 校验是否需要验证码
     */
    public static final String IS_INPUT_RAND_CODE = "mobile/sms/v2/isInputRandCode.do";

    /**
     * 优惠券
     */
    public static final String COUPON_LIST = "mobile/usercenter/couponList.do";

    /**
     * 校验用户优惠券
     */
    public static final String CHECK_USER_COUPON = "mobile/coupon/checkUserCoupon.do";

    /**
     * 优惠券可用课程列表
     */
    public static final String COUPON_PRODUCT_LIST = "mobile/coupon/couponProductList.do";

    /**
     * 推广课程列表
     */
    public static final String PRODUCT_POPULARIZE_LIST = "mobile/coupon/productPopularizeList.do";

    /**
     * 检测用户是否需要输入图形验证码
     */
    public static final String CHECK_USE_IMAGE_CODE = "mobile/sms/isInputRandCode.do";

    /**
     * 发送短信验证码
     */
    public static final String SEND_UCENTER_SMS = "mobile/sms/sendUcenterSms.do";

    /**
     * 激活优惠券
     */
    public static final String ACTIVATE_COUPON = "mobile/usercenter/activateCoupon.do";

    /**
     * 获取班级消息接口
     */
    public static final String KLASS_MESSAGE_URL = "mobile/student/message/klassMessage.do";

    /**
     * 本班成员 全部
     */
    public static final String KLASS_STUDENT_ALL = "mobile/student/klass/findKlassStuent.do";

    /**
     * 本班成员 小组
     */
    public static final String KLASS_STUDENT_TEAM = "mobile/student/klass/findKlassStuentIndex.do";

    /**
     * 小组成员 详情
     */
    public static final String KLASS_STUDENT_TEAM_DETAIL = "mobile/student/klass/findKlassGroupStuent.do";

    /**
     * 班级老师详情
     */
    public static final String KLASS_TEACHER_NAME_DETAIL = "mobile/student/klass/findKlassTeacher.do";

    /**
     * 班级列表
     */
    public static final String KLASS_SELECT_CLASS = "mobile/student/klass/klassList.do";

    /**
     * 班级首页
     */
    public static final String KLASS_PAGE_INFO = "mobile/student/klass/klassIndex.do";

    /**
     * 班级 排名接口
     */
    public static final String KLASS_RANKING = "mobile/student/klass/findKlassStuentRank.do";

    /**
     * 班级消息
     */
    public static final String KLASS_MESSAGE = "mobile/student/message/klassMessage.do";

    /**
     * 更新学生好评数
     */
    public static final String KLASS_GOOD_INFO = "mobile/student/klass/updateStudentGoodCount.do";

    /**
     * 我的课程 课程列表
     */
    public static final String FIND_SIMPLE_COURSE_LIST = "mobile/student/simplecourse/findSimpleCourseList.do";

    /**
     * 我的课程 活动列表
     */
    public static final String FIND_SIMPLE_COURSE_ACTIVITY_LIST = "mobile/student/simplecourse/findSimpleCourseActivityList.do";

    /**
     * 我的课程 单个课程
     */
    public static final String FIND_SIMPLE_COURSE_ACTIVITY = "mobile/student/simplecourse/findSimpleCourseActivity.do";

    /**
     * 点击星星请求接口
     */
    public static final String FIND_SIMPLE_COURSE_ACTIVITY_STAR_COUNT = "mobile/student/simplecourse/findSimpleCourseActivityStarCount.do";

    /**
     * 我的课程 完成课程评分 把星星传给服务器
     */
    public static final String COMMENT_SCORE_FINISH = "mobile/student/simplecourse/commentScoreFinish.do";

    /**
     * 我的课程 按年级 专业 返回所有课程
     */
    public static final String FIND_GRADE_SPECIALTY_LIST = "mobile/student/simplecourse/findGradeSpecialtyList.do";

    /**
     * 我的课程 记录学习记录
     */
    public static final String LOG_SIMPLE_COURSE_ACTIVITY_STUDY_RECORD = "mobile/student/simplecourse/logSimpleCourseActivityStudyRecord.do";

    /**
     * 我的课程 返回所有评论
     */
    public static final String FIND_SIMPLE_COURSE_ACTIVITY_COMMENT_LIST = "mobile/student/simplecourse/findSimpleCourseActivityCommentList.do";

    /**
     * 获取验证码
     */
    public static final String LOGIN_GET_VERIFY_CODE = "mobile/student/usercenter/checkBindingAndSendSms.do";


    /**
     * 重置学生密码
     */
    public static final String LOGIN_RESET_PASS = "mobile/student/usercenter/resetPassword.do";

    /**
     * 验证账号与对应的手机号是否匹配
     */
    public static final String LOGIN_CHECK_MOBILE = "mobile/student/usercenter/checkMobileCode.do";

    /**
     * 绑定手机号
     */
    public static final String LOGIN_BIND_MOBILE = "mobile/student/usercenter/bindingMobile.do";

    /**
     * 完成激活信息提交
     */
    public static final String LOGIN_SAVE_ACTIVATION_INFO = "mobile/student/init/save.do";

    /**
     * 使用sessionId登录
     */
    public static final String LOGIN_WITH_SESSION_ID = "mobile/common/login/loginWithSessionId.do";

    /**
     * 华为注册成功后 绑定手机号码
     */
    public static final String HUA_WEI_BIND_PHONE_NUM = "login/saveHuaweiUser.do";

    /**
     * 绑定手机号码 获取验证码
     */
    public static final String HUA_WEI_BIND_GET_VERIFICATION_CODE = "mobile/sms/sendSms.do";

    /**
     * 设置手机号码
     */
    public static final String MINE_BIND_PHONE = "mobile/student/usercenter/checkBindingAndSendSms.do";

    /**
     * 修改密码 验证原密码
     */
    public static final String MINE_CHECK_AND_CHANGE_PASSWORD = "mobile/student/usercenter/checkAndChangePassword.do";

    /**
     * 修改密码 验证验证码
     */
    public static final String MINE_CHECK_PHONE_CODE = "mobile/student/usercenter/checkMobileCode.do";

    /**
     * 绑定手机号成功 给服务器发送请求
     */
    public static final String MINE_CHECK_PHONE_CODE_SUCCESS = "mobile/student/usercenter/bindingMobile.do";


    /**
     * 判断手机是否绑定
     */
    public static final String MINE_GET_IS_PHONE_BINDING = "mobile/student/usercenter/alreadyBinding.do";

    /**
     * 问答列表
     */
    public static final String MINE_GET_INTRODUCTIONS = "mobile/student/mobileinfo/findByType.do";

    /**
     * （上）传头像
     */
    public static final String MINE_UPDATE_IMAGE_PATH = "mobile/student/usercenter/updateImagePath.do";

    /**
     * 传 性别 到服务器
     */
    public static final String MINE_UPDATE_GENDER = "mobile/student/usercenter/updateGender.do";

    /**
     * 获取地区列表
     */
    public static final String MINE_GET_AREA_LIST_BY_PARENT_ID = "mobile/student/usercenter/findByParentId.do";

    /**
     * 传 地区 到服务器
     */
    public static final String MINE_UPDATE_AREA = "mobile/student/usercenter/updateArea.do";

    /**
     * 传 生日 到服务器
     */
    public static final String MINE_UPDATE_BIRTHDAY = "mobile/student/usercenter/updateBirthday.do";

    /**
     * 获取我的班级
     */
    public static final String MINE_FIND_MY_CLASS = "mobile/student/usercenter/findMyKlass.do";

    /**
     * 根据id获取学生信息
     */
    public static final String MINE_FIND_STUDENT_BY_ID = "mobile/student/usercenter/findStudentById.do";

    /**
     * 意见反馈
     */
    public static final String MINE_CREATE_USER_FEED_BACK = "mobile/student/userfeedback/createUserFeedback.do";

    /**
     * 推送消息点击计数
     */
    public static final String CLICK_PUSH_MESSAGE = "mobile/message/incrClickCount.do";

    /**
     * 获取密钥版本
     */
    public static final String SECRET_VERSION = "common/secretVersion.do";

    /**
     * 学校通知
     */
    public static final String SCHOOL_MESSAGE_URL = "mobile/student/message/schoolMessage.do";

    /**
     * 系统消息
     */
    public static final String SYSTEM_MESSAGE_URL = "mobile/student/message/systemMessage.do";

    /**
     * 消息 群组列表
     */
    public static final String CLAZZ_MAIN_GROUP_LIST = "mobile/message/imGrouplist.do";

    /**
     * 消息 群组成员
     */
    public static final String CLAZZ_SYSTEM_GROUP_MEMBERS = "mobile/message/imGroupMembers.do";

    /**
     * 消息 系统消息列表
     */
    public static final String CLAZZ_SYSTEM_MESSAGE_LIST = "mobile/message/systemMessageList.do";

    /**
     * 消息 系统消息详情
     */
    public static final String CLAZZ_SYSTEM_NEWS = "mobile/message/systemMessageView.do";

    /**
     * 消息 用户所在的全部群组
     */
    public static final String CLAZZ_USER_ALL_AROUP = "mobile/message/findImGroupsByUser.do";

    /**
     * 获取公告消息接口
     */
    public static final String REQUEST_NOTICE_MSG_URL = "mobile/student/message/findMobileNotificationHomepage.do";

    /**
     * 获取订单消息地址数据
     */
    public static final String REQUEST_MINE_ORDER_LIST = "mobile/order/list.do";

    /**
     * 从服务器获取积分
     */
    public static final String MINE_FIND_SCORE_BY_PAGE = "mobile/student/scorelog/findScoreByPage.do";

    /**
     * 从服务器获取班级情况
     */
    public static final String MINE_FIND_TEACHING_CLASS_LIST = "mobile/student/usercenter/findTeachingKlassList.do";

    /**
     * 判断学生是否能加入, 退出班级
     */
    public static final String MINE_JOIN_OR_QUIT_CLASS = "mobile/student/usercenter/saveAuditKlass.do";

    /**
     * 实时直播访问地址
     */
    public static final String STUDENT_LIVE_LIST = "mobile/study/studentLiveList.do";

    /**
     * 发送HomeWork服务器
     */
    public static final String SAVE_HOME = "mobile/study/activity/homework/save.do";

    /**
     * 视频教学播放调用
     */
    public static final String STUDY_AUDIO_VIDEO = "mobile/study/activity/video/study.do";

    /**
     * 回放下的作业调用
     */
    public static final String VIEW_HOMEWORK = "mobile/study/activity/homework/study.do";

    /**
     * 文档教学播放调用
     */
    public static final String STUDY_DOCUMENT = "mobile/study/activity/etext/study.do";

    /**
     * 直播教学播放调用
     */
    public static final String LIVE_STUDY = "mobile/study/activity/live/study.do";

    /**
     * 微课调用
     */
    public static final String STUDY_SMALL_LESSON = "mobile/study/activity/micro/study.do";

    /**
     * 专家讲座调用
     */
    public static final String EXPERT_STUDY = "mobile/study/activity/expert/study.do";

    /**
     * 未读消息数量
     */
    public static final String FIND_NO_READ_COUNT = "mobile/student/message/findNoReadCount.do";

    /**
     * 得到待做任务数量
     */
    public static final String FIND_TASK_NOTIFY_URL = "mobile/student/notify/findTaskNotify.do";

    /**
     * 获取未完成作业的数量
     */
    public static final String FIND_UNSUBMIT_TASK_COUNT = "mobile/student/task/findUnsubmitTaskCount.do";

    /**
     * 获取课程列表接口URL
     */
    public static final String PRODUCT_LIST = "mobile/study/productList.do";

    /**
     * 获取课程详情接口URL
     */
    public static final String PRODUCT_TRAIN_DETAIL = "mobile/study/productTrainDetail.do";

    /**
     * APP版本升级, 获取版本更新服务接口, 进行APP版本检查更新.
     */
    public static final String GET_MAX_VERSION = "mobile/checkupdate/getMaxVersionFromCatch.do";

    /**
     * 获取地区
     */
    public static final String GET_ALL_AREA = "mobile/area/getAllArea.do";

    /**
     * 获取探课分享短链接
     */
    public static final String CONSULT_SHORT_LINK = "weixinshorturl/weixinshorturl/batchConvertUrl.do";

    /**
     * 获取班级列表
     */
    public static final String LOGIN_GET_CLASS_LIST = "mobile/student/init/klassList.do";

    /**
     * 获取年级列表
     */
    public static final String LOGIN_GET_GRADE_LIST = "mobile/student/init/gradeList.do";

    /**
     * 广告接口
     */
    public static final String GET_ADVERTISMENT_LIST = "mobile/salecenter/indexAdList.do";

    /**
     * 点击广告接口
     */
    public static final String UPDATE_ADVERTISMENT_CLICKED_COUNT = "mobile/salecenter/updateAdClickCount.do";

    /**
     * 更新PV点击次数
     */
    public static final String UPDATE_PV_CLICK_COUNT = "mobile/salecenter/updatePVClickCount.do";

    /**
     * 获取课程分组列表接口
     */
    public static final String REQUEST_GROUPED_PRODUCT = "mobile/salecenter/productGroupListForXiaoXu.do";

    /**
     * 获取课程分组详情信息接口
     */
    public static final String REQUEST_GROUPED_COURSE_LIST = "mobile/salecenter/productGroupDetail.do";

    /**
     * 获取课程专业列表
     */
    public static final String REQUEST_TAKE_COURSE_SPECIALTY_PRODUCTS = "mobile/salecenter/excellentSubjectListForXiaoXue.do";

    /**
     * 正在上传视频完成时长至服务器
     */
    public static final String UPLOAD_VIDEO_LENGTH = "mobile/study/activity/video/change.do";

    /**
     * 获取课程内试题信息
     */
    public static final String GET_EXAM_INFO = "mobile/exam/getExamInfo.do";

    /**
     * 完成课程内考试
     */
    public static final String VIEW_EXAM_STATISTICS = "mobile/exam/viewExamStatistics.do";

    /**
     * 开始考试
     */
    public static final String TASK_START_EXAM = "mobile/exam/startExam.do";

    /**
     * 获取首页组合课程信息接口
     */
    public static final String REQUEST_TAKE_COURSE_HOME_PRODUCTS = "mobile/salecenter/indexForXiaoXue.do";

    /**
     * 获取试听课程信息接口
     */
    public static final String REQUEST_TRAIL_COURSE_DATAS = "mobile/salecenter/inviteTrainList.do";

    /**
     * 获取试听课程后选择的学段列表信息接口
     */
    public static final String REQUEST_TRAIL_GRADE_DATAS = "mobile/salecenter/inviteGradeList.do";

    /**
     * 试听课程数据接口
     */
    public static final String GET_TRAIL_COURSE = "mobile/salecenter/joinTrain.do";

    /**
     * OEM产品是否已经超时
     */
    public static final String OEM_TIMEOUT = "mobile/order/isOemProductTimeout.do";

    /**
     * 判断OEM产品是否完善信息
     */
    public static final String COMPLETE_OEM_PRODUCT = "mobile/order/isCompleteOemProduct.do";

    /**
     * 获取主题最新列表
     */
    public static final String EXERCISE_CHAPTERNAME = "mobile/student/lessonthreepractice/findstupersonaltopic.do";

    /**
     * 查看答题卡
     */
    public static final String EXERCISE_GRADE = "mobile/student/lessonthreepractice/viewPaperCard.do";

    /**
     * 网页进入做题
     */
    public static final String EXERCISE_MAKE_PRACTICE_WEB = "mobile/student/lessonthreepractice/startPractice.do";

    /**
     * 网页进入课前预习
     */
    public static final String EXERCISE_PREPARE_WEB = "mobile/student/lessonthreepractice/previewBeforeClass.do";

    /**
     * 进入练习的时候 需要把练习的版本信息传过去
     */
    public static final String EXERCISE_SEND_VERSION_RECORD = "mobile/student/lessonthreepractice/updatecourseversionmark.do";

    /**
     * 几星几星
     */
    public static final String EXERCISE_HAPPYPOINT = "mobile/student/lessonthreepractice/findstutopicscore.do";

    /**
     * 专业
     */
    public static final String EXERCISE_SUBJECT = "mobile/student/lessonthreepractice/findstudentspecial.do";

    /**
     * 口算本
     */
    public static final String EXERCISE_VERSION_BOOKNAME = "mobile/student/lessonthreepractice/findstupersonalcourse.do";

    /**
     * 提交练习
     */
    public static final String EXERCISE_GET_PRACTICE_RESULT = "mobile/student/lessonthreepractice/submitTestpager.do";

    /**
     * 检查答案解析
     */
    public static final String EXERCISE_CHECK_ANALYSIS = "mobile/student/lessonthreepractice/viewPractice.do";

    /**
     * 练习记录
     */
    public static final String EXERCISE_PRACTICE_RECORD = "mobile/student/lessonthreepractice/practicerecord.do";

    /**
     * 获取老师URL
     */
    public static final String TEACHER_URL = "https://101.learning-app.example/staticpage/teacher/show.html";

    /**
     * 修改密码
     */
    public static final String UPDATE_PASSWORD = "mobile/usercenter/updatePassword.do";
    /**
     * 修改头像
     */
    public static final String UPDATE_IMAGE_PATH = "mobile/usercenter/updateImagePath.do";
    /**
     * 上传图片
     */
    public static final String UPLOAD_FILE = "uploadfile/submitFileForMobile.do";
    /**
     * 修改性别
     */
    public static final String UPDATE_GENDER = "mobile/usercenter/updateGender.do";
    /**
     * 修改地址
     */
    public static final String UPDATE_AREA = "mobile/usercenter/updateArea.do";

    /**
     * 学员使用中心
     */
    public static final String STUDY_CENTER_USER_TRAIN_LIST = "mobile/study/trainList.do";

    /**
     * 主题详情
     */
    public static final String STUDY_CENTER_USER_TRAIN_DETAIL = "mobile/study/v2/trainDetail.do";

    /**
     * 主题列表
     */
    public static final String STUDY_CENTER_USER_TOPIC_LIST = "mobile/study/userTrainList.do";

    /**
     * 培训专题详情
     */
    public static final String TRAIN_TOPIC_DETAILS = "mobile/study/v1/trainTopicDetails.do";

    /**
     * 销售页跳转培训专题详情
     */
    public static final String SALES_TO_TRAINTOPIC_DETAIL = "mobile/study/v1/salesToTrainTopicDetail.do";

    /**
     * 第三方节目列表
     */
    public static final String THIRD_PROGRAM_LIST = "mobile/third/v2/thirdProgramList.do";

    /**
     * 第三方节目详情
     */
    public static final String THIRD_PROGRAM_DETAIL = "mobile/third/thirdProgramDetail.do";

    /**
     * 修改手机号
     */
    public static final String UPDATE_MOBILE = "mobile/usercenter/updateMobile.do";
    /**
     * 修改手机号获取验证码
     */
    public static final String SEND_SMS_FOR_UPDATE_MOBILE = "mobile/usercenter/sendSmsForUpdateMobile.do";
    /**
     * 忘记密码获取验证码
     */
    public static final String SEND_SMS_FOR_FORGET_PASSWORD = "mobile/usercenter/sendSmsForForgetPassword.do";
    /**
     * 注册获取验证码
     */
    public static final String SEND_SMS_FOR_REGISTER = "mobile/usercenter/sendSmsForRegister.do";
    /**
     * 绑定手机号
     */
    public static final String WX_BIND_MOBILE = "mobile/usercenter/bindMobile.do";

    /**
     * 错题本
     */
    public static final String WRONGTOPICS_FIND_SPECIAL_LIST = "mobile/errorquestion/findSpecialtyList.do";
    /**
     * This constant and the seven after it belong to the same mobile/errorquestion/ group as
     * WRONGTOPICS_FIND_SPECIAL_LIST, but only that first one carries the 错题本 doc comment. Letter
     * case inside each literal is part of the value, so findErrorQuestionList.do and a lower-case
     * spelling would be two different paths. Edit the literal letter for letter rather than
     * rebuilding it from the constant's name.
     */
    public static final String WRONGTOPICS_FIND_ERROR_QUESTION_LIST = "mobile/errorquestion/findErrorQuestionList.do";
    /**
     * The constant says MODIFY, but the endpoint text says updateErrorTypeByErrorQuestionId.do. A
     * search for the constant's verb will not find the path, and a search for the path will not
     * find the verb. The ByErrorQuestionId suffix also appears in
     * WRONGTOPICS_DELETE_ERROR_QUESTION, so those two endpoint names refer to the same kind of
     * identifier.
     */
    public static final String WRONGTOPICS_MODIFY_ERROR_TYPE = "mobile/errorquestion/updateErrorTypeByErrorQuestionId.do";
    /**
     * The endpoint name is errorQuestionDetails.do, plural, while the constant ends in DETAIL.
     * Like the other relative paths here it has no leading slash, so any base address put in front
     * of it must itself end with a slash for the two to join into one path.
     */
    public static final String WRONGTOPICS_GET_ERROR_QUESTION_DETAIL = "mobile/errorquestion/errorQuestionDetails.do";
    /**
     * This path, deleteErrorQuestionByErrorQuestionId.do, is a separate endpoint from
     * removeWrongQuestion.do in WRONGTOPICS_REMOVE_OTS_TOPIC. The two constants hold different
     * strings, so one cannot stand in for the other even though both names describe taking a
     * question away.
     */
    public static final String WRONGTOPICS_DELETE_ERROR_QUESTION = "mobile/errorquestion/deleteErrorQuestionByErrorQuestionId.do";
    /**
     * The constant's name speaks of the newest wrong topics, but the path is
     * findWrongQuestionList.do. That differs by one word, Wrong against Error, from
     * findErrorQuestionList.do in WRONGTOPICS_FIND_ERROR_QUESTION_LIST, which makes the two easy
     * to swap by mistake when editing.
     */
    public static final String WRONGTOPICS_FIND_NEWEST_WRONG_TOPIC_LIST = "mobile/errorquestion/findWrongQuestionList.do";
    /**
     * This path and WRONGTOPICS_SAVE_ERROR_QUESTION below are plain strings with nothing linking
     * them. Nothing in this class requires that one be requested before the other. Any order
     * between such requests has to be kept by the code that uses these constants.
     */
    public static final String WRONGTOPICS_GET_ERROR_QUESTION_BASE_DATA = "mobile/errorquestion/errorQuestionBaseData.do";
    /**
     * Unlike the update and delete paths in this group, saveErrorQuestion.do has no
     * ByErrorQuestionId suffix. It shares the ErrorQuestion wording used by most of the group's
     * endpoints.
     */
    public static final String WRONGTOPICS_SAVE_ERROR_QUESTION = "mobile/errorquestion/saveErrorQuestion.do";
    /**
     * The name keeps OTS as it stands. The path is removeWrongQuestion.do, which uses the same
     * WrongQuestion wording as WRONGTOPICS_FIND_NEWEST_WRONG_TOPIC_LIST rather than the
     * ErrorQuestion wording of the rest of the group.
     */
    public static final String WRONGTOPICS_REMOVE_OTS_TOPIC = "mobile/errorquestion/removeWrongQuestion.do";

    /**
     * 分类直播预约
     */
    public static final String LIVE_INDEX_GS = "mobile/study/activity/live/index.do";

    /**
     *更新用户是否点名
     */
    public static final String LIVE_UPDATE_ROLL_STATE = "mobile/study/activity/live/roll/updateRollState.do";

    /**
     * 获取题目信息
     */
    public static final String LIVE_QUERY_QUESTION_INFO = "mobile/study/activity/live/test/acceptQuestionFrag.do";

    /**
     * 提交题目答案
     */
    public static final String LIVE_SUBMIT_ANSWER = "mobile/study/activity/live/test/submitAnswer.do";

    /**
     * 提交头像/相册
     */
    public static final String SUBMIT_IMAGE_FOR_MOBILE = "image/user/uploadImage.do";

    /**
     * 分享送积分
     */
    public static final String ATTEND_POINT = "common/attendPoint.do";

    /**
     * This path shares the mobile/student/simplecourse/ prefix with the 我的课程 constants such as
     * FIND_SIMPLE_COURSE_LIST and COMMENT_SCORE_FINISH. Neither it nor BEFOR_INTO_LISTEN_COURSE
     * below has a doc comment. Because the value is inlined at compile time, changing the literal
     * only affects classes rebuilt against it.
     */
    public static final String LISTEN_COURSE_STOP = "mobile/student/simplecourse/listenCourseStop.do";

    /**
     * The literal reads beforIntoListenCourse.do, and the constant's name uses the same spelling.
     * Callers get the literal's characters as the value, so renaming the constant leaves the path
     * as it is, while editing the literal changes what every recompiled caller receives.
     */
    public static final String BEFOR_INTO_LISTEN_COURSE = "mobile/student/simplecourse/beforIntoListenCourse.do";

    /**
     * 直播课评价标签列表
     */
    public static final String LIVE_EVALUATE_SELECTOR = "mobile/study/activity/live/teachercomment/commentTagList.do";
    /**
     * 提交直播课评价
     */
    public static final String COMMIT_LIVE_EVALUATE = "mobile/study/activity/live/teachercomment/create.do";
    /**
     * 获取直播大礼包信息
     */
    public static final String  QUERY_BY_GRADE_CODE = "mobile/usergift/queryByGradeCode.do";
    /**
     * 查询是否有直播大礼包
     */
    public static final String  QUERY_BY_USER = "mobile/usergift/queryByUser.do";

    /**
     * This path matches QUERY_BY_USER except for a v2 segment placed after mobile/usergift/. Both
     * constants stay public, so which endpoint version a caller reaches depends only on which of
     * the two it names. Putting the version right after the module follows the same layout as
     * mobile/usercenter/v2/ and mobile/sms/v2/ elsewhere in the class.
     */
    public static final String  QUERY_BY_USER_V2 = "mobile/usergift/v2/queryByUser.do";

    /**
     * 获取礼品的数据
     */
    public static final String  QUERY_GIFT_FLAG = "mobile/usergift/queryGiftFlag.do";
    /**
     *领取直播课大礼
     */
    public static final String  GIFT_DIALOG_DATA = "mobile/usergift/queryByAction.do";

    /**
     * 判断礼物是否已领取
     */
    public static final String  GIFT_MINE_LIST = "mobile/usercenter/v2/videoGifts.do";

    /**
     * 试听预览礼物
     */
    public static final String  GIFT_TRY_LISTEN = "mobile/usercenter/previewGift.do";
    /**
     * 注销账号
     */
    public static final String CANCELLATION = "mobile/cancellation/cancellation.do";
    /**
     * 检查账号是否能注销
     */
    public static final String CANCELLATION_MOBILE = "mobile/cancellation/cancellationMobile.do";
    /**
     * 发送注销账号验证码
     */
    public static final String SEND_CANCELLATION_SMS = "mobile/cancellation/sendCancellationSMS.do";
    /**
     * 撤销注销账号
     */
    public static final String REVOKE_CANCELLATION = "mobile/cancellation/revokeCancellation.do";
    /**
     * OPPO缤纷赚积分
     */
    public static final String OPPO_POINTS_WALL = "mobile/common/ocpxSend.do";
    /**
     * 修改个性化类型
     */
    public static final String EDIT_PERSIONALIZE_TYPE = "mobile/common/editPersonalizeType.do ";
    /**
     * 监护模式  创建验证码
     */
    public static final String CREATE_PARENTAL_SUPERVISION_CODE = "mobile/common/createParentalSupervisionCode.do";
    /**
     * 监护模式 验证验证码
     */
    public static final String CHECK_PARENT_CODE = "mobile/common/checkParentalSupervisionCode.do ";
    /**
     * 监护模式 修改验证码
     */
    public static final String CHANGE_PARENT_CODE = "mobile/common/changeParentalSupervisionCode.do ";
    /**
     * 监护模式 修改订单开关
     */
    public static final String CHANGE_PARENT_ORDER = "mobile/common/changeParentalOrderFlag.do";
    /**
     * 监护模式 修改学习状态
     */
    public static final String CHANGE_LEARNING_STATUS = "mobile/common/changeParentalLearningStatus.do";
    /**
     * 监护模式 修改学习时间
     */
    public static final String CHANGE_LEARNING_TIME = "mobile/common/changeParentalLearningTime.do";
    /**
     * 获取 用户隐私声明
     */
    public static final String PRIVACY_POLICY_SUMMARY = "mobile/privacyPolicySummary/getPrivacyPolicySummary.do";

    /**
     * 复制微信号埋点
     */
    public static final String COPY_WEIXIN_DATA_BURIED_POINT = "mobile/common/copyWeChat.do";
    /**
     * 使用session登录
     */

    public static final String LOGIN_WITH_SESSION = "login/loginWithSession.do";
}
