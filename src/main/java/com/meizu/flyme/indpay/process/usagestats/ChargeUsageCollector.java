/*
 * Builds one usage event per onAction call. A fresh map starts with the session uuid and the
 * current task id, and then each property adds its fixed key and string value. The action and page
 * enum names, lower-cased, become the event id and tag. All events go through one shared
 * UsageCollectHelper.
 */
package com.meizu.flyme.indpay.process.usagestats;

import com.meizu.pay.base.util.UUIDUtil;
import com.meizu.pay.channel.thirdparty.ThirdPartyChargeType;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage events of the pay flow: an action on a page with its properties, sent as one event through
 * UsageCollectHelper, with the pay session's uuid and task id.
 */
public class ChargeUsageCollector {

    public enum UsageAction {
        ACTION_PAY_REQUEST_START,
        ACTION_THIRD_PAY_START,
        ACTION_THIRD_PAY_SUCCESS,
        ACTION_THIRD_PAY_CANCEL,
        ACTION_THIRD_PAY_FAILED,
        ACTION_PAY_SUCCESS,
        ACTION_PAY_CANCEL,
        ACTION_PAY_FAILED,
        CLICK_PAY_OK
    }

    public enum UsagePage {
        PAGE_PAY_IND_MAIN
    }

    public enum UsageThirdPartyType {
        ALIPAY,
        WX_TENCENT,
        WX_NOWPAY,
        WX_H5,
        UNIONPAY
    }

    /**
     * Turns any value into the string the event map needs. Null becomes the empty string, so the
     * map never holds a null value. An enum becomes its name: UsageThirdPartyType.WX_H5 gives
     * "WX_H5".
     */
    public static abstract class PropertyBase {
        final String mKey;
        final String mValue;

        PropertyBase(String key, Object value) {
            mKey = key;
            mValue = value == null ? "" : String.valueOf(value);
        }
    }

    public static class PropertyTargetPackage extends PropertyBase {
        public PropertyTargetPackage(String packageName) {
            super("target_package", packageName);
        }
    }

    public static class PropertyAmount extends PropertyBase {
        public PropertyAmount(String amount) {
            super("amount", amount);
        }
    }

    public static class PropertyOutOrderId extends PropertyBase {
        public PropertyOutOrderId(String orderId) {
            super("out_order_id", orderId);
        }
    }

    public static class PropertyChargeOrderId extends PropertyBase {
        public PropertyChargeOrderId(String orderId) {
            super("charge_order_id", orderId);
        }
    }

    public static class PropertyThirdParty extends PropertyBase {
        public PropertyThirdParty(UsageThirdPartyType type) {
            super("third_party", type);
        }
    }

    /**
     * Stores the charge type's server key rather than the enum name. A null type ends up as the
     * empty string through PropertyBase.
     */
    public static class PropertyChargeWay extends PropertyBase {
        public PropertyChargeWay(ThirdPartyChargeType type) {
            super("charge_way", type == null ? null : type.getServerKey());
        }
    }

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ChargeUsageCollector sInstance = new ChargeUsageCollector();
    private final UsageCollectHelper mHelper = new UsageCollectHelper();

    public static ChargeUsageCollector getInstance() {
        return sInstance;
    }

    public void onAction(UsageAction action, UsagePage page, PropertyBase... properties) {
        Map<String, String> values = new HashMap<>();
        // These two entries go in before the properties, so a property whose key were uuid or
        // task_id would overwrite them.
        values.put("uuid", UUIDUtil.getUUID());
        values.put("task_id", String.valueOf(UUIDUtil.sCurTaskId));
        for (PropertyBase property : properties) {
            values.put(property.mKey, property.mValue);
        }
        // ACTION_PAY_SUCCESS on PAGE_PAY_IND_MAIN is sent as event action_pay_success with tag
        // page_pay_ind_main.
        mHelper.onEvent(action.name().toLowerCase(), page.name().toLowerCase(), values);
    }
}
