/*
 * Drives the tab as a chain of presenter calls and view callbacks. requestOrganization answers in
 * initOrganizationalData, which fixes organizationCode and asks for that organization's grades.
 * initGradeByOrganizationData then fixes the grade and calls refreshGrade, which asks for the
 * specialties, and initSpecialtyData builds the pager and tab from them. gradeCode, gradeName and
 * organizationCode are the state each step reads and writes. The grade picker, the organization
 * popup and refresh re-enter the chain at the step they change, while gift queries run apart and
 * feed setGiftView and setDialogView.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.clazz.entity.UserGift;
import com.ralrivel.blessonstu.modules.clazz.vo.GiftVO;
import com.ralrivel.blessonstu.modules.coupon.widget.ScalePagerTitleView;
import com.ralrivel.blessonstu.modules.gift.view.GiftPacksActivity;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.takecourse.adapter.CustomViewPagerAdapter;
import com.ralrivel.blessonstu.modules.takecourse.adapter.SelectedOrganizationAdapter;
import com.ralrivel.blessonstu.modules.takecourse.dialog.TaskCourseMaskDialog;
import com.ralrivel.blessonstu.modules.takecourse.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.OrganizationEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.SpecialtyEntity;
import com.ralrivel.blessonstu.modules.takecourse.presenter.ITakeCoursePresenter;
import com.ralrivel.blessonstu.modules.takecourse.presenter.TakeCoursePresenter;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;
import com.ralrivel.blessonstu.modules.takecourse.widget.GradeDialog;
import com.ralrivel.blessonstu.modules.takecourse.widget.LoginDialog;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.CustomViewPager;

import java.util.ArrayList;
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
 * 选课Tab. Loads the organizations, then the grades of the chosen organization, then the
 * specialties of the chosen grade, and shows one page per specialty behind a course home page
 * (page 0). The grade and organization labels at the top open pickers; the gift entry shows the
 * user's gifts. Codes start from the logged-in student, else from the server's defaults.
 */
public class TakeCourseFragment extends BaseFragment<ITakeCourseView, ITakeCoursePresenter> implements ITakeCourseView, ChangeSubListener {

    /**
     * Argument key written by newInstance and read back in createView and initView.
     */
    private static final String SHOW_REGISTER_TAG = "showRegisterTag";

    @BindView(R.id.tv_takecourse_selected_grade)
    TextView mGradeTv;
    @BindView(R.id.iv_takecourse_selected_grade_img)
    ImageView mGradeImgIv;
    @BindView(R.id.ll_takecourse_selected_grade)
    LinearLayout mSelectedGradeLl;
    @BindView(R.id.tv_takecourse_selected_organization)
    TextView mSelectedOrganizationTv;
    @BindView(R.id.cvp_takecourse)
    CustomViewPager mTakeCourseCvp;
    @BindView(R.id.ll_take_course_no_data)
    RelativeLayout mNoDataLl;
    @BindView(R.id.ll_take_course_no_course)
    RelativeLayout mNoCourseLl;
    @BindView(R.id.ll_gift)
    LinearLayout mGiftLl;
    @BindView(R.id.md_take_course_specialties_tab)
    MagicIndicator mSpecialtiesTab;

    /**
     * These three codes are fields, not view state, so they survive view recreation and are passed
     * into every page the pager builds.
     */
    private String gradeCode;
    private String gradeName;
    private String organizationCode;
    /**
     * 注册后首次进入: shows the guide mask, then the new user's gifts.
     */
    private boolean showRegisterTag;
    private List<OrganizationEntity> mOrganizations = new ArrayList<>();
    /**
     * Specialties behind pages 1..n; page 0 is the course home.
     */
    private List<SpecialtyEntity> mSpecialties = new ArrayList<>();
    /**
     * A subject asked for by setSelectSub before its page exists; applied once the pages are
     * built.
     */
    private String mPendingSubCode;
    /**
     * Set when the organization list is requested by a tap, so its answer opens the picker.
     */
    private boolean mShowOrganizationPop;
    /**
     * Replaced on each showOrganizationPop. The lambdas read this field when they run, so they
     * always dismiss the window shown last.
     */
    private PopupWindow mOrganizationPop;
    /**
     * Whether the current view's pager already forwards its page changes to the tab.
     */
    private boolean mSpecialtiesTabBound;

    public static TakeCourseFragment newInstance(boolean showRegisterTag) {
        TakeCourseFragment fragment = new TakeCourseFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_REGISTER_TAG, showRegisterTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read here in createView, so the value is set before initView checks it.
            showRegisterTag = getArguments().getBoolean(SHOW_REGISTER_TAG, false);
        }
        return inflater.inflate(R.layout.fragment_take_course, null);
    }

    @Override
    protected void initView(View view) {
        // The pages are rebuilt for the recreated view, so nothing from the old pages is kept.
        mSpecialties = new ArrayList<>();
        // Reset together with the new view, because the old bind joined the old view's pager and
        // tab. The first initSpecialtyData for this view then binds again.
        mSpecialtiesTabBound = false;
        LoginVO loginInfo = BLessonContext.getInstance().getLoginInfo();
        // Codes come from the login only while gradeCode is still empty, so a grade already chosen
        // in this fragment's life wins over the student's stored grade.
        if (loginInfo != null && loginInfo.getStudent() != null && TextUtils.isEmpty(gradeCode)) {
            gradeCode = loginInfo.getStudent().getGradeCode();
            gradeName = loginInfo.getStudent().getGradeName();
            organizationCode = loginInfo.getStudent().getOrganizationCode();
        }
        if (!TextUtils.isEmpty(gradeName)) {
            mGradeTv.setText(gradeName);
        }
        // Hidden until setGiftView reports the flag 1.
        mGiftLl.setVisibility(View.GONE);
        // Starts the whole load chain again on each view creation, using the codes worked out just
        // above.
        getPresenter().requestOrganization();
        if (loginInfo != null) {
            getPresenter().queryGiftFlag();
        }
        if (showRegisterTag) {
            // Cleared in both the field and the arguments. createView rereads the arguments on a
            // recreated view, and without this the mask would show again.
            showRegisterTag = false;
            if (getArguments() != null) {
                getArguments().putBoolean(SHOW_REGISTER_TAG, false);
            }
            TaskCourseMaskDialog maskDialog = new TaskCourseMaskDialog(getAttachedActivity());
            maskDialog.setOnDismissListener(dialog -> {
                // Checked when the dialog is dismissed, not when it is shown, because the login or
                // the presenter may be gone by then.
                if (BLessonContext.getInstance().getLoginInfo() != null && getPresenter() != null) {
                    getPresenter().queryByUserV2();
                }
            });
            maskDialog.show();
        }
    }

    /**
     * 主Tab切换到选课时调用: refreshes the gift entry, which changes once a gift is taken.
     */
    public void onTabChange() {
        // mGiftLl is null until the views are bound, so a tab change before then sends no query.
        if (mGiftLl != null && BLessonContext.getInstance().getLoginInfo() != null) {
            getPresenter().queryGiftFlag();
        }
    }

    /**
     * 选中某个学科的页面, by its specialty code.
     */
    public void setSelectSub(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // With no pager or no specialty pages yet, the code is parked, and initSpecialtyData
        // replays it once the pages exist.
        if (mTakeCourseCvp == null || mSpecialties.isEmpty()) {
            mPendingSubCode = code;
            return;
        }
        // Cleared before the search, so a code that matches no specialty is dropped rather than
        // retried on the next build.
        mPendingSubCode = null;
        for (int i = 0; i < mSpecialties.size(); i++) {
            if (code.equals(mSpecialties.get(i).getCode())) {
                setSelectSubPositon(i);
                return;
            }
        }
    }

    @Override
    public void setSelectSubPositon(int position) {
        if (mTakeCourseCvp != null) {
            // Page 0 is the home page, so specialty i sits on page i + 1. For example, the third
            // specialty (i = 2) selects page 3.
            mTakeCourseCvp.setCurrentItem(position + 1);
        }
    }

    /**
     * Both setters only store the value. The caller must then call refreshGrade to show the grade
     * and reload its specialties.
     */
    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * 按当前年级重新加载学科与课程
     */
    public void refreshGrade() {
        // Uses the view without a null check, so this needs the view to exist.
        mGradeTv.setText(gradeName);
        // Sends the current organizationCode, which is still null if the organization step has not
        // answered and the login gave none.
        getPresenter().requestSpecialty(gradeCode, organizationCode);
    }

    @OnClick(R.id.ll_takecourse_selected_grade)
    public void selectedGrade(View view) {
        // The answer arrives in initGradeData, which opens the grade picker.
        getPresenter().requeseGrades(organizationCode);
    }

    @OnClick(R.id.tv_takecourse_selected_organization)
    public void selectedOrganization(View view) {
        // An empty list means the first organization load has not answered or failed. The flag
        // makes the next answer open the popup.
        if (mOrganizations.isEmpty()) {
            mShowOrganizationPop = true;
            getPresenter().requestOrganization();
        } else {
            showOrganizationPop();
        }
    }

    @OnClick(R.id.ll_gift)
    public void onGiftViewClicked() {
        if (BLessonContext.getInstance().getLoginInfo() == null) {
            // A guest gets the login dialog instead of the gift query.
            LoginDialog.show(getAttachedActivity(), mContentContainerRl);
        } else {
            getPresenter().queryByUserV2();
        }
    }

    @Override
    public void initOrganizationalData(List<OrganizationEntity> organizationalDate) {
        if (organizationalDate == null || organizationalDate.isEmpty()) {
            // A null or empty answer shows the no-data layout and stops the chain here.
            initNoDataWork();
            return;
        }
        mOrganizations = organizationalDate;
        // Falls back to the first organization when none matches the current code. For example,
        // with codes A and B and current code C, A is chosen and organizationCode becomes A.
        OrganizationEntity selected = organizationalDate.get(0);
        for (OrganizationEntity entity : organizationalDate) {
            if (entity.getCode() != null && entity.getCode().equals(organizationCode)) {
                selected = entity;
                break;
            }
        }
        for (OrganizationEntity entity : organizationalDate) {
            // Marks by identity, so exactly one entity ends up selected, even when two share a
            // code.
            entity.setSelected(entity == selected);
        }
        organizationCode = selected.getCode();
        mSelectedOrganizationTv.setText(selected.getName());
        // Read and reset before the popup opens, so a later answer not caused by a tap does not
        // reopen it.
        boolean showPop = mShowOrganizationPop;
        mShowOrganizationPop = false;
        if (showPop) {
            showOrganizationPop();
        }
        // A tap before the first pages were built still lets the first load go on.
        if (!showPop || mSpecialties.isEmpty()) {
            getPresenter().requeseGradesByOrganization(organizationCode);
        }
    }

    /**
     * Grades of the chosen organization: the current grade is kept when the organization has it,
     * else the server's current grade, else its first grade.
     */
    @Override
    public void initGradeByOrganizationData(GradeVo gradeVo) {
        if (gradeVo == null) {
            initNoDataWork();
            return;
        }
        // fillList runs before getList, whose result is then used without a null check.
        gradeVo.fillList();
        List<GradeEntity> grades = gradeVo.getList();
        if (grades.isEmpty()) {
            // An organization with no grades shows the no-course layout rather than the no-data
            // one, and the chain stops.
            mTakeCourseCvp.setVisibility(View.GONE);
            mNoCourseLl.setVisibility(View.VISIBLE);
            return;
        }
        GradeEntity chosen = null;
        for (GradeEntity grade : grades) {
            if (grade.getCode() != null && grade.getCode().equals(gradeCode)) {
                chosen = grade;
                break;
            }
        }
        if (chosen == null) {
            // For example, if the current code X is absent and the server's grade G has a code, G
            // is chosen. If the server grade is null or its code is empty, the first grade in the
            // list is chosen.
            chosen = gradeVo.getGrade() != null && !TextUtils.isEmpty(gradeVo.getGrade().getCode()) ? gradeVo.getGrade() : grades.get(0);
        }
        gradeCode = chosen.getCode();
        gradeName = chosen.getName();
        // Shows the chosen grade's name and asks for its specialties with the organization picked
        // earlier.
        refreshGrade();
    }

    /**
     * Grades asked for by a tap on the grade label: opens the grade picker with the current grade
     * marked.
     */
    @Override
    public void initGradeData(GradeVo gradeData) {
        // A null or empty answer opens no picker and changes no state.
        if (gradeData == null) {
            return;
        }
        gradeData.fillList();
        List<GradeEntity> grades = gradeData.getList();
        if (grades.isEmpty()) {
            return;
        }
        for (GradeEntity grade : grades) {
            // Marks by code, so every entry carrying the current code shows as selected.
            grade.setSelected(grade.getCode() != null && grade.getCode().equals(gradeCode));
        }
        GradeDialog.getInstance().show(getAttachedActivity(), grades, mContentContainerRl, new GradeDialog.OnGradeDialogEventListener() {
            @Override
            public void onDialogShow() {
                mGradeImgIv.setImageResource(R.mipmap.ic_grade_up);
            }

            @Override
            public void onItemSelected(int position, GradeEntity data) {
                // Picking the grade already shown does nothing. A grade with a null code is
                // ignored.
                if (data.getCode() != null && !data.getCode().equals(gradeCode)) {
                    gradeCode = data.getCode();
                    gradeName = data.getName();
                    refreshGrade();
                }
            }

            @Override
            public void onDialogDismiss() {
                if (mGradeImgIv != null) {
                    mGradeImgIv.setImageResource(R.mipmap.ic_grade_down);
                }
            }
        });
    }

    /**
     * Builds the pages: the course home, then one course list per specialty.
     */
    @Override
    public void initSpecialtyData(List<SpecialtyEntity> specialtyDate) {
        // A null answer is stored as an empty list, so setSelectSub still treats the pages as
        // missing and keeps its pending code.
        mSpecialties = specialtyDate == null ? new ArrayList<>() : specialtyDate;
        mNoDataLl.setVisibility(View.GONE);
        mNoCourseLl.setVisibility(View.GONE);
        mTakeCourseCvp.setVisibility(View.VISIBLE);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The home page receives this fragment, which implements ChangeSubListener, and the same
        // specialty list. Index i in that list matches page i + 1.
        fragments.add(CourseHomeFragment.newInstance(gradeCode, gradeName, null, organizationCode, this, mSpecialties));
        // Titles and fragments are filled in step, so tab index i always names page i.
        titles.add("首页");
        for (SpecialtyEntity specialty : mSpecialties) {
            fragments.add(CourselistFragment.newInstance(gradeCode, specialty.getCode(), organizationCode));
            titles.add(specialty.getName());
        }
        // A new adapter is used every time. CustomViewPagerAdapter saves no state, so the pages of
        // an earlier grade are replaced rather than restored.
        mTakeCourseCvp.setAdapter(new CustomViewPagerAdapter(getChildFragmentManager(), fragments));
        initSpecialtiesTab(titles);
        // Bound once per view. Binding again would add another page-change listener to the same
        // pager, while the new navigator set above is picked up by the same MagicIndicator.
        if (!mSpecialtiesTabBound) {
            ViewPagerHelper.bind(mSpecialtiesTab, mTakeCourseCvp);
            mSpecialtiesTabBound = true;
        }
        if (mPendingSubCode != null) {
            // Runs after the adapter is set, so the target page exists when setCurrentItem is
            // called.
            setSelectSub(mPendingSubCode);
        }
    }

    private void initSpecialtiesTab(final List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(getAttachedActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Each rebuild creates a new navigator over its own titles list, so a tab count
                // never outlives its pages.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScalePagerTitleView titleView = new ScalePagerTitleView(context);
                titleView.setText(titles.get(index));
                // The dimension resource resolves to pixels, hence COMPLEX_UNIT_PX rather than sp.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp16));
                titleView.setNormalColor(Color.parseColor("#777777"));
                titleView.setSelectedColor(Color.parseColor("#2FA2F6"));
                // A tab index is used directly as the page index, so the first title opens the
                // home page.
                titleView.setOnClickListener(v -> mTakeCourseCvp.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#2FA2F6"));
                return indicator;
            }
        });
        mSpecialtiesTab.setNavigator(commonNavigator);
    }

    private void showOrganizationPop() {
        // With a null root, the attach flag has no effect and the inflated view comes back
        // unattached.
        View popView = LayoutInflater.from(getAttachedActivity()).inflate(R.layout.pop_take_course_selected_grade, null, true);
        RecyclerView rcv = popView.findViewById(R.id.rcv_grades);
        rcv.setLayoutManager(new LinearLayoutManager(getAttachedActivity()));
        // The adapter gets the same list object as mOrganizations, so the selection flags set
        // below are what it shows the next time it binds.
        SelectedOrganizationAdapter adapter = new SelectedOrganizationAdapter(getAttachedActivity(), mOrganizations);
        adapter.setOnOrganizationItemClickListener((position, entity) -> {
            // The popup closes on every tap, including a tap on the organization already chosen.
            mOrganizationPop.dismiss();
            // A new organization keeps gradeCode. initGradeByOrganizationData then keeps that
            // grade if the new organization offers it.
            if (entity.getCode() != null && !entity.getCode().equals(organizationCode)) {
                for (OrganizationEntity organization : mOrganizations) {
                    organization.setSelected(organization == entity);
                }
                organizationCode = entity.getCode();
                mSelectedOrganizationTv.setText(entity.getName());
                getPresenter().requeseGradesByOrganization(organizationCode);
            }
        });
        rcv.setAdapter(adapter);
        // An open popup is closed before the field is replaced, or the old window would stay on
        // screen with nothing left to dismiss it.
        if (mOrganizationPop != null && mOrganizationPop.isShowing()) {
            mOrganizationPop.dismiss();
        }
        // Full screen and focusable. Taps on the dismiss icon and on the outer area below close
        // it.
        mOrganizationPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mOrganizationPop.setOutsideTouchable(true);
        mOrganizationPop.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getAttachedActivity(), R.color.common_main_color_transparent)));
        mOrganizationPop.showAtLocation(mContentContainerRl, Gravity.CENTER, 0, 0);
        popView.findViewById(R.id.iv_grades_dismiss).setOnClickListener(v -> mOrganizationPop.dismiss());
        popView.findViewById(R.id.rl_grade_out_side).setOnClickListener(v -> mOrganizationPop.dismiss());
    }

    /**
     * 礼包入口: shown while the user has gifts to take (flag 1).
     */
    @Override
    public void setGiftView(int givenForFreeStatus) {
        if (mGiftLl != null) {
            // Any value but 1 hides the entry, for example 0 or 2.
            mGiftLl.setVisibility(givenForFreeStatus == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 礼包弹框: lists the user's gifts and opens the gift pack page.
     */
    @Override
    public void setDialogView(GiftVO giftVO) {
        // Also returns when the fragment is detached, because the dialog needs an activity.
        if (giftVO == null || giftVO.getUserGifts() == null || giftVO.getUserGifts().isEmpty() || getAttachedActivity() == null) {
            return;
        }
        List<UserGift> gifts = giftVO.getUserGifts();
        // The names are listed with a null item listener, so they are display only; the positive
        // button is what opens GiftPacksActivity.
        String[] names = new String[gifts.size()];
        for (int i = 0; i < gifts.size(); i++) {
            names[i] = gifts.get(i).getName();
        }
        // An empty or null gift name falls back to a fixed title.
        new AlertDialog.Builder(getAttachedActivity())
                .setTitle(TextUtils.isEmpty(giftVO.getGiftName()) ? "新人礼包" : giftVO.getGiftName())
                .setItems(names, null)
                .setPositiveButton("查看礼包", (dialog, which) -> startActivity(new Intent(getAttachedActivity(), GiftPacksActivity.class)))
                .setNegativeButton("关闭", null)
                .show();
    }

    @Override
    public void initNoDataWork() {
        // Not null-checked, so this expects the view to exist.
        mTakeCourseCvp.setVisibility(View.GONE);
        mNoDataLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoNet(int requestType) {
        // requestType is not read, so every failed request shows the same no-network UI.
        showNoNetworkUI();
    }

    /**
     * 网络恢复后重试: starts again from the first step that has no data yet.
     */
    @Override
    protected void refresh() {
        super.refresh();
        hideNoNetworkUI();
        // For example, if organizations are loaded but gradeCode is empty, the grade step is
        // redone. If a grade is set, only the specialties are reloaded.
        if (mOrganizations.isEmpty()) {
            getPresenter().requestOrganization();
        } else if (TextUtils.isEmpty(gradeCode)) {
            getPresenter().requeseGradesByOrganization(organizationCode);
        } else {
            refreshGrade();
        }
    }

    @Override
    public void showLoading() {
        BLessonStuLoadingDialog.show(getAttachedActivity());
    }

    @Override
    public void dismissLoading() {
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    public ITakeCoursePresenter createPresenter() {
        return new TakeCoursePresenter(getAttachedActivity(), this);
    }

    @Override
    public ITakeCourseView createView() {
        return this;
    }
}
