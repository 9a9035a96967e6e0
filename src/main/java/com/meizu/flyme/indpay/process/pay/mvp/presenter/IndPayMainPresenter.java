/*
 * Runs the pay screen. startPay asks the controller to begin paying; when the controller reports
 * an order, onShow appends the extra pay ways, ranks every way with PayWayComparator and passes
 * the result to the view. A confirm from the view does one of three things: it runs an extra way's
 * listener and cancels, sends the user to the store for Weixin, or hands the chosen channel to the
 * controller. Success, cancel and error from doIndPay each close the activity, and pay events are
 * recorded through ChargeUsageCollector. init must run before startPay, because startPay passes on
 * the process taken from the view.
 */
package com.meizu.flyme.indpay.process.pay.mvp.presenter;

import android.app.Activity;

import com.meizu.flyme.indpay.process.R;
import com.meizu.flyme.indpay.process.base.util.AppDownloader;
import com.meizu.flyme.indpay.process.base.util.IndPayHistoryRestorer;
import com.meizu.flyme.indpay.process.pay.IConfirmListener;
import com.meizu.flyme.indpay.process.pay.IndPayDisplayOrderInfo;
import com.meizu.flyme.indpay.process.pay.OtherPayWay;
import com.meizu.flyme.indpay.process.pay.mvp.IIndPayMainPresenter;
import com.meizu.flyme.indpay.process.pay.mvp.IIndPayMainView;
import com.meizu.flyme.indpay.process.pay.sdk.BaseIndPayController;
import com.meizu.flyme.indpay.process.pay.sdk.IDoIndPayListener;
import com.meizu.flyme.indpay.process.pay.sdk.PayWayComparator;
import com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector;
import com.meizu.flyme.indpay.process.usagestats.UsageCollectHelper;
import com.meizu.pay.base.util.InvokeTooFastHelper;
import com.meizu.pay.base.util.PackageHelper;
import com.meizu.pay.channel.thirdparty.IPayProcess;
import com.meizu.pay.channel.thirdparty.ThirdPartyChargeType;
import com.meizu.weixin_sdk_wrapper.LocalTencentWXComponent;

import java.util.Collections;

public class IndPayMainPresenter implements IIndPayMainPresenter {

    private Activity mActivity;
    private BaseIndPayController mController;
    private IIndPayMainView mView;
    /**
     * Set only in onShow. getOrderTitle and getOrderAmount dereference it, so they throw until an
     * order has been shown.
     */
    private IndPayDisplayOrderInfo mDisplayOrder;
    private int mOrientation;
    /**
     * Taken from the view in init and handed to both doIndPay and chooseConfirm.
     */
    private IPayProcess mProcess;
    /**
     * Checked in confirm; when it reports a call as too fast, that confirm ends before reaching
     * the controller.
     */
    private InvokeTooFastHelper mInvokeTooFast;
    /**
     * Holds the last chosen pay type: savePayType writes it, and updateDisplayOrderInfo reads it
     * to rank and preselect.
     */
    private IndPayHistoryRestorer mHistoryRestorer;

    public IndPayMainPresenter(Activity activity, BaseIndPayController payController, int orientation) {
        mActivity = activity;
        mController = payController;
        mOrientation = orientation;
        mHistoryRestorer = new IndPayHistoryRestorer(mActivity);
        mInvokeTooFast = new InvokeTooFastHelper();
    }

    @Override
    public void init(IIndPayMainView view) {
        // Usage-tracking ids are refreshed before the view is cached, so later usage events carry
        // them.
        UsageCollectHelper.updateTaskId(mActivity);
        UsageCollectHelper.initUUID();
        mView = view;
        mProcess = mView.getProcess();
    }

    @Override
    public void startPay() {
        // The listener sends every controller outcome back into this presenter, and each of
        // success, cancel and error finishes the activity.
        mController.doIndPay(mActivity, new IDoIndPayListener() {
            @Override
            public void onSuccess() {
                onUsageAction(ChargeUsageCollector.UsageAction.ACTION_PAY_SUCCESS);
                finishPage();
            }

            @Override
            public void onShow(IndPayDisplayOrderInfo orderInfo) {
                // A null orderInfo has nothing to show.
                if (orderInfo != null) {
                    if (null != mController.getOtherPayWays()) {
                        // other pay ways get negative pay types: index - 10000
                        for (int index = 0; index < mController.getOtherPayWays().size(); index++) {
                            OtherPayWay otherPayWay = mController.getOtherPayWays().get(index);
                            // Example: with two extra ways, index 0 gets -10000 and index 1 gets
                            // -9999. confirm adds 10000 back to find the entry.
                            orderInfo.payTypes.add(new IndPayDisplayOrderInfo.IndPayOrderPayType(
                                    otherPayWay.enable, otherPayWay.icon,
                                    otherPayWay.name, otherPayWay.desc, index - 10000, null));
                        }
                    }
                    // Sorting runs after the extra ways are appended, so they are ranked as well.
                    // Their negative types fall into the comparator's default case.
                    mDisplayOrder = updateDisplayOrderInfo(orderInfo);
                    mView.showOrder(mDisplayOrder);
                }
            }

            @Override
            public void onCancel() {
                // Cancel is recorded only when the controller holds an order, but the page closes
                // either way.
                if (mController != null && mController.getOrderInfo() != null) {
                    onUsageAction(ChargeUsageCollector.UsageAction.ACTION_PAY_CANCEL);
                }
                finishPage();
            }

            @Override
            public void onError(int code, String message) {
                // Same rule as onCancel: the failure is recorded only when an order exists.
                if (mController != null && mController.getOrderInfo() != null) {
                    onUsageAction(ChargeUsageCollector.UsageAction.ACTION_PAY_FAILED);
                }
                finishPage();
            }

            private IndPayDisplayOrderInfo updateDisplayOrderInfo(IndPayDisplayOrderInfo orderInfo) {
                // The ranking inputs are read fresh each time an order is shown: whether Weixin
                // and Alipay are installed, and the stored last pay type.
                boolean weixinInstalled = new LocalTencentWXComponent(mActivity).isWeixinInstalled();
                boolean alipayInstalled = PackageHelper.hasAliPayInstalled(mActivity);
                int lastPayType = mHistoryRestorer.getLastPayType();
                PayWayComparator comparator = new PayWayComparator(alipayInstalled,
                        weixinInstalled, lastPayType);
                Collections.sort(orderInfo.payTypes, comparator);
                // At most two ways are shown up front. Three entries give 2, one gives 1, and an
                // empty list gives 0.
                orderInfo.displayCount = Math.min(2, orderInfo.payTypes.size());
                // Ranking can put the last-used way second; for example, an installed Alipay
                // outranks a last-used Weixin. The preselection then follows it to index 1;
                // otherwise the top entry is preselected.
                if (orderInfo.payTypes.size() > 1
                        && lastPayType == Integer.valueOf(orderInfo.payTypes.get(1).payType)) {
                    orderInfo.defaultIndex = 1;
                } else {
                    orderInfo.defaultIndex = 0;
                }
                return orderInfo;
            }
        }, mProcess);
    }

    @Override
    public void confirm(Activity activity, String channelId) {
        // Integer.valueOf throws NumberFormatException for a non-numeric channelId.
        int channelIdInt = Integer.valueOf(channelId);
        // negative ids belong to other pay ways (index - 10000)
        if (channelIdInt < 0
                && null != mController.getOtherPayWays()) {
            // Example: channelId -9999 gives index 1.
            int index = channelIdInt + 10000;
            if (index < mController.getOtherPayWays().size()
                    && null != mController.getOtherPayWays().get(index)
                    && null != mController.getOtherPayWays().get(index).payWayChooseListener) {
                // Choosing an extra way hands control to its listener and ends this payment as
                // cancelled.
                mController.getOtherPayWays().get(index).payWayChooseListener.onChoose();
                onUsageAction(ChargeUsageCollector.UsageAction.ACTION_PAY_CANCEL);
                mController.returnCancel(true);
                finishPage();
                return;
            }
        }
        // The click is recorded before the Weixin and throttle checks, so clicks stopped by those
        // checks are still counted. Channels with no mapping carry a null charge way.
        onUsageAction(ChargeUsageCollector.UsageAction.CLICK_PAY_OK,
                new ChargeUsageCollector.PropertyChargeWay(channelId2ThirdPartyType(channelId)));
        // A Weixin channel without Weixin installed opens the store download for that package and
        // returns without paying.
        if (needDownloadWx(channelIdInt, activity)) {
            AppDownloader.downloadFromMStore(activity,
                    activity.getString(R.string.downloadWeixinTitle),
                    activity.getString(R.string.weixinNeeded),
                    "com.tencent.mm");
            return;
        }
        if (mInvokeTooFast.isInvokeTooFast()) {
            return;
        }
        // Only success is handled here: it reports success and closes the page. Cancel and error
        // leave the page open for another choice.
        mController.chooseConfirm(activity, channelId, new IConfirmListener() {
            @Override
            public void onSuccess() {
                mController.returnSuccess();
                finishPage();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(int errCode, String message) {
            }
        }, mProcess);
    }

    // channels 35, 32 and 3211 need Weixin installed
    private boolean needDownloadWx(int channelIdInt, Activity activity) {
        // These are the same ids that channelId2ThirdPartyType maps to WEIXIN and that the
        // comparator scores as Weixin.
        return (35 == channelIdInt
                || 32 == channelIdInt
                || 3211 == channelIdInt)
                && !new LocalTencentWXComponent(activity).isWeixinInstalled();
    }

    @Override
    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public String getOrderTitle() {
        // Valid only after onShow has set mDisplayOrder.
        return mDisplayOrder.subject;
    }

    @Override
    public double getOrderAmount() {
        // total_fee is parsed with Double.valueOf, so a non-numeric fee throws.
        return Double.valueOf(mDisplayOrder.total_fee);
    }

    @Override
    public IndPayDisplayOrderInfo getPayDisplayInfo() {
        return mDisplayOrder;
    }

    @Override
    public void savePayType(IndPayDisplayOrderInfo.IndPayOrderPayType payType) {
        // Stored as an int, so on the next showing it can be compared with parsed pay types when
        // ranking and choosing the default index.
        mHistoryRestorer.saveLastPayType(Integer.valueOf(payType.payType));
    }

    @Override
    public void cancelPay() {
        // The controller's process is cancelled before the activity closes.
        mController.cancelProcess();
        finishPage();
    }

    @Override
    public void destroy() {
    }

    @Override
    public ChargeUsageCollector.UsagePage getPage() {
        return ChargeUsageCollector.UsagePage.PAGE_PAY_IND_MAIN;
    }

    /**
     * Maps channel ids to charge types for usage records. Any other id, including the negative ids
     * of extra ways, gives null.
     */
    private ThirdPartyChargeType channelId2ThirdPartyType(String channelId) {
        switch (Integer.valueOf(channelId)) {
            case 32:
            case 35:
            case 3211:
                return ThirdPartyChargeType.WEIXIN;
            case 11:
            case 13:
                return ThirdPartyChargeType.ALIPAY;
            case 37:
                return ThirdPartyChargeType.UNIONPAY;
            default:
                return null;
        }
    }

    private void finishPage() {
        mActivity.finish();
    }

    protected void onUsageAction(ChargeUsageCollector.UsageAction action, ChargeUsageCollector.PropertyBase... properties) {
        // Every event is tagged with getPage(), which subclasses can override.
        ChargeUsageCollector.getInstance().onAction(action, getPage(), properties);
    }
}
