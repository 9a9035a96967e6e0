package com.meizu.flyme.indpay.process.base.request.response;

import android.content.Context;

import com.meizu.flyme.indpay.process.base.request.entry.IPayResponseListener;
import com.meizu.flyme.indpay.secure.KeyManager;
import com.meizu.flyme.indpay.storage.ServerDeviceInfo;
import com.meizu.flyme.indpay.storage.StorageManager;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Listener of one pay server request. A successful body (code 200) must carry sign, the signature of
 * its value with this device's sign key (see KeyManager.sign); error bodies carry no value and no
 * signature.
 */
public abstract class IndPayResponseListener<T> implements IPayResponseListener<T> {
    private Context mContext;

    /**
     * Set by the request manager that sends the request.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public boolean checkSign(String body) {
        try {
            JSONObject json = new JSONObject(body);
            if (json.optInt("code") != 200) {
                return true;
            }
            String key = getClientSignKey(mContext);
            String value = json.optString("value");
            return key != null && KeyManager.sign(Collections.singletonMap("value", value), key)
                    .equals(json.optString("sign"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The key the server signs with: the device's, once registered.
     */
    protected String getClientSignKey(Context context) {
        ServerDeviceInfo info = StorageManager.getServerDeviceInfo(context);
        return info == null ? null : info.getClientSignKey();
    }
}
