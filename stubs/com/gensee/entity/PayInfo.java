// Stand-in for the Gensee live/replay SDK: a payment the room asks for (billing: never paid here).
package com.gensee.entity;

public class PayInfo {
    private final String url;

    public PayInfo(String url) { this.url = url; }

    public String getUrl() { return url; }
}
