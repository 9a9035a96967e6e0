/*
 * Builds the personal-center tab, a list of rows that each open another screen, topped by a
 * profile header. On every resume, the header is filled from the login info in BLessonContext, or
 * from placeholder text when no one is logged in. The presenter is then asked for the unread
 * class-notice count, with a loading dialog that refreshChatListSuc dismisses. The help-center and
 * after-sales rows share one presenter call, and urlType records which row asked. Gift and coupon
 * red dots can be requested through setRedPoint before or after the views exist. Order and coupon
 * screens are opened for a result so that their return can switch MainActivity to its first tab.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.clazz.view.ClazzSystemDetailActivity;
import com.ralrivel.blessonstu.modules.clazz.vo.ClazzCircleVO;
import com.ralrivel.blessonstu.modules.consult.view.ConsultActivity;
import com.ralrivel.blessonstu.modules.coupon.view.CouPonListActivity;
import com.ralrivel.blessonstu.modules.gift.view.GiftPacksActivity;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.dialog.MineMaskDialog;
import com.ralrivel.blessonstu.modules.mine.presenter.IMineFragmentPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.MineFragmentPresenter;
import com.ralrivel.blessonstu.modules.pay.view.MineOrderActivity;
import com.ralrivel.blessonstu.utils.ImageUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.utils.ViewUtils;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduCircleImageView;
import net.ralrivel.aeduui.widget.UnReadIndicator;

/**
 * 个人中心
 */

public class MineFragment extends BaseFragment<IMineFragment, IMineFragmentPresenter> implements IMineFragment {

    /**
     * Order and coupon screens are started with 12289. If one returns with 12290, onActivityResult
     * selects tab 0.
     */
    public static final int MINE_ORDER_REQUEST_CODE = 12289;
    public static final int MINE_ORDER_RESULT_CODE = 12290;
    /**
     * These indicators stay null until createView runs, which is why setRedPoint checks them for
     * null.
     */
    private UnReadIndicator giftPoint, couponPoint;

    private RelativeLayout mInfoRl, mNoticeRl;
    private AeduCircleImageView mCircleIv;
    private TextView mNameTv, mGradeTv, mAdressTv, mNoticeCountTv;

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mine, null);

        registerEventBus();
        couponPoint = (UnReadIndicator) root.findViewById(R.id.coupon_gift_redPoint);
        giftPoint = (UnReadIndicator) root.findViewById(R.id.try_gift_redPoint);

        // setRedPoint may run before the view is created, so the stored flags are applied here.
        // The hasCheck flags keep a dot hidden once its page has been opened.
        if (isShowGiftPoint && !hasCheckGift) {
            giftPoint.setVisibility(View.VISIBLE);
        }
        if (isShowCouponPoint && !hasCheckCoupon) {
            couponPoint.setVisibility(View.VISIBLE);
        }

        return root;
    }

    @Override
    protected void initView(View root) {
        mInfoRl = root.findViewById(R.id.rl_mine_data);
        mInfoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getAttachedActivity(), MinePersonalDataActivity.class));
            }
        });
        ViewUtils.enableItemSelectable(mInfoRl, getActivity());


        View mCouPon = root.findViewById(R.id.rl_mine_coupon);
        mCouPon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot is hidden and the visit is remembered for this fragment instance. The
                // coupon list uses the order request code, so returning from it can also switch
                // tabs.
                couponPoint.setVisibility(View.GONE);
                hasCheckCoupon = true;
                Intent intent = new Intent();
                intent.setClass(getAttachedActivity(), CouPonListActivity.class);
                startActivityForResult(intent, MINE_ORDER_REQUEST_CODE);
            }
        });
        View mGift = root.findViewById(R.id.rl_mine_gift);
        mGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftPoint.setVisibility(View.GONE);
                hasCheckGift = true;
                Intent intent = new Intent();
                intent.setClass(getAttachedActivity(), GiftPacksActivity.class);
                startActivity(intent);
            }
        });
        View mOrderLl = root.findViewById(R.id.rl_mine_order);
        mOrderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getAttachedActivity(), MineOrderActivity.class);
                startActivityForResult(intent, MINE_ORDER_REQUEST_CODE);
            }
        });

        View mHelpCenter = root.findViewById(R.id.rl_mine_help_center);
        mHelpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // urlType is read in onHelpCenterSuccess to tell which row started the shared
                // request: 0 is the help center, 1 is after-sales.
                urlType = 0;
                getPresenter().getHelpUri();
            }
        });

        View mCustomService = root.findViewById(R.id.rl_mine_after_sales);
        mCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlType = 1;
                getPresenter().getHelpUri();
            }
        });

        View mHealth = root.findViewById(R.id.rl_mine_health);
        mHealth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getAttachedActivity(), MineProtectEyeSettingsActivity.class));
            }
        });

        View mSetting = root.findViewById(R.id.rl_mine_setting);
        mSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getAttachedActivity(), MineSettingActivity.class));
            }
        });
        ViewUtils.enableItemSelectable(mSetting, getActivity());

        View mConsult = root.findViewById(R.id.rl_mine_ask_service);
        mConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getContext(), ConsultActivity.class));

            }
        });
        ViewUtils.enableItemSelectable(mConsult, getActivity());

        mCircleIv = (AeduCircleImageView) root.findViewById(R.id.circle_iv_mine_photo);
        mNameTv = (TextView) root.findViewById(R.id.tv_my_name_show);
        mNameTv.getPaint().setFakeBoldText(true);
        mGradeTv = (TextView) root.findViewById(R.id.tv_my_grade_show);
        mAdressTv = (TextView) root.findViewById(R.id.tv_min_address);
        mNoticeRl = (RelativeLayout) root.findViewById(R.id.rl_mine_notice);
        mNoticeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ClazzSystemDetailActivity.class));
            }
        });
        mNoticeCountTv = (TextView) root.findViewById(R.id.tv_mine_noticeCount);
    }

    /**
     * Set just before getHelpUri. If both rows are tapped before a reply arrives, the last tap
     * decides the URL.
     */
    private int urlType;
    /**
     * These four flags outlive view recreation within one fragment instance. hasCheck stops a dot
     * from reappearing, and isShow remembers the latest setRedPoint request.
     */
    boolean hasCheckGift = false;
    boolean hasCheckCoupon = false;
    boolean isShowGiftPoint = false;
    boolean isShowCouponPoint = false;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MineFragment");

        // The avatar is loaded only for a non-empty path. The name falls back from nickname to
        // real name to an empty string; for example, an empty nickname and real name "Li" shows
        // "Li".
        // Signed out, the context answers an empty login info without a session.
        if (BLessonContext.getInstance().getLoginInfo() != null
                && !TextUtils.isEmpty(BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID())) {
            LoginVO.Student student = BLessonContext.getInstance().getLoginInfo().getStudent();
            if (student != null && student.getAbsImagePath() != null && !TextUtils.isEmpty(student.getAbsImagePath())) {
                ImageUtil.loadWithDefaultDrawable(mCircleIv, Uri.parse(student.getAbsImagePath()));
            }
            String name = student.getNickName();
            if (TextUtils.isEmpty(name)) {
                name = student.getRealName();
                if (TextUtils.isEmpty(name)) {
                    name = "";
                }
            }
            mNameTv.setText(name);
            mGradeTv.setText(TextUtils.isEmpty(student.getGradeName()) ? "" : student.getGradeName());
            mAdressTv.setText(TextUtils.isEmpty(student.getAddress()) ? "" : student.getAddress());
        } else {
            // When logged out, the header shows prompts and the default icon in place of profile
            // data.
            mNameTv.setText("点击注册或登录");
            mGradeTv.setText("点击体验更多的学习乐趣");
            mAdressTv.setText("");
            mCircleIv.setImageResource(R.mipmap.default_user_icon);
        }
        // The dialog is shown on every resume and is dismissed in refreshChatListSuc.
        BLessonStuLoadingDialog.show(getActivity());
        getPresenter().refreshChatList();
    }

    //订单或优惠券页面返回时切换到第一个tab
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MINE_ORDER_REQUEST_CODE && resultCode == MINE_ORDER_RESULT_CODE) {
            ((MainActivity) getAttachedActivity()).setSelectedTab(0);
        }
    }

    @Override
    public IMineFragment createView() {
        return this;
    }

    @Override
    public IMineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter(getAttachedActivity(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineFragment");
    }

    /**
     * Stores the request, then shows each dot only if it is wanted, not yet visited and its view
     * exists. This method only ever makes dots visible; it never hides them.
     */
    public void setRedPoint(boolean isShowGiftPoint, boolean isShowCouponPoint) {
        this.isShowGiftPoint = isShowGiftPoint;
        this.isShowCouponPoint = isShowCouponPoint;

        if (isShowGiftPoint && !hasCheckGift && giftPoint != null) {
            giftPoint.setVisibility(View.VISIBLE);
        }
        if (isShowCouponPoint && !hasCheckCoupon && couponPoint != null) {
            couponPoint.setVisibility(View.VISIBLE);

        }
    }

    public void onTabChange() {
        showMaskDialog();
    }


    /**
     * The mask dialog is shown at most once per stored preference. The key "homeMineMask" is empty
     * until the first showing saves "1". Any exception is logged instead of being thrown out of
     * the tab change.
     */
    private void showMaskDialog() {
        try {
            AeduPreferenceUtils preferenceUtils = new AeduPreferenceUtils(getAttachedActivity(), "com.ralrivel.blessonstu.login");
            if (TextUtils.isEmpty(preferenceUtils.getString("homeMineMask", ""))) {
                MineMaskDialog mineMaskDialog = new MineMaskDialog(getContext());
                mineMaskDialog.show();
                preferenceUtils.save("homeMineMask", "1");
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onHelpCenterSuccess(String url) {
        Intent intent = new Intent(getContext(), HelpCenterActivity.class);
        // After-sales gets a query appended, so a returned url "U" becomes "U?index=3"; the help
        // center opens "U" unchanged.
        intent.putExtra("url", urlType == 1 ?  url + "?index=3" : url);
        startActivity(intent);
    }

    @Override
    public void onHelpCenterError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void refreshChatListSuc(ClazzCircleVO vo) {
        BLessonStuLoadingDialog.dismiss();
        if (BLessonContext.getInstance().getLoginInfo() != null) {
            // A positive count shows the number in the notice row and also turns on the
            // class-message tab indicator named by that string. Zero hides both. When logged out,
            // neither is touched.
            if (vo.getUnreadCount() > 0) {
                mNoticeCountTv.setVisibility(View.VISIBLE);
                mNoticeCountTv.setText(String.valueOf(vo.getUnreadCount()));
                UnReadIndicator.setVisible(getActivity(), getString(R.string.main_tab_clazz_msg_action), View.VISIBLE);
            } else {
                mNoticeCountTv.setVisibility(View.GONE);
                UnReadIndicator.setVisible(getActivity(), getString(R.string.main_tab_clazz_msg_action), View.GONE);
            }
        }
    }

    @Override
    public void requestDataFail(String msg) {
        ToastUtil.show(msg);
    }
}
