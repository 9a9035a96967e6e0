/*
 * Wires the payment activity's views into its fields and routes clicks on three of them to its
 * onViewClicked. The one-argument constructor searches from the window's decor view, so it must
 * run after the activity's content has been set. Each lookup fails with an exception that names
 * the field when the id is missing from the layout. unbind reverses all of this exactly once: it
 * nulls the activity's fields, detaches the three click listeners and rejects a second call.
 */
package com.ralrivel.blessonstu.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

/**
 * WXPayEntryActivity的视图绑定
 */
public class WXPayEntryActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private WXPayEntryActivity target;

    /**
     * Kept apart from the activity's fields so that unbind can still detach the listeners after
     * those fields have been nulled.
     */
    private View moneyTableBackView;
    private View paymoneyBtnView;
    private View askTvView;

    @UiThread
    public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
        // The decor view covers the whole window, so any view in the content layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method only for the error raised when the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.view_pay_moneyTable_back, "field 'mMoneyTableBackView' and method 'onViewClicked'");//返回键
        // Assigned without a cast, unlike the pay button and support text below.
        target.mMoneyTableBackView = view;
        moneyTableBackView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNeedPayPay = Utils.findRequiredViewAsType(source, R.id.pay_moneyTable_needPay, "field 'mNeedPayPay'", TextView.class);//需要支付的钱
        target.mSelectPayStypeTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_selectPayStype, "field 'mSelectPayStypeTv'", TextView.class);//选择支付方式
        target.mWeChatIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_weChat, "field 'mWeChatIv'", ImageView.class);//微信支付图标
        target.mWeChatTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_weChat, "field 'mWeChatTv'", TextView.class);//微信支付字
        target.mIsSelectweChatIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_isSelectweChat, "field 'mIsSelectweChatIv'", ImageView.class);//微信支付选中图标
        target.mSelectWechatTypeRl = Utils.findRequiredViewAsType(source, R.id.rl_pay_selectWechatType, "field 'mSelectWechatTypeRl'", RelativeLayout.class);//微信支付区域
        target.mYunRl = Utils.findRequiredViewAsType(source, R.id.rl_pay_yun, "field 'mYunRl'", RelativeLayout.class);//云币支付区域
        view = Utils.findRequiredView(source, R.id.btn_moneyTable_paymoney, "field 'mPaymoneyBtn' and method 'onViewClicked'");//支付按钮
        // castView checks that the found view is a Button and reports the field name if it is not;
        // the uncast view is kept separately for unbind.
        target.mPaymoneyBtn = Utils.castView(view, R.id.btn_moneyTable_paymoney, "field 'mPaymoneyBtn'", Button.class);
        paymoneyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mYunIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_isSelectYun, "field 'mYunIv'", ImageView.class);//选中云币图标
        target.mYunTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_yun, "field 'mYunTv'", TextView.class);//云币支付文字
        target.mPayTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'mPayTitleTv'", TextView.class);//付款提示
        // The support text is both a bound field and a click source, and it shares onViewClicked
        // with the back view and the pay button, so the handler must tell them apart by the view
        // it receives.
        view = Utils.findRequiredView(source, R.id.tv_pay_askSupport, "field 'mAskTv' and method 'onViewClicked'");
        target.mAskTv = Utils.castView(view, R.id.tv_pay_askSupport, "field 'mAskTv'", TextView.class);
        askTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNeedTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_need, "field 'mNeedTv'", TextView.class);//需要付款
        target.mAliIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_isSelectweAli, "field 'mAliIv'", ImageView.class);//阿里支付图标
        target.mAliTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_ali, "field 'mAliTv'", TextView.class);//阿里支付文字
        target.mAliRl = Utils.findRequiredViewAsType(source, R.id.rl_pay_selectAliType, "field 'mAliRl'", RelativeLayout.class);//阿里支付布局
    }

    @Override
    @CallSuper
    public void unbind() {
        WXPayEntryActivity target = this.target;
        // A second unbind fails here instead of touching fields that have already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means the check above trips on any later call.
        this.target = null;

        target.mMoneyTableBackView = null;
        target.mNeedPayPay = null;
        target.mSelectPayStypeTv = null;
        target.mWeChatIv = null;
        target.mWeChatTv = null;
        target.mIsSelectweChatIv = null;
        target.mSelectWechatTypeRl = null;
        target.mYunRl = null;
        target.mPaymoneyBtn = null;
        target.mYunIv = null;
        target.mYunTv = null;
        target.mPayTitleTv = null;
        target.mAskTv = null;
        target.mNeedTv = null;
        target.mAliIv = null;
        target.mAliTv = null;
        target.mAliRl = null;

        // The anonymous listeners capture target, so removing them from the saved views drops the
        // views' remaining reference to the activity.
        moneyTableBackView.setOnClickListener(null);
        moneyTableBackView = null;
        paymoneyBtnView.setOnClickListener(null);
        paymoneyBtnView = null;
        askTvView.setOnClickListener(null);
        askTvView = null;
    }
}
