// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, WeChat pay). WeChat itself can't be had: a
// request is sent only when the WeChat package is installed, and then WeChat's answer to a payment
// is always unpaid (ERR_USER_CANCEL), delivered to the app's <package>.wxapi.WXPayEntryActivity
// as WeChat does, where handleIntent turns it back into a PayResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private static final String WECHAT = "com.tencent.mm";
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean registerApp(String id) {
            if (id == null || id.isEmpty() || !isWXAppInstalled()) {
                return false;
            }
            appId = id;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Only a PayReq gets through here; the WeChat SDK sends other requests, such as login
            // or sharing, on to WeChat, while this stub returns false for them.
            if (!(req instanceof PayReq) || !isWXAppInstalled()) {
                return false;
            }
            PayReq pay = (PayReq) req;
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.errStr = "not paid";
            resp.transaction = pay.transaction;
            resp.prepayId = pay.prepayId;
            resp.extData = pay.extData;
            Bundle b = new Bundle();
            resp.toBundle(b);
            Intent answer = new Intent().setClassName(context.getPackageName(),
                    context.getPackageName() + ".wxapi.WXPayEntryActivity").putExtras(b)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle b = intent == null ? null : intent.getExtras();
            if (b == null || !b.containsKey("_wxapi_command_type")) {
                return false;
            }
            // Only pay answers reach the handler; the WeChat SDK also turns other command types
            // into their own responses, and it passes requests that come from WeChat to onReq.
            if (b.getInt("_wxapi_command_type") == PayReq.TYPE) {
                handler.onResp(new PayResp(b));
                return true;
            }
            return false;
        }
    }
}
