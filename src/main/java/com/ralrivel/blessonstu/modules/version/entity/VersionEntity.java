/*
 * Plain holder of the latest-version data, with getters and setters and no logic. VersionChecker
 * passes the whole object to its listener, and the listener decides whether to upgrade using
 * versionCode and mustUpdate.
 */
package com.ralrivel.blessonstu.modules.version.entity;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 服务器上的最新版本信息（版本检查接口的返回）
 */
public class VersionEntity extends BaseResponseObj {

    /**
     * 版本号，大于本机版本时提示升级
     */
    private int versionCode;

    /**
     * 版本名，如 2.1.3
     */
    private String mobileVersion;

    /**
     * 安装包下载地址
     */
    private String mobileVersionUrl;

    /**
     * 1 强制升级
     */
    private int mustUpdate;

    /**
     * 升级弹窗标题
     */
    private String title;

    /**
     * 升级说明
     */
    private String content;

    /**
     * Defaults to 0 if never set, so any installed build with a versionCode of 1 or more compares
     * as newer and no upgrade would be offered.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getMobileVersion() {
        return mobileVersion;
    }

    public void setMobileVersion(String mobileVersion) {
        this.mobileVersion = mobileVersion;
    }

    /**
     * May be null; a null or empty value handed to DownloadManager.startDownload fails at once
     * with IllegalArgumentException instead of starting a download.
     */
    public String getMobileVersionUrl() {
        return mobileVersionUrl;
    }

    public void setMobileVersionUrl(String mobileVersionUrl) {
        this.mobileVersionUrl = mobileVersionUrl;
    }

    public int getMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(int mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
