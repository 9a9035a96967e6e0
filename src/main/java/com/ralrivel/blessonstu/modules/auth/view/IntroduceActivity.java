/*
 * Entry screen with an image pager and a two-second countdown; when the countdown ends, or the
 * button or countdown text is tapped, jumpToNext decides where the user goes. The countdown is
 * started in onResume and cancelled in onPause, so each return to the screen begins a fresh two
 * seconds. jumpToNext goes straight to MainActivity when a stored session id exists, else to
 * QuickLoginActivity when the one-login pre-fetch is valid, else to CodeLoginActivity, and
 * finishes this screen on every path. Page auto-scroll runs on a self-reposting Handler task that
 * onDestroy removes.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.SimpleBaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.utils.DownCounter;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.geetest.onelogin.OneLoginHelper;
import com.umeng.analytics.MobclickAgent;

public class IntroduceActivity extends SimpleBaseActivity {
    private IntroduceActivity mContext;
    private ViewPager mViewpager;
    /**
     * One drawable per pager page; getCount returns this length, and with a single entry the
     * auto-scroll runnable is never posted.
     */
    private int[] imgArr={R.drawable.splash_logo};
    private Button mNextBtn;
    /**
     * Page index kept current by the page-change listener and advanced by the auto-scroll
     * runnable.
     */
    private int currectPosition = 0;
    private TextView mDownTv;
    private DownCounter mDownCounter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_introduce);
        initView();
    }

    /**
     * 开启倒计时
     */
    public void startConter(){
        // A counter left from an earlier onResume is stopped before a new one replaces the field,
        // so the old one is not left running.
        if (mDownCounter!=null){
            mDownCounter.cancel();
        }
        //倒计时两秒
        mDownCounter = new DownCounter(2, new DownCounter.Listener(){
            @Override
            public void onTick(int i) {
                // Shows the tick value followed by 秒, e.g. a tick of 1 shows "1秒".
                mDownTv.setText(i+"秒");
            }

            @Override
            public void onComplete() {
                // Countdown end routes the same way as a tap, but with false so no click event is
                // logged.
                jumpToNext(false);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCanceled() {
            }
        });

        mDownCounter.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mDownCounter is already set here because onResume calls startConter before any pause;
        // cancelling keeps the countdown from navigating while the screen is in the background.
        mDownCounter.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(BLessonStuApp.getInstance(),"0-Android-Introduce");//0-Android-Introduce -- 选择登录方式界面——出现
        OneLoginHelper.with().register(""); //初始化sdk
        // Started after the SDK register call, so every return to this screen restarts the full
        // two seconds.
        startConter();
    }

    /**
     * isClick only controls the analytics event; the routing below is the same for taps and for
     * the countdown end.
     */
    public void jumpToNext(boolean isClick){
        if (isClick) {
            MobclickAgent.onEvent(BLessonStuApp.getInstance(), "0-Android-UseNow");//0-Android-UseNow -- 选择登录方式界面——立即使用按钮——点击
        }
        //已有会话则直接进入首页
        if (BLessonContext.getInstance().getLoginInfo() != null &&
                !TextUtils.isEmpty(BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID())) {
            Intent intentMain = new Intent(mContext , MainActivity.class);
            intentMain.setClassName(getPackageName() , MainActivity.class.getName());
            // CLEAR_TASK together with NEW_TASK makes MainActivity the root of a fresh task,
            // dropping this screen and anything under it from the back stack.
            intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentMain);
            finish();
            return;
        }
        if (OneLoginHelper.with().isPreGetTokenResultValidate()){ //如果当前有预取号，如果预取号成功则调起授权页
            startActivity(new Intent(mContext, QuickLoginActivity.class));
            finish();
        }else {
            startActivity(new Intent(mContext, CodeLoginActivity.class));
            finish();
        }
    }


    private void initView() {
        mViewpager = (ViewPager) findViewById(R.id.vp_introduce_ad);
        mNextBtn = findViewById(R.id.btn_introduce_next);
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToNext(true);
            }
        });
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return IntroduceFragment.newInstance(imgArr[i]);
            }

            @Override
            public int getCount() {
                return imgArr.length;
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                currectPosition = i;
            }
        });
        // Auto-scroll only starts with more than one page; once posted, the runnable reposts
        // itself every 2000 ms.
        if (imgArr.length > 1){
            handler.postDelayed(runnable , 0);
        }
        mDownTv = findViewById(R.id.tv_introduce_downTv);
        mDownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToNext(true);
            }
        });
    }

    Handler handler  = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每隔2s循环执行run方法
            mViewpager.setCurrentItem((currectPosition++)%3);
            handler.postDelayed(this, 2000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending callback ends the self-reposting loop, which would otherwise keep
        // calling setCurrentItem on mViewpager after the activity is destroyed.
        handler.removeCallbacks(runnable);
        runnable = null;
    }
}
