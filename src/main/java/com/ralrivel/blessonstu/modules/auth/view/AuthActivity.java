/*
 * Hosts the sign-in screen as a two-page pager, with registration on page 0 and login on page 1.
 * The "action_code" intent extra picks the starting page and which header links show, and is
 * handed to each page fragment and to the screens opened after a login. Startup also reads an
 * optional push payload and may open a web preview on top of this screen. The guest-browse link
 * logs the user out and opens the main screen. The back key closes the screen only when one of two
 * marker extras is present.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.auth.presenter.AuthPresenter;
import com.ralrivel.blessonstu.modules.auth.presenter.IAuthPresenter;
import com.ralrivel.blessonstu.modules.bdpush.dict.BaiDuPushVO;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.PreviewWebActivity;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.AuthTabs;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.CustomViewPager;
import com.tencent.bugly.crashreport.CrashReport;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

/**
 * 授权界面，包含登录和注册tab的fragment
 */
public class AuthActivity extends BaseActivity<IAuthView, IAuthPresenter> implements IAuthView {

    @BindView(R.id.iv_back_arrow)
    ImageView mArrowIv;

    @BindView(R.id.tv_auth_fogot_pass)
    TextView mFogotPassTv;

    @BindView(R.id.tv_auth_walk_about)
    TextView mWalkAroundTv;

    @BindView(R.id.psts_auth_tabs_layout)
    AuthTabs mLayoutAuth;

    @BindView(R.id.vp_auth_content_container)
    CustomViewPager mContentContainerVp;

    private String mPushStr;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * 记录登录后续操作动作的标识
     */
    public int actionCode;

    /**
     * Intent extra key under which huaweiUserInfoJsonString is passed to BindPhoneNumActivity.
     */
    public static final String HUAWEI_USERINFO_JSONSTRING = "huaweiUserInfoJsonString";

    private String huaweiUserInfoJsonString;
    
    // 判断是不是从APP首页浏览况点击登录按钮然后进行登录:是是WALK_ABOUT_LOGIN；否是null
    public static String WALK_ABOUT_LOGIN = "walkerLogin";
    // 判断是不是从splash页面进行登录（首次安装点击后进行登录）,是AFTER_SPLASH_ACTIVITY，否是null
    public static String AFTER_SPLASH_ACTIVITY = "afterSplashActivity";

    /**
     * Key in the "com.ralrivel.blessonstu.login" preferences that holds the first guest-browse
     * timestamp; an empty value means no timestamp has been recorded yet.
     */
    public static String WALK_FIRST_TIME = "walkerFirstTime";

    /** 判断是不是百度推送从通知栏中打开app*/
    public static String BD_PUSH_FROM_NOTICE_TAG = "fromNotice";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("AuthActivity", "登录页面开始");
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);

        mTvTitle.getPaint().setFakeBoldText(true);
        findViewById(R.id.test_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // A missing extra gives 0, which is treated as a plain login entry. Other values are
        // compared with the AuthConstant request codes below and forwarded unchanged to fragments
        // and follow-up screens.
        actionCode = getIntent().getIntExtra("action_code", 0);
        // Page positions follow AuthPagerAdapter's parallel arrays, so position 0 is
        // AuthRegisterFragment and position 1 is AuthLoginFragment.
        mContentContainerVp.setAdapter(new AuthPagerAdapter(getSupportFragmentManager()));
        // 监听viewPager切换事件
        mContentContainerVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On the register page the forgot-password link is hidden, and it is shown again
                // on the login page, so the link and title always follow the selected page.
                if (position == 0) {
                    mFogotPassTv.setVisibility(View.GONE);
                    mTvTitle.setText("注册");
                } else {
                    mFogotPassTv.setVisibility(View.VISIBLE);
                    mTvTitle.setText("登录");
                }
            }
        });
        mContentContainerVp.setScanScroll(false);
        // 绑定tabs和viewPager
        mLayoutAuth.setViewPager(mContentContainerVp);
        // The walk-around link is hidden for each of the three known codes; only an unlisted
        // action code leaves it visible. The register code keeps the pager on its default page 0.
        if (actionCode == 0) {
            mWalkAroundTv.setVisibility(View.GONE);
            mFogotPassTv.setVisibility(View.VISIBLE);
            mLayoutAuth.setCurrentItem(1);
            mTvTitle.setText("登录");
        } else if (actionCode == AuthConstant.AUTH_LOGIN_REQUEST_CODE) {
            mWalkAroundTv.setVisibility(View.GONE);
            mLayoutAuth.setCurrentItem(1);
        } else if (actionCode == AuthConstant.AUTH_REGISTER_REQUEST_CODE) {
            mWalkAroundTv.setVisibility(View.GONE);
        }

        // Runs after the pager is set up, so any preview page it starts opens above the finished
        // auth screen.
        doExitPush();
    }

    /**
     * 执行退出app推送操作
     */
    private void doExitPush() {
        // The payload is a JSON string in "push_content"; without it nothing happens. A parse
        // failure, or a payload without an action code, throws inside the try and is caught there.
        mPushStr = getIntent().getStringExtra("push_content");
        if (mPushStr != null) {
            try {
                BaiDuPushVO baiDuPushVO = GsonUtil.fromJson(mPushStr, BaiDuPushVO.class);
                if (baiDuPushVO.getActionCode().equals("webPage")) {
                    Intent intent = new Intent(AuthActivity.this, PreviewWebActivity.class);
                    intent.putExtra("KEY_URL", baiDuPushVO.getAppUrl());
                    intent.putExtra("Title", "专题活动");
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Two separate reports are sent: one with the exception text and one with the raw
                // payload, so a malformed string can be inspected.
                CrashReport.postCatchedException(new Exception("AuthActivity:" + e.toString()));
                CrashReport.postCatchedException(new Exception("mPushStr:" + mPushStr));
            }
        }
    }

    @Override
    protected IAuthPresenter createPresenter() {
        // The activity serves as both the context and the IAuthView for the presenter.
        return new AuthPresenter(this, this);
    }

    @OnClick({R.id.tv_auth_fogot_pass, R.id.tv_auth_walk_about})
    public void onViewClicked(View view) {
        // Any exception from either branch is only logged, so a failing click leaves the screen
        // open instead of crashing it.
        try {
            switch (view.getId()) {
                case R.id.tv_auth_fogot_pass:// 忘记密码
                    startActivity(new Intent(this, AuthFindPassSendCodeActivity.class));
                    break;
                case R.id.tv_auth_walk_about:// 游客浏览
                    // 游客浏览之前清空本地保存的密码信息（退出登录）
                    AeduPreferenceUtils utils = new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.login");
                    // Clears the password kept in the same preference file where AuthLoginFragment
                    // stores userName and userPassword, then ends the current session before guest
                    // browsing.
                    utils.save("userPassword", "");
                    BLessonContext.getInstance().logout();
                    
                    // The timestamp is written only while the key is empty, so later guest
                    // sessions keep the first recorded time in "yyyy-MM-dd HH:mm:ss" form.
                    if(utils.getString(WALK_FIRST_TIME, "").isEmpty()){
                        // 获取当前时间并格式化
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date();
                        date.setTime(System.currentTimeMillis());
                        String format = sdf.format(date);
                        // 游客浏览，第一次
                        utils.save(WALK_FIRST_TIME, format);

                    }  
                    
                    // 游客浏览
                    startActivity(new Intent(this, MainActivity.class));
                    // Finishing removes this screen, so going back from MainActivity does not
                    // return to the auth pages.
                    finish();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("aa", Log.getStackTraceString(e));
        }

    }

    /**
     * 华为登录成功后的处理
     * 
     * @param loginVO
     */
    @Override
    public void loginByHuaweiSucc(LoginVO loginVO) {
        // 华为登录成功， 是否绑定手机号
        if (loginVO.isNeedBindMobile()) {
            // When the account still needs a phone number, the bind screen receives the stored
            // user-info JSON and the same action code, so it can continue the flow.
            Intent intent = new Intent(AuthActivity.this, BindPhoneNumActivity.class);
            intent.putExtra(HUAWEI_USERINFO_JSONSTRING, huaweiUserInfoJsonString);
            intent.putExtra("action_code", actionCode);
            startActivity(intent);
        } else {
            // 储存华为session
            new AeduPreferenceUtils(this, "com.ralrivel.blessonstu.huaweiSession").save("huaweiSession", loginVO.getKEYSESSIONID());
            if (loginVO.isNeedMoreInfo()) {
                // The grade list is serialized with fastjson and passed to the profile-completion
                // screen as a string extra.
                String gradeListStr = String.valueOf(JSON.toJSON(loginVO.getGradeList()));
                Intent intent = new Intent(AuthActivity.this, AuthImproveInfoActivity.class);
                intent.putExtra("gradeList", gradeListStr);
                intent.putExtra("action_code", actionCode);
                startActivity(intent);
            } else {
                ToastUtil.show(getResources().getString(R.string.login_success));
                Intent intent = new Intent(AuthActivity.this, MainActivity.class);
                intent.setClassName(getPackageName(), MainActivity.class.getName());
                // CLEAR_TASK together with NEW_TASK clears the existing task, so MainActivity
                // becomes the only screen in it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        // Every branch ends by closing this activity, whichever screen was started.
        finish();
    }

    /**
     * 华为登录失败原因
     * 
     * @param msg 失败信息提示
     */
    @Override
    public void loginByHuaweiFail(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * 网络数据请求结束
     */
    @Override
    public void requestFinish() {
        // Closes the shared loading dialog once the presenter's request has ended, whatever the
        // result.
        BLessonStuLoadingDialog.dismiss();
    }

    @OnClick(R.id.iv_back_arrow)
    public void onBackViewClicked() {
        // Unlike the hardware back key, the on-screen arrow always closes the screen.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The screen closes only when one marker extra holds its own key as its value; for example
        // "walkerLogin" set to "walkerLogin" finishes the activity. With neither marker the key is
        // consumed and the screen stays.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if((getIntent().getStringExtra(WALK_ABOUT_LOGIN) != null) && (getIntent().getStringExtra(WALK_ABOUT_LOGIN).equals(WALK_ABOUT_LOGIN))){
                finish();
                return true;
            }else if((getIntent().getStringExtra(AFTER_SPLASH_ACTIVITY) != null) && (getIntent().getStringExtra(AFTER_SPLASH_ACTIVITY).equals(AFTER_SPLASH_ACTIVITY))){
                finish();
                return true;
            }
            else{
                return true;
            }
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fixed two-page adapter; titleRes and fragments are parallel arrays indexed by page position,
     * and the page count comes from the fragments array.
     */
    private class AuthPagerAdapter extends FragmentPagerAdapter {
        private int[] titleRes = { R.string.register, R.string.login };
        private Class<?>[] fragments = new Class<?>[] { AuthRegisterFragment.class,AuthLoginFragment.class };

        public AuthPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mInstance.getString(titleRes[position]);
        }

        @Override
        public Fragment getItem(int position) {
            // Each new page fragment receives action_code in its arguments, where
            // AuthLoginFragment reads it in createView. FragmentPagerAdapter calls getItem only
            // when it has no fragment for that position yet.
            Fragment fragment = Fragment.instantiate(mInstance, fragments[position].getName());
            Bundle args = new Bundle();
            args.putInt("action_code", actionCode);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }

    @Override
    protected IAuthView createView() {
        // Returns the activity itself as the IAuthView, the same object given to the presenter.
        return AuthActivity.this;
    }
}
