/*
 * Shows one course product's detail page. It reads the product id and an order flag from the
 * intent, and on each resume it asks the presenter for product detail, which returns through
 * initProductDetailData to fill the prices, the three-page pager and the bottom bar. The buy
 * button branches on bought state, login and the OEM-card flag into presenter calls whose results
 * come back through initPurchaseSuccess, oemTimeout or jumpToInfo. Login and payment results
 * return through onActivityResult. A Handler-timed consult prompt is rescheduled after detail
 * loads and appears only while the activity is resumed.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.base.SimpleWebActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.consult.view.ConsultActivity;
import com.ralrivel.blessonstu.modules.coupon.widget.ScalePagerTitleView;
import com.ralrivel.blessonstu.modules.pay.constant.PayConstant;
import com.ralrivel.blessonstu.modules.pay.service.IPayService;
import com.ralrivel.blessonstu.modules.pay.view.CreateOrderActivity;
import com.ralrivel.blessonstu.modules.pay.view.ExistedOrderActivity;
import com.ralrivel.blessonstu.modules.pay.vo.PurchaseVo;
import com.ralrivel.blessonstu.modules.professor.view.ProfessorCourseActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.UserTopicInfoActivity;
import com.ralrivel.blessonstu.modules.takecourse.adapter.CustomViewPagerAdapter;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.modules.takecourse.presenter.CourseInfoPresenter;
import com.ralrivel.blessonstu.modules.takecourse.presenter.ICourseInfoPresenter;
import com.ralrivel.blessonstu.modules.takecourse.vo.CourseRelationVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.GetStVO;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProductDetailVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProfesserCourseVo;
import com.ralrivel.blessonstu.modules.takecourse.widget.AlphaScroolView;
import com.ralrivel.blessonstu.modules.takecourse.widget.LoginDialog;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.CustomViewPager;
import com.ralrivel.blessonstu.wxapi.WXPayEntryActivity;
import com.ralrivel.http.ApiServiceManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import retrofit2.Response;

public class CourseInfoActivity extends BaseActivity<ICourseInfoView, ICourseInfoPresenter> implements ICourseInfoView {

    /**
     * Message code for the consult prompt; removeMessages uses it so that only pending prompts are
     * cancelled.
     */
    private static final int DELAYED_MESSAGE = 0x01;

    /**
     * 2 * 60 * 1000 = 120000 ms, so the prompt appears two minutes after a detail load or after
     * the prompt is closed.
     */
    private static final int DELAYED_TIME = 2 * 60 * 1000;

    /**
     * Intent extra key; its value becomes mProductId, which every presenter request in this class
     * sends, and it stays null if the extra is absent.
     */
    public static final String PRODUCTID = "productId";

    /**
     * Intent extra key for a boolean; when it is true, initViewPager shows the tab bar at once and
     * moves the pager instead of waiting for scroll.
     */
    public static final String FROM_ORDER = "fromOrder";

    @BindView(R.id.cvp_activity_courseinfo)
    CustomViewPager mCvp;

    @BindView(R.id.tv_activity_courseinfo_rmb)
    TextView mRMBTv;

    @BindView(R.id.tv_activity_courseinfo_price)
    TextView mPriceTv;

    @BindView(R.id.tv_activity_courseinfo_real_price)
    TextView mRealPriceTv;

    @BindView(R.id.tv_activity_courseinfo_experionce)
    TextView mExperionceTv;

    @BindView(R.id.btn_activity_courseinfo_buy)
    Button mBuyConsultBtn;

    @BindView(R.id.ll_activity_courseinfo_bottom)
    LinearLayout courseinfoBottomLl;

    @BindView(R.id.ll_activity_courseinfo_bottom_already)
    LinearLayout courseinfoBottomAlreadyLl;

    @BindView(R.id.btn_jump_product)
    Button jumpProductBtn;

    /**
     * Created anew by each initViewPager call, so productPopularizeListSuccess always fills the
     * instance held by the current adapter.
     */
    private CourseRelationFragment mCourseRelationFragment;

    @BindView(R.id.md_top_tab)
    MagicIndicator mTopTab;

    @BindView(R.id.ll_top_tab)
    LinearLayout mTopTabBar;

    /**
     * Its length drives the navigator's tab count, and the order must match the fragment order in
     * initViewPager: detail, teacher, related courses.
     */
    private String[] titles = {"详情", "教师", "相关课程"};

    private String mProductId;

    /**
     * Null until the first detail load; onBuy shows a toast and stops while it is null.
     */
    private ProductDetailVo mDetailVo;

    /**
     * True between onResume and onPause; a prompt message that arrives while this is false is
     * consumed and not rescheduled until the next detail load.
     */
    boolean isResume = true;

    /**
     * Set only when the user taps consult in the prompt, and never reset here; after that,
     * initProductDetailData stops scheduling prompts.
     */
    boolean hasConsult;

    private boolean fromOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_info);
        setHeaderTemplate(HEADER_TEMPLATE_NORMAL1);
        setTitle("课程详情");
        //统计事件（课程详情）
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "lesson_details");
        // Detail data is not requested here because onResume, which always follows onCreate,
        // requests it.
        mProductId = getIntent().getStringExtra(PRODUCTID);
        this.fromOrder = getIntent().getBooleanExtra(FROM_ORDER,false);
        initView();
    }

    private void initView() {
        mCvp.setScanScroll(false);
        // A limit of 4 covers all three pages, so switching tabs keeps the existing fragments
        // alive.
        mCvp.setOffscreenPageLimit(4);
        // The tab bar stays hidden until the scroll listener or the fromOrder path reveals it.
        mTopTabBar.setVisibility(View.GONE);
        initMagicIndicator();
    }

    @OnClick(R.id.tv_activity_courseinfo_experionce)
    protected void onExperionce(View v) {
        // The product id is attached only when it is non-empty, so ConsultActivity may open
        // without one.
        Intent intent = new Intent(this, ConsultActivity.class);
        if (!TextUtils.isEmpty(mProductId)) {
            intent.putExtra(ConsultActivity.PRODUCT_ID, mProductId);
        }
        startActivity(intent);
    }

    @OnClick(R.id.btn_activity_courseinfo_buy)
    protected void onBuy(View v) {
        // Checks run in order: no detail, then already bought, then not logged in, then OEM card,
        // then a plain purchase.
        if (mDetailVo == null) {
            ToastUtil.show("商品不存在");
            return;
        }
        if (mDetailVo.isAlreadyBought()) {
            // A bought product goes to requestAndJump instead of starting another purchase.
            getPresenter().requestAndJump(mProductId);
            return;
        }
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "btn_apply_immediately");
        if (BLessonContext.getInstance().getLoginInfo() == null) {
            // After a successful login or register, onActivityResult resumes the purchase with the
            // same product id.
            LoginDialog.show(this, mContentContainerRl);
        } else {
            if(1 == mDetailVo.getProductForPreSale().getIsOemCard()){
                // For OEM-card products the presenter first checks the product; the purchase
                // continues only when it calls oemTimeout.
                getPresenter().isOemProductTimeout(mProductId);
            } else {
                // The loading dialog shown here is dismissed in initPurchaseSuccess.
                BLessonStuLoadingDialog.show(this);
                getPresenter().purchaseCourse(mProductId);
            }
        }
    }

    @Override
    protected ICourseInfoPresenter createPresenter() {
        // The presenter receives this activity both as its context and as its view.
        return new CourseInfoPresenter(this, this);
    }

    @Override
    protected ICourseInfoView createView() {
        return this;
    }

    @Override
    public void initPreviewCourse(ProfesserCourseVo result) {
        Intent intent = new Intent();
        intent.setClass(this, ProfessorCourseActivity.class);
        // Both extras come from result.getObject(), the course name and the video resource URL.
        intent.putExtra("courseName", result.getObject().getTrainActivityName());
        intent.putExtra("videoPathUrl", result.getObject().getResourceUrl());
        startActivity(intent);
    }

    /**
     * Runs on every onResume and refresh, so it rebuilds the pager and fragments each time. It may
     * also restart the pending consult prompt each time.
     */
    @Override
    public void initProductDetailData(ProductDetailVo vo) {
        // Stored before initViewPager because the new fragments take mDetailVo.
        mDetailVo = vo;
        initViewPager();
        // The message is saved under "vxMessage" only when it is non-empty, so an earlier saved
        // value survives a load without one.
        AeduPreferenceUtils aeduPreferenceUtils = new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.teacherWeiChat");
        if(!TextUtils.isEmpty(vo.getSuccessMsg())){
            aeduPreferenceUtils.save("vxMessage", vo.getSuccessMsg());
        }
        mRMBTv.setVisibility(View.VISIBLE);
        // mPriceTv shows getRealPrice, while mRealPriceTv below shows getPrice with the currency
        // prefix, struck through.
        mPriceTv.setText(ProductEntity.doubleTrans(vo.getProductForPreSale().getRealPrice()));
        String priceStr = this.getResources().getString(R.string.take_course_rmb_str) + ProductEntity.doubleTrans(vo.getProductForPreSale().getPrice());
        SpannableString spannableString = new SpannableString(priceStr);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The span runs from 0 to the full length, so both the currency prefix and the number are
        // crossed out.
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mRealPriceTv.setText(spannableString);
        if (vo.isAlreadyBought()) {
            courseinfoBottomAlreadyLl.setVisibility(View.VISIBLE);
            courseinfoBottomLl.setVisibility(View.GONE);
            // The listener captures this load's vo, and each reload replaces it with a listener
            // bound to the newer detail.
            jumpProductBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //OEM产品
                    if(1 == vo.getProductForPreSale().getIsOemCard()){
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("orderId", vo.getOrderId());
                        // Asks the pay service for an st value tied to the order, then opens a web
                        // page whose URL carries it.
                        ApiServiceManager.getService(IPayService.class)
                                .getSt(paramsMap)
                                .enqueue(new CommonCallback<GetStVO>() {
                                    @Override
                                    public void onResponse(Response<GetStVO> resp) {
                                        String st = resp.body().getSt();
                                        String baseUrl;
                                        //判断是否完善过专业
                                        if(1 == vo.getIsCompleteOem()){
                                            baseUrl = "https://portal.example/megrezwap/login/commonMegrezCasLogin.do?st=";
                                            baseUrl += st;
                                            baseUrl += "&isShowClose=1";
                                            SimpleWebActivity.start(mInstance, baseUrl, "no");
                                        } else {
                                            baseUrl = "https://portal.example/megrezwap/klassoemproduct/selectGradeSpecialty.do?st=";
                                            baseUrl += st;
                                            baseUrl += "&orderId=" + vo.getOrderId();
                                            SimpleWebActivity.start(mInstance, baseUrl, "no");
                                        }
                                    }
                                    @Override
                                    public void onRequestDataError(Throwable t) {
                                        super.onRequestDataError(t);
                                    }
                                });
                    } else {
                        getPresenter().requestAndJump(mProductId);
                    }
                }
            });
            mBuyConsultBtn.setText("已报名");
            mBuyConsultBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.course_buy_bg_color_grey));
        } else {
            courseinfoBottomAlreadyLl.setVisibility(View.GONE);
            courseinfoBottomLl.setVisibility(View.VISIBLE);
            mBuyConsultBtn.setText("立即报名");
            mBuyConsultBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.course_buy_bg_color_f63b16));
        }
        // Every detail load that reaches this point replaces any pending prompt with a new delayed
        // one while hasConsult is false, so at most one prompt is pending at once.
        if (!hasConsult) {
            timeHandler.removeMessages(DELAYED_MESSAGE);
            Message msg = timeHandler.obtainMessage();
            msg.what = DELAYED_MESSAGE;
            timeHandler.sendMessageDelayed(msg, DELAYED_TIME);
        }
        // Requested after initViewPager, so the related-courses fragment that the result fills
        // already exists.
        getPresenter().productPopularizeList(mProductId);
    }

    private void initViewPager() {
        // Each call builds new fragments and a new adapter, which replace the previous pages.
        mCourseRelationFragment = new CourseRelationFragment();
        List<Fragment> list = new ArrayList<>();
        list.add(new CourseInfoFragment().setProductId(mProductId).setDetailVo(mDetailVo));
        list.add(new CourseTeacherIntroduceFragment().setDetailVo(mDetailVo));
        list.add(mCourseRelationFragment);
        FragmentManager fm = getSupportFragmentManager();
        CustomViewPagerAdapter adapter = new CustomViewPagerAdapter(fm, list);
        mCvp.setAdapter(adapter);
        // Rebinds the indicator to the pager after each adapter swap so the tab highlight follows
        // page changes.
        ViewPagerHelper.bind(mTopTab, mCvp);
        if(this.fromOrder){
            mTopTabBar.setVisibility(View.VISIBLE);
            // Full opacity here bypasses the scroll-driven fade for visits that come from an
            // order.
            mTopTabBar.setAlpha(1.0f);
            mTopTab.onPageSelected(3);
            mCvp.setCurrentItem(3);
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScalePagerTitleView titleView = new ScalePagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp16));
                titleView.setNormalColor(Color.parseColor("#777777"));
                titleView.setSelectedColor(Color.parseColor("#2FA2F6"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final index captured per title switches the pager to the matching
                        // page.
                        mCvp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed 30 dp line width under each title instead of the
                // title's width, drawn 4 dp tall with a 2 dp corner radius.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#2FA2F6"));
                return indicator;
            }
        });
        mTopTab.setNavigator(commonNavigator);
    }

    /**
     * Public so that a scroll view can report its vertical offset t to this listener.
     */
    public AlphaScroolView.OnScrollChanged onScrollChangeListener = new AlphaScroolView.OnScrollChanged() {
        @Override
        public void onScroll(int l, int t, int oldl, int oldt) {
            // Alpha ramps as t / height: if 80 dp is 160 px, t = 40 gives alpha 0.25, t of 160 or
            // more gives 1.0, and t of 0 or less hides the bar.
            int mAlphaTabHeight = UIUtil.dip2px(CourseInfoActivity.this, 80);
            if (t <= 0) {
                mTopTabBar.setVisibility(View.GONE);
                mTopTabBar.setAlpha(0f);
            } else if (t < mAlphaTabHeight) {
                mTopTabBar.setVisibility(View.VISIBLE);
                mTopTabBar.setAlpha((float) t / mAlphaTabHeight * 1.0f);
            } else {
                mTopTabBar.setVisibility(View.VISIBLE);
                mTopTabBar.setAlpha(1.0f);
            }
        }
    };

    @Override
    public void productPopularizeListError() {
    }

    @Override
    public void productPopularizeListSuccess(CourseRelationVo result) {
        // Safe to call only after initViewPager, because mCourseRelationFragment is null before
        // the first detail load.
        mCourseRelationFragment.setRelationVo(result);
        mCourseRelationFragment.onRefreshUi();
    }

    @Override
    public void initPurchaseSuccess(PurchaseVo result) {
        // Dismisses the loading dialog shown by onBuy, oemTimeout or onActivityResult.
        BLessonStuLoadingDialog.dismiss();
        Intent intent;
        // An existing order opens ExistedOrderActivity with its order id; otherwise
        // CreateOrderActivity opens with the product id. Both receive the PurchaseVo, and
        // onActivityResult handles their result.
        if (result.isOrderExisted()) {
            intent = new Intent(this, ExistedOrderActivity.class);
            intent.putExtra("orderId", result.getOrderId());
        } else {
            intent = new Intent(this, CreateOrderActivity.class);
            intent.putExtra("productId", result.getProductId());
        }
        intent.putExtra(WXPayEntryActivity.PURCHASE, result);
        startActivityForResult(intent, PayConstant.PURCHASE_COURSE_REQUEST_COOD);
    }

    @Override
    public void jumpToInfo(String userTrainId, String userTrainName) {
        Intent intent = new Intent();
        intent.setClass(this, UserTopicInfoActivity.class);
        intent.putExtra("user_train_id", userTrainId);
        intent.putExtra("user_train_name", userTrainName);
        startActivity(intent);
    }

    @Override
    public void oemTimeout() {
        // Continues the same purchase path that onBuy uses for non-OEM products.
        BLessonStuLoadingDialog.show(this);
        getPresenter().purchaseCourse(mProductId);
    }

    /**
     * 登录成功后继续购买；支付完成后关闭当前页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login or a register that ends with the login result code both resume the purchase that
        // onBuy started.
        if (AuthConstant.AUTH_LOGIN_REQUEST_CODE == requestCode && AuthConstant.AUTH_LOGIN_RESULT_CODE == resultCode) {
            BLessonStuLoadingDialog.show(this);
            getPresenter().purchaseCourse(mProductId);
        } else if (AuthConstant.AUTH_REGISTER_REQUEST_CODE == requestCode && AuthConstant.AUTH_LOGIN_RESULT_CODE == resultCode) {
            BLessonStuLoadingDialog.show(this);
            getPresenter().purchaseCourse(mProductId);
        } else if(requestCode == PayConstant.PURCHASE_COURSE_REQUEST_COOD){
            if(resultCode == PayConstant.PURCHASE_COURSE_RESULT_COOD){
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Reloading on every resume refreshes the bought state after a return from the login,
        // payment or consult screens.
        getPresenter().requestProductDetailData(mProductId);
        MobclickAgent.onResume(this);
        //保证 onPageStart 与 onPageEnd 在同一个 Activity 内。
        MobclickAgent.onPageStart("CourseInfoActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that a prompt timed to fire while paused is skipped.
        isResume = false;
        MobclickAgent.onPause(this);
        //保证 onPageStart 与 onPageEnd 在同一个 Activity 内。
        MobclickAgent.onPageEnd("CourseInfoActivity");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onNoNetwork() {
        // refresh() hides this UI and repeats the detail request.
        showNoNetworkUI();
    }

    @Override
    protected void refresh() {
        super.refresh();
        hideNoNetworkUI();
        getPresenter().requestProductDetailData(mProductId);
    }

    @Override
    public void showLoading() {
        BLessonStuLoadingDialog.show(this);
    }

    @Override
    public void dismissLoading() {
        BLessonStuLoadingDialog.dismiss();
    }

    /**
     * Created during construction on the main thread, so prompt messages and their dialog run on
     * that thread.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isResume && msg.what == DELAYED_MESSAGE) {
                LayoutInflater factory = LayoutInflater.from(mInstance);
                final View consult = factory.inflate(R.layout.item_consult, null);
                final AlertDialog consultDialog = new AlertDialog.Builder(mInstance).setView(consult).create();
                // With cancelling disabled, the user can leave the dialog only through its consult
                // or close button.
                consultDialog.setCancelable(false);
                consultDialog.setCanceledOnTouchOutside(false);
                consultDialog.show();
                // The window exists only after show(); the transparent background lets the
                // inflated layout define the dialog's shape.
                consultDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView consultBtn = consult.findViewById(R.id.tv_consult_btn);
                ImageView consultDismissIv = consult.findViewById(R.id.iv_consult_dismiss);
                // 立即咨询
                consultBtn.setOnClickListener(v -> {
                    hasConsult = true;
                    // Unlike onExperionce, this starts ConsultActivity without a product id.
                    startActivity(new Intent(CourseInfoActivity.this, ConsultActivity.class));
                    consultDialog.dismiss();
                });
                // 关闭dialog
                consultDismissIv.setOnClickListener(v -> {
                    consultDialog.dismiss();
                    // Closing the prompt schedules another one two minutes later, replacing any
                    // pending one.
                    timeHandler.removeMessages(DELAYED_MESSAGE);
                    Message msgTwo = timeHandler.obtainMessage();
                    msgTwo.what = DELAYED_MESSAGE;
                    timeHandler.sendMessageDelayed(msgTwo, DELAYED_TIME);
                });
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending prompt so that it cannot fire after the activity is destroyed.
        timeHandler.removeCallbacksAndMessages(null);
    }
}
