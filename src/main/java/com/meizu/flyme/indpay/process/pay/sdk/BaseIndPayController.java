/*
 * Drives one payment from a prepaid order to a third-party channel. initPayEnvironment loads keys
 * on a background task. pay stores the caller's parameters and listener, caches this controller
 * and starts IndPayActivity with the cache index. doIndPay registers the device when needed,
 * fetches the order and either shows it or goes straight to confirm when a preselected pay way
 * matches. confirm asks the server for pay credentials and hands them to a channel client from
 * PayChannelManager, and the inner process classes share the outer fields, above all mOrderInfo,
 * which must be set before confirm can run.
 */
package com.meizu.flyme.indpay.process.pay.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.meizu.alipay_sdk_wrapper.AlipayFactory;
import com.meizu.flyme.indpay.log.Loger;
import com.meizu.flyme.indpay.process.R;
import com.meizu.flyme.indpay.process.base.request.IndPayRequestManager;
import com.meizu.flyme.indpay.process.base.request.SecureRequestManager;
import com.meizu.flyme.indpay.process.base.request.data.ChargeOrderStatus;
import com.meizu.flyme.indpay.process.base.request.data.IndPayInfo;
import com.meizu.flyme.indpay.process.base.request.data.OrderInfo;
import com.meizu.flyme.indpay.process.base.request.data.SecureInfo;
import com.meizu.flyme.indpay.process.base.request.entry.IPayRequest;
import com.meizu.flyme.indpay.process.base.request.entry.IPayResponseError;
import com.meizu.flyme.indpay.process.base.request.entry.IRequestBuilderFactory;
import com.meizu.flyme.indpay.process.base.request.response.IndPayResponseListener;
import com.meizu.flyme.indpay.process.base.util.DeviceInfo;
import com.meizu.flyme.indpay.process.base.util.DeviceInfoHelper;
import com.meizu.flyme.indpay.process.pay.IConfirmListener;
import com.meizu.flyme.indpay.process.pay.IIndPayController;
import com.meizu.flyme.indpay.process.pay.IInitPayListener;
import com.meizu.flyme.indpay.process.pay.IPayListener;
import com.meizu.flyme.indpay.process.pay.IProcessController;
import com.meizu.flyme.indpay.process.pay.IndPayDisplayOrderInfo;
import com.meizu.flyme.indpay.process.pay.OtherPayWay;
import com.meizu.flyme.indpay.process.pay.activity.IndPayActivity;
import com.meizu.flyme.indpay.process.pay.type.IndPayType;
import com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector;
import com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector.PropertyAmount;
import com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector.PropertyChargeOrderId;
import com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector.PropertyOutOrderId;
import com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector.PropertyTargetPackage;
import com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector.PropertyThirdParty;
import com.meizu.flyme.indpay.secure.KeyManager;
import com.meizu.flyme.indpay.storage.ServerDeviceInfo;
import com.meizu.flyme.indpay.storage.StorageManager;
import com.meizu.nowpay_sdk_wrapper.NowpayFactory;
import com.meizu.pay.channel.thirdparty.IPayProcess;
import com.meizu.pay.channel.thirdparty.IPayProcessControl;
import com.meizu.pay.wxh5_sdk_wrapper.WxH5Factory;
import com.meizu.pay_base_channel.ChannelPayInfo;
import com.meizu.pay_base_channel.PayChannelManager;
import com.meizu.pay_base_channel.ThirdPartyBaseClient;
import com.meizu.unionpay_sdk_wrapper.UnionpayFactory;
import com.meizu.weixin_sdk_wrapper.LocalTencentWXComponent;
import com.meizu.weixin_sdk_wrapper.TencentWxFactory;

import java.util.ArrayList;
import java.util.List;

import static com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector.UsageAction.ACTION_PAY_REQUEST_START;
import static com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector.UsageAction.ACTION_THIRD_PAY_CANCEL;
import static com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector.UsageAction.ACTION_THIRD_PAY_FAILED;
import static com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector.UsageAction.ACTION_THIRD_PAY_START;
import static com.meizu.flyme.indpay.process.usagestats.ChargeUsageCollector.UsageAction.ACTION_THIRD_PAY_SUCCESS;

/**
 * Holds the state of a single pay() call; the inner InitPayProcess, IndPayProcess and
 * ConfirmProcess read and write these outer fields directly instead of holding their own copies.
 */
public class BaseIndPayController implements IIndPayController, IProcessController {

    /**
     * Application context taken from the constructor's argument; it stays null when that argument
     * was null.
     */
    private Context mAppContext;
    /**
     * Set by pay() and read by doIndPay, which passes it to IndPayProcess as the order to check.
     */
    private String mPrepaidOrder;
    /**
     * Reported as the target package in the pay-request usage event; pay() falls back to the host
     * app's own package when the caller gives none.
     */
    private String mPackageName;
    private OrderInfo mOrderInfo; // 订单信息， 在预下单中获取
    /**
     * Null until pay() runs, which is why cancelProcess, returnSuccess and returnCancel check it
     * before calling.
     */
    private IPayListener mPayListener;
    private List<OtherPayWay> mOtherPayWays;
    /**
     * Compared against the names "alipay", "weixin" and "unionpay" that doIndPay maps from pay
     * type ids; an empty value turns the shortcut off.
     */
    private String mPreSelectedPayWay;
    /**
     * Passed to every SecureRequestManager and IndPayRequestManager this class builds.
     */
    private IRequestBuilderFactory mRequestBuilderFactory;

    static {
        // 注册各支付渠道工厂
        AlipayFactory.init();
        TencentWxFactory.init();
        NowpayFactory.init();
        UnionpayFactory.init();
        WxH5Factory.init();
    }

    public BaseIndPayController(Context context, IRequestBuilderFactory builderFactory) {
        if(context != null) {
            mAppContext = context.getApplicationContext();
        }
        mRequestBuilderFactory = builderFactory;
        // Runs on every construction, so the most recently built controller sets the loading
        // builder on PayChannelManager.
        PayChannelManager.setPayLoadingBuilder(new IndPayLoadingBuilder());
    }

    @Override
    public String getTicket() {
        // Read from StorageManager on each call; nothing is cached here.
        return StorageManager.getTicket(mAppContext);
    }

    @Override
    public IProcessController initPayEnvironment(IInitPayListener listener) {
        // A null listener gives a null return and no callback, because there is nothing to report
        // to.
        if(listener == null) {
            Loger.e("IIndPayController.initPayEnvironment()： ！！！业务传递的参数包含空内容！！！");
            return null;
        }

        // The permission and default-IMEI checks run only when getMeizuImei is empty. Code 9 is
        // reported when READ_PHONE_STATE is not granted and code 8 when the default IMEI is empty;
        // both are reported synchronously, and the method then returns null.
        if (TextUtils.isEmpty(DeviceInfo.getMeizuImei())) {
            if (ContextCompat.checkSelfPermission(mAppContext, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                listener.onError(9, "没有权限获取IMEI");
                return null;
            }

            if (TextUtils.isEmpty(DeviceInfo.getDefaultImei(mAppContext))) {
                listener.onError(8, "IMEI为空");
                return null;
            }
        }


        // The returned task lets the caller cancel the key load, and the result arrives later
        // through onInit, onError or onCancel.
        InitPayProcess initPayProcess = new InitPayProcess(listener);
        initPayProcess.init();
        return initPayProcess;
    }

    @Override
    public IProcessController pay(PayParam param) {
        // Preconditions: param is non-null, the prepaid order is non-empty and a pay listener is
        // given; otherwise the call is only logged and returns null with no callback.
        if(TextUtils.isEmpty(param.getPrepaidOrder()) || param.getPayResponse() == null) {
            Loger.e("IIndPayController.doIndPay()： ！！！业务传递的参数包含空内容！！！");
            return null;
        }

        mPrepaidOrder = param.getPrepaidOrder();
        mPackageName = TextUtils.isEmpty(param.getPackageName()) ? mAppContext.getPackageName() : param.getPackageName();
        mPayListener = param.getPayResponse();
        mOtherPayWays = param.getOtherPayWays();
        mPreSelectedPayWay = param.getPreSelectedPayWay();

        // Checked before the controller is cached or the activity is started, so a missing
        // device-info record ends the call with code 1 on the pay listener.
        if(DeviceInfoHelper.getDeviceInfoData(mAppContext) == null) {
            mPayListener.onError(1, mAppContext.getString(R.string.ind_pay_get_device_info_error_tip));
            return null;
        }

        // The activity gets only this index and looks the controller up again with it. For
        // example, the third controller cached in a process gets index 2.
        int controllerIndex = IndPayControllerCacheHelper.cacheIndPayController(this);
        Intent intent = new Intent(param.getActivity(), IndPayActivity.class);
        intent.putExtra("extra_controller_index", controllerIndex);
        intent.putExtra("extra_orientation", param.getOrientation());
        param.getActivity().startActivity(intent);
        // Returning this means the caller's cancelProcess reaches the pay listener as
        // onCancel(false).
        return this;
    }

    @Override
    public boolean isProcessCanceled() {
        // not support
        return false;
    }

    /**
     * Only tells the pay listener. Requests started by IndPayProcess or ConfirmProcess are
     * cancelled through the IPayProcessControl handles they register with IPayProcess.
     */
    @Override
    public void cancelProcess() {
        if(mPayListener != null) {
            mPayListener.onCancel(false);
        }
    }


    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    public List<OtherPayWay> getOtherPayWays() {
        return mOtherPayWays;
    }

    /**
     * Fetches the order through IndPayProcess and routes the result to both the pay listener and
     * the screen listener. payProcess receives the cancel handle only after the request has
     * started.
     */
    public void doIndPay(final Activity activity, final IDoIndPayListener doIndPayListener,final IPayProcess payProcess) {
        final IndPayProcess indPayProcess = new IndPayProcess(mPrepaidOrder, new IIndPayListener() {
            @Override
            public void onResult(OrderInfo order) {
                onUsageAction(ACTION_PAY_REQUEST_START,new PropertyTargetPackage(mPackageName),
                        new PropertyAmount(order.total_fee),new PropertyOutOrderId(order.trade_no));
                // Stored before quicklyConfirm, because ConfirmProcess.confirm reads mOrderInfo
                // and rejects with code 2 while it is null.
                mOrderInfo = order;
                IndPayDisplayOrderInfo displayOrder = order.toDisplayOrder(mAppContext);
                if (!TextUtils.isEmpty(mPreSelectedPayWay)) {
                    // Maps server pay type ids to the names a caller may preselect; several ids
                    // share one name, such as 32, 35 and 3211 for "weixin".
                    SparseArray<String> maps = new SparseArray<>();
                    maps.put(11, "alipay");
                    maps.put(13, "alipay");
                    maps.put(35, "weixin");
                    maps.put(32, "weixin");
                    maps.put(3211, "weixin");
                    maps.put(37, "unionpay");
                    if (displayOrder != null && displayOrder.payTypes != null && displayOrder.payTypes.size() > 0) {
                        // The first pay type whose name matches wins. Example: preselected
                        // "weixin" with payTypes "37" then "32" skips 37 ("unionpay") and confirms
                        // "32" directly, so onFinish and onShow are never called here. Each
                        // payType must be numeric text for Integer.valueOf.
                        for (IndPayDisplayOrderInfo.IndPayOrderPayType indPayOrderPayType : displayOrder.payTypes) {
                            // Ids not in the map give null from maps.get, so equals is false and
                            // the loop moves on.
                            if (mPreSelectedPayWay.equals(maps.get(Integer.valueOf(indPayOrderPayType.payType)))) {
                                quicklyConfirm(activity, indPayOrderPayType.payType, doIndPayListener, payProcess);
                                return;
                            }
                        }
                    }

                }
                // Reached with no preselection or no match; this ends the loading step and shows
                // the order so the user can choose.
                payProcess.onFinish();
                doIndPayListener.onShow(displayOrder);
            }

            @Override
            public void onCancel() {
                // 用户取消操作，可认为用户未付款
                mPayListener.onCancel(false);
                doIndPayListener.onCancel();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                payProcess.onFinish();
                mPayListener.onError(errorCode, errorMessage);
                doIndPayListener.onError(errorCode, errorMessage);
            }
        });

        // Starts the register or check request first, and the cancel handle below is then handed
        // to payProcess.
        indPayProcess.doIndPay();

        payProcess.onStart(new IPayProcessControl() {
            @Override
            public boolean cancelProcess() {
                // Cancels the order fetch only once, and the handle always reports the cancel as
                // handled.
                if(indPayProcess != null && !indPayProcess.isProcessCanceled()) {
                    indPayProcess.cancelProcess();
                }
                return true;
            }
        }, true);
    }

    /**
     * Confirms a preselected pay type without showing the order and sends every outcome to both
     * the pay listener and the screen listener.
     */
    private void quicklyConfirm(Activity activity, String payType, final IDoIndPayListener doIndPayListener, IPayProcess payProcess) {
        confirm(activity, payType, new IConfirmListener() {
            @Override
            public void onSuccess() {
                mPayListener.onSuccess();
                doIndPayListener.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mPayListener.onError(errorCode, errorMessage);
                doIndPayListener.onError(errorCode, errorMessage);
            }

            @Override
            public void onCancel() {
                mPayListener.onCancel(false);
                doIndPayListener.onCancel();
            }
        }, payProcess);
    }

    /**
     * Used when the user picks a pay type; here the caller's listener, not this class, decides
     * what reaches the pay listener.
     */
    public void chooseConfirm(Activity activity, String payType, IConfirmListener confirmListener, IPayProcess payProcess) {
        confirm(activity, payType, confirmListener, payProcess);
    }
    /**
     * Invalid arguments are only logged, with no callback. payProcess is not checked here, but
     * ConfirmProcess.confirm calls onStart on it, so it must be non-null.
     */
    public void confirm(Activity activity, String payType, IConfirmListener confirmListener, IPayProcess payProcess) {
        if(activity == null || TextUtils.isEmpty(payType) || confirmListener == null) {
            Loger.e("IIndPayController.confirm()： ！！！业务传递的参数包含空内容！！！");
            return;
        }

        ConfirmProcess confirmProcess = new ConfirmProcess(activity, payType, confirmListener);
        confirmProcess.confirm(payProcess);
    }

    /**
     * Does nothing before pay() has set the listener.
     */
    public void returnSuccess() {
        if(mPayListener != null) {
            mPayListener.onSuccess();
        }
    }

    /**
     * isPay is passed through unchanged to the pay listener.
     */
    public void returnCancel(boolean isPay) {
        if(mPayListener != null) {
            mPayListener.onCancel(isPay);
        }
    }

    /**
     * Loads keys through KeyManager.init on a background thread and reports the result on the main
     * thread. Under AsyncTask rules a cancelled task calls onCancelled instead of onPostExecute.
     */
    private class InitPayProcess extends AsyncTask<Void, Void, Boolean> implements IProcessController{
        private IInitPayListener mInitListener;

        public InitPayProcess(IInitPayListener listener) {
            mInitListener = listener;
        }

        public void init() {
            // AsyncTask.execute must be called on the main thread and only once per instance, so
            // each initPayEnvironment call builds a new task.
            this.execute();
        }

        @Override
        public void cancelProcess() {
            // cancel(false) does not interrupt KeyManager.init; its result is dropped and
            // onCancelled fires instead.
            super.cancel(false);
        }

        @Override
        public boolean isProcessCanceled() {
            return super.isCancelled();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return KeyManager.init(mAppContext);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if(aBoolean) {
                mInitListener.onInit();
            } else {
                // A failed key load is reported as code 7 with the unknown-server-error text.
                mInitListener.onError(7,
                        mAppContext.getString(R.string.ind_pay_unknown_server_error));
            }
        }

        @Override
        protected void onCancelled() {
            mInitListener.onCancel();
        }
    }

    /**
     * Fetches order info for one prepaid order and registers the device first when needed. Both
     * request handles are kept so cancelProcess can stop whichever one is in flight.
     */
    private class IndPayProcess implements IProcessController {
        private String mPrepayOrder;
        private IIndPayListener mIndPayListener;
        private IPayRequest mInitSignKeyRequest;
        private IPayRequest mCheckOrderRequest;
        private boolean mIsCanceled = false;

        public IndPayProcess(String prepayOrder, IIndPayListener onIndPayListener) {
            mPrepayOrder = prepayOrder;
            mIndPayListener = onIndPayListener;
        }

        public void doIndPay() {
            //如果没有serverDeviceInfo则新注册一个
            if(StorageManager.getServerDeviceInfo(mAppContext) == null) {
                register(1);
            } else {
                //如果有则发起下单， 如果下单由于服务器需要认证设备的错误则重新注册， 然后再次发起下单请求
                doCheckOrder(1);
            }
        }

        /**
         * registerTryCount is the number of re-registrations still allowed. After a successful
         * registration, doCheckOrder gets count - 1. Trace with no stored device info:
         * register(1), save, doCheckOrder(0), and then any check error is reported as code 100
         * with no further registering.
         */
        private void register(final int registerTryCount) {
            SecureRequestManager requestManager = new SecureRequestManager(mAppContext, mRequestBuilderFactory);
            mInitSignKeyRequest = requestManager.initSignKey(new IndPayResponseListener<SecureInfo>() {
                @Override
                public void onResponse(SecureInfo response) {
                    ServerDeviceInfo deviceInfo = new ServerDeviceInfo(
                            response.device_id, KeyManager.clientKey(mAppContext), response.device_key);

                    // Saved before doCheckOrder because doCheckOrder reads the device info back
                    // from StorageManager.
                    StorageManager.saveServerDeviceInfo(mAppContext, deviceInfo);
                    doCheckOrder(registerTryCount - 1);
                    Loger.trace("init server device info success!");
                }

                @Override
                public void onError(IPayResponseError error) {
                    // Registration errors pass the server's business code through unchanged,
                    // unlike check-order errors, which become code 100.
                    mIndPayListener.onError(error.getBusinessCode(), error.getShowMessage(mAppContext));
                }

                @Override
                protected String getClientSignKey(Context context) {
                    return KeyManager.clientKey(context);
                }
            });
        }

        /**
         * Trace with stored device info: doCheckOrder(1) gets 21001 or 20001, then register(1),
         * save, doCheckOrder(0). A second 21001 then falls through to code 100, so at most one
         * re-registration happens per doIndPay.
         */
        private void doCheckOrder(final int registerTryCount) {
            // get record
            ServerDeviceInfo deviceInfo = StorageManager.getServerDeviceInfo(mAppContext);

            //请求服务器获取订单信息， 微信下单需要传递一些参数
            IndPayRequestManager requestManager = new IndPayRequestManager(mAppContext, mRequestBuilderFactory);
            // Cancels an earlier check request still pending before the reference is replaced,
            // because cancelProcess can only reach the latest one.
            if (mCheckOrderRequest != null && !mCheckOrderRequest.isCanceled()) {
                mCheckOrderRequest.cancel();
            }
            mCheckOrderRequest = requestManager.checkOrder(mPrepayOrder,
                    deviceInfo, StorageManager.getTicket(mAppContext),
                    IndPayServerConstants.LOCAL_SUPPORT_WX_TYPES,
                    new IndPayResponseListener<OrderInfo>() {
                        @Override
                        public void onResponse(OrderInfo response) {
                            mIndPayListener.onResult(response);
                        }

                        @Override
                        public void onError(IPayResponseError error) {
                            // Business codes 21001 and 20001 get the same treatment: one more
                            // registration while tries remain.
                            if(registerTryCount > 0 && error.getBusinessCode() == 21001) {
                                //设备未被服务器认证， 还有尝试次数则重新注册
                                register(registerTryCount);
                            } else if(registerTryCount > 0 && error.getBusinessCode() == 20001) {
                                register(registerTryCount);
                            } else {
                                // Every other error, and any error once tries run out, is reported
                                // as code 100 with the server's message.
                                mIndPayListener.onError(100, error.getShowMessage(mAppContext));
                            }
                        }
                    });
        }

        /**
         * Cancels both requests and then calls onCancel, which in doIndPay becomes onCancel(false)
         * on the pay listener and onCancel on the screen listener. The flag is set only after
         * those callbacks run.
         */
        @Override
        public void cancelProcess() {
            if(mInitSignKeyRequest != null && !mInitSignKeyRequest.isCanceled()) {
                mInitSignKeyRequest.cancel();
            }
            if(mCheckOrderRequest != null && !mCheckOrderRequest.isCanceled()) {
                mCheckOrderRequest.cancel();
            }
            mIndPayListener.onCancel();
            mIsCanceled = true;
        }

        @Override
        public boolean isProcessCanceled() {
            return mIsCanceled;
        }
    }

    /**
     * Handles one confirmation of a chosen pay type: a server pay request for credentials, then a
     * third-party client launched with them. Each confirm() call builds a new instance.
     */
    private class ConfirmProcess implements IProcessController {
        private IConfirmListener mConfirmListener;
        private ThirdPartyBaseClient mThirdPartyClient;
        private boolean mIsCanceled = false;
        private Activity mActivity;
        private String mPayType;
        private IPayRequest mPayRequest;

        public ConfirmProcess(Activity activity, String payType, IConfirmListener confirmListener) {
            mActivity = activity;
            mPayType = payType;
            mConfirmListener = confirmListener;
        }

        public void confirm(final IPayProcess payProcess) {
            // Precondition: doIndPay must already have delivered an order; otherwise the call ends
            // with code 2 before anything starts.
            if(mOrderInfo == null) {
                mConfirmListener.onError(2,
                        "订单信息为空，IIndPayController.doIndPay()调用成功后才可调用IIndPayController.confirm()");
                return;
            }
            // The handle is registered before the request starts; it cancels this process once and
            // always reports the cancel as handled.
            payProcess.onStart(new IPayProcessControl() {
                @Override
                public boolean cancelProcess() {
                    if(!ConfirmProcess.this.isProcessCanceled()) {
                        ConfirmProcess.this.cancelProcess();
                    }
                    return true;
                }
            }, true);

            IndPayRequestManager requestManager = new IndPayRequestManager(mAppContext, mRequestBuilderFactory);
            // The server is asked to pay the order's trade_no with the chosen pay type, and the
            // current ticket is sent with it.
            mPayRequest = requestManager.pay(mOrderInfo.trade_no, mPayType, StorageManager.getTicket(mAppContext),
                    new IndPayResponseListener<IndPayInfo>() {
                        @Override
                        public void onResponse(IndPayInfo response) {
                            // Ends the loading step before the third-party client takes over.
                            payProcess.onFinish();
                            Loger.trace("order confirm success, start invoke third party doIndPay!");
                            doThirdPartyPay(response, payProcess);
                        }

                        @Override
                        public void onError(IPayResponseError error) {
                            payProcess.onFinish();
                            int code = 100;
                            // Business code 21001 becomes code 4 and clears the stored device
                            // info, which doIndPay checks when it decides whether to register.
                            // Every other error becomes code 100.
                            if(error.getBusinessCode() == 21001) {
                                code = 4;
                                StorageManager.clearServerDeviceInfo(mAppContext);
                            }
                            mConfirmListener.onError(code, error.getShowMessage(mAppContext));
                        }
                    });
        }

        private void doThirdPartyPay(IndPayInfo indPayInfo, final IPayProcess payProcess) {
            final Handler handler = new Handler(Looper.getMainLooper());
            IndPayType selectedType = null;
            // Finds the IndPayType whose channel id, as text, equals pay_channel; for example "32"
            // matches a type whose getChannelId() is 32. A channel with no match ends with code
            // 100.
            for(IndPayType indPayType : IndPayType.values()) {
                if(String.valueOf(indPayType.getChannelId()).equals(indPayInfo.pay_channel)) {
                    selectedType = indPayType;
                    break;
                }
            }
            if(selectedType == null) {
                mConfirmListener.onError(100,
                        mActivity.getString(R.string.ind_pay_unknown_server_error));
                return;
            }

            LocalTencentWXComponent wxComponent = new LocalTencentWXComponent(mActivity);
            // The "NOWPAY", "WEIXIN" and "WX_H5" channel types, matched case-insensitively, need
            // the weixin app installed; without it the call ends with code 6.
            if ((selectedType.getThirdPartyType().equalsIgnoreCase("NOWPAY") ||
                    selectedType.getThirdPartyType().equalsIgnoreCase("WEIXIN") ||
                    selectedType.getThirdPartyType().equalsIgnoreCase("WX_H5"))&& !wxComponent.isWeixinInstalled()) {
                mConfirmListener.onError(6, mActivity.getString(R.string.ind_pay_wx_uninstall_error_tip));
                return;
            }

            // The start event is logged only after both checks pass, so a rejected channel logs no
            // third-party start.
            onUsageAction(ACTION_THIRD_PAY_START,
                    new PropertyThirdParty(channelId2UsageThirdPartyType(indPayInfo.pay_channel)),
                    new PropertyAmount(mOrderInfo.total_fee),
                    new PropertyChargeOrderId(mOrderInfo.trade_no));

            // 如果上一个第三方支付client已经存在， 则释放他
            if(mThirdPartyClient != null) {
                mThirdPartyClient.release();
            }

            // Final copy so the anonymous listener below can compare against it.
            final IndPayType finalSelectedType = selectedType;
            // The client comes from the factory registered for the channel type in the static
            // block and is given a Handler bound to the main looper.
            mThirdPartyClient = PayChannelManager.getFactory(selectedType.getThirdPartyType())
                    .getInstance(mActivity, handler, selectedType.getThirdPartyType(),
                            new ThirdPartyBaseClient.IPayResultListener() {
                              @Override
                              public void onSuccess(String channelType, ChannelPayInfo thirdParty) {
                                  // For EXT_H5_WX, the client's success is confirmed by asking the
                                  // server for the trade status; every other type reports success
                                  // directly.
                                  if (finalSelectedType.equals(IndPayType.EXT_H5_WX)) {
                                      checkOrderStatus(mOrderInfo.trade_no);
                                  } else {
                                      onThirdPaySuccess();
                                  }
                              }

                              @Override
                              public void onError(String channelType,
                                                  ChannelPayInfo thirdParty,
                                                  String errorMessage) {
                                  onThirdPayError(errorMessage);
                              }

                              @Override
                              public void onCanceled(String channelType, ChannelPayInfo thirdParty) {
                                  onThirdPayCancel();
                              }

                              // Each of the three outcome paths logs a usage event, calls the
                              // confirm listener, then releases the client.
                              private void onThirdPaySuccess() {
                                  onUsageAction(ACTION_THIRD_PAY_SUCCESS,
                                          new PropertyThirdParty(channelId2UsageThirdPartyType(indPayInfo.pay_channel)),
                                          new PropertyAmount(mOrderInfo.total_fee));

                                  mConfirmListener.onSuccess();
                                  if (mThirdPartyClient != null) {
                                      mThirdPartyClient.release();
                                  }
                              }

                              private void onThirdPayCancel() {
                                  onUsageAction(ACTION_THIRD_PAY_CANCEL,
                                          new PropertyThirdParty(channelId2UsageThirdPartyType(indPayInfo.pay_channel)),
                                          new PropertyAmount(mOrderInfo.total_fee));

                                  mConfirmListener.onCancel();
                                  if (mThirdPartyClient != null) {
                                      mThirdPartyClient.release();
                                  }
                              }

                              private void onThirdPayError(String errorMessage) {
                                  onUsageAction(ACTION_THIRD_PAY_FAILED,
                                          new PropertyThirdParty(channelId2UsageThirdPartyType(indPayInfo.pay_channel)),
                                          new PropertyAmount(mOrderInfo.total_fee));

                                  mConfirmListener.onError(100, errorMessage);
                                  if (mThirdPartyClient != null) {
                                      mThirdPartyClient.release();
                                  }
                              }

                              // Queries the server for the trade status. "TRADE_SUCCESS", in any
                              // case, counts as success, any other status counts as a cancel, and
                              // a request error becomes code 100 with the server's message.
                              private void checkOrderStatus(String tradeNo) {
                                  IndPayRequestManager requestManager = new
                                          IndPayRequestManager(mAppContext,mRequestBuilderFactory);

                                  final IPayRequest payRequest = requestManager.checkOrderStatus(tradeNo,
                                          StorageManager.getTicket(mAppContext),
                                          new IndPayResponseListener<ChargeOrderStatus>() {
                                    @Override
                                    public void onResponse(ChargeOrderStatus response) {
                                        payProcess.onFinish();
                                        if("TRADE_SUCCESS".equalsIgnoreCase(response.trade_status)) {
                                            onThirdPaySuccess();
                                        } else {
                                            onThirdPayCancel();
                                        }
                                    }

                                    @Override
                                    public void onError(IPayResponseError error) {
                                        payProcess.onFinish();
                                        String msg = error.getShowMessage(mAppContext);
                                        Loger.e("check order status error !!! msg : " + msg);
                                        onThirdPayError(msg);
                                    }
                                });
                                // Lets the user stop the status query. The cancel is reported only
                                // while the request is still live, so it is reported at most once.
                                payProcess.onStart(new IPayProcessControl() {
                                    @Override
                                    public boolean cancelProcess() {
                                        if(payRequest != null && !payRequest.isCanceled()) {
                                            payRequest.cancel();
                                            onThirdPayCancel();
                                        }
                                        return true;
                                    }
                                }, true);
                            }
                          });

            // Carries the credentials returned by the server pay request, tagged with the channel
            // type.
            ChannelPayInfo thirdPartyPayInfo = new ChannelPayInfo("",
                    indPayInfo.third_pay_credentials, selectedType.getThirdPartyType());
            // start process
            mThirdPartyClient.pay(thirdPartyPayInfo);
        }


        /**
         * Cancels only the server pay request; a third-party client that is already running is not
         * released here.
         */
        @Override
        public void cancelProcess() {
            if(mPayRequest != null && !mPayRequest.isCanceled()) {
                mPayRequest.cancel();
            }
            mConfirmListener.onCancel();
            mIsCanceled = true;
        }

        @Override
        public boolean isProcessCanceled() {
            return mIsCanceled;
        }
    }

    /**
     * A static list keyed by insertion position. No method removes entries, so an index passed to
     * IndPayActivity stays valid.
     */
    public static class IndPayControllerCacheHelper {
        private static final ArrayList<BaseIndPayController> sIndPayControllerArray = new ArrayList<>();

        public static int cacheIndPayController(BaseIndPayController indPayController) {
            sIndPayControllerArray.add(indPayController);

            // The index is the size after adding, minus one: the first controller gets 0 and the
            // next gets 1.
            return sIndPayControllerArray.size() - 1;
        }

        public static  BaseIndPayController getIndPayController(int index) {
            // Any index at or beyond the list size gives null instead of throwing.
            if(index < sIndPayControllerArray.size()) {
                return sIndPayControllerArray.get(index);
            }
            return null;
        }
    }

    /**
     * Maps a server channel id to a usage type: 11 and 13 map to ALIPAY, 32 to WX_TENCENT, 35 to
     * WX_NOWPAY, 37 to UNIONPAY and 3211 to WX_H5. Other numbers give null, and channelId must be
     * numeric text for Integer.valueOf.
     */
    private ChargeUsageCollector.UsageThirdPartyType channelId2UsageThirdPartyType(String channelId) {
        switch (Integer.valueOf(channelId)) {
            case 11:
            case 13:
                return ChargeUsageCollector.UsageThirdPartyType.ALIPAY;
            case 32:
                return ChargeUsageCollector.UsageThirdPartyType.WX_TENCENT;
            case 35:
                return ChargeUsageCollector.UsageThirdPartyType.WX_NOWPAY;
            case 37:
                return ChargeUsageCollector.UsageThirdPartyType.UNIONPAY;
            case 3211:
                return ChargeUsageCollector.UsageThirdPartyType.WX_H5;
            default:
                return null;
        }
    }

    /**
     * Every event from this controller is tagged with the PAGE_PAY_IND_MAIN page.
     */
    private void onUsageAction(ChargeUsageCollector.UsageAction action, ChargeUsageCollector.PropertyBase... properties) {
        getChargeUsageCollector().onAction(action, ChargeUsageCollector.UsagePage.PAGE_PAY_IND_MAIN, properties);
    }

    private ChargeUsageCollector getChargeUsageCollector() {
        return ChargeUsageCollector.getInstance();
    }

}
