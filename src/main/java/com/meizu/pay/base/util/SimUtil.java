/*
 * Reports whether a SIM is ready and which operator it belongs to, checking slot indexes 0 and 1
 * through reflective per-slot TelephonyManager calls. getSimOp classifies the operator code from
 * getSimOpCode into SimOpType, and hasSimCard treats any non-empty code as a present card.
 * Reflection failures are printed and turned into false, zero or an empty string rather than
 * thrown.
 */
package com.meizu.pay.base.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.pay.base.util.reflect.Reflect;

public class SimUtil {

    private static final int SLOT_ID_1 = 0;
    private static final int SLOT_ID_2 = 1;

    public enum SimOpType {
        NONE,
        UNKNOWN,
        CM,
        CU,
        CT
    }

    /**
     * Returns NONE when no slot is ready or the operator code is empty. Three codes map to CM and
     * one each to CU and CT, while any other non-empty code yields UNKNOWN.
     */
    public static SimOpType getSimOp(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (!isSimReady(manager)) {
            return SimOpType.NONE;
        }

        String simOp = getSimOpCode(manager);
        if (!TextUtils.isEmpty(simOp)) {
            if ("46000".equals(simOp) || "46002".equals(simOp) || "46007".equals(simOp)) {
                return SimOpType.CM;
            } else if ("46001".equals(simOp)) {
                return SimOpType.CU;
            } else if ("46003".equals(simOp)) {
                return SimOpType.CT;
            }
            return SimOpType.UNKNOWN;
        }
        return SimOpType.NONE;
    }

    /**
     * The plain getSimOperator is tried first. Only if it returns empty does the code ask by
     * reflection, through getSimOperator(int), for the operator of the subscription in the second
     * slot. The long subscription id is cast to int for that call.
     */
    public static String getSimOpCode(TelephonyManager manager) {
        String simOp = "";
        if (isSimReady(manager)) {
            simOp = manager.getSimOperator();
            if (TextUtils.isEmpty(simOp)) {
                try {
                    simOp = (String) ReflectHelper.invoke(manager, "getSimOperator",
                            new Class[]{int.class}, new Object[]{(int) slotIdToSubId(SLOT_ID_2)});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return simOp;
    }

    public static String getSimOpCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return getSimOpCode(manager);
    }

    /**
     * True if either slot reports READY, so a single SIM that is ready only in the second slot
     * still counts.
     */
    public static boolean isSimReady(TelephonyManager manager) {
        return isSimReady(manager, SLOT_ID_1) || isSimReady(manager, SLOT_ID_2);
    }

    public static boolean isSimReady(TelephonyManager manager, int slotId) {
        try {
            // Calls getSimState(int) by reflection. Any failure, including an absent method,
            // counts as not ready.
            int state = Reflect.on(manager).call("getSimState", new Class[]{int.class}, new Object[]{slotId}).get();
            boolean ready = TelephonyManager.SIM_STATE_READY == state;
            Log.v("TelephonyManager", "slotId " + slotId + " getSimState " + state);
            return ready;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSimReady(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return isSimReady(tm);
    }

    /**
     * Asks SubscriptionManager.getSubId(int) for the slot's subscription ids and uses the first
     * one. A null or empty array, or any exception, gives 0.
     */
    private static long slotIdToSubId(int slotId) {
        try {
            int[] subId = Reflect.on("android.telephony.SubscriptionManager").call("getSubId",
                    new Class[]{int.class}, new Object[]{slotId}).get();
            if (subId != null && subId.length > 0) {
                return subId[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean hasSimCard(Context context) {
        return !TextUtils.isEmpty(getSimOpCode(context));
    }
}
