/*
 * Maps the tab codes carried in system-notice pushes to enum constants. Each constant pairs a tab
 * string with an int. For every constant but SYSTEMNOTICE the int is a string resource id, and
 * parse() turns an incoming tab back into a constant.
 */
package com.ralrivel.blessonstu.modules.push;

import com.ralrivel.blessonstu.R;

/**
 * 系统公告消息推送的消息类型
 */
public enum NoticeTypeEnum {

    /**
     * Its tab is the empty string and its value is the literal 1, not an R.string id like the
     * other constants.
     */
    SYSTEMNOTICE("", 1),
    LiveActivity("liveStudy", R.string.system_notice_live),
    StudyHome("userTrainList", R.string.system_notice_study),
    ScoreAnaly("viewExamStatistics", R.string.system_notice_score_analy),
    BeginPractice("startExam", R.string.system_notice_practice_begin),
    Expert("expertStudy", R.string.system_notice_expert),
    HomeWork("homeworkStudy", R.string.system_notice_first_homework),
    ViewHomework("viewHomework", R.string.system_notice_check_homework),
    Material("microStudy", R.string.system_notice_material),
    EtextStudy("etextStudy",R.string.system_notice_etextStudy),
    VideoStudy("videoStudy",R.string.system_notice_videoStudy),
    WebPage("webPage",R.string.system_notice_web_service),
    ProductDetail("productDetail",R.string.system_notice_product_detail),
    InviteTrainList("inviteTrainList", R.string.system_notice_invite_traillist),
    InviteActivate("inviteActivate", R.string.system_notice_invite_activate),
    ProductList("productList",R.string.system_notice_product_list)
    ;

    /**
     * Both fields are set once in the constructor and only read afterwards.
     */
    private String tab;
    private int value;


    NoticeTypeEnum(String tab, int value) {
        this.tab = tab;
        this.value = value;
    }

    public String getTab() {
        return tab;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps each of the 16 tab strings to its constant by exact, case-sensitive match; for example,
     * "startExam" gives BeginPractice.
     */
    public static NoticeTypeEnum parse(String tab) {
        NoticeTypeEnum t = null;
        // A switch on a String calls hashCode(), so a null tab throws NullPointerException instead
        // of returning null.
        switch (tab) {
            case "":
                t = SYSTEMNOTICE;
                break;
            case "liveStudy":
                t = LiveActivity;
                break;
            case "userTrainList":
                t = StudyHome;
                break;
            case "startExam":
                t = BeginPractice;
                break;
            case "expertStudy":
                t = Expert;
                break;
            case "etextStudy":
                t = EtextStudy;
                break;
            case "videoStudy":
                t = VideoStudy;
                break;
            case "homeworkStudy":
                t = HomeWork;
                break;
            case "microStudy":
                t = Material;
                break;
            case "viewExamStatistics":
                t = ScoreAnaly;
                break;
            case "viewHomework":
                t = ViewHomework;
                break;
            case "webPage":
                t = WebPage;
                break;
            case "productDetail":
                t = ProductDetail;
                break;
            case "inviteTrainList":
                t = InviteTrainList;
                break;
            case "inviteActivate":
                t = InviteActivate;
                break;
            case "productList":
                t = ProductList;
                break;
        }
        // A tab with no matching case, such as "LiveStudy" with a capital L, falls through and
        // returns null, so callers must handle null.
        return t;
    }
}
