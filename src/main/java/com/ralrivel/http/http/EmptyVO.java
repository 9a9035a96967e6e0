package com.ralrivel.http.http;

/**
 * 只有status与message的响应
 */
public class EmptyVO extends BaseResponseObj {
}
