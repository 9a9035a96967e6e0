/*
 * A row of alternative login entries: password, code, card and WeChat. The showCodeLogin attribute
 * decides whether the password or the code entry shows. The card entry is hidden at construction,
 * and the WeChat entry shows only if the WeChat app was installed when regToWx ran. All entries
 * share one lastClickTime, so two clicks on any entries less than MIN_CLICK_DELAY_TIME (1000 ms)
 * apart count only once. Accepted clicks go to onLoginListener; a WeChat click also sends a WeChat
 * SendAuth request through the IWXAPI registered in regToWx. Clicks do nothing until
 * setOnLoginListener supplies a listener.
 */
package com.ralrivel.blessonstu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class OtherLoginView extends RelativeLayout {

    @BindView(R.id.ll_login_by_password)
    LinearLayout mLoginByPasswordLl;
    @BindView(R.id.ll_login_by_code)
    LinearLayout mLoginByCodeLl;
    @BindView(R.id.ll_login_by_card)
    LinearLayout mLoginByCardLl;
    @BindView(R.id.ll_login_by_wx)
    LinearLayout mLoginByWxLl;

    /**
     * 是否显示验证码登录(默认：否)
     */
    boolean showCodeLogin;

    public OtherLoginView(Context context) {
        super(context);
        initView(context, null);
    }

    public OtherLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OtherLoginView);
        // Index 0 of the styleable is read positionally; it defaults to false, showing the
        // password entry.
        showCodeLogin = typedArray.getBoolean(0, false);
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_other_login, this);
        // Binds against the inflated root, which is this view, so the four entry fields are set
        // before the visibility lines below.
        ButterKnife.bind(this, view);
        if (showCodeLogin) {
            mLoginByPasswordLl.setVisibility(GONE);
            mLoginByCodeLl.setVisibility(VISIBLE);
        } else {
            mLoginByPasswordLl.setVisibility(VISIBLE);
            mLoginByCodeLl.setVisibility(GONE);
        }

        mLoginByWxLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                // The debounce timer is shared by all four entries, so, for example, a card click
                // 500 ms after a password click is dropped.
                if (currentTimeMillis - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    if (loginListener != null) {
                        loginListener.onWx();
                        // The auth request is sent only when a listener is set, right after onWx,
                        // and only if the WeChat app is installed; otherwise a toast is shown
                        // instead.
                        if (!api.isWXAppInstalled()) {
                            ToastUtil.show("您的设备未安装微信客户端");
                        } else {
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test";
                            api.sendReq(req);
                        }
                    }
                    // The timestamp advances whenever the delay has passed, even with no listener,
                    // so ignored clicks still restart the wait.
                    lastClickTime = currentTimeMillis;
                }

            }
        });

        mLoginByCardLl.setVisibility(GONE);
        mLoginByCardLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    if (loginListener != null) {
                        loginListener.onCard();
                    }
                    lastClickTime = currentTimeMillis;
                }

            }
        });

        mLoginByPasswordLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    if (loginListener != null) {
                        loginListener.onAccount();
                    }
                    lastClickTime = currentTimeMillis;
                }
            }
        });

        mLoginByCodeLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    if (loginListener != null) {
                        loginListener.onCode();
                    }
                    lastClickTime = currentTimeMillis;
                }
            }
        });
        // api is assigned here, at the end of construction, before any click handler can read it.
        regToWx();
    }

    private IWXAPI api;

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // WeChat visibility is decided once, at construction; showWeichat can change it later.
        showWeichat(api.isWXAppInstalled());
    }

    public void showWeichat(boolean isShow) {
        mLoginByWxLl.setVisibility(isShow ? VISIBLE : GONE);
    }

    public interface onLoginListener {

        void onAccount();

        void onCode();

        void onCard();

        void onWx();
    }

    private onLoginListener loginListener;
    private int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    /**
     * Hands the activity to WXEntryActivity before storing the listener, which every entry's click
     * path requires.
     */
    public void setOnLoginListener(BaseActivity activity, onLoginListener listener) {
        WXEntryActivity.setContext(activity);
        this.loginListener = listener;
    }

}
