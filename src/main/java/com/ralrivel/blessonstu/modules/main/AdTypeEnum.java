/*
 * Maps the numeric advertisement position codes 42 and 43 to the two popup ad slots, each carrying
 * a Chinese description text.
 */
package com.ralrivel.blessonstu.modules.main;

public enum AdTypeEnum {
    MobileStudyIndexPopup(42,"学生移动端学习首页弹出广告"),
    MobileSaleCenterPopup(43,"学生移动端选课首页弹出广告");

    private int label;

    private String value;
    AdTypeEnum(int label,String value){
        this.label = label;
        this.value = value;
    }

    public int getLabel(){
        return label;
    }

    public String getValue(){
        return value;
    }


    /**
     * Returns the matching constant, or null for any other code; AdService.init skips entries that
     * parse to null.
     */
    public static AdTypeEnum parse(int code) {
        AdTypeEnum adTypeEnum = null;
        switch (code) {
            case 42:
                adTypeEnum = AdTypeEnum.MobileStudyIndexPopup;
                break;
            case 43:
                adTypeEnum = AdTypeEnum.MobileSaleCenterPopup;
                break;
            default:
                adTypeEnum = null;
        }
        return adTypeEnum;
    }
}
