/*
 * Adds three upload result strings to the common response base class. The getters and setters only
 * store and return values, with no checks or conversion.
 */
package com.ralrivel.blessonstu.modules.homework.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 上传文件的结果：filePath和realFileName随作业一起提交，fileUrl是可以直接显示的地址
 */
public class UploadFileVO extends BaseResponseObj {

    /**
     * Each of the three fields is null until its setter is called.
     */
    private String filePath;
    private String fileUrl;
    private String realFileName;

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

    public String getRealFileName() {
        return realFileName;
    }

    public void setRealFileName(String realFileName) {
        this.realFileName = realFileName;
    }
}
