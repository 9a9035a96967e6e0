/*
 * Response type that also holds the raw response text; the field is transient, so Gson skips it
 * when parsing.
 */
package com.ralrivel.http;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 保留响应原文的响应，原文由CrystalRetrofitFactory的转换器填入
 */
public class ResponseJsonString extends BaseResponseObj {

    private transient String jsonString;

    public String getJsonString() {
        return jsonString;
    }

    void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }
}
