/*
 * Collects the inputs of one pay call through chained setters, each of which returns the same
 * instance, and hands them out through getters. Only the activity is fixed at build time. Every
 * other value stays null, or zero for the orientation, until its setter runs. A later call to the
 * same setter replaces the earlier value.
 */
package com.meizu.flyme.indpay.process.pay.sdk;

import android.app.Activity;

import com.meizu.flyme.indpay.process.pay.IPayListener;
import com.meizu.flyme.indpay.process.pay.OtherPayWay;

import java.util.List;

/**
 * One pay call: PayParam.build(activity).order(prepaidOrder).response(listener), optionally with
 * the screen orientation, the target package, the caller's other pay ways and a preselected way
 * ("alipay", "weixin", "unionpay").
 */
public class PayParam {
    private final Activity mActivity;
    private String mPrepaidOrder;
    private IPayListener mPayResponse;
    /**
     * Stays zero when orientation() is never called.
     */
    private int mOrientation;
    private String mPackageName;
    /**
     * Holds the list that was passed in, not a copy, so later changes the caller makes to it show
     * through getOtherPayWays().
     */
    private List<OtherPayWay> mOtherPayWays;
    private String mPreSelectedPayWay;

    /**
     * Private, so build() is the only way to start a PayParam.
     */
    private PayParam(Activity activity) {
        mActivity = activity;
    }

    public static PayParam build(Activity activity) {
        return new PayParam(activity);
    }

    public PayParam order(String prepaidOrder) {
        mPrepaidOrder = prepaidOrder;
        return this;
    }

    public PayParam response(IPayListener listener) {
        mPayResponse = listener;
        return this;
    }

    public PayParam orientation(int orientation) {
        mOrientation = orientation;
        return this;
    }

    public PayParam packageName(String packageName) {
        mPackageName = packageName;
        return this;
    }

    public PayParam otherPayWays(List<OtherPayWay> otherPayWays) {
        mOtherPayWays = otherPayWays;
        return this;
    }

    public PayParam preSelectedPayWay(String payWay) {
        mPreSelectedPayWay = payWay;
        return this;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public String getPrepaidOrder() {
        return mPrepaidOrder;
    }

    public IPayListener getPayResponse() {
        return mPayResponse;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public List<OtherPayWay> getOtherPayWays() {
        return mOtherPayWays;
    }

    public String getPreSelectedPayWay() {
        return mPreSelectedPayWay;
    }
}
