/*
 * Hosts the app's four bottom tabs (study center, take course, class or discover, and mine) by
 * swapping one of four fragments into a single frame with fragment transactions, and tracks the
 * current tab in oldPosition. It also drives pop-up ads. When the window gains focus on tab 0 or
 * 1, AdService decides whether a popup is due, a click on the ad goes to the presenter, and
 * onAdClickedSuccess routes the user by the ad's action code to a course, list, web, prize or
 * coupon screen. Launch extras choose the first tab and the mine tab's red points, while
 * onNewIntent and onResume reselect tabs or forward a stored notification. A parental time-control
 * service stays bound for the activity's lifetime, and leaving the app takes two back presses
 * within two seconds.
 */
package com.ralrivel.blessonstu.modules.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.base.SimpleWebActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.service.IClazzService;
import com.ralrivel.blessonstu.modules.clazz.view.ClazzFragment;
import com.ralrivel.blessonstu.modules.clazz.vo.ThirdProgramDetailVO;
import com.ralrivel.blessonstu.modules.coupon.view.CouPonDetailsActivity;
import com.ralrivel.blessonstu.modules.coupon.view.CouPonListActivity;
import com.ralrivel.blessonstu.modules.main.presenter.IMainPresenter;
import com.ralrivel.blessonstu.modules.main.presenter.MainPresenter;
import com.ralrivel.blessonstu.modules.main.service.AdService;
import com.ralrivel.blessonstu.modules.main.view.IMainView;
import com.ralrivel.blessonstu.modules.mine.manager.ProtectEyeSettingHelper;
import com.ralrivel.blessonstu.modules.mine.parentcontrol.TimeLengthControlService;
import com.ralrivel.blessonstu.modules.mine.view.MineFragment;
import com.ralrivel.blessonstu.modules.push.NoticreInfoActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.StudyCenterIndexFragment;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementActionEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseHomeFragment;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.LuckDrawActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.PreviewWebActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.SubjectAndPublicCourseActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.TakeCourseFragment;
import com.ralrivel.blessonstu.modules.takecourse.view.TrailCoursesActivity;
import com.ralrivel.blessonstu.modules.takecourse.vo.CheckUserCouponVO;
import com.ralrivel.blessonstu.utils.ChannelUtil;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.ApiServiceManager;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.image.loader.AeduImageLoaderFactory;
import net.ralrivel.aedu.manager.AeduActivityManager;
import net.ralrivel.aedu.utils.AeduPreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 主Tab页面
 */
public class MainActivity extends BaseActivity<IMainView, IMainPresenter> implements IMainView {
    /**
     * Views bound by ButterKnife.bind in onCreate. Each of the four tabs has a container, an icon
     * whose selected state drives its selector drawable, and a label whose color marks the active
     * tab.
     */
    @BindView(R.id.rg_mainactivity_tabcontrol)
    RadioGroup tabcontrolRg;
    @BindView(R.id.rl_mainactivity_study_tab)
    RelativeLayout studyTabRl;
    @BindView(R.id.iv_mainactivity_study)
    ImageView studyIv;
    @BindView(R.id.tv_mainactivity_study)
    TextView studyTv;
    @BindView(R.id.rl_mainactivity_takecourse_tab)
    RelativeLayout takecourseTabRl;
    @BindView(R.id.iv_mainactivity_takecourse)
    ImageView takecourseIv;
    @BindView(R.id.tv_mainactivity_takecourse)
    TextView takecourseTv;
    @BindView(R.id.rl_mainactivity_classcircle_tab)
    RelativeLayout classcircleTabRl;
    @BindView(R.id.iv_mainactivity_classcircle)
    ImageView classcircleIv;
    @BindView(R.id.tv_mainactivity_classcircle)
    TextView classcircleTv;
    @BindView(R.id.rl_mainactivity_mine_tab)
    RelativeLayout mineTabRl;
    @BindView(R.id.iv_mainactivity_mine)
    ImageView mineIv;
    @BindView(R.id.tv_mainactivity_mine)
    TextView mineTv;
    /**
     * Single container that onTabChange fills with the fragment of the chosen tab, replacing
     * whatever it held.
     */
    @BindView(R.id.frl_fragment_show)
    FrameLayout mFragmentShowFrl;
    private TakeCourseFragment takeCourseFragment;
    private MineFragment mineFragment;
    private StudyCenterIndexFragment mStudyCenterIndexFragment;
    private ClazzFragment classFragment;
    private View parent;
    /**
     * Holds the four tab fragments in fixed order: 0 study center, 1 take course, 2 class, 3 mine.
     * setSelectedTab numbers and oldPosition use the same indices.
     */
    private List<Fragment> mFragments;
    private CustomViewPagerAdapter mPagerAdapter;
    public static final String INTENT_FROM = "from";
    public static final String FROM_CLAZZ_CHAT = "from_clazz_chat";
    public static final String FROM_CLAZZ_SYSTEM_NEWS = "from_clazz_system_news";
    public static final String FROM_QUESTION_ACTIVITY = "from_question_activity";
    public static final String FROM_WEB_TO_TAKE_CLASS = "from_web_to_take_class";
    public static final String FROM_WEB_TO_LEARN = "from_web_to_learn";
    /**
     * Set to each newly created MainActivity in onCreate, so other code can reach the running
     * instance statically.
     */
    public static MainActivity Instance;


    /**
     * Flags from the launch intent, read once in onCreate. isMineTab opens the mine tab first, and
     * the two point flags are passed to the mine fragment each time the mine tab is shown.
     */
    boolean isMineTab;
    boolean isShowGiftPoint;
    boolean isShowCouponPoint;
    /**
     * Launch flag passed to TakeCourseFragment.newInstance when initView builds the fragments.
     */
    private boolean showRegisterTag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        parent = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        setContentView(R.layout.activity_main);
        // Binding has to happen before initView, which reaches the bound tab views through
        // onTabChange; calling them earlier would hit null fields.
        ButterKnife.bind(this);

        isMineTab = getIntent().getBooleanExtra("isMineTab", false);
        isShowGiftPoint = getIntent().getBooleanExtra("isShowGiftPoint", false);
        isShowCouponPoint = getIntent().getBooleanExtra("isShowCouponPoint", false);

        showRegisterTag = getIntent().getBooleanExtra("showRegisterTag", false);

        initView();
        // Reapplies the eye-protection setting through its helper, using the application instance
        // rather than this activity.
        ProtectEyeSettingHelper.getInstance().reOpen(BLessonStuApp.getInstance());
        // Bound with BIND_AUTO_CREATE, so the service is created if needed and stays bound until
        // onDestroy calls unbindService. The connection callbacks below do nothing with the
        // binder.
        Intent intent = new Intent(MainActivity.this, TimeLengthControlService.class);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Kept as a field because unbindService must receive the same ServiceConnection instance that
     * bindService was given.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }
    };

    @Override
    protected IMainPresenter createPresenter() {
        // The presenter receives this activity both as its context and as its IMainView.
        return new MainPresenter(this, this);
    }

    @Override
    protected IMainView createView() {
        return this;
    }

    /**
     * Builds the tab fragments and opens the first tab. That tab is the mine tab only when login
     * info exists and isMineTab was passed; otherwise it is the take-course tab. AdService is
     * seeded with the login's pop ads only when login info exists, so showAd's later checks start
     * from that list.
     */
    protected void initView() {
        mFragments = new ArrayList<>();
        takeCourseFragment = TakeCourseFragment.newInstance(showRegisterTag);
        classFragment = new ClazzFragment();
        mineFragment = new MineFragment();
        mStudyCenterIndexFragment = StudyCenterIndexFragment.newInstance();

        mFragments.add(mStudyCenterIndexFragment);
        mFragments.add(takeCourseFragment);
        mFragments.add(classFragment);
        mFragments.add(mineFragment);
        FragmentManager fm = getSupportFragmentManager();
        mPagerAdapter = new CustomViewPagerAdapter(fm);

        if (BLessonContext.getInstance().getLoginInfo() != null) {
            AdService.getInstance().init(BLessonContext.getInstance().getLoginInfo().getPopAdvertisements());
            if (isMineTab) {
                onTabChange(R.id.rl_mainactivity_mine_tab);
            } else {
                onTabChange(R.id.rl_mainactivity_takecourse_tab);
                // Shows a loading dialog that the delayed task below dismisses after 2000 ms.
                BLessonStuLoadingDialog.show(MainActivity.this);
                // onTabChange notifies iTakeCourseFragmentStartListener only if it is already set,
                // which may not be the case this early. After 2000 ms the listener gets
                // onStartFragment(0, "") if it has been registered by then and tab 1 is still
                // current. The dialog is dismissed either way.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (iTakeCourseFragmentStartListener != null && oldPosition == 1) {
                                    iTakeCourseFragmentStartListener.onStartFragment(0, "");
                                }
                                BLessonStuLoadingDialog.dismiss();
                            }
                        });

                    }
                }, 2000);
            }
        } else {
            // Without login info the take-course tab always opens first, with the same delayed
            // start call as above; AdService is not initialised on this path.
            onTabChange(R.id.rl_mainactivity_takecourse_tab);
            BLessonStuLoadingDialog.show(MainActivity.this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (iTakeCourseFragmentStartListener != null && oldPosition == 1) {
                                iTakeCourseFragmentStartListener.onStartFragment(0, "");
                            }
                            BLessonStuLoadingDialog.dismiss();
                        }
                    });

                }
            }, 2000);
        }
        // Tab 2's label and icon depend on the login's isWhaleplay flag. Without login info the
        // discover variant is used.
        if (BLessonContext.getInstance().getLoginInfo() != null && BLessonContext.getInstance().getLoginInfo().isWhaleplay()) {
            classcircleTv.setText("AI精准练");
            classcircleIv.setImageDrawable(getResources().getDrawable(R.drawable.bg_main_ai_selector));
        } else {
            classcircleTv.setText("发现");
            classcircleIv.setImageDrawable(getResources().getDrawable(R.drawable.bg_main_find_selector));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics resume, paired with MobclickAgent.onPause in onPause so the session timing
        // covers the time this screen is visible.
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "1-Android-Main");
        // This reads the intent the activity was launched with. onNewIntent never calls setIntent,
        // so the extra is removed once used and tab 0 is reselected only on the first resume.
        if (getIntent().getBooleanExtra("seleteHomeFragment", false)) {
            getIntent().removeExtra("seleteHomeFragment");
            setSelectedTab(0);
        }
        //通知的相关
        AeduPreferenceUtils pref = new AeduPreferenceUtils(this, "com.ralrivel.blessonstu.notify.");
        boolean isNeedIntent = pref.getBoolean("com.ralrivel.blessonstu.notify.needIntentnotice", false);
        if (isNeedIntent) {
            Intent intent1 = new Intent();
            intent1.setClass(MainActivity.this, NoticreInfoActivity.class);
            String actionCode = pref.getString("com.ralrivel.blessonstu.notify.actionCode", "");
            String trainActivityId = pref.getString("com.ralrivel.blessonstu.notify.trainActivityId", "");
            String trainId = pref.getString("com.ralrivel.blessonstu.notify.trainId", "");
            String activityName = pref.getString("com.ralrivel.blessonstu.notify.activityName", "");
            String productId = pref.getString("com.ralrivel.blessonstu.notify.productId", "");
            String appUrl = pref.getString("com.ralrivel.blessonstu.notify.appUrl", "");
            intent1.putExtra("actionCode", actionCode);
            intent1.putExtra("trainActivityId", trainActivityId);
            intent1.putExtra("trainId", trainId);
            intent1.putExtra("activityName", activityName);
            intent1.putExtra("productId", productId);
            intent1.putExtra("appUrl", appUrl);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
            // Clearing the flag after starting the activity makes each stored notification open at
            // most once, even across later resumes.
            pref.save("com.ralrivel.blessonstu.notify.needIntentnotice", false);
        }
    }

    /**
     * on window focus has changed
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Pop ads appear only when the window gains focus on tab 0 (study) or tab 1 (take course).
        // Tabs 2 and 3, and the initial -1, show none. AdService.isShow decides whether an ad of
        // that type is still due.
        if (hasFocus) {
            if (oldPosition == 0) {
                showAd(AdTypeEnum.MobileStudyIndexPopup);
            } else if (1 == oldPosition) {
                showAd(AdTypeEnum.MobileSaleCenterPopup);
            }
        }
    }

    /**
     * 接收消息跳转
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each known from value selects a tab: chat or question to 2, system news or web-to-learn
        // to 0, web-to-take-class to 1. A missing, empty or unknown value leaves the current tab
        // unchanged.
        String from = intent.getStringExtra(INTENT_FROM);
        if (!TextUtils.isEmpty(from) && (from.equals(FROM_CLAZZ_CHAT) || from.equals(FROM_QUESTION_ACTIVITY))) {
            setSelectedTab(2);
        } else if (!TextUtils.isEmpty(from) && from.equals(FROM_CLAZZ_SYSTEM_NEWS)) {
            setSelectedTab(0);
        } else if (!TextUtils.isEmpty(from) && from.equals(FROM_WEB_TO_TAKE_CLASS)) {
            setSelectedTab(1);
        } else if (!TextUtils.isEmpty(from) && from.equals(FROM_WEB_TO_LEARN)) {
            setSelectedTab(0);
        }
    }

    /**
     * All four tab containers share this handler; the clicked view's id picks the case in
     * onTabChange.
     */
    @OnClick({R.id.rl_mainactivity_study_tab, R.id.rl_mainactivity_takecourse_tab,
            R.id.rl_mainactivity_classcircle_tab, R.id.rl_mainactivity_mine_tab})
    public void onViewClicked(View view) {
        onTabChange(view.getId());
    }

    /**
     * Index of the tab now shown, -1 until the first onTabChange. The take-course case reads the
     * old value before updating it, and onWindowFocusChanged and the delayed start task test it.
     */
    private int oldPosition = -1;

    /**
     * Switches to the tab whose container id is given. It marks that icon selected, colors that
     * label 2fa2f6 and the others 333, and replaces the frame's content with the matching
     * mFragments entry. commitAllowingStateLoss lets the switch run even after the activity's
     * state has been saved, at the cost of the change not being kept in that saved state. An
     * unknown id changes nothing.
     */
    private void onTabChange(int id) {
        switch (id) {
            case R.id.rl_mainactivity_study_tab:
                studyIv.setSelected(true);
                takecourseIv.setSelected(false);
                classcircleIv.setSelected(false);
                mineIv.setSelected(false);
                studyTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_2fa2f6));
                classcircleTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
                takecourseTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
                mineTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
                oldPosition = 0;
                getSupportFragmentManager().beginTransaction().replace(R.id.frl_fragment_show, mFragments.get(0)).commitAllowingStateLoss();
                break;
            case R.id.rl_mainactivity_takecourse_tab:
                studyIv.setSelected(false);
                takecourseIv.setSelected(true);
                classcircleIv.setSelected(false);
                mineIv.setSelected(false);
                studyTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
                takecourseTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_2fa2f6));
                classcircleTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
                mineTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
                getSupportFragmentManager().beginTransaction().replace(R.id.frl_fragment_show, mFragments.get(1)).commitAllowingStateLoss();
                // These two listener calls run only when arriving from another tab (oldPosition !=
                // 1), so they must stay before oldPosition is set to 1. Reselecting tab 1 skips
                // them but still calls takeCourseFragment.onTabChange.
                if (iTakeCourseFragmentStartListener != null && oldPosition != 1) {
                    iTakeCourseFragmentStartListener.onStartFragment(0, "");
                }
                if (iTakeCourseFragmentStartListener != null && oldPosition != 1) {
                    iTakeCourseFragmentStartListener.onSelectedTab(0, "");
                }
                oldPosition = 1;
                takeCourseFragment.onTabChange();
                break;
            case R.id.rl_mainactivity_classcircle_tab:
                studyIv.setSelected(false);
                takecourseIv.setSelected(false);
                classcircleIv.setSelected(true);
                mineIv.setSelected(false);
                studyTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
                classcircleTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_2fa2f6));
                takecourseTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
                mineTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
                getSupportFragmentManager().beginTransaction().replace(R.id.frl_fragment_show, mFragments.get(2)).commitAllowingStateLoss();
                oldPosition = 2;
                break;
            case R.id.rl_mainactivity_mine_tab:
                studyIv.setSelected(false);
                takecourseIv.setSelected(false);
                classcircleIv.setSelected(false);
                mineIv.setSelected(true);
                studyTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
                classcircleTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
                takecourseTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
                mineTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_2fa2f6));
                getSupportFragmentManager().beginTransaction().replace(R.id.frl_fragment_show, mFragments.get(3)).commitAllowingStateLoss();
                // The mine fragment is told of every selection, including a reselection of the
                // mine tab.
                mineFragment.onTabChange();
                oldPosition = 3;
                // Reapplies the red points from the launch-intent flags each time the mine tab
                // opens, since the two fields never change after onCreate.
                setShowRedPoint(isShowGiftPoint, isShowCouponPoint);
                break;
        }
    }


    /**
     * Replaces the container with the mine fragment (index 3). It then marks the mine tab
     * as selected and sets oldPosition to 3.
     */
    public void getGift(boolean isShowgift, boolean isShowcoupon) {
        // onTabChange already applies the launch-intent red points. The setRedPoint call at the
        // end then replaces them with this call's arguments, so the caller's flags win.
        onTabChange(R.id.rl_mainactivity_mine_tab);

        studyIv.setSelected(false);
        takecourseIv.setSelected(false);
        classcircleIv.setSelected(false);
        mineIv.setSelected(true);
        studyTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
        classcircleTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
        takecourseTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_333));
        mineTv.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_2fa2f6));
        oldPosition = 3;
        mineFragment.setRedPoint(isShowgift, isShowcoupon);
    }

    public void setShowRedPoint(boolean isShowgift, boolean isShowcoupon) {
        // Passes both flags straight to the mine fragment, which decides how the points are drawn.
        mineFragment.setRedPoint(isShowgift, isShowcoupon);
    }

    /**
     * 设置选中的底部Table
     *
     * @param num
     */
    public void setSelectedTab(int num) {
        // Maps tab numbers 0 to 3 to their container ids for onTabChange; any other number is
        // ignored.
        switch (num) {
            case 0:
                onTabChange(R.id.rl_mainactivity_study_tab);
                break;
            case 1:
                onTabChange(R.id.rl_mainactivity_takecourse_tab);
                break;
            case 2:
                onTabChange(R.id.rl_mainactivity_classcircle_tab);
                break;
            case 3:
                onTabChange(R.id.rl_mainactivity_mine_tab);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Pager adapter that serves fragments straight from mFragments, so its count and order follow
     * that list.
     */
    class CustomViewPagerAdapter extends FragmentStatePagerAdapter {

        public CustomViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * Callback that a take-course fragment registers through setITakeCourseFragmentStartListener.
     * This activity calls both methods with num 0 and a single empty-string argument.
     */
    public interface ITakeCourseFragmentStartListener {
        void onSelectedTab(int num, Object... args);

        void onStartFragment(int num, Object... args);
    }

    /**
     * Null until registered. Every call site checks for null first, so no callback is made before
     * registration.
     */
    public ITakeCourseFragmentStartListener iTakeCourseFragmentStartListener;

    public void setITakeCourseFragmentStartListener(ITakeCourseFragmentStartListener iTakeCourseFragmentStartListener) {
        this.iTakeCourseFragmentStartListener = iTakeCourseFragmentStartListener;
    }

    /**
     * Opens a connection to imageUri and decodes the response body synchronously, so it blocks the
     * calling thread for the whole download. Any exception, including a malformed or non-HTTP URL,
     * gives null, and decodeStream also returns null when the bytes are not an image. The stream
     * and connection are closed in finally either way.
     */
    public static Bitmap getbitmap(String imageUri) {//This method is used to create the Bitmap and return it.
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(imageUri);//This gets the image from the URL on the server.
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Double-back flag, true for 2000 ms after the first back press; mHandler clears it when the
     * delayed message arrives.
     */
    private static boolean isExit = false;
    /**
     * Handler on the looper of the thread that constructs the activity. Any message it receives
     * resets isExit.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the default back handling never finishes this activity;
        // exit decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    //退出
    private void exit() {
        ChannelUtil.getChannel(mInstance);
        // Example: a press at t=0 shows the toast and schedules the reset for t=2000 ms. A second
        // press at t=1500 ms finds isExit true, moves the task to the back and finishes every
        // activity held by AeduActivityManager. A press after t=2000 ms starts the cycle over.
        if (!isExit) {
            isExit = true;
            ToastUtil.show(getResources().getString(R.string.one_more_click_to_exit));
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            moveTaskToBack(true);
            AeduActivityManager.getInstance().finishAllActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the connection bound in onCreate and dismisses any ad popup, so the popup does
        // not outlive the activity's window.
        unbindService(connection);
        if (mAdPop != null) {
            mAdPop.dismiss();
        }
    }

    /**
     * Current ad popup. showActivateSuccessPop replaces it, and its click handlers and onDestroy
     * dismiss it.
     */
    private PopupWindow mAdPop;

    /**
     * start ad pop
     *
     * @param adType
     */
    private void showAd(AdTypeEnum adType) {
        // A popup is shown only when login info is present, AdService reports this ad type's label
        // as due, and the activity is not finishing.
        if (BLessonContext.getInstance().getLoginInfo() != null && AdService.getInstance().isShow(adType.getLabel()) && !mInstance.isFinishing()) {
            showActivateSuccessPop(adType, BLessonContext.getInstance().getLoginInfo().getStudent().getId());
        }
    }

    /**
     * Builds a full-screen popup centred over mContentContainerRl and fills it with the image of
     * the login's pop ad for this type.
     */
    private void showActivateSuccessPop(AdTypeEnum adType, String studentId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.pop_common_ad_alert, null, true);
        // A popup still on screen is dismissed before the field is replaced, so at most one ad
        // popup is visible at a time.
        if (mAdPop != null && mAdPop.isShowing()) {
            mAdPop.dismiss();
        }
        // The trailing true makes the popup focusable. Together with the background drawable and
        // setOutsideTouchable below, this lets the platform dismiss it on outside touches.
        mAdPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(this, R.color.common_main_color_transparent));
        mAdPop.setOutsideTouchable(true);
        mAdPop.setBackgroundDrawable(dw);
        mAdPop.showAtLocation(mContentContainerRl, Gravity.CENTER, 0, 0);
        ImageView adImageIv = view.findViewById(R.id.iv_ad_alert_img);
        List<AdvertisementEntity> ads = BLessonContext.getInstance().getLoginInfo().getPopAdvertisements();
        String path = null;
        // Scans every pop ad and keeps the last one whose position type equals this ad type's
        // label. If none matches, path stays null and only the placeholder is shown.
        for (AdvertisementEntity ad : ads) {
            if (ad.getPositionType() == adType.getLabel()) {
                path = ad.getAbsImagePath();
            }
        }
        // The placeholder is set first so the image view is not empty while loading or when no
        // path is found; the loader also falls back to it on error.
        adImageIv.setImageResource(R.mipmap.ic_default_drawable_place);
        if (path != null) {
            AeduImageLoaderFactory.getDefault()
                    .load(Uri.parse(path))
                    .error(getResources().getDrawable(R.mipmap.ic_default_drawable_place))
                    .into(this, adImageIv);
        }
        // Local reference used by the lambdas below to reach the popup field and the presenter.
        MainActivity activity = this;
        // Clicking the image passes every pop ad of this type to the presenter with its
        // advertisement and position ids, then closes the popup. The isShowing check makes a click
        // on an already-dismissed popup do nothing.
        view.findViewById(R.id.iv_ad_alert_img).setOnClickListener(v -> {
            if (activity.mAdPop != null && activity.mAdPop.isShowing()) {//更新广告点击信息
                List<AdvertisementEntity> advertisementEntities = BLessonContext.getInstance().getLoginInfo().getPopAdvertisements();
                for (AdvertisementEntity data : advertisementEntities) {
                    if (data.getPositionType() == adType.getLabel()) {
                        activity.getPresenter().updateAdvertisementClickedCount(data.getAdvertisementId(), data.getPositionId(), data);
                    }
                }
                activity.mAdPop.dismiss();
            }
        });

        // The close button and the surrounding area each just dismiss the popup when it is
        // showing.
        view.findViewById(R.id.iv_ad_alert_dismiss).setOnClickListener(v -> {
            if (activity.mAdPop != null && activity.mAdPop.isShowing()) {
                activity.mAdPop.dismiss();
            }
        });
        view.findViewById(R.id.rl_ad_alert_side).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdPop != null && mAdPop.isShowing()) {
                    mAdPop.dismiss();
                }
            }
        });
    }


    @Override
    public void onAdClickedSuccess(AdvertisementEntity entity) {
        // Routes a clicked pop ad by its action code, falling back to the ad URL when the code is
        // empty. Every branch up to excellentSubjectList first updates AdService with true for the
        // ad's position type; AppPrize, goThirdPart and CouponDetail do not. A non-empty action
        // code matching none of the branches does nothing.
        Intent intent = new Intent();
        if (TextUtils.isEmpty(entity.getActionCode()) && TextUtils.isEmpty(entity.getUrl())) {
            // No action code and no URL: only AdService is updated, and nothing opens.
            AdService.getInstance().update(AdTypeEnum.parse(entity.getPositionType()).getLabel(), true);
        } else if (TextUtils.isEmpty(entity.getActionCode()) && !TextUtils.isEmpty(entity.getUrl())) {
            AdService.getInstance().update(AdTypeEnum.parse(entity.getPositionType()).getLabel(), true);
            intent.setClass(MainActivity.this, PreviewWebActivity.class);
            intent.putExtra("KEY_URL", entity.getUrl());
            intent.putExtra("Title", "专题活动");
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("productDetail")) {
            AdService.getInstance().update(AdTypeEnum.parse(entity.getPositionType()).getLabel(), true);
            // paramJson is parsed into AdvertisementActionEntity to get the product id for the
            // course page.
            AdvertisementActionEntity adEntity = GsonUtil.fromJson(entity.getParamJson(), AdvertisementActionEntity.class);
            intent.setClass(MainActivity.this, CourseInfoActivity.class);
            intent.putExtra("productId", adEntity.getProductId());
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("inviteTrainList")) {
            AdService.getInstance().update(AdTypeEnum.parse(entity.getPositionType()).getLabel(), true);
            intent.setClass(MainActivity.this, TrailCoursesActivity.class);
            intent.putExtra("trailcourse_organization_code", BLessonContext.getInstance().getLoginInfo().getStudent().getOrganizationCode());
            intent.putExtra("trailcourse_gradecode", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode());
            intent.putExtra("trailcourse_gradename", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeName());
            // Opened with request code TRAIL_COURSE_REQUEST_CODE, so the result comes back to onActivityResult.
            startActivityForResult(intent, CourseHomeFragment.TRAIL_COURSE_REQUEST_CODE);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("trialList")) {
            // The list actions share SubjectAndPublicCourseActivity and differ only by coursetype:
            // publicList 0, subjectList 1, trialList 2, productGroupDetail 3, excellentList 4.
            // Each also passes the student's grade name, grade code and organization code.
            AdService.getInstance().update(AdTypeEnum.parse(entity.getPositionType()).getLabel(), true);
            intent.setClass(MainActivity.this, SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeName());
            intent.putExtra("gradeCode", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode());
            intent.putExtra("organizationCode", BLessonContext.getInstance().getLoginInfo().getStudent().getOrganizationCode());
            intent.putExtra("coursetype", 2);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("excellentList")) {
            AdService.getInstance().update(AdTypeEnum.parse(entity.getPositionType()).getLabel(), true);
            intent.setClass(MainActivity.this, SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeName());
            intent.putExtra("gradeCode", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode());
            intent.putExtra("organizationCode", BLessonContext.getInstance().getLoginInfo().getStudent().getOrganizationCode());
            intent.putExtra("coursetype", 4);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("publicList")) {
            AdService.getInstance().update(AdTypeEnum.parse(entity.getPositionType()).getLabel(), true);
            intent.setClass(MainActivity.this, SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeName());
            intent.putExtra("gradeCode", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode());
            intent.putExtra("organizationCode", BLessonContext.getInstance().getLoginInfo().getStudent().getOrganizationCode());
            intent.putExtra("coursetype", 0);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("subjectList")) {
            AdService.getInstance().update(AdTypeEnum.parse(entity.getPositionType()).getLabel(), true);
            intent.setClass(MainActivity.this, SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeName());
            intent.putExtra("gradeCode", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode());
            intent.putExtra("organizationCode", BLessonContext.getInstance().getLoginInfo().getStudent().getOrganizationCode());
            intent.putExtra("coursetype", 1);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("productGroupDetail")) {
            AdService.getInstance().update(AdTypeEnum.parse(entity.getPositionType()).getLabel(), true);
            intent.setClass(MainActivity.this, SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeName());
            intent.putExtra("gradeCode", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode());
            intent.putExtra("organizationCode", BLessonContext.getInstance().getLoginInfo().getStudent().getOrganizationCode());
            intent.putExtra("coursetype", 3);
            // productGroupId and productGroupName are read from paramJson only when present. A
            // missing key or unparsable JSON leaves that extra null, but the page still opens.
            String id = null;
            String title = null;
            String json = entity.getParamJson();
            try {
                JSONObject obj = new JSONObject(json);
                if (obj.has("productGroupId")) {
                    id = obj.getString("productGroupId");
                }
                if (obj.has("productGroupName")) {
                    title = obj.getString("productGroupName");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent.putExtra("productGroupId", id);
            intent.putExtra("groupedProductTitle", title);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("excellentSubjectList")) {
            AdService.getInstance().update(AdTypeEnum.parse(entity.getPositionType()).getLabel(), true);
            String json = entity.getParamJson();
            String code = null;
            try {
                JSONObject obj = new JSONObject(json);
                if (obj.has("specialtyCode")) {
                    code = obj.getString("specialtyCode");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Instead of opening a screen, this switches to tab 1 and asks the take-course
            // fragment to select the specialty code. The code is null if paramJson lacks it or
            // fails to parse.
            onTabChange(R.id.rl_mainactivity_takecourse_tab);
            takeCourseFragment.setSelectSub(code);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("AppPrize")) {
            // The prize page gets the ad URL plus the student's grade and organization, with no
            // AdService update.
            intent.setClass(MainActivity.this, LuckDrawActivity.class);
            intent.putExtra("url", entity.getUrl());
            intent.putExtra("gradeName", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeName());
            intent.putExtra("gradeCode", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode());
            intent.putExtra("organizationCode", BLessonContext.getInstance().getLoginInfo().getStudent().getOrganizationCode());
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("goThirdPart")) {
            // Looks up the third-party program using the ad's advertisementId, sent as
            // thirdProgId. The page opens asynchronously when the response arrives:
            // SimpleWebActivity gets the body's url, or a toast is shown if that url is empty.
            Map<String, String> parms = new HashMap<>();
            parms.put("thirdProgId", entity.getAdvertisementId());
            ApiServiceManager.getService(IClazzService.class)
                    .thirdProgramDetail(parms)
                    .enqueue(new CommonCallback<ThirdProgramDetailVO>() {
                        @Override
                        public void onResponse(Response<ThirdProgramDetailVO> response) {
                            String link = response.body().getUrl();
                            if (TextUtils.isEmpty(link)) {
                                ToastUtil.show("链接错误");
                            } else {
                                SimpleWebActivity.start(MainActivity.this, link, "no");
                            }
                        }
                    });
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("CouponDetail")) {
            // Without a coupon id nothing happens. Otherwise checkUserCoupon decides the page:
            // flag 1 opens the coupon's detail by couponItemId, and any other flag opens the
            // coupon list. The intent created at the top of the method is reused inside the
            // callback.
            AdvertisementActionEntity adEntity = GsonUtil.fromJson(entity.getParamJson(), AdvertisementActionEntity.class);
            String aCouponId = adEntity.getCouponId();
            if (!TextUtils.isEmpty(aCouponId)) {
                Map<String, String> params = new HashMap<>();
                params.put("couponId", aCouponId);
                ApiServiceManager.getService(ITakeCourseService.class)
                        .checkUserCoupon(params)
                        .enqueue(new CommonCallback<CheckUserCouponVO>() {
                            @Override
                            public void onResponse(Response<CheckUserCouponVO> response) {
                                CheckUserCouponVO data = response.body();
                                if (1 == data.getFlag()) {//有数据
                                    intent.setClass(MainActivity.this, CouPonDetailsActivity.class);
                                    intent.putExtra("id", data.getCouponItemId());
                                } else {
                                    intent.setClass(MainActivity.this, CouPonListActivity.class);
                                }
                                startActivity(intent);
                            }
                        });

            }
        }
    }

    /**
     * Failures are ignored: nothing is shown and AdService is not updated.
     */
    @Override
    public void onAdClickedFailsure(AdvertisementEntity entity) {

    }
}
