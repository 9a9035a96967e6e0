/*
 * Shows the user's coupons in three swipeable tabs: unused, used and expired. Each tab is a
 * CouponListFragemnt built from one list of a single CouponListEntity response. onCreate shows the
 * loading dialog and asks the presenter for coupons with empty params. The presenter answers
 * through initCouponsList or requestCouponFailed, and requstCouponFinished hides the dialog. A
 * header button opens InputCouponActivity for a result, and when it returns with the refresh flag
 * the list is requested again for the tab in mCurrentItem.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.coupon.entity.CouponListEntity;
import com.ralrivel.blessonstu.modules.coupon.presenter.CouponListPresenter;
import com.ralrivel.blessonstu.modules.coupon.presenter.ICouponListPresenter;
import com.ralrivel.blessonstu.modules.coupon.widget.ScalePagerTitleView;
import com.ralrivel.blessonstu.modules.takecourse.adapter.CustomViewPagerAdapter;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @Description : 我的优惠券
 */
public class CouPonListActivity extends BaseActivity<ICouponListView, ICouponListPresenter> implements ICouponListView {

    /**
     * Request code used to start InputCouponActivity. The result code below must come back with it
     * before onActivityResult considers a refresh. The COUPON_TYPE values 1 to 3 go to the
     * fragments to choose their empty-state text. They are not tab indexes, which run 0 to 2.
     */
    public static final int ACTIVE_COUPON_REQUST_CODE = 101;
    public static final int ACTIVE_COUPON_RESULT_CODE = 99;


    /**
     * 优惠券类型为未使用的优惠券
     */
    public static final int COUPON_TYPE_WAITE_USED = 1;
    /**
     * 优惠券类型为已经使用的优惠券
     */
    public static final int COUPON_TYPE_HAS_USED = 2;
    /**
     * 过期优惠券
     */
    public static final int COUPON_TYPE_OUT_DATE = 3;
    @BindView(R.id.md_coupon_type_tab)
    MagicIndicator mTypeTab;
    @BindView(R.id.vp_coupon_type)
    ViewPager mVp;
    @BindView(R.id.iv_coupon_noNet)
    ImageView mNoNetIv;
    /**
     * The order here must match the order of fragments in initCouponsList, because a title's index
     * is used as the pager page.
     */
    private String[] titles = {"未使用", "已使用", "已过期"};
    /**
     * The open tab index, from 0 to 2. Title clicks and page changes keep it current, and it is
     * handed to requestCouponList so a refresh reopens the same tab.
     */
    private int mCurrentItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_coupon);
        ButterKnife.bind(this);
        setHeaderTemplate(2);
        //兑换码
        View rightView = getLayoutInflater().inflate(R.layout.layout_activate_coupon, null);
        // The header's activation button starts InputCouponActivity for a result that is handled
        // in onActivityResult.
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouPonListActivity.this, InputCouponActivity.class);
                startActivityForResult(intent, ACTIVE_COUPON_REQUST_CODE);
            }
        });
        setNormal2RightView(rightView);
        setTitle("我的优惠券");
        mCurrentItem = 0;
        // The dialog is shown before the request and is dismissed only in requstCouponFinished.
        BLessonStuLoadingDialog.show(this);
        getPresenter().requestCouponList(new HashMap<>(), mCurrentItem);
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // A limit of 3 covers all three pages, so no tab fragment is destroyed when the user
        // swipes away from it.
        mVp.setOffscreenPageLimit(3);
        initMagicIndicator();

    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScalePagerTitleView simplePagerTitleView = new ScalePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp18));
                simplePagerTitleView.setNormalColor(Color.parseColor("#777777"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager here also fires onPageSelected once initCouponsList has
                        // added its listener, so mCurrentItem is set on both paths.
                        mVp.setCurrentItem(index);
                        mCurrentItem = index;
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY, the line is drawn at the fixed 30dp width set below rather than
                // at the title's width.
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
        mTypeTab.setNavigator(commonNavigator);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * @param response 优惠券列表数据
     * @param position 开始显示的页面的索引
     */
    @Override
    public void initCouponsList(CouponListEntity response, int position) {
        // Undoes any earlier failure state by bringing the pager back and hiding the no-network
        // image.
        mVp.setVisibility(View.VISIBLE);
        mNoNetIv.setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment gets one list from the response plus its type constant. They are added in
        // the same order as titles, so page 0 is unused, 1 is used and 2 is expired.
        CouponListFragemnt waitUseFragemnt =
                CouponListFragemnt.newInstance(response.getUnUseCouponList(), COUPON_TYPE_WAITE_USED);
        CouponListFragemnt hasUsedFragemnt =
                CouponListFragemnt.newInstance(response.getUsedCouponList(), COUPON_TYPE_HAS_USED);
        CouponListFragemnt outDateFragemnt =
                CouponListFragemnt.newInstance(response.getExpiredCouponList(), COUPON_TYPE_OUT_DATE);
        fragments.add(waitUseFragemnt);
        fragments.add(hasUsedFragemnt);
        fragments.add(outDateFragemnt);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CustomViewPagerAdapter customViewPagerAdapter = new CustomViewPagerAdapter(supportFragmentManager, fragments);
        //记录当前页面
        mVp.clearOnPageChangeListeners();
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is set before setCurrentItem so the requested position exists. For example,
        // refreshing from the expired tab passes 2 and reopens page 2. ViewPagerHelper.bind then
        // makes the indicator follow the pager's scrolling.
        mVp.setAdapter(customViewPagerAdapter);
        mVp.setCurrentItem(position);
        ViewPagerHelper.bind(mTypeTab, mVp);
    }

    @Override
    public void requestCouponFailed() {
        // On failure the pager is hidden and the no-network image is shown. The loading dialog is
        // still left to requstCouponFinished.
        ToastUtil.show("查询优惠券列表失败");
        mVp.setVisibility(View.GONE);
        mNoNetIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void requstCouponFinished() {
        BLessonStuLoadingDialog.dismiss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request/result pair is handled. Any other result, such as a plain back
        // press, leaves the list untouched.
        if (requestCode == ACTIVE_COUPON_REQUST_CODE && resultCode == ACTIVE_COUPON_RESULT_CODE) {
            // Both extras default to false, so a result without them triggers nothing.
            boolean isRefreshCouponList = data.getBooleanExtra("isRefreshCouponList", false);
            if (isRefreshCouponList) {
                //成功激活后刷新我的优惠券列表
                BLessonStuLoadingDialog.show(this);
                boolean isSetCurrentItem0 = data.getBooleanExtra("isSetCurrentItem0", false);
                if (isSetCurrentItem0) {
                    //切换到未使用优惠券
                    mCurrentItem = 0;
                }
                // Reopens the tab held in mCurrentItem, or the unused tab when isSetCurrentItem0
                // reset it to 0 above.
                getPresenter().requestCouponList(new HashMap<>(), mCurrentItem);
            }
        }
    }

    @Override
    protected ICouponListPresenter createPresenter() {

        // Passes this activity as both the context and the view the presenter reports to.
        return new CouponListPresenter(this, this);
    }

    @Override
    protected ICouponListView createView() {
        return this;
    }
}
