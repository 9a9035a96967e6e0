package com.meizu.pay.wxh5_sdk_wrapper;

import com.meizu.pay.base.http.Request;

/**
 * The pay base's plain HTTP request, used to fetch the WeChat H5 page.
 */
public class SimpleHttpRequest extends Request {
    public SimpleHttpRequest(String url) {
        super(url);
    }
}
