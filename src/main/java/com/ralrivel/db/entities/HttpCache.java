/*
 * Plain mutable holder for one cached response: a nullable id, the lookup key, the raw body and
 * the save time. It holds no logic and checks nothing.
 */
package com.ralrivel.db.entities;

/**
 * 一条接口缓存：key为接口路径加参数，content为响应原文，time为保存时刻（毫秒）
 */
public class HttpCache {

    private Long id;
    private String key;
    private String content;
    private long time;

    public HttpCache() {
    }

    /**
     * Arguments in field order; the id may be null when the record has not been stored yet.
     */
    public HttpCache(Long id, String key, String content, long time) {
        this.id = id;
        this.key = key;
        this.content = content;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
