/*
 * Entry screen shown after the splash, offering login, one-tap quick registration and a guest
 * visit. onViewClicked first checks a stored privacy-acceptance flag. While that flag is empty it
 * opens the privacy dialog, whose confirm button saves the flag and resumes the flow recorded in
 * isLogin. Quick registration requests a token, then hands it to the presenter, which answers
 * through onQuickLoginSuccess or onQuickLoginError. Before the login or register screen opens, any
 * push payload received at launch is replayed. Pressing back twice within two seconds leaves the
 * app.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.base.SimpleWebActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.auth.presenter.AfterSplashPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.IAfterSplashPresenter;
import com.ralrivel.blessonstu.modules.bdpush.dict.BaiDuPushVO;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.view.PersionalActivity;
import com.ralrivel.blessonstu.modules.mine.view.ZhucexieyiActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.PreviewWebActivity;
import com.ralrivel.blessonstu.utils.ChannelUtil;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own view for the presenter, because createView returns this, so presenter results
 * arrive at the callback methods below.
 */
public class AfterSplashActivity extends BaseActivity<IAfterSplashView, IAfterSplashPresenter> implements IAfterSplashView{
    @BindView(R.id.btn_jump_register)
    Button mRegisterBtn;
    @BindView(R.id.btn_jump_login)
    Button mLoginBtn;
    /**
     * Set in onCreate to this activity so that anonymous listeners and callbacks can start
     * activities from it.
     */
    private AfterSplashActivity mContext;
    /**
     * Raw JSON push payload taken from the "push_content" extra, or from saved state after
     * recreation; it is null when the screen was opened without a push.
     */
    private String mPushStr;
    /**
     * Makes onResult handle only one token result at a time. It is cleared when the user backs
     * out, on errors and on hand-off to the profile screen.
     */
    private boolean isOneLoginClick;  //标记是否点击了一键登录
    public static String WALK_FIRST_TIME = "walkerFirstTime";
    /**
     * Records which button opened the privacy dialog, so its confirm button continues with login
     * (true) or quick registration (false).
     */
    private boolean isLogin = false;
    /**
     * Filled by onQuickLoginSuccess; loginSucc reads it, so loginSucc depends on a quick-login
     * success having arrived first.
     */
    private RegisterSaveVO mRegisterSaveVO;
    private AlertDialog mDialog;
    /**
     * Preference key that holds "already" once the privacy dialog is confirmed; an empty value
     * means it was never accepted.
     */
    private static final String PRIVATE_TAGKEY_SP = "privatyTagKeySP";

    @BindView(R.id.tv_jump_travel)
    TextView mTravelTv;
    @Override
    protected IAfterSplashPresenter createPresenter() {
        return new AfterSplashPresenter(this,this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;

        // A fresh start reads the payload from the launching intent, and a recreation reads the
        // copy saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            mPushStr = getIntent().getStringExtra("push_content");
        }else{
            mPushStr= savedInstanceState.getString("push_content");
        }
        setContentView(R.layout.activity_after_splash);
        ButterKnife.bind(this);
        findViewById(R.id.iv_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the push payload across recreation so doExitPush can still replay it.
        outState.putString("push_content",mPushStr);
    }

    /**
     * 跳转注册
     */
    private void intentToAuth(){
        // Replays any pending push action before opening the phone registration screen with action
        // code 4098, the same code used for the profile-completion request.
        replayPushAction();
        Intent intent = new Intent(this, RegisterPhoneActivity.class);
        intent.putExtra("action_code", AuthConstant.AUTH_REGISTER_REQUEST_CODE);
        startActivity(intent);
    }

    /**
     * Opens the one-tap authorization page with this theme and privacy links, and handles its
     * single result in the listener.
     */
    private void OneLoginRegister() {
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "one_login");
        OneLoginThemeConfig config = new OneLoginThemeConfig.Builder()
                .setStatusBar(Color.WHITE,Color.WHITE,true)//设置状态栏
                .setAuthNavLayout(Color.WHITE, 49,true,false)//设置导航栏
                .setSwitchViewLayout("",200,25)//设置切换按钮
                .setLogoImgView("ic_one_login_register",80,80,false,125,0,0)//logo
                .setLogBtnLayout("bg_one_login_register_btn",275,40,315,0,0)//设置授权按钮
                .setLogBtnTextView("本机号一键登录",Color.WHITE,16)//设置授权按钮文字
                .setAuthNavTextView("登录",Color.parseColor("#333333"),17,false,"服务条款",Color.BLACK,17)//授权导航栏标题
                .setSwitchView("使用其他手机号登录",Color.parseColor("#3973ff"),14,false,249,0,0)//切换其他登录按钮
                .setPrivacyClauseText("《学习平台用户协议》", "https://static.learnhub.example/legaldocument/service-agreement.html?noBack=1", "《隐私政策》", "https://static.learnhub.example/legaldocument/privacy.html?noBack=1", null, null)//设置隐私条款
                .build();
        OneLoginHelper.with().requestToken(config, new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject json) {
                // Drops further results while one is already being handled.
                if (isOneLoginClick){
                    return;
                }
                isOneLoginClick=true;
                try {
                    int status = json.getInt("status");
                    // Status 200 means a token was issued. The token, process id, optional
                    // authcode and app channel then go to the presenter for server login.
                    if (status == 200) {
                        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "one_register_this");
                        replayPushAction();
                        String processId = json.getString("process_id");
                        String token = json.getString("token");
                        // optString gives an empty string when the field is absent, whereas
                        // getString throws JSONException.
                        String authcode = json.optString("authcode");
                        String chanel=ChannelUtil.getChannel(mInstance);
                        getPresenter().getQuickLogin(token, processId, authcode,chanel);
                    } else {
                        String rCode = json.getString("errorCode");
                        // These two codes mean the user backed out of the authorization page. Only
                        // the flag is reset, so the user can tap register again.
                        if(rCode.equals("-20301")|| rCode.equals("-20302")){
                            /*返回授权页和返回视图点击事件*/
                            isOneLoginClick=false;
                            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "one_register_back");
                        }else{
                            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "one_register_other");
                            // Every other error code falls back to the manual phone registration
                            // screen and closes the authorization page.
                            if(rCode.equals("-20303")){
                                isOneLoginClick=false;
                                intentToAuth();
                            } else {
                                isOneLoginClick=false;
                                intentToAuth();
                            }
                            OneLoginHelper.with().stopLoading();
                            OneLoginHelper.with().dismissAuthActivity();

                        }
                    }
                } catch (JSONException e) {
                    // A malformed result closes the authorization page without opening any other
                    // screen.
                    isOneLoginClick=false;
                    OneLoginHelper.with().stopLoading();
                    OneLoginHelper.with().dismissAuthActivity();
                }
            }
        });
    }



    @OnClick({R.id.btn_jump_login, R.id.btn_jump_register, R.id.tv_jump_travel})
    public void onViewClicked(View view) {
        // The acceptance flag is read on every click, so confirming the dialog takes effect
        // immediately.
        String lastClickTag = new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.privatyDialog").getString(PRIVATE_TAGKEY_SP, "");
        switch (view.getId()) {
            case R.id.btn_jump_login:
                isLogin = true;
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "click_btn_login");
                // Clears any previous session before the login screen or the privacy dialog
                // appears.
                BLessonContext.getInstance().logout();
                if (TextUtils.isEmpty(lastClickTag)) {
                    showPrivacyDialog("");
                } else {
                    replayPushAction();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("action_code", 0);
                    startActivity(intent);
                }
                break;
            case R.id.btn_jump_register:
                isLogin = false;
                MobclickAgent.onEvent(BLessonStuApp.getInstance(), "click_btn_register");
                BLessonContext.getInstance().logout();
                if (TextUtils.isEmpty(lastClickTag)) {
                    showPrivacyDialog("");
                } else {
                    OneLoginRegister();
                }
                break;
            case R.id.tv_jump_travel:
                // Guest entry clears the saved password and the session. It records the time of
                // the first guest visit only while no value is stored, so later visits keep the
                // first timestamp.
                AeduPreferenceUtils spUtils = new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.login");
                spUtils.save("userPassword", "");
                BLessonContext.getInstance().logout();
                String walkerFirstTime = spUtils.getString(WALK_FIRST_TIME, "");
                if (walkerFirstTime.isEmpty()) {
                    //当前系统时间
                    SimpleDateFormat sTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date current = new Date();
                    current.setTime(System.currentTimeMillis());
                    String currentStr = sTime.format(current);
                    spUtils.save(WALK_FIRST_TIME, currentStr);
                }
                // Opens the main screen flagged to show the registration prompt, and finishes this
                // screen so back does not return here.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showRegisterTag", true);//展示注册弹窗标记
                startActivity(intent);
                this.finish();
                break;
        }
    }

    @Override
    public void getPrivacyPolicySummary() {
        getPresenter().getPrivacyPolicySummary();
    }


    @Override
    public void showPrivacyDialog(String description) {
        // The dialog and its WebView are built once and reused on later calls. The description
        // argument is not used.
        if (mDialog == null) {
            View view = LayoutInflater.from(mInstance).inflate(R.layout.dialog_privacy_policy, null);
            WebView webView = view.findViewById(R.id.wv_privacy_dialog);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    // The two known policy links open as native screens. The plain teen-notice
                    // link opens in SimpleWebActivity as the noBack address with the extra
                    // argument "no", and the noBack link opens unchanged. Any other link loads
                    // inside the dialog; returning true keeps the WebView from handling the link
                    // itself.
                    if ("https://static.learnhub.example/common/yinsizhengce/".equals(s)) {
                        startActivity(new Intent(AfterSplashActivity.this, PersionalActivity.class));
                        return true;
                    } else if ("https://static.learnhub.example/common/zhucexieyi/".equals(s)) {
                        startActivity(new Intent(AfterSplashActivity.this, ZhucexieyiActivity.class));
                        return true;
                    }else if ("https://static.learnhub.example/legaldocument/teenager-notice.html".equals(s)){
                        SimpleWebActivity.start(mContext, "https://static.learnhub.example/legaldocument/teenager-notice.html?noBack=1","no");
                        return true;
                    }else if ("https://static.learnhub.example/legaldocument/teenager-notice.html?noBack=1".equals(s)){
                        SimpleWebActivity.start(mContext, s);
                        return true;
                    }
                    webView.loadUrl(s);
                    return true;
                }
            });
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl("https://static.learnhub.example/legaldocument/privacy.html?noBack=1");
            mDialog = new AlertDialog.Builder(mInstance).setView(view).create();
            // Touching outside does not dismiss the dialog, so the user must press cancel or
            // confirm.
            mDialog.setCanceledOnTouchOutside(false);
            Window dialogWindow =  mDialog.getWindow();
            // A transparent window background lets the layout's own shape show.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            view.findViewById(R.id.btn_dialog_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel stores nothing, so the next button press shows the dialog again.
                    mDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saves acceptance first, then continues the flow chosen by the button that
                    // opened the dialog.
                    new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.privatyDialog").save(PRIVATE_TAGKEY_SP, "already");
                    if (isLogin) {
                        replayPushAction();
                        Intent intent = new Intent(AfterSplashActivity.this, LoginActivity.class);
                        intent.putExtra("action_code", 0);
                        startActivity(intent);
                    } else {
                        OneLoginRegister();
                    }
                    mDialog.dismiss();
                }
            });
        }
        mDialog.show();
    }


    @Override
    public void onQuickLoginSuccess(RegisterSaveVO registerSaveVO) {
        OneLoginHelper.with().stopLoading();
        mRegisterSaveVO = registerSaveVO;
        // A profile with nickname, area and grade all non-empty counts as complete, and session
        // login starts behind a loading dialog. Otherwise the authorization page closes and the
        // profile fields go to the completion screen under request code 4098.
        if (!TextUtils.isEmpty(registerSaveVO.getNickName()) && !TextUtils.isEmpty(registerSaveVO.getAreaName()) && !TextUtils.isEmpty(registerSaveVO.getGradeCode())) {
            BLessonStuLoadingDialog.show(mContext);
            getPresenter().loginWithSession(false);
        } else {
            OneLoginHelper.with().dismissAuthActivity();
            // The grade list travels as a JSON string, because the extra is a plain String.
            String gradeListJson = String.valueOf(JSON.toJSON(registerSaveVO.getGradeList()));
            Intent intent = new Intent(AfterSplashActivity.this, AuthImproveInfoActivity.class);
            intent.putExtra("gradeList", gradeListJson);
            intent.putExtra("action_code", AuthConstant.AUTH_REGISTER_REQUEST_CODE);
            intent.putExtra("hasGifts", registerSaveVO.isHasGifts());
            intent.putExtra("actionId", registerSaveVO.getActionId());
            intent.putExtra("provinceLogicCode",registerSaveVO.getProvinceLogicCode());
            intent.putExtra("cityLogicCode",registerSaveVO.getCityLogicCode());
            intent.putExtra("countyLogicCode",registerSaveVO.getCountyLogicCode());
            intent.putExtra("areaName",registerSaveVO.getAreaName());
            intent.putExtra("nickName",registerSaveVO.getNickName());
            intent.putExtra("gradeCode",registerSaveVO.getGradeCode());

            startActivityForResult(intent, AuthConstant.AUTH_REGISTER_REQUEST_CODE);
            OneLoginHelper.with().dismissAuthActivity();
            isOneLoginClick = false;
        }
    }

    @Override
    public void onQuickLoginError(String errMsg) {
        OneLoginHelper.with().stopLoading();
        OneLoginHelper.with().dismissAuthActivity();
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
        // Resets the guard so another quick-login attempt can run.
        isOneLoginClick = false;
    }

    @Override
    public void loginSucc(boolean isShowDialog) {
        // CLEAR_TASK together with NEW_TASK makes the main screen the only activity in a new task.
        // The gift data comes from the stored quick-login result.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setClassName(mContext.getPackageName(), MainActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("hasGifts", mRegisterSaveVO.isHasGifts());
        intent.putExtra("actionId", mRegisterSaveVO.getActionId());
        intent.putExtra("showRegisterTag", true);//展示注册弹窗标记
        startActivity(intent);
        mContext.finish();
    }


    /**
     * Delegates straight to doExitPush.
     */
    private void replayPushAction() {
        doExitPush();
    }

    private void doExitPush(){
        // Only a payload with action code "webPage" opens the preview page with its URL. Any
        // exception, such as unparsable JSON or a missing action code, is caught and reported
        // along with the raw payload.
        if (mPushStr != null) {
            try {
                BaiDuPushVO push = GsonUtil.fromJson(mPushStr, BaiDuPushVO.class);
                if (push.getActionCode().equals("webPage")) {
                    Intent intent = new Intent(this, PreviewWebActivity.class);
                    intent.putExtra("KEY_URL",push.getAppUrl());
                    intent.putExtra("Title", "专题活动");
                    startActivity(intent);
                }
            }catch (Exception e){
                e.printStackTrace();
                CrashReport.postCatchedException(new Exception("AuthActivity:" + e.toString()));
                CrashReport.postCatchedException(new Exception("mPushStr:" + mPushStr));
            }
        }
    }
    //region****************************************退出应用
    private static boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and never reaches the default handling that would finish
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        // The first press sets the flag, shows a hint and schedules a message 2000 ms later to
        // clear it. A second press before then moves the task to the background and finishes.
        if (!isExit) {
            isExit = true;
            ToastUtil.show(getResources().getString(R.string.one_more_click_to_exit));
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            moveTaskToBack(true);
            finish();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the reset runs on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    //endregion

    @Override
    protected IAfterSplashView createView() {
        return this;
    }
}
