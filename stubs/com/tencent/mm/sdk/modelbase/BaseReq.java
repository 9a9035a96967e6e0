// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, WeChat pay): a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    public void toBundle(Bundle b) {
        b.putInt("_wxapi_command_type", getType());
        b.putString("_wxapi_basereq_transaction", transaction);
        b.putString("_wxapi_basereq_openid", openId);
    }
}
