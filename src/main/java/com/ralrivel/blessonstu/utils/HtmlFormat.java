/*
 * Adds an inline style to every img tag in an HTML string so images scale to the screen width.
 */
package com.ralrivel.blessonstu.utils;

/**
 * 富文本内容适配手机屏幕
 */
public class HtmlFormat {

    /**
     * 图片不超过屏幕宽度、按比例缩放
     */
    public static String getNewContent(String htmltext) {
        if (htmltext == null) {
            return "";
        }
        // The match ignores case, so "<IMG src=x>" becomes "<img
        // style=\"max-width:100%;height:auto\" src=x>". Null input gives "".
        return htmltext.replaceAll("(?i)<img", "<img style=\"max-width:100%;height:auto\"");
    }
}
