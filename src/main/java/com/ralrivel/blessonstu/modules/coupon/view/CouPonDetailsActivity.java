/*
 * Shows one coupon's details: the amount, the organization, the end time, the remaining days as
 * digit tiles, and the products it applies to. onCreate reads the coupon id from the launching
 * Intent, draws the window under a transparent status bar, and asks the presenter for the product
 * list. The presenter answers through onCouponProductListSuccess or onCouponProductListError.
 * Success fills the header and either builds the product list or shows the no-data view.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.coupon.adapter.CouponDetailsAdatper;
import com.ralrivel.blessonstu.modules.coupon.entity.CouponProductListEntity;
import com.ralrivel.blessonstu.modules.coupon.presenter.CouPonDetailsPresenter;
import com.ralrivel.blessonstu.modules.coupon.presenter.ICouPonDetailsPresenter;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.ArrayList;

/**
 * 优惠券详情
 *
 */

public class CouPonDetailsActivity extends BaseActivity<ICouPonDetailsView,ICouPonDetailsPresenter> implements ICouPonDetailsView {
    @BindView(R.id.back_coupon_details_btn)
    RelativeLayout mCouponDetailsBackBtn;
    @BindView(R.id.rv_coupon_details_list)
    RecyclerView mDetailsRcView;
    @BindView(R.id.tv_coupon_Money)
    TextView mMoney;
    @BindView(R.id.tv_coupon_schoolType)
    TextView mSchoolType;
    @BindView(R.id.tv_coupon_endTime)
    TextView mEndTime;
    @BindView(R.id.ll_day_control)
    LinearLayout mDayControl;
    @BindView(R.id.ll_surplus_tab)
    LinearLayout mSurplusTab;
    @BindView(R.id.ll_control_content)
    LinearLayout mControlContent;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataLl;

    /**
     * Read from the Intent's "id" extra and passed unchanged to the presenter, so a missing extra
     * sends null.
     */
    private String mCouponId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        mCouponId = getIntent().getStringExtra("id");
        fullScreen();
        // fullScreen lets the content extend under the status bar. This top padding, equal to the
        // bar's height, pushes the header back below it, and it needs the layout set first.
        mControlContent.setPadding(0,getStatusBarHeight(),0,0);
        initView();
    }

    /**
     * 全屏显示
     */
    private void fullScreen() {
        // On API 21 and up, layout flags plus a transparent bar colour draw content behind the
        // status bar. Older versions only get the translucent-status flag, which also lays content
        // under the bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
        }
    }

    public int getStatusBarHeight() {
        // Looks up the platform dimension by name and returns its size in pixels. If the id is not
        // found, getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }



    private void initView() {
        mDetailsRcView.setLayoutManager(new LinearLayoutManager(this));
        mCouponDetailsBackBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                CouPonDetailsActivity.this.finish();
            }
        });
        // The request runs once per creation of the activity, after the back button and layout
        // manager are ready.
        getPresenter().getCouponProductList(mCouponId);

    }

    @Override
    public void onCouponProductListSuccess(CouponProductListEntity data) {

        // An empty organization name or end time leaves that text view with its layout default.
        if(!TextUtils.isEmpty(data.getOrganizationName())){
            mSchoolType.setText(data.getOrganizationName());
        }
        if(!TextUtils.isEmpty(data.getValidTimeEnd())){
            mEndTime.setText(data.getValidTimeEnd());
        }
        mMoney.setText(String.valueOf(data.getMoney()));
        // The remaining-day count is turned into a string and drawn digit by digit. For example, 7
        // becomes "07", which gives two tiles, "0" and "7".
        surplusDay(String.valueOf(data.getSurplus()));
        // The header fields are filled before this check, so a coupon with no products still shows
        // its details alongside the no-data view.
        if(data.getList()==null|| data.getList().isEmpty()){
            mNoDataLl.setVisibility(View.VISIBLE);
            return;
        }
        mNoDataLl.setVisibility(View.GONE);
        // Copies the product list into a new ArrayList for the adapter.
        ArrayList curriculumLists = new ArrayList<>(data.getList());
        CouponDetailsAdatper couponDetailsAdatper = new CouponDetailsAdatper(CouPonDetailsActivity.this,curriculumLists);
        mDetailsRcView.setAdapter(couponDetailsAdatper);
    }

    @Override
    public void onCouponProductListError(String msg) {

    }

    @Override
    public void showLoading() {
        BLessonStuLoadingDialog.show(this);

    }

    @Override
    public void dissLoading() {
        BLessonStuLoadingDialog.dismiss();
    }

    /**
     * Pads one character to two and hides the tab for anything longer. For example, "5" becomes
     * "05" and shows two tiles, "12" shows as is, and "123" hides mSurplusTab. Each character is
     * inflated as its own tile and inserted at index i, ahead of any children mDayControl already
     * holds.
     */
    private void surplusDay(String number) {
        if (number.length() == 1) {
            number = "0" + number;
        } else if (number.length() > 2) {
            mSurplusTab.setVisibility(View.GONE);
            return;
        }
        mSurplusTab.setVisibility(View.VISIBLE);
        for (int i = 0; i < number.length(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_coupon_details_day, null);
            TextView tvDay = (TextView) view.findViewById(R.id.tv_day);
            tvDay.setText(number.substring(i, i + 1));
            mDayControl.addView(view, i);
        }

    }

    @Override
    protected ICouPonDetailsPresenter createPresenter() {
        // Passes this activity as both the context and the view the presenter reports to.
        return new CouPonDetailsPresenter(this,this);
    }

    @Override
    protected ICouPonDetailsView createView() {
        return this;
    }
}
