/*
 * Response of the avatar upload: two strings with distinct uses, plus whatever BaseResponseObj
 * adds; it has no logic of its own.
 */
package com.ralrivel.blessonstu.modules.mine.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 上传头像的结果：filePath提交给修改头像接口，fileUrl是可以直接显示的地址
 */
public class MineImageUploadVO extends BaseResponseObj {

    private String filePath;
    private String fileUrl;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
