/*
 * Runs the app's launch sequence: consent to the privacy policy and the age notice, runtime
 * permissions, third-party SDK setup, an update check with an optional download and install, and
 * finally a session login or a move to IntroduceActivity. onCreate calls the presenter's
 * secretVersion when both permissions are already granted, otherwise requestVersionFail. Both
 * version callbacks end in makePrivate, which shows the consent dialogs only while the stored
 * consent flag is empty. Acceptance leads to requestPermissions, whose result calls init, and
 * init's completion callback ends with checkVersion; the version result either opens the update
 * dialog or posts message 1 to SplashActivityHandler, which picks loginWithSession or
 * IntroduceActivity. Preference files carry state across launches: the consent flag, the last
 * policy version, the stored session and the OAID.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.baidu.mobads.action.BaiduAction;
import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.ralrivel.blessonstu.AppInitializer;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.base.SimpleWebActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.presenter.ISplashPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.SplashPresenter;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.mine.view.WrittenOffSubmitFailActivity;
import com.ralrivel.blessonstu.modules.mine.view.WrittenOffSubmitSuccActivity;
import com.ralrivel.blessonstu.modules.version.entity.VersionEntity;
import com.ralrivel.blessonstu.utils.AndroidUtils;
import com.ralrivel.blessonstu.utils.ChannelUtil;
import com.ralrivel.blessonstu.utils.DownloadNotification;
import com.ralrivel.blessonstu.utils.FrameAnimation;
import com.ralrivel.blessonstu.utils.Installer;
import com.ralrivel.blessonstu.utils.LogcatFileManager;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.http.CrystalRetrofitFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aedu.utils.LogUtils;

/**
 * Serves as both the activity and the ISplashView for SplashPresenter; the overrides further down
 * are the points where the view's results feed back into the launch sequence.
 */
public class SplashActivity extends BaseActivity<ISplashView, ISplashPresenter> implements ISplashView {
    private static final String TAG = "SplashActivity";

    /**
     * Both permissions are checked together in onCreate and requested together, but only a missing
     * READ_PHONE_STATE changes the flag that init receives.
     */
    private static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Request code matched in onRequestPermissionsResult, so permission results carrying any other
     * code are ignored there.
     */
    private static final int REQUEST_PERMISSIONS = 0X7003;
    /**
     * Key, in the persionalVersion preference file, under which requestVersionSucc keeps the last
     * policy version it was given.
     */
    public static final String PERSIONAL_VERSION_CODE = "persionalVersionCode";
    /**
     * Key read by SplashActivityHandler; any non-empty stored value sends the flow to
     * loginWithSession without looking at BLessonContext login info.
     */
    public static final String LOGGED_USER_HUAWEI_SESSION = "huaweiSession";
    public static final String LOGGED_USER_NAME = "userName";
    public static final String LOGGED_USER_PASSWORD = "userPassword";
    /**
     * Key of the consent flag in the privatyDialog preference file: "already" once a start button
     * in the age dialog is tapped, empty after a reset, and an empty value makes makePrivate show
     * the privacy dialog.
     */
    private static final String PRIVATE_TAGKEY_SP = "privatyTagKeySP";
    private ImageView marketIv;
    private ImageView mLogoIv;

    /**
     * Set by onCheckVersionSuccess and read later by the update dialog's confirm button and by
     * setVersionInfo, so it must be set before either of them runs.
     */
    private VersionEntity mVersionEntity;
    private DownloadNotification mNotification;
    private AlertDialog mDialog;
    private AlertDialog mUpdateDialog;
    private AlertDialog mChildAgreementDialog;
    /**
     * Download sheet made visible only when the user confirms an update; onDownloadProgress drives
     * its bar and percent label.
     */
    private RelativeLayout mDownLoadRl;
    private TextView mDownLoadProgressShowTv;
    private TextView mAppVersionTv;
    private ProgressBar mDownLoadPb;

    /**
     * Sent as an extra to the cancellation screens; nothing in this class assigns it, so it is
     * always 0 here.
     */
    private int actionCode = 0;

    /**
     * Together with isDownloadSuccess, gates installs started from the notification: the path is
     * nulled at each download start and filled on success.
     */
    private String mDownloadedFile = null;
    private boolean isDownloadSuccess = false;
    private SplashActivity instance;

    private SplashActivity mContext;
    private PopupWindow mMsgPermissionPop;
    private String mPushStr;
    private String oaid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        boolean allPermissionGranted = true;
        BLessonStuApp.APP_STATUS = 1;
        super.onCreate(savedInstanceState);
        mContext = this;
        instance = this;
        setContentView(R.layout.activity_splash);
        marketIv = findViewById(R.id.iv_splash_market);
        mDownLoadRl = findViewById(R.id.rl_splash_download_sheet);
        mAppVersionTv = findViewById(R.id.tv_splash_download_sheet_app_version);
        mDownLoadPb = findViewById(R.id.pb_splash_download_progress);
        mDownLoadProgressShowTv = findViewById(R.id.tv_splash_download_percent);
        mLogoIv = findViewById(R.id.iv_splash_logo);
        // Resets updateTagKey to 0 in the update preference file on every launch.
        AeduPreferenceUtils aeduPreferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.update");
        aeduPreferenceUtils.save("updateTagKey", 0);
        mNotification = new DownloadNotification(this);
        // Switches MobclickAgent to manual page collection, which onResume and onPause then feed
        // with onPageStart and onPageEnd.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        // Only builds with first_publish set show the market badge; its drawable is looked up by
        // the name held in flavor_icon, and getIdentifier yields 0 when no drawable has that name.
        if (getResources().getBoolean(R.bool.first_publish)) {
            marketIv.setVisibility(View.VISIBLE);
            String flavorIcon = getResources().getString(R.string.flavor_icon);
            int drawableId = getResources().getIdentifier(flavorIcon, "drawable", getPackageName());//图片放在drawable中
            marketIv.setImageResource(drawableId);
        }

        // Stops at the first permission not granted; a single missing permission is enough to take
        // the requestVersionFail path.
        for(String permisson:permissions){
            if(ActivityCompat.checkSelfPermission(mContext,permisson)!= PackageManager.PERMISSION_GRANTED){
                allPermissionGranted = false;
                break;
            }
        }
        // With every permission already granted the presenter's secretVersion runs; otherwise
        // requestVersionFail clears the consent flag, so the privacy dialog shows again before
        // permissions are requested.
        if(allPermissionGranted){
            getPresenter().secretVersion();
        }else {
            requestVersionFail();
        }
    }

    /**
     * Gate between consent and permissions: an empty flag shows the privacy dialog, while any
     * stored value goes straight to the system permission request, whose answer arrives in
     * onRequestPermissionsResult.
     */
    private void makePrivate() {
        AeduPreferenceUtils aeduPreferenceUtils = new AeduPreferenceUtils(
                BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.privatyDialog");
        String tagKeySP = aeduPreferenceUtils.getString(PRIVATE_TAGKEY_SP, "");
        if (TextUtils.isEmpty(tagKeySP)) {
            showPrivacyDialog("");
        } else {
            requestPermissions();
        }
    }

    /**
     * 申请权限
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }


    /**
     * 隐私协议弹框
     */
    private void showPrivacyDialog(String mPushStr) {

        // The dialog is built only on the first call; later calls reshow the same instance with
        // the same listeners.
        if (mDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mInstance);
            View view = LayoutInflater.from(mInstance).inflate(R.layout.dialog_privacy_policy, null);
            WebView mWv = view.findViewById(R.id.wv_privacy_dialog);
            TextView tv = view.findViewById(R.id.tv_dialog_title);
            TextPaint tp = tv.getPaint();
            tp.setFakeBoldText(true);
            // Links that the policy page opens as new windows get a throwaway WebView handed back
            // through the transport message; its first URL load is caught and opened in
            // SimpleWebActivity, and returning true stops the throwaway view from loading it
            // itself.
            mWv.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    WebView newWebView = new WebView(mContext);
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    newWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            SimpleWebActivity.start(mInstance, url);
                            return true;
                        }
                    });
                    transport.setWebView(newWebView);
                    resultMsg.sendToTarget();

                    return true;
                }
            });
            mWv.setHorizontalScrollBarEnabled(false);
            mWv.setVerticalScrollBarEnabled(false);
            mWv.getSettings().setJavaScriptEnabled(true);
            // onCreateWindow above is invoked only when multiple windows are supported and script
            // may open them, hence these two settings.
            mWv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWv.getSettings().setSupportMultipleWindows(true);

            mWv.loadUrl("https://static.edu-app.example/legaldocument/policy-common.html");
            builder.setView(view);
            mDialog = builder.create();
            // Neither back nor an outside tap can close the dialog, so the user has to choose one
            // of its two buttons.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);

            //去掉弹框自带的背景颜色
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // Clears and destroys the policy WebView on any dismissal, including the agree and
            // refuse paths below.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mWv.clearCache(true);
                    mWv.destroy();        //销毁
                }
            });
            // Refusal records an event, finishes the activity and ends the whole process with
            // System.exit, so nothing after this runs.
            view.findViewById(R.id.btn_dialog_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "0-Android-Refuse");
                    mDialog.dismiss();
                    finish();
                    System.exit(0);
                }
            });
            // Agreement leads to the age question (kind 1), not straight to the permission
            // request.
            view.findViewById(R.id.btn_dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(BLessonStuApp.getInstance(), "0-Android-Agree");
                    mDialog.dismiss();
                    showChildAgreement(1);
                }
            });
        }
        mDialog.show();
    }

    /**
     * Builds a fresh dialog on each call and stores it in mChildAgreementDialog; kind 1 asks the
     * user's age with horizontal buttons, and any other kind asks for guardian consent with
     * vertical buttons and a linked policy notice.
     */
    private void showChildAgreement(int kind) {
        View actionsLayout;
        View view = LayoutInflater.from(mContext).inflate(R.layout.child_agreement_pop, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        TextView msgTextView = view.findViewById(R.id.tv_agreement_msg);
        TextView titleView = view.findViewById(R.id.tv_pop_title);
        titleView.getPaint().setFakeBoldText(true);

        // 儿童协议弹框
        ViewStub actionsLayoutContainer = view.findViewById(R.id.actions_layout_container);
        TextView cancelTextView;
        TextView startTextView;
        // A ViewStub's layout must be set before inflate, and a stub can be inflated only once, so
        // each branch picks its layout and then inflates it.
        if (1 == kind) {
            actionsLayoutContainer.setLayoutResource(R.layout.child_agreement_pop_actions_horizontal);
            actionsLayout = actionsLayoutContainer.inflate();
            startTextView = actionsLayout.findViewById(R.id.tv_agreement_known);
            cancelTextView = actionsLayout.findViewById(R.id.start_cancel);
            msgTextView.setText("示例教育非常重视未成年人的个人信息保护，请确认您的年龄，便于平台基于个人信息保护政策为您提供更加有效的保护措施。");
            startTextView.setText("已满14岁");
            cancelTextView.setText("未满14岁");
        } else {
            actionsLayoutContainer.setLayoutResource(R.layout.child_agreement_pop_actions_vertical);
            actionsLayout = actionsLayoutContainer.inflate();
            startTextView = actionsLayout.findViewById(R.id.tv_agreement_known);
            cancelTextView = actionsLayout.findViewById(R.id.start_cancel);
            setText(msgTextView, "https://static.edu-app.example/legaldocument/teenager-notice.html?noBack=1");
            startTextView.setText("监护人同意，开始使用");
            cancelTextView.setText("监护人不同意并退出APP");
        }
        // A start tap in either kind stores "already" as the consent flag, marks AppInitializer as
        // agreed and requests permissions, so later launches skip both dialogs until the flag is
        // cleared.
        startTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mChildAgreementDialog.dismiss();
                AeduPreferenceUtils aeduPreferenceUtils = new AeduPreferenceUtils(
                        BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.privatyDialog");
                aeduPreferenceUtils.save(PRIVATE_TAGKEY_SP, "already");
                AppInitializer.setAgreed(getApplication(), true);
                requestPermissions();
            }
        });
        // The listener reads mChildAgreementDialog at tap time, so it dismisses its own dialog
        // before kind 2 replaces the field; an under-14 answer leads to the guardian dialog, and a
        // guardian refusal exits the process.
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChildAgreementDialog.dismiss();
                if (1 == kind) {
                    showChildAgreement(2);
                } else {
                    mChildAgreementDialog.dismiss();
                    finish();
                    System.exit(0);
                }
            }
        });

        builder.setView(view);
        mChildAgreementDialog = builder.create();
        mChildAgreementDialog.setCanceledOnTouchOutside(false);
        mChildAgreementDialog.setCancelable(false);

        //去掉弹框自带的背景颜色
        mChildAgreementDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!(mContext instanceof Activity)) {
            mChildAgreementDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        mChildAgreementDialog.show();
    }

    /**
     * Colours the bracketed policy title at the end of the message, sizes it to 14 dip and makes
     * it clickable; indexOf finds the title because the same literal appears in msgText, and all
     * three spans cover that range.
     */
    private void setText(TextView msgTextView, final String childAgreementUrl) {
        String msgText = "由于您未满14岁，请确保获取监护人的同意后，再使用APP，详情请参见《儿童信息保护政策》";
        String searchWord = "《儿童信息保护政策》";
        int startIndex = msgText.indexOf(searchWord);
        SpannableString sp = new SpannableString(msgText);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#E24C2D")), startIndex, startIndex + searchWord.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(14, true), startIndex, startIndex + searchWord.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                SimpleWebActivity.start(mInstance, childAgreementUrl);
            }

            // Overriding without calling super drops the default underline and link colour, so the
            // ForegroundColorSpan colour shows instead.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        sp.setSpan(clickSpan, startIndex, startIndex + searchWord.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the tap background.
        msgTextView.setHighlightColor(Color.TRANSPARENT);
        msgTextView.setMovementMethod(LinkMovementMethod.getInstance());
        msgTextView.setText(sp);
    }

    /**
     * Starts MobclickAgent with the app key from manifest meta-data and the build's channel; the
     * last argument, a push secret, is left null.
     */
    private void initUmeng() {
        // 友盟初始化
        UMConfigure.init(this,
                AndroidUtils.getApplicationMetadataValue(mInstance, "UMENG_APPKEY"),
                ChannelUtil.getChannel(mInstance),
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
    }

    /**
     * permisAble is true unless READ_PHONE_STATE was refused; every step waits for
     * AppInitializer's onComplete, and onCanceled runs none of them.
     */
    public void init(final boolean permisAble) {
        AppInitializer.init(getApplication(), new AppInitializer.Callback() {
            @Override
            public void onComplete() {
                initUmeng();

                // The context, HTTP factory and OAID setup all come before checkVersion, which is
                // the last step of the callback.
                BLessonContext.getInstance().init(getApplication());

                CrystalRetrofitFactory.init(getApplication());

                getOaid();

                // Only the A30 channel calls BaiduAction; a phone-state grant is passed on as a
                // synthetic permission result rather than through a real request.
                if("A30".equals(ChannelUtil.getChannel(BLessonStuApp.getInstance()))){
                    //百度渠道统计sdk
                    BaiduAction.logAction("REGISTER");
                    if(permisAble) {
                        BaiduAction.setPrivacyStatus(1);
                        BaiduAction.onRequestPermissionsResult(1024, new String[]{Manifest.permission.READ_PHONE_STATE},new int[]{PackageManager.PERMISSION_GRANTED});
                    }else {
                        BaiduAction.setPrivacyStatus(-1);
                    }
                }
                //初始化腾讯X5内核
                QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

                    // 系统内核加载完成回调
                    @Override
                    public void onCoreInitFinished() {

                    }

                    @Override
                    public void onViewInitFinished(boolean b) {
                        LogUtils.d("app", " onViewInitFinished is " + b);
                    }
                };
                QbSdk.initX5Environment(SplashActivity.this.getApplicationContext(), cb);


                //日志捕捉
                LogcatFileManager instance = LogcatFileManager.getInstance();
                // A failure to start log capture is only printed, so checkVersion still runs.
                try {
                    instance.startLogcatManager(SplashActivity.this.getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                checkVersion();
            }

            @Override
            public void onCanceled() {
            }
        });
    }

    /**
     * Re-reads each permission with checkSelfPermission instead of using grantResults; an empty
     * permissionNames, as after an interrupted request, leaves the list empty and counts as full
     * success.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissionNames, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
        if (REQUEST_PERMISSIONS == requestCode) {
            List<String> mList = new ArrayList<>();
            for (String permission : permissionNames) {
                if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, permission)) {
                    mList.add(permission);
                }
            }
            if (mList.size() == 0) {
                init(true);
            } else {
                // Example: if only WRITE_EXTERNAL_STORAGE is refused, the toast shows and
                // init(true) runs; if READ_PHONE_STATE is refused, init(false) runs.
                boolean phoneStatePermission = true;
                for (String permission : mList) {
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                        phoneStatePermission = false;
                    }
                }
                ToastUtil.show("缺少必要权限，部分功能可能无法正常使用");
                init(phoneStatePermission);
            }
        }
    }

    /**
     * Waits 100 ms on a worker thread, then calls the presenter's checkVersion on the UI thread;
     * an interrupted sleep is only printed and the check still runs.
     */
    private void checkVersion() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getPresenter().checkVersion();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // umeng
        MobclickAgent.onResume(this);
        // The page name must match the one passed to onPageEnd in onPause.
        MobclickAgent.onPageStart("SplashActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // umeng
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SplashActivity");
    }

    @Override
    protected ISplashView createView() {
        return this;
    }

    @Override
    protected ISplashPresenter createPresenter() {
        // The presenter receives this activity both as its context and as its view.
        return new SplashPresenter(this, this);
    }

    /**
     * Routes by the cancellation log status when one exists; with no log, or with a status the
     * switch does not list, the call falls through to nomalLogin.
     */
    @Override
    public void loginSucc(LoginVO loginVO) {

        if (loginVO.getCancellationLog() != null) {
            switch (loginVO.getCancellationLog().getStatus()) {
                case 0://自己发起的申请
                case 1:
                case 3://审核通过
                case 8://审核通过
                    nomalLogin(loginVO);
                    break;
                // Under review: shows the submitted screen without finishing the splash.
                case 2://审核中
                    Intent submitSuccIntent = new Intent(mContext, WrittenOffSubmitSuccActivity.class);
                    submitSuccIntent.putExtra("fromLogin", true);
                    submitSuccIntent.putExtra("actionCode", actionCode);
                    mContext.startActivity(submitSuccIntent);
                    break;
                // Rejected: the rejection screen shows only while no reminder is stored under
                // "writtenoffId" plus the log id (id 57 gives the key writtenoffId57); once a
                // reminder is stored, the login proceeds.
                case 4://未通过
                    AeduPreferenceUtils remindAeduPreferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.remindId");
                    String alertStr = remindAeduPreferenceUtils.getString("writtenoffId" + loginVO.getCancellationLog().getId(), "");
                    if (TextUtils.isEmpty(alertStr)) {
                        Intent mIntent = new Intent(mContext, WrittenOffSubmitFailActivity.class);
                        mIntent.putExtra("fromLogin", true);
                        mIntent.putExtra("actionCode", actionCode);
                        mContext.startActivity(mIntent);
                    } else {
                        nomalLogin(loginVO);
                    }
                    break;
                // Cancelled or cancelling accounts get the submitted screen with canUse set to
                // false.
                case 5://账号已注销 不能使用
                case 6://账号注销中 不能使用
                case 7://账号已注销 不能使用
                    submitSuccIntent = new Intent(mContext, WrittenOffSubmitSuccActivity.class);
                    submitSuccIntent.putExtra("fromLogin", true);
                    submitSuccIntent.putExtra("actionCode", actionCode);
                    submitSuccIntent.putExtra("canUse", false);
                    mContext.startActivity(submitSuccIntent);
                    break;
                default:
                    nomalLogin(loginVO);
                    break;
            }
        } else {
            nomalLogin(loginVO);
        }
    }

    /**
     * Sends accounts that need more details to ImproveInfoActivity, with the grade list serialized
     * to a JSON string by fastjson; all other accounts go to IntroduceActivity in a cleared new
     * task. The splash finishes in both cases.
     */
    private void nomalLogin(LoginVO loginVO) {
        if (loginVO.isNeedMoreInfo()) {
            String gradeListAra = String.valueOf(JSON.toJSON(loginVO.getGradeList()));

            Intent improveInfoIntent = new Intent(this, ImproveInfoActivity.class);
            improveInfoIntent.putExtra("gradeList", gradeListAra);
            startActivity(improveInfoIntent);
        } else {
            Intent intent = new Intent(mContext, IntroduceActivity.class);
            intent.setClassName(getPackageName(), IntroduceActivity.class.getName());
            // CLEAR_TASK only takes effect together with NEW_TASK; combined, they leave
            // IntroduceActivity as the only activity in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            finish();
        }
        finish();
    }

    /**
     * Performs the same cleared-task jump to IntroduceActivity as a login that needs no more info.
     */
    @Override
    public void loginFail() {
        Intent intent = new Intent(mContext, IntroduceActivity.class);
        intent.setClassName(getPackageName(), IntroduceActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        finish();
    }

    /**
     * An update dialog appears only when versionCode is above 2130 (2131 shows it, 2130 does not),
     * and mustUpdate equal to 1 makes the update mandatory; a null entity or an older version
     * continues to login after message 1 is posted with a 1000 ms delay.
     */
    @Override
    public void onCheckVersionSuccess(VersionEntity entity) {
        mVersionEntity = entity;
        if (mVersionEntity != null) {
            if (mVersionEntity.getVersionCode() > 2130) {
                updateDialog(mVersionEntity, 1 == mVersionEntity.getMustUpdate());
            } else {
                new SplashActivityHandler().sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            new SplashActivityHandler().sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onCheckVersionFailed(Throwable e) {
    }

    /**
     * Cancelling from the notification stops the presenter's download; a tap on the notification
     * installs only after onDownloadSucess has stored the file.
     */
    @Override
    public void onStartDownload() {
        mDownloadedFile = null;

        mNotification.show(new DownloadNotification.Listener() {
            @Override
            public void onCanceled(DownloadNotification notification) {
                getPresenter().stopDownload();
            }

            @Override
            public void onClicked(DownloadNotification notification) {
                // isDownloadSuccess is not reset when a new download starts, so the nulled path is
                // what blocks an install tap during a later download.
                if (isDownloadSuccess && mDownloadedFile != null) {
                    Installer.install(mContext, mDownloadedFile);
                }
            }
        });
    }

    /**
     * The same value drives the notification, the bar and the label; a progress of 42 shows as
     * 42%.
     */
    @Override
    public void onDownloadProgress(int progress) {
        mNotification.update(progress);
        mDownLoadPb.setProgress(progress);
        mDownLoadProgressShowTv.setText(progress + "%");
    }

    /**
     * Installs as soon as the file is reported and removes the notification.
     */
    @Override
    public void onDownloadSucess(String file) {
        mDownloadedFile = file;
        isDownloadSuccess = true;
        Installer.install(mContext, mDownloadedFile);
        mNotification.cancel();
    }

    @Override
    public void onDownloadError(Throwable e) {
        ToastUtil.show(R.string.mine_setting_app_update_failed);
        mNotification.cancel();
    }

    /**
     * A policy version other than the stored one clears the consent flag in the preference file
     * that makePrivate reads, so the dialogs show again; the first version answered is only
     * stored. The new version is stored as PERSIONAL_VERSION_CODE.
     */
    @Override
    public void requestVersionSucc(String indexVersion) {
        AeduPreferenceUtils aeduPreferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.persionalVersion");
        String persionalVersionCodeIndex = aeduPreferenceUtils.getString(PERSIONAL_VERSION_CODE, "");
        if (!persionalVersionCodeIndex.equals(indexVersion)) {
            // Example: a stored "2" and an answer of "3" clear the consent flag and then store
            // "3"; a stored "" just stores "3".
            if (!TextUtils.isEmpty(persionalVersionCodeIndex)) {
                new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.privatyDialog").save(PRIVATE_TAGKEY_SP, "");
            }
            aeduPreferenceUtils.save(PERSIONAL_VERSION_CODE, indexVersion);
        }

        makePrivate();
    }

    /**
     * Always clears the consent flag, so on this path makePrivate shows the privacy dialog.
     */
    @Override
    public void requestVersionFail() {
        AeduPreferenceUtils versionAeduPreferenceUtils = new AeduPreferenceUtils(
                mContext, "com.ralrivel.blessonstu.privatyDialog");
        versionAeduPreferenceUtils.save(PRIVATE_TAGKEY_SP, "");
        makePrivate();
    }

    /**
     * must hides the later row, and setCancelable(false) blocks the back key, so a mandatory
     * update leaves only the confirm button.
     */
    private void updateDialog(VersionEntity entity, boolean must) {
        AlertDialog.Builder build = new AlertDialog.Builder(mContext);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_update_dialog, null);
        build.setCancelable(false);
        RelativeLayout rlLater = mView.findViewById(R.id.rl_update_later);
        if (must) {
            rlLater.setVisibility(View.GONE);
        } else {
            rlLater.setVisibility(View.VISIBLE);
        }
        TextView tvTitle = mView.findViewById(R.id.tv_title_show);
        tvTitle.setText(entity.getTitle());
        TextView tvContent = mView.findViewById(R.id.tv_dialog_content_show);
        tvContent.setText(entity.getContent());
        TextView cancle = mView.findViewById(R.id.tv_update_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Postponing continues to the login step after the same 1000 ms delay used when no
                // update is needed.
                new SplashActivityHandler().sendEmptyMessageDelayed(1, 1000);
                mUpdateDialog.dismiss();
            }
        });
        TextView sure = mView.findViewById(R.id.tv_update_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpdateDialog.dismiss();
                mDownLoadRl.setVisibility(View.VISIBLE);
                setVersionInfo();
                // Downloads using mVersionEntity, which is the same entity passed in when this
                // dialog comes from onCheckVersionSuccess.
                getPresenter().startDownload(mVersionEntity);
            }
        });
        build.setView(mView);
        mUpdateDialog = build.create();
        // An exception from show is caught and printed instead of crashing the splash.
        try {
            mUpdateDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen focusable popup over mContentContainerRl that offers the app settings screen;
     * every way out leads back to the presenter's checkVersion, and the settings route gets there
     * through onActivityResult with request code 99.
     */
    private void showMsgPermissionPop() {
        View parentView = LayoutInflater.from(this).inflate(R.layout.pop_apply_msg_permission, null, false);
        // Dismisses a previous popup that is still showing, so only one is open at a time.
        if (mMsgPermissionPop != null && mMsgPermissionPop.isShowing()) {
            mMsgPermissionPop.dismiss();
        }

        mMsgPermissionPop = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(this, R.color.common_main_color_transparent));
        mMsgPermissionPop.setOutsideTouchable(true);
        //设置弹出窗体的背景
        mMsgPermissionPop.setBackgroundDrawable(dw);

        mMsgPermissionPop.showAtLocation(mContentContainerRl, Gravity.CENTER, 0, 0);

        parentView.findViewById(R.id.tv_msg_permission_confirm).setOnClickListener(v -> {
            Intent intent = new Intent();
            // Newer platforms open the app details screen by action and package URI; very old ones
            // use the settings app's InstalledAppDetails class with the package passed as an
            // extra.
            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivityForResult(intent, 99);
            mMsgPermissionPop.dismiss();
        });

        parentView.findViewById(R.id.tv_msg_permission_cancel).setOnClickListener(v -> {
            getPresenter().checkVersion();
            mMsgPermissionPop.dismiss();
        });

        parentView.findViewById(R.id.rl_msg_permission_out_side).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgPermissionPop != null && mMsgPermissionPop.isShowing()) {
                    getPresenter().checkVersion();
                    mMsgPermissionPop.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs the version check again on return from settings, whatever the result code.
        if (requestCode == 99) {
            getPresenter().checkVersion();
        }
    }

    private void setVersionInfo() {
        // A mobile version of "2.1.4" is shown as "V 2.1.4".
        mAppVersionTv.setText("V " + mVersionEntity.getMobileVersion());
    }

    /**
     * Builds a FrameAnimation over mLogoIv from the shape_anim frames, with empty listener
     * callbacks.
     */
    private void startAnimation() {
        FrameAnimation ani = new FrameAnimation(mLogoIv, getRes(), 55, false);
        ani.setAnimationListener(new FrameAnimation.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onAnimationRepeat() {
            }
        });
    }

    /**
     * Collects each frame's resource id from the shape_anim typed array, using -1 for an entry
     * that is not a resource; recycle releases the array, so it has to come after the last read.
     */
    private int[] getRes() {
        TypedArray ta = getResources().obtainTypedArray(R.array.shape_anim);
        int shapeArrayLength = ta.length();
        int[] resId = new int[shapeArrayLength];
        for (int i = 0; i < shapeArrayLength; i++) {
            resId[i] = ta.getResourceId(i, -1);
        }
        ta.recycle();
        return resId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks MdidSdkHelper for the device OAID; a null supplier or an unsupported device leaves oaid
     * unset, otherwise the OAID is saved in the login preference file and, on the A30 channel,
     * passed to BaiduAction.
     */
    private void getOaid() {
        MdidSdkHelper.InitSdk(this, true, new IIdentifierListener() {

            @Override
            public void OnSupport(boolean isSupport, IdSupplier _supplier) {
                if (_supplier == null) {
                    return;
                }
                if (_supplier.isSupported()) {
                    oaid = _supplier.getOAID();
                    AeduPreferenceUtils loginAeduPreferenceUtils = new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.login");
                    loginAeduPreferenceUtils.save("com.ralrivel.blessonstu.oaid", oaid);
                    //百度渠道统计sdk setOaid
                    if("A30".equals(ChannelUtil.getChannel(BLessonStuApp.getInstance()))) {
                        BaiduAction.setOaid(oaid);
                    }
                }

            }
        });
    }

    /**
     * Each delayed message gets a new handler instance; this class only ever posts what 1.
     */
    private class SplashActivityHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1: a stored LOGGED_USER_HUAWEI_SESSION, or a BLessonContext login holding a
            // KEYSESSIONID, leads to loginWithSession; with neither, the user goes to
            // IntroduceActivity.
            if (msg.what == 1) {
                AeduPreferenceUtils aeduPreferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.huaweiSession");
                String huaweiSession = aeduPreferenceUtils.getString(LOGGED_USER_HUAWEI_SESSION, "");
                if (huaweiSession.equals("")) {
                    if (BLessonContext.getInstance().getLoginInfo() != null && !TextUtils.isEmpty(BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID())) {
                        getPresenter().loginWithSession();
                    } else {
                        Intent introduceIntent = new Intent(mContext, IntroduceActivity.class);
                        startActivity(introduceIntent);
                        finish();
                    }
                } else {
                    getPresenter().loginWithSession();
                }
            } else {
                // Any other message also goes to IntroduceActivity and finishes the splash.
                Intent intent = new Intent(mContext, IntroduceActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
