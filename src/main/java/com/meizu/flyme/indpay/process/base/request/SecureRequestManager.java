package com.meizu.flyme.indpay.process.base.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.meizu.flyme.indpay.process.base.request.data.SecureInfo;
import com.meizu.flyme.indpay.process.base.request.entry.IPayRequest;
import com.meizu.flyme.indpay.process.base.request.entry.IRequestBuilderFactory;
import com.meizu.flyme.indpay.process.base.request.response.IndPayResponseListener;
import com.meizu.flyme.indpay.process.pay.sdk.IndPayServerConstants;
import com.meizu.flyme.indpay.secure.KeyManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers this device with the pay server; the request and its answer are signed with the client
 * key, which the server keeps for this device.
 */
public class SecureRequestManager extends BaseRequestManager {

    public SecureRequestManager(Context context, IRequestBuilderFactory builderFactory) {
        super(context, builderFactory);
    }

    public IPayRequest initSignKey(IndPayResponseListener<SecureInfo> listener) {
        String clientKey = KeyManager.clientKey(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("client_key", clientKey);
        return post(IndPayServerConstants.PATH_INIT_SIGN_KEY, params, clientKey,
                new TypeToken<SecureInfo>() {}, listener);
    }
}
