/*
 * Status and message fields common to responses; CacheRequest.save parses responses into this type
 * and caches only those with status zero.
 */
package com.ralrivel.http.http;

/**
 * 所有接口响应的公共部分：status为0表示成功，否则message为服务器给出的原因
 */
public class BaseResponseObj {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
