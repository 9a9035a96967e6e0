/*
 * Builds and drives the course home screen. It reads a grade code, grade name and organization
 * code from the fragment arguments and asks the presenter for banner ads, recommended product
 * lists, one activity advertisement, grouped products and red-dot versions. The presenter answers
 * through the view callbacks implemented here, and each callback rebuilds only its own section.
 * Clicks on banners, the activity image, entry rows and grouped products are routed by action
 * code: to the course list screen with a numeric coursetype, to a detail screen, to a web page, or
 * to a sibling specialty tab through a statically held listener. Red dots compare the server's
 * maximum version with the version stored per grade in preferences. Results from the list screens
 * either switch the main tab or push a new grade into the parent TakeCourseFragment.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
import com.ralrivel.blessonstu.base.SimpleWebActivity;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.coupon.view.CouPonDetailsActivity;
import com.ralrivel.blessonstu.modules.coupon.view.CouPonListActivity;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.takecourse.adapter.AdvertisementViewPagerAdapter;
import com.ralrivel.blessonstu.modules.takecourse.adapter.CourseBannerAdapter;
import com.ralrivel.blessonstu.modules.takecourse.adapter.GroupedProductAdapter;
import com.ralrivel.blessonstu.modules.takecourse.adapter.ProductsListAdapter;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementActionEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.HDCourseAdvertisementEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.SpecialtyEntity;
import com.ralrivel.blessonstu.modules.takecourse.presenter.CourseHomePresenter;
import com.ralrivel.blessonstu.modules.takecourse.presenter.ICourseHomePresenter;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.blessonstu.modules.takecourse.vo.CheckUserCouponVO;
import com.ralrivel.blessonstu.modules.takecourse.vo.GroupedProductVo;
import com.ralrivel.blessonstu.modules.takecourse.widget.WrapContentHeightGridView;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.ralrivel.blessonstu.utils.StringMapUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.ApiServiceManager;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.image.loader.AeduImageLoaderFactory;
import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.timepickerdialog.utils.AeduScreenInfo;
import net.ralrivel.aeduui.widget.xscrollview.AeduFullyListView;
import net.ralrivel.aeduui.widget.xscrollview.AeduXScrollView;
import net.ralrivel.aeduui.widget.xscrollview.AeduXScrollViewFooter;
import net.ralrivel.aeduui.widget.xscrollview.AeduXScrollViewHeader;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CourseHomeFragment extends BaseFragment<ICourseHomeView, ICourseHomePresenter> implements ICourseHomeView {

    /**
     * 跳转到首页时获取当前参数
     *
     * @param gradeCode
     * @param gradaName
     */
    public static CourseHomeFragment newInstance(String gradeCode, String gradaName, String specCode, String organizationCode, ChangeSubListener listener, List<SpecialtyEntity> specialtyEntities) {
        // Only the grade code, grade name and organization code go into the Bundle. The listener
        // and the specialty list are written to static fields, so each call replaces them for
        // every instance of this fragment, and they are not restored from the arguments.
        Bundle args = new Bundle();
        CourseHomeFragment fragment = new CourseHomeFragment();
        args.putString("gradeCode", gradeCode);
        args.putString("gradaName", gradaName);
        args.putString("organizationCode", organizationCode);
        fragment.setArguments(args);
        changeSubListener = listener;
        CourseHomeFragment.specialtyEntities = specialtyEntities;
        return fragment;
    }

    /**
     * 试听课活动结果
     */
    public static final int TRAIL_COURSE_REQUEST_CODE = 4097;
    /**
     * Checked together with TRAIL_COURSE_REQUEST_CODE in onActivityResult; when both match, the
     * main activity switches to tab 0.
     */
    public static final int TRAIL_COURSE_RESULT_CODE = 4098;
    /**
     * 选择年级
     */
    public static final int SELECT_GRADE_REQUEST_CODE = 4099;
    /**
     * Checked together with SELECT_GRADE_REQUEST_CODE in onActivityResult; when both match, the
     * returned grade is read from the result Intent.
     */
    public static final int SELECT_GRADE_RESULT_CODE = 4100;
    /**
     * These keys must equal the literal keys written in newInstance, because createView reads the
     * arguments back through these constants.
     */
    public static final String GRADE_CODE_TAG = "gradeCode";
    public static final String GRADA_NAME_TAG = "gradaName";
    public static final String ORGANIZATION_CODE_TAG = "organizationCode";
    /**
     * 从上一页面获取的--年级
     */
    private String gradeCode;
    /**
     * 从上一页面获取的--年级
     */
    private String gradaName;
    /**
     * 从上一页面获取的--组织机构code
     */
    private String organizationCode;
    /**
     * 头部XScrollView
     */
    @BindView(R.id.axsvh_takecoursehome)
    AeduXScrollViewHeader mXScrollViewHeader;
    /**
     * 尾部部XScrollView
     */
    @BindView(R.id.axsvf_takecoursehome)
    AeduXScrollViewFooter mXScrollViewFooter;
    /**
     * 最外层XScrollView
     */
    @BindView(R.id.axsv_takecoursehome)
    AeduXScrollView mXsv;

    private ImageView[] tips;
    //临时推荐课程entity
    private List<ProductEntity> mTempProductEntities;
    private List<ProductEntity> mTempSpecialtyEntities;
    private List<ProductEntity> mTempExcellentEntities;
    //临时推广listView
    private AeduFullyListView mTempPublicLv;
    private AeduFullyListView mTempSpecialytLv;
    private AeduFullyListView mTempExcellentLv;
    private boolean hasInitProductList;
    @BindView(R.id.ll_course_home_public)
    RelativeLayout mPublic;
    @BindView(R.id.ll_course_home_specialty)
    RelativeLayout mSpecialty;
    @BindView(R.id.ll_course_home_understand)
    RelativeLayout mUnderstandLl;
    @BindView(R.id.ll_recommended_course)
    LinearLayout mRCVl;

    /**
     * Static, so it is shared by all instances and set by the latest newInstance call. It is
     * searched by specialty code to find the tab index for the excellentSubjectList action.
     */
    private static List<SpecialtyEntity> specialtyEntities;

    //存储课程说明图片链接
    private String mTempIntroductionUrl;
    @BindView(R.id.iv_course_home_hd_course_advertisement)
    ImageView HDCourseAdvertisementIV;
    private String mHDCourseAdvertisementURL;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.gv_courseHome_groupedProduct)
    WrapContentHeightGridView mGroupedProductGv;

    /**
     * Holds the first entry given to initHDCourseAdvertisement, or null when none was given. The
     * activity image click reads its ids to report a click count.
     */
    private HDCourseAdvertisementEntity mTmpEntity;

    /**
     * 格式化年级版本号
     */
    private Map gradeVersionMap = new HashMap();

    //系统版本
    @BindView(R.id.view_klass_system)
    View mSystemView;
    //公开课
    @BindView(R.id.view_klass_public)
    View mPublicView;
    //专题课
    @BindView(R.id.view_klass_special)
    View mSpecialView;

    /**
     * Each flag is true while its red dot is shown. maxVersion sets the flags and the matching
     * entry click clears them.
     */
    private boolean mUpdateSystemVersion;
    private boolean mUpdatePublicVersion;
    private boolean mUpdateSpecialVersion;
    /**
     * Appended to gradeCode to form keys in gradeVersionMap, so each grade keeps its own versions;
     * for example grade code G3 with the public entry gives the key G3public.
     */
    public static String SYSTEM_COURSE = "system";
    public static String PUBLIC_COURSE = "public";
    public static String SPECIAL_COURSE = "special";

    /**
     * Holds the server maximum version recorded when a dot was turned on; the click handler saves
     * this number as the version already seen.
     */
    private int mSystemVersion;
    private int mPublicVersion;
    private int mSpecialVersion;

    @BindView(R.id.tv_record_info)
    TextView mRecordInfoTv;
    @BindView(R.id.tv_teacher_info)
    TextView mTeachaerInfoTv;

    /**
     * Preference store named for red points; the whole gradeVersionMap is kept in it as one string
     * under the key gradeVersion.
     */
    private AeduPreferenceUtils sp;

    /**
     * Action data of the activity advertisement, filled by initHDCourseAdvertisement from the
     * first entry's action code and paramJson, and read by onFreeTrailCourse.
     */
    private String actionCode;
    private String productId;
    private String specialCode;
    private String productGroupId;
    private String productGroupName;

    private static ChangeSubListener changeSubListener;

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The current field value is the default, so on first creation a missing key gives null.
        gradeCode = getArguments().getString(GRADE_CODE_TAG, gradeCode);
        gradaName = getArguments().getString(GRADA_NAME_TAG, gradaName);
        organizationCode = getArguments().getString(ORGANIZATION_CODE_TAG, organizationCode);
        // Inflated without a parent; the base class decides where the returned view is attached.
        return inflater.inflate(R.layout.fragment_home_course, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the versions already seen. When nothing is stored, the map stays empty and getShow
        // counts every local version as 0.
        sp = new AeduPreferenceUtils(getAttachedActivity(), "com.ralrivel.blessonstu.redPoint");
        String gradeVersion = sp.getString("gradeVersion", "");

        if (!TextUtils.isEmpty(gradeVersion)) {
            gradeVersionMap = StringMapUtil.getStringToMap(gradeVersion);
        }

    }


    /**
     * 初始化视图
     */
    @Override
    protected void initView(View mView) {
        // Binding must come first because every following line touches bound views; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        mXScrollViewHeader.setState(0);
        mXScrollViewFooter.setState(0);
        mXScrollViewHeader.setState(0);
        mXScrollViewFooter.setState(0);
        mXsv.setFocusable(true);
        mXsv.setPullLoadEnable(true);
        mXsv.setPullRefreshEnable(true);
        // The four requests are issued one after another, and each answer comes back through its
        // own view callback (banner, product lists, activity image, grouped products). refresh
        // repeats the same four calls.
        getPresenter().requestAdvertisementData(organizationCode, gradeCode);
        getPresenter().requestProductListDate(gradeCode, organizationCode);
        getPresenter().requestHDCourseAdvertisements(gradeCode, organizationCode);
        getPresenter().requestGroupedProduct(gradeCode, organizationCode);

        // Both info texts open InfoPublicityActivity and differ only in the "from" extra, which
        // tells that screen which content to show.
        mRecordInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InfoPublicityActivity.class);
                intent.putExtra("from", InfoPublicityActivity.FROM_RECORD_INFO);
                startActivity(intent);
            }
        });

        mTeachaerInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InfoPublicityActivity.class);
                intent.putExtra("from", InfoPublicityActivity.FROM_TEACHER_INFO);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for red-dot data again with the current grade on every resume, so dots can update
        // after returning from another screen.
        getPresenter().attendPoint(gradeCode);
    }

    /**
     * 系统培优课
     */
    @OnClick(R.id.ll_course_home_understand)
    public void onUnderstand(View v) {

        // When the dot is shown, the flag is cleared and the dot hidden before the version is
        // saved under gradeCode plus "system". A later maxVersion with the same maximum then finds
        // local equal to max and shows no dot. Any exception is only logged, so navigation still
        // happens.
        try {
            if (mUpdateSystemVersion) {
                mUpdateSystemVersion = false;
                onRefreshPointUi();
                gradeVersionMap.put(gradeCode + SYSTEM_COURSE, mSystemVersion);
                sp.save("gradeVersion", StringMapUtil.getMapToString(gradeVersionMap));
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        Intent intent = new Intent();
        intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
        intent.putExtra("gradaName", gradaName);
        intent.putExtra("gradeCode", gradeCode);
        intent.putExtra("organizationCode", organizationCode);
        intent.putExtra("coursetype", 4);
        // Started for a result with SELECT_GRADE_REQUEST_CODE so the list screen can hand back a
        // newly chosen grade. coursetype 4 is the same number the excellentList action uses.
        startActivityForResult(intent, SELECT_GRADE_REQUEST_CODE);
    }

    /**
     * 公开课
     */
    @OnClick(R.id.ll_course_home_public)
    public void onPublicCourse(View view) {
        // Reports an analytics event before the red-dot handling, whether or not a dot is shown.
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "btn_open_class");

        try {
            if (mUpdatePublicVersion) {
                mUpdatePublicVersion = false;
                onRefreshPointUi();
                gradeVersionMap.put(gradeCode + PUBLIC_COURSE, mPublicVersion);
                sp.save("gradeVersion", StringMapUtil.getMapToString(gradeVersionMap));
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        Intent intent = new Intent();
        intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
        intent.putExtra("gradaName", gradaName);
        intent.putExtra("gradeCode", gradeCode);
        intent.putExtra("organizationCode", organizationCode);
        intent.putExtra("coursetype", 0);
        // coursetype 0 opens the public course list, the same value publicList uses in the action
        // dispatch.
        startActivityForResult(intent, SELECT_GRADE_REQUEST_CODE);
    }

    /**
     * 专题课
     */
    @OnClick(R.id.ll_course_home_specialty)
    public void onSpecialtyCourse(View v) {

        try {
            if (mUpdateSpecialVersion) {
                mUpdateSpecialVersion = false;
                onRefreshPointUi();
                gradeVersionMap.put(gradeCode + SPECIAL_COURSE, mSpecialVersion);
                sp.save("gradeVersion", StringMapUtil.getMapToString(gradeVersionMap));
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        Intent intent = new Intent();
        intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
        intent.putExtra("gradaName", gradaName);
        intent.putExtra("gradeCode", gradeCode);
        intent.putExtra("organizationCode", organizationCode);
        intent.putExtra("coursetype", 1);
        // coursetype 1 opens the special course list, matching the subjectList action.
        startActivityForResult(intent, SELECT_GRADE_REQUEST_CODE);
    }

    //活动图
    @OnClick(R.id.iv_course_home_hd_course_advertisement)
    public void onFreeTrailCourse(View v) {
        // Counts the click for analytics before any navigation.
        MobclickAgent.onEvent(BLessonStuApp.getInstance(), "btn_ad_position");
        try {
            // When no advertisement was loaded mTmpEntity is null, and the exception is caught
            // here so that the action dispatch below still runs.
            getPresenter().updateAdvertisementClickedCount(mTmpEntity.getAdvertisementId(), mTmpEntity.getPositionId());
        } catch (Exception e) {

        }
        // The fields actionCode, productId, specialCode and product group come from the first
        // entry passed to initHDCourseAdvertisement. A later call with no data clears the action
        // and URL, so the click then does nothing.
        if (actionCode != null && actionCode.equals("trialList")) {
            // Action codes map to coursetype numbers on SubjectAndPublicCourseActivity: trialList
            // 2, excellentList 4, publicList 0, subjectList 1 and productGroupDetail 3.
            Intent intent = new Intent();
            intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", gradaName);
            intent.putExtra("gradeCode", gradeCode);
            intent.putExtra("organizationCode", organizationCode);
            intent.putExtra("coursetype", 2);
            startActivity(intent);
        } else if (actionCode != null && actionCode.equals("productDetail")) {
            Intent intent = new Intent();
            intent.setClass(getAttachedActivity(), CourseInfoActivity.class);
            intent.putExtra("productId", productId);
            startActivity(intent);
        } else if (actionCode != null && actionCode.equals("inviteTrainList")) {
            // Started through the Context rather than the fragment, so no result comes back here,
            // unlike the banner path that uses TRAIL_COURSE_REQUEST_CODE.
            Intent intent = new Intent(getContext(), TrailCoursesActivity.class);
            intent.putExtra("trailcourse_organization_code", organizationCode);
            intent.putExtra("trailcourse_gradecode", gradeCode);
            intent.putExtra("trailcourse_gradename", gradaName);
            getContext().startActivity(intent);
        } else if (actionCode != null && actionCode.equals("excellentList")) {
            Intent intent = new Intent();
            intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", gradaName);
            intent.putExtra("gradeCode", gradeCode);
            intent.putExtra("organizationCode", organizationCode);
            intent.putExtra("coursetype", 4);
            startActivity(intent);
        } else if (actionCode != null && actionCode.equals("publicList")) {
            Intent intent = new Intent();
            intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", gradaName);
            intent.putExtra("gradeCode", gradeCode);
            intent.putExtra("organizationCode", organizationCode);
            intent.putExtra("coursetype", 0);
            startActivity(intent);
        } else if (actionCode != null && actionCode.equals("subjectList")) {
            Intent intent = new Intent();
            intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", gradaName);
            intent.putExtra("gradeCode", gradeCode);
            intent.putExtra("organizationCode", organizationCode);
            intent.putExtra("coursetype", 1);
            startActivity(intent);
        } else if (actionCode != null && actionCode.equals("productGroupDetail")) {
            // The group id and name come from fields parsed in initHDCourseAdvertisement. Those
            // fields are not cleared there, so a paramJson without these keys leaves the values
            // from an earlier call.
            Intent intent = new Intent();
            intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", gradaName);
            intent.putExtra("gradeCode", gradeCode);
            intent.putExtra("organizationCode", organizationCode);
            intent.putExtra("coursetype", 3);
            intent.putExtra("groupedProductTitle", productGroupName);
            intent.putExtra("productGroupId", productGroupId);
            startActivity(intent);
        } else if (actionCode != null && actionCode.equals("excellentSubjectList")) {
            //跳转到系统培优课的某个专区
            if (changeSubListener != null && specialtyEntities != null) {
                // Linear search for the first specialty whose code equals specialCode; its index
                // is passed to the listener. When nothing matches, the selected tab is left
                // unchanged.
                for (int i = 0; i < specialtyEntities.size(); i++) {
                    if (specialtyEntities.get(i).getCode().equals(specialCode)) {
                        changeSubListener.setSelectSubPositon(i);
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(mHDCourseAdvertisementURL)) {

            // Reached when the action code is null or matches no branch above; the advertisement
            // URL then opens in a web activity if it is not empty.
            Intent intent = new Intent();
            intent.setClass(getAttachedActivity(), HDCourseAdvertisementActivity.class);
            intent.putExtra("KEY_URL", mHDCourseAdvertisementURL);
            startActivity(intent);
        }
    }

    /**
     * 解析公开课、专题课、系统培优课数据
     *
     * @param publicTmp
     * @param subjectTmp
     * @param excellentTmp
     */
    @Override
    public void initProductListData(List<ProductEntity> publicTmp, List<ProductEntity> subjectTmp, List<ProductEntity> excellentTmp) {


        // New lists and removeAllViews on every call, so a refresh rebuilds the container instead
        // of appending to it. Sections are added in the order excellent, public, subject, which
        // differs from the parameter order. A null or empty list skips its header, list and spacer
        // entirely.
        mTempProductEntities = new ArrayList<>();
        mTempSpecialtyEntities = new ArrayList<>();
        mTempExcellentEntities = new ArrayList<>();
        mRCVl.removeAllViews();
        //优秀课
        if (excellentTmp != null && excellentTmp.size() != 0) {
            // Inserting at index 0 of a new empty list just copies the entries; the adapter then
            // works on this list, not on the caller's.
            mTempExcellentEntities.addAll(0, excellentTmp);
            mTempExcellentLv = new AeduFullyListView(getAttachedActivity());
            mTempExcellentLv.setAdapter(new ProductsListAdapter(getAttachedActivity(), mTempExcellentEntities));
            View excellentHeader = LayoutInflater.from(getAttachedActivity()).inflate(R.layout.layout_products_header, null);
            TextView tv = excellentHeader.findViewById(R.id.tv_products_header);
            tv.setText("推荐系统培优课");
            mRCVl.addView(excellentHeader);
            mRCVl.addView(mTempExcellentLv);
        }
        //公开课
        if (publicTmp != null && publicTmp.size() != 0) {
            mTempProductEntities.addAll(0, publicTmp);
            mTempPublicLv = new AeduFullyListView(getAttachedActivity());
            View publicHeader = LayoutInflater.from(getAttachedActivity()).inflate(R.layout.layout_products_header, null);
            TextView tv = publicHeader.findViewById(R.id.tv_products_header);
            tv.setText("推荐公开课");
            mRCVl.addView(publicHeader);
            mRCVl.addView(mTempPublicLv);
            // The adapter is set after the list is added to the container. Each section uses the
            // same ProductsListAdapter over its own list.
            mTempPublicLv.setAdapter(new ProductsListAdapter(getAttachedActivity(), mTempProductEntities));
            View view1 = new View(getAttachedActivity());
            AeduScreenInfo aeduScreenInfo = new AeduScreenInfo(getAttachedActivity());
            // Density is multiplied before truncating to an int, e.g. density 2.75 gives 11 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (aeduScreenInfo.getDensity() * 4));
            view1.setLayoutParams(params);
            mRCVl.addView(view1);
        }
        //专题课
        if (subjectTmp != null && subjectTmp.size() != 0) {
            mTempSpecialtyEntities.addAll(0, subjectTmp);
            mTempSpecialytLv = new AeduFullyListView(getAttachedActivity());
            View specialyHeader = LayoutInflater.from(getAttachedActivity()).inflate(R.layout.layout_products_header, null);
            TextView tv = specialyHeader.findViewById(R.id.tv_products_header);
            tv.setText("推荐专题课");
            mRCVl.addView(specialyHeader);
            mRCVl.addView(mTempSpecialytLv);
            mTempSpecialytLv.setAdapter(new ProductsListAdapter(getAttachedActivity(), mTempSpecialtyEntities));
            View view2 = new View(getAttachedActivity());
            AeduScreenInfo aeduScreenInfo = new AeduScreenInfo(getAttachedActivity());
            // The spacer after the subject section is 5 density units, e.g. density 2.75 gives
            // 13.75, truncated to 13 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (aeduScreenInfo.getDensity() * 5));
            view2.setLayoutParams(params);
            mRCVl.addView(view2);
        }
    }

    @Override
    public void initApplicationIntroductionUrl(String s) {
        // Only stored here; nothing in this class reads it back.
        mTempIntroductionUrl = s;
    }


    /**
     * 课程主页的轮播图
     */
    @Override
    public void initAdvertisementData(List<AdvertisementEntity> advertisementData) {
        // A null list leaves the banner as it was, while an empty list still installs a new
        // adapter.
        if (advertisementData != null) {
            CourseBannerAdapter courseBannerAdapter = new CourseBannerAdapter(getContext(), advertisementData);
            courseBannerAdapter.setOnItemClickListener(new CourseBannerAdapter.onItemClickListener() {
                @Override
                public void onClick(AdvertisementEntity entity) {
                    // Hands the ids and the entity to the presenter. advertisementClickedFlow is
                    // the view method that takes such an entity and navigates by its action.
                    getPresenter().updateAdvertisementClickedCount(entity.getAdvertisementId(), entity.getPositionId(), entity);
                }
            });
            mBanner.setAdapter(courseBannerAdapter);
            mBanner.setIndicator(new CircleIndicator(getContext()));
            // Ties the banner to this fragment's lifecycle, so its playback follows the fragment's
            // start and stop.
            mBanner.addBannerLifecycleObserver(this);
        }
    }


    /**
     * 给活动图点位加图片
     */
    @Override
    public void initHDCourseAdvertisement(List<HDCourseAdvertisementEntity> advertisementData) {
        // Resets the image, entity, URL and action code first, so an empty or null list leaves the
        // image click with nothing to do.
        HDCourseAdvertisementIV.setImageResource(R.mipmap.ic_default_drawable_place);
        mTmpEntity = null;
        mHDCourseAdvertisementURL = null;
        actionCode = null;
        if (advertisementData != null && advertisementData.size() != 0) {
            // Only the first entry is used; the image falls back to the placeholder drawable while
            // loading and on error.
            mTmpEntity = advertisementData.get(0);
            AeduImageLoaderFactory.getDefault()
                    .load(Uri.parse(advertisementData.get(0).getAbsImagePath()))
                    .placeHolder(getResources().getDrawable(R.mipmap.ic_default_drawable_place))
                    .error(getResources().getDrawable(R.mipmap.ic_default_drawable_place))
                    .into(getAttachedActivity(), HDCourseAdvertisementIV)
            ;
            mHDCourseAdvertisementURL = advertisementData.get(0).getUrl();
            actionCode = advertisementData.get(0).getActionCode();
            // paramJson is parsed for up to four optional keys. Keys that are absent keep their
            // earlier values, and malformed JSON is printed and skipped, leaving all four
            // unchanged.
            String paramJson = advertisementData.get(0).getParamJson();
            try {
                JSONObject jsonObject = new JSONObject(paramJson);
                if (jsonObject.has("productId")) {
                    productId = jsonObject.getString("productId");
                }
                if (jsonObject.has("specialtyCode")) {
                    specialCode = jsonObject.getString("specialtyCode");
                }
                if (jsonObject.has("productGroupId")) {
                    productGroupId = jsonObject.getString("productGroupId");
                }
                if (jsonObject.has("productGroupName")) {
                    productGroupName = jsonObject.getString("productGroupName");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化分组产品
     *
     * @param groupedProductVos
     */
    @Override
    public void inintGroupedProduct(List<GroupedProductVo.ListBean> groupedProductVos) {
        // The adapter gets only the image paths, in list order. A click position therefore indexes
        // straight back into groupedProductVos, so both must keep the same order.
        GroupedProductAdapter adapter = new GroupedProductAdapter(getContext());
        List<String> imagePath = new ArrayList<>();
        for (int i = 0; i < groupedProductVos.size(); i++) {
            imagePath.add(groupedProductVos.get(i).getAbsImagePath());
        }
        adapter.setAbsImagePaths(imagePath);
        mGroupedProductGv.setAdapter(adapter);
        mGroupedProductGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到分组产品列表页
                Intent intent = new Intent();
                intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
                intent.putExtra("gradaName", gradaName);
                intent.putExtra("gradeCode", gradeCode);
                intent.putExtra("organizationCode", organizationCode);
                intent.putExtra("coursetype", 3);
                // Each tile opens the grouped-product list (coursetype 3) with that group's name
                // as the title and its id.
                intent.putExtra("groupedProductTitle", groupedProductVos.get(position).getName());
                intent.putExtra("productGroupId", groupedProductVos.get(position).getId());
                startActivity(intent);

            }
        });
    }

    /**
     * 轮播图片的点击事件(广告的点击与开课的事件一样,直接跳转)
     *
     * @param entity
     */
    @Override
    public void advertisementClickedFlow(AdvertisementEntity entity) {
        // One Intent is created up front and reused by every branch, including the asynchronous
        // coupon callback. With no action code and no URL nothing happens; with only a URL, the
        // URL opens in a preview web page.
        Intent intent = new Intent();
        //按actionCode跳转(productDetail:课程详情,inviteTrainList:试听课列表,trialList:试听课列表,excellentList:系统培优课列表,publicList:公开课列表,subjectList:专题课列表,productGroupDetail:产品组专区)
        if (TextUtils.isEmpty(entity.getActionCode()) && TextUtils.isEmpty(entity.getUrl())) {
            //如果跳转链接为空,则什么都不做，不跳转
            return;
        } else if (TextUtils.isEmpty(entity.getActionCode()) && !TextUtils.isEmpty(entity.getUrl())) {
            intent.setClass(getAttachedActivity(), PreviewWebActivity.class);
            intent.putExtra("KEY_URL", entity.getUrl());
            intent.putExtra("Title", "专题活动");
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("productDetail")) {
            // GsonUtil gives null for null or empty JSON, so actionEntity would then be dereferenced
            // without a check.
            AdvertisementActionEntity actionEntity = GsonUtil.fromJson(entity.getParamJson(), AdvertisementActionEntity.class);
            String productId = actionEntity.getProductId();
            intent.setClass(getAttachedActivity(), CourseInfoActivity.class);
            intent.putExtra("productId", productId);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("inviteTrainList")) {
            intent.setClass(getAttachedActivity(), TrailCoursesActivity.class);
            intent.putExtra("trailcourse_organization_code", organizationCode);
            intent.putExtra("trailcourse_gradecode", gradeCode);
            intent.putExtra("trailcourse_gradename", gradaName);
            // Started for a result so that when TrailCoursesActivity returns
            // TRAIL_COURSE_RESULT_CODE, onActivityResult switches the main activity to tab 0.
            startActivityForResult(intent, TRAIL_COURSE_REQUEST_CODE);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("trialList")) {
            intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", gradaName);
            intent.putExtra("gradeCode", gradeCode);
            intent.putExtra("organizationCode", organizationCode);
            intent.putExtra("coursetype", 2);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("excellentList")) {
            intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", gradaName);
            intent.putExtra("gradeCode", gradeCode);
            intent.putExtra("organizationCode", organizationCode);
            intent.putExtra("coursetype", 4);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("publicList")) {
            intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", gradaName);
            intent.putExtra("gradeCode", gradeCode);
            intent.putExtra("organizationCode", organizationCode);
            intent.putExtra("coursetype", 0);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("subjectList")) {
            intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", gradaName);
            intent.putExtra("gradeCode", gradeCode);
            intent.putExtra("organizationCode", organizationCode);
            intent.putExtra("coursetype", 1);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("productGroupDetail")) {
            intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
            intent.putExtra("gradaName", gradaName);
            intent.putExtra("gradeCode", gradeCode);
            intent.putExtra("organizationCode", organizationCode);
            intent.putExtra("coursetype", 3);

            // Unlike the activity image, the group id and name are parsed into locals here. A
            // missing key or bad JSON sends null extras and does not touch the fragment's fields.
            String paramJson = entity.getParamJson();
            String productGroupId = null;
            String productGroupName = null;
            try {
                JSONObject jsonObject = new JSONObject(paramJson);
                if (jsonObject.has("productGroupId")) {
                    productGroupId = jsonObject.getString("productGroupId");
                }
                if (jsonObject.has("productGroupName")) {
                    productGroupName = jsonObject.getString("productGroupName");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent.putExtra("groupedProductTitle", productGroupName);
            intent.putExtra("productGroupId", productGroupId);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("excellentSubjectList")) {
            //跳转到系统培优课的某个专区
            String paramJson = entity.getParamJson();
            // Parsed into a local. When the key is absent or the JSON is bad, specialtyCode stays
            // null and no specialty code equals it, so no tab changes.
            String specialtyCode = null;
            try {
                JSONObject jsonObject = new JSONObject(paramJson);
                if (jsonObject.has("specialtyCode")) {
                    specialtyCode = jsonObject.getString("specialtyCode");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (changeSubListener != null && specialtyEntities != null) {
                for (int i = 0; i < specialtyEntities.size(); i++) {
                    if (specialtyEntities.get(i).getCode().equals(specialtyCode)) {
                        changeSubListener.setSelectSubPositon(i);
                        break;
                    }
                }
            }

        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("AppPrize")) {
            //如果是抽奖的活动
            intent.setClass(getAttachedActivity(), LuckDrawActivity.class);
            // The lottery screen gets the ad URL and the current grade and organization.
            intent.putExtra("url", entity.getUrl());
            intent.putExtra("gradeName", gradaName);
            intent.putExtra("gradeCode", gradeCode);
            intent.putExtra("organizationCode", organizationCode);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("goThirdPart")) {
            //广告:(三方程序接口,请求数据返回跳转网页)
            BLessonStuLoadingDialog.show(getContext());
            // The advertisement id is sent as thirdProgId after the loading dialog is shown.
            // programDetail is the view method that opens the returned link or shows an error
            // toast.
            Map param = new HashMap<String, String>();
            param.put("thirdProgId", entity.getAdvertisementId());
            getPresenter().thirdProgramDetail(param);
        } else if (!TextUtils.isEmpty(entity.getActionCode()) && entity.getActionCode().equals("CouponDetail")) {
            // The coupon id comes from paramJson. When it is empty the method returns without a
            // request or navigation.
            AdvertisementActionEntity actionEntity = GsonUtil.fromJson(entity.getParamJson(), AdvertisementActionEntity.class);
            String couponId = actionEntity.getCouponId();//接口需要的参数
            if (TextUtils.isEmpty(couponId)) {
                return;
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("couponId", couponId);
                // Checked asynchronously. The callback fills the shared Intent when the response
                // arrives, so navigation happens only after the network reply.
                ApiServiceManager.getService(ITakeCourseService.class).checkUserCoupon(params).enqueue(new CommonCallback<CheckUserCouponVO>() {
                    @Override
                    public void onResponse(Response<CheckUserCouponVO> response) {
                        CheckUserCouponVO checkUserCouponVO = response.body();
                        // A flag of 1 opens the details of the returned coupon item. Any other
                        // flag opens the coupon list with no extra.
                        if (1 == checkUserCouponVO.getFlag()) {
                            //条件符合就跳转到优惠券详情页面，  不符合跳转到优惠券列表页面
                            intent.setClass(getAttachedActivity(), CouPonDetailsActivity.class);
                            intent.putExtra("id", checkUserCouponVO.getCouponItemId());
                        } else {
                            intent.setClass(getAttachedActivity(), CouPonListActivity.class);
                        }
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void showLoading() {
        // Uses the shared loading dialog, which dismissLoading closes through a static call.
        BLessonStuLoadingDialog.show(getAttachedActivity());
    }

    @Override
    public void dismissLoading() {
        BLessonStuLoadingDialog.dismiss();
    }

    private int oldAdvPosition;
    private AdvertisementViewPagerAdapter advertisementViewPagerAdapter;
    Unbinder unbinder;

    @Override
    public ICourseHomePresenter createPresenter() {
        // The presenter is built with the attached activity and this fragment as its view, so the
        // presenter's answers come back to the callbacks above.
        return new CourseHomePresenter(getAttachedActivity(), this);
    }

    /**
     * 与业务逻辑交互
     */
    @Override
    public ICourseHomeView createView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in initView when the view is destroyed.
        unbinder.unbind();
    }

    /**
     * 是否刷新小红点
     */
    public void onRefreshPointUi() {
        // Each dot simply mirrors its flag; callers change the flags first and then call this.
        mSystemView.setVisibility(mUpdateSystemVersion ? View.VISIBLE : View.GONE);
        mPublicView.setVisibility(mUpdatePublicVersion ? View.VISIBLE : View.GONE);
        mSpecialView.setVisibility(mUpdateSpecialVersion ? View.VISIBLE : View.GONE);
    }

    /**
     * A value of -1 means there is no version for that entry and turns its dot off. Otherwise
     * getShow decides. For example, stored G3public = 5 and a server value of 6 give 5 != 6, so
     * the dot shows and mPublicVersion becomes 6. A click then saves 6, and the next call with 6
     * shows no dot. Any difference, even a lower server number, shows the dot.
     */
    @Override
    public void maxVersion(int system, int publish, int special) {

        //小红点显示规则
        if (system != -1) {
            mUpdateSystemVersion = getShow(SYSTEM_COURSE, system);
            // The version is recorded only when the dot turns on, because the click handlers save
            // it only in that case.
            if (mUpdateSystemVersion) mSystemVersion = system;
        } else {
            mUpdateSystemVersion = false;
        }

        if (publish != -1) {
            mUpdatePublicVersion = getShow(PUBLIC_COURSE, publish);
            if (mUpdatePublicVersion) mPublicVersion = publish;
        } else {
            mUpdatePublicVersion = false;
        }

        if (special != -1) {
            mUpdateSpecialVersion = getShow(SPECIAL_COURSE, special);
            if (mUpdateSpecialVersion) mSpecialVersion = special;
        } else {
            mUpdateSpecialVersion = false;
        }

        onRefreshPointUi();

    }

    @Override
    public void programDetail(String url) {
        // An empty link shows an error toast; otherwise the link opens in SimpleWebActivity.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("链接错误");
        } else {
            SimpleWebActivity.start(getAttachedActivity(), url, "no");
        }
    }

    private boolean getShow(String key, int max) {
        // A missing key counts as 0, so a server maximum of 0 shows no dot. String.valueOf before
        // parseInt reads the value whether it was put as an Integer by a click handler or loaded
        // from the stored string form.
        int local = gradeVersionMap.get(gradeCode + key) == null ? 0 : Integer.parseInt(String.valueOf(gradeVersionMap.get(gradeCode + key)));
        return local != max;
    }

    @Override
    public void onNoNet() {
        // The no-network UI shown here is hidden again by refresh.
        showNoNetworkUI();
    }

    @Override
    protected void refresh() {
        // Hides the no-network UI, then reissues the same four data requests as initView. The
        // red-dot request is left to onResume.
        super.refresh();
        hideNoNetworkUI();
        getPresenter().requestAdvertisementData(organizationCode, gradeCode);
        getPresenter().requestProductListDate(gradeCode, organizationCode);
        getPresenter().requestHDCourseAdvertisements(gradeCode, organizationCode);
        getPresenter().requestGroupedProduct(gradeCode, organizationCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TRAIL_COURSE_REQUEST_CODE && resultCode == TRAIL_COURSE_RESULT_CODE) {
            // Assumes the host activity is MainActivity; tab 0 is selected after a trial course
            // flow reports success.
            MainActivity activity = (MainActivity) getAttachedActivity();
            activity.setSelectedTab(0);
        } else if (requestCode == SELECT_GRADE_REQUEST_CODE && resultCode == SELECT_GRADE_RESULT_CODE) {
            // The fragment's grade fields are replaced from the result even if the values are
            // empty. The parent's title text, grade code and grade name are updated, and
            // refreshGrade is called, only when both are non-empty.
            if (data != null) {
                gradaName = data.getStringExtra("gradeName");
                gradeCode = data.getStringExtra("gradeCode");
                if (!TextUtils.isEmpty(gradaName) && !TextUtils.isEmpty(gradeCode)) {
                    TakeCourseFragment parentFragment = (TakeCourseFragment) getParentFragment();
                    parentFragment.mGradeTv.setText(gradaName);
                    parentFragment.setGradeCode(gradeCode);
                    parentFragment.setGradeName(gradaName);
                    parentFragment.refreshGrade();
                }
            }
        }
    }
}
