package com.ralrivel.blessonstu.modules.takecourse.entity;

/**
 * 产品内容: the HTML body shown in the course detail web view.
 */
public class ProductContent {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
