/*
 * Maps a notice type key from the push payload to a constant that carries a string resource id.
 * parse turns the raw key into a constant, and getValue gives the resource for it.
 */
package com.ralrivel.blessonstu.modules.bdpush.dict;

import com.ralrivel.blessonstu.R;

/**
 * 通知消息类型
 */
public enum NoticeTypeEnum {
    /**
     * Unlike every other constant, this one has the literal 1 as its value and no R.string
     * resource.
     */
    SYSTEMNOTICE("", 1),
    LiveActivity("liveStudy", R.string.system_notice_live),
    StudyHome("userTrainList", R.string.system_notice_study),
    ScoreAnaly("viewExamStatistics", R.string.system_notice_score_analy),
    BeginPractice("startExam", R.string.system_notice_practice_begin),
    Expert("expertStudy",R.string.system_notice_expert),
    HomeWork("homeworkStudy", R.string.system_notice_first_homework),
    ViewHomework("viewHomework", R.string.system_notice_check_homework),
    Material("microStudy", R.string.system_notice_material),
    EtextStudy("etextStudy",R.string.system_notice_etextStudy),
    VideoStudy("videoStudy",R.string.system_notice_videoStudy),
    WebPage("webPage", R.string.system_notice_web_service),
    ProductDetail("productDetail", R.string.system_notice_product_detail),
    InviteTrainList("inviteTrainList", R.string.system_notice_invite_traillist),
    InviteActivate("inviteActivate", R.string.system_notice_invite_activate),
    ProductList("productList", R.string.system_notice_product_list);
    /**
     * Key matched by parse; each constant's tab equals the case label that returns it.
     */
    private String tab;
    /**
     * String resource id for each constant except SYSTEMNOTICE.
     */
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
     * Example: "startExam" returns BeginPractice, and "" returns SYSTEMNOTICE. An unknown key
     * returns null, so callers must check for it. A new constant needs its own case here, because
     * this switch does not read tab.
     */
    public static NoticeTypeEnum parse(String type) {
        // A switch on a null String throws NullPointerException, so type must not be null.
        switch (type) {
            case "":
                return SYSTEMNOTICE;
            case "liveStudy":
                return LiveActivity;
            case "userTrainList":
                return StudyHome;
            case "viewExamStatistics":
                return ScoreAnaly;
            case "expertStudy":
                return Expert;
            case "startExam":
                return BeginPractice;
            case "homeworkStudy":
                return HomeWork;
            case "viewHomework":
                return ViewHomework;
            case "microStudy":
                return Material;
            case "etextStudy":
                return EtextStudy;
            case "videoStudy":
                return VideoStudy;
            case "webPage":
                return WebPage;
            case "productDetail":
                return ProductDetail;
            case "inviteTrainList":
                return InviteTrainList;
            case "inviteActivate":
                return InviteActivate;
            case "productList":
                return ProductList;
            default:
                return null;
        }


    }
}
