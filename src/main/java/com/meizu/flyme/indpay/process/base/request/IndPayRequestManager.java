/*
 * Builds the three order requests of the pay flow. checkOrder fetches a prepaid order's charge
 * order and pay ways, pay confirms one pay way, and checkOrderStatus asks for a trade's status.
 * Each puts its fields in a new map and sends it through signedPost, which adds the device id and
 * signs with the device's client sign key. pay and checkOrderStatus read the device info from
 * StorageManager; checkOrder takes it from its caller.
 */
package com.meizu.flyme.indpay.process.base.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.meizu.flyme.indpay.process.base.request.data.ChargeOrderStatus;
import com.meizu.flyme.indpay.process.base.request.data.IndPayInfo;
import com.meizu.flyme.indpay.process.base.request.data.OrderInfo;
import com.meizu.flyme.indpay.process.base.request.entry.IPayRequest;
import com.meizu.flyme.indpay.process.base.request.entry.IRequestBuilderFactory;
import com.meizu.flyme.indpay.process.base.request.response.IndPayResponseListener;
import com.meizu.flyme.indpay.process.pay.sdk.IndPayServerConstants;
import com.meizu.flyme.indpay.storage.ServerDeviceInfo;
import com.meizu.flyme.indpay.storage.StorageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Order requests of a registered device, signed with its sign key. An unregistered device sends an
 * empty device id, which the server answers with 21001.
 */
public class IndPayRequestManager extends BaseRequestManager {

    public IndPayRequestManager(Context context, IRequestBuilderFactory builderFactory) {
        super(context, builderFactory);
    }

    /**
     * The charge order for a prepaid order, with the pay ways offered.
     */
    public IPayRequest checkOrder(String prepayOrder, ServerDeviceInfo deviceInfo, String ticket, String wxTypes,
                                  IndPayResponseListener<OrderInfo> listener) {
        // ticket or wx_types may be null; post then leaves them out of the form.
        Map<String, String> params = new HashMap<>();
        params.put("order", prepayOrder);
        params.put("ticket", ticket);
        params.put("wx_types", wxTypes);
        return signedPost(IndPayServerConstants.PATH_CHECK_ORDER, params, deviceInfo,
                new TypeToken<OrderInfo>() {}, listener);
    }

    /**
     * Confirms payType for the order; the answer holds the channel SDK's credentials.
     */
    public IPayRequest pay(String tradeNo, String payType, String ticket, IndPayResponseListener<IndPayInfo> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("trade_no", tradeNo);
        params.put("pay_type", payType);
        params.put("ticket", ticket);
        // The stored device info is read at call time, so a registration finished after this
        // manager was made is used.
        return signedPost(IndPayServerConstants.PATH_PAY, params, StorageManager.getServerDeviceInfo(mContext),
                new TypeToken<IndPayInfo>() {}, listener);
    }

    public IPayRequest checkOrderStatus(String tradeNo, String ticket, IndPayResponseListener<ChargeOrderStatus> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("trade_no", tradeNo);
        params.put("ticket", ticket);
        return signedPost(IndPayServerConstants.PATH_ORDER_STATUS, params, StorageManager.getServerDeviceInfo(mContext),
                new TypeToken<ChargeOrderStatus>() {}, listener);
    }

    private <T> IPayRequest signedPost(String path, Map<String, String> params, ServerDeviceInfo deviceInfo,
                                       TypeToken<T> typeToken, IndPayResponseListener<T> listener) {
        // Writes into the caller's map; each public method passes a fresh one, so device_id
        // doesn't carry over between requests.
        params.put("device_id", deviceInfo == null ? "" : deviceInfo.getDid());
        // A null device info gives post a null key, which post replaces before signing.
        return post(path, params, deviceInfo == null ? null : deviceInfo.getClientSignKey(), typeToken, listener);
    }
}
