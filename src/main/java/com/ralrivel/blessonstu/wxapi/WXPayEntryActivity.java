/*
 * Checkout screen for one order. The order id, amount and PurchaseVo come from the intent; the
 * user picks WeChat, Alipay or UnionPay, which sets payType. The pay button runs a 4-character
 * parental check when the login's parental order flag is on, then calls pay(). The presenter
 * answers through onSetCdata, onSetWechatOrderInfo or ordPayForFlash, which hand the data to the
 * matching SDK. Every success path ends in paySuccess. WeChat reports its result by delivering an
 * intent here, which handleIntent in onCreate or onNewIntent turns into onResp.
 */
package com.ralrivel.blessonstu.wxapi;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.consult.view.ConsultActivity;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.mine.widget.CodeInputLayout;
import com.ralrivel.blessonstu.modules.mine.widget.IInputCodeListenner;
import com.ralrivel.blessonstu.modules.pay.other.WechatConstant;
import com.ralrivel.blessonstu.modules.pay.presenter.IPayInfoPresenter;
import com.ralrivel.blessonstu.modules.pay.presenter.PayInfoPresenter;
import com.ralrivel.blessonstu.modules.pay.view.IPayInfoView;
import com.ralrivel.blessonstu.modules.pay.view.PaySuccessActivity;
import com.ralrivel.blessonstu.modules.pay.vo.PurchaseVo;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 收银台：选择微信、支付宝或云闪付，为订单（extra "orderId"、"payMoney"、PURCHASE）付款，
 * 付款成功后进入支付成功页。开启了家长管控的订单开关时，付款前要输入家长管控密码。
 * 这个页面也是微信支付的回调页：微信付款结束后带着结果回到这里（onResp）。
 */
public class WXPayEntryActivity extends BaseActivity<IPayInfoView, IPayInfoPresenter> implements IPayInfoView, IWXAPIEventHandler {

    /**
     * 订单信息（PurchaseVo）的extra键，与下单页、订单页的PURCHASE相同
     */
    public static final String PURCHASE = "purchase";

    /**
     * 支付方式，随提交支付的请求发给服务器（payType）
     */
    public static final int PAY_TYPE_WECHAT = 1;
    public static final int PAY_TYPE_ALI = 2;
    public static final int PAY_TYPE_YUN = 3;

    /**
     * 支付宝：付款成功的结果码
     */
    private static final String ALI_PAY_SUCCESS = "9000";
    /**
     * 云闪付：正式环境
     */
    private static final String UNION_PAY_MODE = "00";

    /**
     * These views are not assigned in this class, yet onCreate uses them right after
     * setContentView, so they must already be bound by then.
     */
    View mMoneyTableBackView;
    TextView mNeedPayPay;
    TextView mSelectPayStypeTv;
    ImageView mWeChatIv;
    TextView mWeChatTv;
    ImageView mIsSelectweChatIv;
    RelativeLayout mSelectWechatTypeRl;
    RelativeLayout mYunRl;
    Button mPaymoneyBtn;
    ImageView mYunIv;
    TextView mYunTv;
    TextView mPayTitleTv;
    TextView mAskTv;
    TextView mNeedTv;
    ImageView mAliIv;
    TextView mAliTv;
    RelativeLayout mAliRl;

    /**
     * Created and registered in onCreate before any handleIntent or sendReq call.
     */
    private IWXAPI mWxApi;
    /**
     * Comes from the intent extra, or from the PurchaseVo when that extra is empty; if both are
     * empty the pay button only shows an error.
     */
    private String orderId;
    /**
     * Only displayed; it is never sent with the payment requests.
     */
    private double payMoney;
    private PurchaseVo purchaseVo;
    /**
     * Read when the server replies arrive (onSetCdata, onSetWechatOrderInfo), not fixed when pay()
     * runs.
     */
    private int payType = PAY_TYPE_WECHAT;

    /**
     * Built on first use by showCodeDialog and reused after that.
     */
    private Dialog mCodeDialog;
    private CodeInputLayout mInputLayout;
    /**
     * Latest code typed in the dialog; reset to "" when the dialog is dismissed and when the check
     * fails.
     */
    private String mInputCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, WechatConstant.WX_APP_ID, false);
        // Registration has to come before handleIntent at the end of onCreate and before any pay
        // request.
        mWxApi.registerApp(WechatConstant.WX_APP_ID);
        setContentView(R.layout.activity_wx_pay_entry);

        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 0 when the extra is missing.
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        purchaseVo = getIntent().getParcelableExtra(PURCHASE);
        // An orderId extra wins; the PurchaseVo's id is used only when the extra is missing or
        // empty.
        if (TextUtils.isEmpty(orderId) && purchaseVo != null) {
            orderId = purchaseVo.getOrderId();
        }
        mNeedPayPay.setText("¥ " + ProductEntity.doubleTrans(payMoney));
        mSelectWechatTypeRl.setOnClickListener(this);
        mAliRl.setOnClickListener(this);
        mYunRl.setOnClickListener(this);
        // Draws the default selection, WeChat, before the user picks anything.
        showPayType();
        // 从微信付款回来时，结果在启动本页的intent里
        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mPayTitleTv.getPaint().setFakeBoldText(true);
        mNeedTv.getPaint().setFakeBoldText(true);
        mSelectPayStypeTv.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest intent, such as the one carrying a WeChat
        // result.
        setIntent(intent);
        // A WeChat result delivered to the running instance is parsed here and dispatched to
        // onResp.
        mWxApi.handleIntent(intent, this);
    }

    /**
     * 三个支付方式区域选支付方式；返回、支付按钮和咨询由ButterKnife绑定到onViewClicked
     */
    @Override
    public void onClick(View view) {
        if (view == mSelectWechatTypeRl) {
            payType = PAY_TYPE_WECHAT;
            showPayType();
        } else if (view == mAliRl) {
            payType = PAY_TYPE_ALI;
            showPayType();
        } else if (view == mYunRl) {
            payType = PAY_TYPE_YUN;
            showPayType();
        } else {
            // Views other than the three pay-type areas fall through to the base class handling.
            super.onClick(view);
        }
    }

    private void showPayType() {
        // Both the selected state and the image resource are set for each icon, so exactly one of
        // the three shows as checked.
        mIsSelectweChatIv.setSelected(payType == PAY_TYPE_WECHAT);
        mAliIv.setSelected(payType == PAY_TYPE_ALI);
        mYunIv.setSelected(payType == PAY_TYPE_YUN);
        mIsSelectweChatIv.setImageResource(payType == PAY_TYPE_WECHAT ? R.drawable.ic_pay_type_checked : R.drawable.ic_pay_type_unchecked);
        mAliIv.setImageResource(payType == PAY_TYPE_ALI ? R.drawable.ic_pay_type_checked : R.drawable.ic_pay_type_unchecked);
        mYunIv.setImageResource(payType == PAY_TYPE_YUN ? R.drawable.ic_pay_type_checked : R.drawable.ic_pay_type_unchecked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_pay_moneyTable_back:
                finish();
                break;
            case R.id.btn_moneyTable_paymoney:
                // Without an order id nothing can be paid, so the request stops here.
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtil.show("数据错误");
                    return;
                }
                LoginVO loginVO = BLessonContext.getInstance().getLoginInfo();
                // 家长管控开启了订单开关：先验证家长管控密码，通过后（checkCodeSucc）再付款
                if (loginVO != null && loginVO.getParental() != null && 1 == loginVO.getParental().getOrderFlag()) {
                    showCodeDialog();
                } else {
                    pay();
                }
                break;
            case R.id.tv_pay_askSupport:
                Intent intent = new Intent(this, ConsultActivity.class);
                // The product id is passed only when it is present; otherwise the consult screen
                // opens without one.
                if (purchaseVo != null && !TextUtils.isEmpty(purchaseVo.getProductId())) {
                    intent.putExtra(ConsultActivity.PRODUCT_ID, purchaseVo.getProductId());
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * 云闪付先取银联流水号；微信和支付宝先提交支付，取得支付参数
     */
    private void pay() {
        // Both branches send the order id; the loader shown here is hidden by the presenter
        // callbacks (onComplete, onSetWechatOrderInfo).
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        BLessonStuLoadingDialog.show(this);
        if (payType == PAY_TYPE_YUN) {
            // UnionPay uses its own request without payType, and its reply arrives in
            // ordPayForFlash.
            getPresenter().ordPayForFlash(map);
        } else {
            map.put("payType", String.valueOf(payType));
            getPresenter().commitOrder(map);
        }
    }

    private void showCodeDialog() {
        // Built once; later calls only reset and reshow it.
        if (mCodeDialog == null) {
            mCodeDialog = new Dialog(this, R.style.BottomDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_parent_maneger, null);
            mInputLayout = view.findViewById(R.id.rl_dialog_input);
            mInputLayout.setInputCodeChamgeListener(new IInputCodeListenner() {
                @Override
                public void clickSure() {
                    // The code must be exactly 4 characters; for example "123" only shows a toast
                    // and sends nothing.
                    if (mInputCode == null || mInputCode.length() != 4) {
                        ToastUtil.show("密码位数不正确");
                    } else {
                        BLessonStuLoadingDialog.show(mInstance);
                        // The answer arrives in checkCodeSucc or checkCodeFail, and
                        // checkCodeComplete hides the loader.
                        getPresenter().checkParentalSupervisionCode(mInputCode);
                    }
                }

                @Override
                public void codeChangeListener(String code) {
                    mInputCode = code;
                }

                @Override
                public void dimissView() {
                    mCodeDialog.dismiss();
                }
            });
            mCodeDialog.setContentView(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The dialog content is sized in pixels to the whole screen, and FILL gravity
            // stretches the window to match.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            view.setLayoutParams(layoutParams);
            mCodeDialog.getWindow().setGravity(Gravity.FILL);
            // Every dismissal, whether by back press, dimissView or a successful check, clears the
            // input so the next opening starts empty.
            mCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mInputLayout.resetEdit();
                    mInputCode = "";
                }
            });
        }
        // Reset on every opening because the dialog and its layout are reused.
        mInputLayout.resetEdit();
        mInputLayout.visiablePhoneNumber(true);
        mInputLayout.setTitle("购买课程请输入家长管控密码");
        mCodeDialog.show();
    }

    @Override
    public void checkCodeSucc() {
        // Dismissing first clears mInputCode through the dismiss listener; pay() then uses the
        // currently selected payType.
        mCodeDialog.dismiss();
        pay();
    }

    @Override
    public void checkCodeFail() {
        ToastUtil.show("验证失败");
        if (mInputLayout != null) {
            mInputLayout.resetEdit();
        }
        mInputCode = "";
    }

    @Override
    public void checkCodeComplete() {
        BLessonStuLoadingDialog.dismiss();
    }

    /**
     * 提交支付的结果：收银台订单（cedupay）要再向收银台取第三方的下单信息，否则paymentParams就是下单信息
     */
    @Override
    public void onSetCdata(String paymentParams, boolean cedupay, String payInfo) {
        if (TextUtils.isEmpty(paymentParams)) {
            ToastUtil.show("支付信息错误");
            return;
        }
        if (cedupay) {
            // Pay-center orders take a second request carrying the params and the selected
            // payType, which returns the third-party order info.
            Map<String, String> map = new HashMap<>();
            map.put("paymentParams", paymentParams);
            map.put("payType", String.valueOf(payType));
            BLessonStuLoadingDialog.show(this);
            getPresenter().requstAeduPayCenter(map);
        } else {
            // Otherwise paymentParams already is the order info and goes straight to the SDK.
            onSetWechatOrderInfo(paymentParams);
        }
    }

    @Override
    public void onComplete() {
        BLessonStuLoadingDialog.dismiss();
    }

    /**
     * 按所选的支付方式把下单信息交给微信或支付宝
     */
    @Override
    public void onSetWechatOrderInfo(String payInfo) {
        // The loader is hidden before control passes to the payment app.
        BLessonStuLoadingDialog.dismiss();
        // Any payType other than Alipay goes to WeChat; UnionPay reaches its SDK through
        // ordPayForFlash instead.
        if (payType == PAY_TYPE_ALI) {
            aliPay(payInfo);
        } else {
            weChatPay(payInfo);
        }
    }

    private void weChatPay(String payInfo) {
        // The install check runs before the order info is parsed.
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信");
            return;
        }
        try {
            JSONObject json = new JSONObject(payInfo);
            PayReq req = new PayReq();
            // appid and package fall back to defaults when missing, and the other fields fall back
            // to empty strings; for example {"prepayid":"x"} gives the registered app id,
            // "Sign=WXPay" and empty partnerid, noncestr, timestamp and sign.
            req.appId = json.optString("appid", WechatConstant.WX_APP_ID);
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
            // A false return means WeChat was not opened; otherwise the result comes back later
            // through onResp.
            if (!mWxApi.sendReq(req)) {
                ToastUtil.show("支付失败");
            }
        } catch (Exception e) {
            // Malformed JSON lands here instead of crashing.
            ToastUtil.show("支付信息错误");
        }
    }

    /**
     * 支付宝的支付是阻塞调用，放在子线程里，结果回到主线程
     */
    private void aliPay(final String orderInfo) {
        // The Handler is bound to the main looper, so the result is handled on the main thread
        // even though pay() runs on the worker thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = new PayTask(WXPayEntryActivity.this).pay(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a result containing resultStatus={9000} counts as paid; a null
                        // result or any other status shows the not-finished toast.
                        if (result != null && result.contains("resultStatus={" + ALI_PAY_SUCCESS + "}")) {
                            paySuccess();
                        } else {
                            ToastUtil.show("支付未完成");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 云闪付：用银联流水号调起银联支付控件
     */
    @Override
    public void ordPayForFlash(String trade) {
        UPPayAssistEx.startPay(this, trade, UNION_PAY_MODE, new UPPayAssistEx.ResultCallback() {
            @Override
            public void onResult(String payResult) {
                // Results are compared ignoring case; anything other than success or cancel,
                // including null, counts as a failure.
                if ("success".equalsIgnoreCase(payResult)) {
                    paySuccess();
                } else if ("cancel".equalsIgnoreCase(payResult)) {
                    ToastUtil.show("支付已取消");
                } else {
                    ToastUtil.show("支付失败");
                }
            }
        });
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 微信支付的结果：0成功，-2用户取消，其他为失败
     */
    @Override
    public void onResp(BaseResp resp) {
        // Responses that are not pay results are ignored.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            paySuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.show("支付已取消");
        } else {
            ToastUtil.show("支付失败");
        }
    }

    /**
     * 付款成功：保存助教微信的提示，打开支付成功页并关闭收银台
     */
    private void paySuccess() {
        // The success message is saved only when it is present, under the key vxMessage in its own
        // preference file.
        if (purchaseVo != null && !TextUtils.isEmpty(purchaseVo.getSuccessMsg())) {
            new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.teacherWeiChat")
                    .save("vxMessage", purchaseVo.getSuccessMsg());
        }
        Intent intent = new Intent(this, PaySuccessActivity.class);
        // The success screen gets the order id, and the product id only when there is a
        // PurchaseVo.
        intent.putExtra("orderId", orderId);
        if (purchaseVo != null) {
            intent.putExtra("productId", purchaseVo.getProductId());
        }
        startActivity(intent);
        // Closing the checkout keeps back navigation from returning to a paid order.
        finish();
    }

    @Override
    protected IPayInfoPresenter createPresenter() {
        // The activity itself serves as the view; the presenter's replies arrive in the callbacks
        // above.
        return new PayInfoPresenter(this, this);
    }

    @Override
    protected IPayInfoView createView() {
        return this;
    }
}
