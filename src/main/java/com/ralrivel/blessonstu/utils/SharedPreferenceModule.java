/*
 * Central list of SharedPreferences file names and key strings, all plain string constants with no
 * behaviour. Most are built from spPrefix, and the notification keys from NOTIFY, so each group
 * shares a readable prefix. Several keys are bare words without any prefix, so their stored names
 * are exactly those words and must not collide with other keys in the same file.
 */
package com.ralrivel.blessonstu.utils;

/**
 * 对于每一种SP key集合的命名，都要遵守以下的规则：比如NOTIFY,如果NOTIFY是定义在com.ralrivel.blessonstu包下的，那么它的实际内容必须是
 * "com.ralrivel.blessonstu.notify."，必须在末尾加上".“，这样，该module（sp文件）下的key，都能一目了然，它作为一个中间常量，也可以只
 * 需要用NOTIFY+key的形式来获取实际的key值
 *
 */
public class SharedPreferenceModule {

    private static final String spPrefix = "com.ralrivel.blessonstu.";

    /**
     * 消息通知  工具类将这个key的值用在BLLesson包中，使用前请注意此点
     */
    public static final String NOTIFY = spPrefix + "notify.";
    /**
     * Resolves to "com.ralrivel.blessonstu.notify.actionCode"; the other NOTIFY keys below follow
     * the same pattern.
     */
    public static final String ACTION_CODE = NOTIFY + "actionCode";
    //消息是否需要二跳
    public static final String NEED_INTENT_NOTICE = NOTIFY + "needIntentnotice";
    public static final String ACTIVITY_NAME = NOTIFY + "activityName";
    public static final String APP_URL = NOTIFY + "appUrl";
    public static final String PRODUCT_ID = NOTIFY + "productId";
    public static final String TRAIN_ACTIVITY_ID = NOTIFY + "trainActivityId";
    public static final String TRAIN_ID = NOTIFY + "trainId";
    /**
     * Built on spPrefix rather than NOTIFY, so it does not belong to the notification group.
     */
    public static final String SHOW_PRIVATY_DIALOG = spPrefix + "privatyDialog";

    //无论NOTIFY中存什么值，一定不要用NOTIFY+“任何值”这种值作为参数传入获取sp里的值的方法中，除非你命名KEY值用的更加详细完整，如上面定义的那么多key，有写自定义个性化需要全局使用的消息业务数据暂存再sp中的key

    /**
     * 消息通知 主题课程数据
     */
    public static final String TOPIC_INFO = spPrefix + "topicInfo";
    public static final String TOPIC_INFO_TAG = spPrefix + "topicInfoTag";

    /**
     * 学习小组最近浏览班级数据
     */
    public static final String clazzCirclSpName = spPrefix + "clazzcircle";
    /**
     * These three follow the same spPrefix pattern; for example, learnSpName is
     * "com.ralrivel.blessonstu.learn".
     */
    public static final String clazzCirclTopSpName = spPrefix + "clazzcircletop";
    public static final String homeworkSpName = spPrefix + "homework";
    public static final String learnSpName = spPrefix + "learn";

    /**
     * 更新功能的sp文件的key
     */
    public static final String UPDATE_SP_KEY = spPrefix + "update";
    public static final String PUSH_SP_KEY = spPrefix + "push";
    /**
     * No prefix: the stored name is exactly "vxMessage".
     */
    public static final String VX_SP_KEY = "vxMessage";

    public static final String PERSIONAL_VERSION_CODE = spPrefix + "persionalVersion";

    /**
     * 华为推送离线消息的时候传入当前登录的session
     */
    public static final String LOGIN_SP_NAME = spPrefix + "login";
    public static final String LOGIN_SP_HUAWEI_SESSION = spPrefix + "huaweiSession";
    //红点
    public static final String RED_POINT_SP = spPrefix + "redPoint";
    //遗漏-辅导员subbranchId
    public static final String REMIND_FAIL_ID = spPrefix + "remindId";
    public static final String TEACHER_VX_NUMBER = spPrefix + "teacherWeiChat";
    // gradeVersion=1为科目版 gradeVersion=2 为竞赛版；
    public static final String GRADE_VERSION = "gradeVersion";
    //是否领取过新人大礼包
    public static final String USER_ALREADY_GET_GIFT = spPrefix + "alreadyGotGift";
    //学生本人的学习时长
    public static final String LEARNING_TIME = spPrefix + "learningTime";

    //app在前台的时间数据
    public static final String DATE = "date";
    public static final String LENGTH = "length";

    public static final String VERSION_TAG = "versionTag";

    //提交科业圈推广申请微信号记录一次
    public static final String WRITTENOFF_ID = "writtenoffId";

    /**
     * The three mask keys, like the keys that follow them, are also unprefixed.
     */
    public static final String HOME_MINE_MASK = "homeMineMask";
    public static final String HOME_STUDY_CENTER_MASK = "homeStudyCenterMask";
    public static final String HOME_TAKE_COURSE_MASK = "homeTakeCourseMask";

    //判断Umeng是否同意统计
    public static final String AGREE_UMENT = "agreeUmeng";
    //选修课弹框的显示次数
    public static final String ELECTIVE_PAGE_SHOW_COUNT = "electivePageShowCount";

    /**
     * Prefixed key "com.ralrivel.blessonstu.oaid".
     */
    public static final String oaid = spPrefix + "oaid";

}
