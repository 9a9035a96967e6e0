/*
 * Lists course products of one kind for a grade and organization, loaded ten at a time through
 * load-more. courseType from the intent decides the title, whether the grade selector shows, and
 * which presenter request requestCourseData makes. Responses arrive in initCourseData, which
 * either replaces the list or appends a page after dropping products already shown. Tapping the
 * grade selector asks the presenter for grades, which arrive in initSelectedGradePop. That method
 * shows a dialog, and choosing a different grade reloads from page 1. Back returns the current
 * grade to the caller as a result.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.pay.entity.PagerControlEntity;
import com.ralrivel.blessonstu.modules.takecourse.adapter.PublicAndSubjectCourseAdapter;
import com.ralrivel.blessonstu.modules.takecourse.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.modules.takecourse.presenter.ISpecialAndPublicCoursePresenter;
import com.ralrivel.blessonstu.modules.takecourse.presenter.SpecialAndPublicCoursePresenter;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.TakeCourseProductsVo;
import com.ralrivel.blessonstu.modules.takecourse.widget.GradeNewDialog;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

/**
 * 选课->公开课、专题课
 */
public class SubjectAndPublicCourseActivity extends BaseActivity<ISpecialAndPublicCourseView, ISpecialAndPublicCoursePresenter> implements ISpecialAndPublicCourseView {
    public static final String GRADE_NAME = "gradaName";
    public static final String GRADE_CODE = "gradeCode";
    public static final String ORGANIZATION_CODE = "organizationCode";
    public static final String COURSE_TYPE = "coursetype";
    public static final String GROUPED_PRODUCT_TITLE = "groupedProductTitle";
    public static final String GROUPED_PRODUCT_GROUPEDID = "productGroupId";
    @BindView(R.id.swipe_target)
    AeduRecyclerViewHeaderWrapper swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    AeduUISwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_public_and_specialty_course_no_data)
    RelativeLayout mNodataRl;
    AeduSwipeRecyclerView mTempRcv;


    private String gradeName;
    private String gradeCode;
    private String organizationCode;

    private int courseType; //课程类别：0公开课，2试学课，3组合课程，4系统课，其他为专题课
    /**
     * Holds page size, current page number and total count; each load-more asks for getPageNo() +
     * 1.
     */
    private PagerControlEntity pagerControlEntity;
    /**
     * Backs the adapter; the item click handler indexes it by adapter position.
     */
    private List<ProductEntity> mTempProductEntities;
    private PublicAndSubjectCourseAdapter mTempAdapter;

    private TextView mGradeTv;
    private ImageView mGradeArrowIv;

    private String groupedProductName;
    private String productGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_and_public_course);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        gradeName = getIntent().getStringExtra(GRADE_NAME);
        gradeCode = getIntent().getStringExtra(GRADE_CODE);
        organizationCode = getIntent().getStringExtra(ORGANIZATION_CODE);
        // A missing extra defaults to 0, the public course type.
        courseType = getIntent().getIntExtra(COURSE_TYPE, 0);
        groupedProductName = getIntent().getStringExtra(GROUPED_PRODUCT_TITLE);
        productGroupId = getIntent().getStringExtra(GROUPED_PRODUCT_GROUPEDID);
        pagerControlEntity = new PagerControlEntity();
        // Starting at page 0 makes the first request ask for page 1.
        pagerControlEntity.setPageSize(10);
        pagerControlEntity.setPageNo(0);

        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Only load-more is enabled; pull-to-refresh stays off.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Rebuilt here if a response set the pager to null, so load-more still asks for page
            // 1.
            if (pagerControlEntity == null) {
                pagerControlEntity = new PagerControlEntity();
                pagerControlEntity.setPageSize(10);
                pagerControlEntity.setPageNo(0);
                pagerControlEntity.setTotalCount(0);
            }
            requestCourseData(false, gradeCode, organizationCode, pagerControlEntity.getPageSize(), pagerControlEntity.getPageNo() + 1, pagerControlEntity.getTotalCount());
        });
        mTempRcv = swipeTarget.getRecyclerView();
        mTempProductEntities = new ArrayList<>();
        // Starts with an empty cover path; the real one is set from the first non-empty page.
        mTempAdapter = new PublicAndSubjectCourseAdapter(this, mTempProductEntities, "");
        mTempRcv.setAdapter(mTempAdapter);
        mTempRcv.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View view, ViewGroup parent, int position) {
                Intent intent = new Intent();
                intent.setClass(SubjectAndPublicCourseActivity.this, CourseInfoActivity.class);
                intent.putExtra("productId", mTempProductEntities.get(position).getProductId());
                startActivity(intent);
            }
        });


        // Clicking anywhere on this inflated header view asks the presenter for the organization's
        // grades.
        View rightMenuLayout = getLayoutInflater().inflate(R.layout.layout_grade_selector, null);
        mGradeTv = (TextView) rightMenuLayout.findViewById(R.id.tv_grade_selected);
        mGradeArrowIv = (ImageView) rightMenuLayout.findViewById(R.id.iv_grade_selected);
        setHeaderTemplate(HEADER_TEMPLATE_NORMAL2);
        setNormal2RightView(rightMenuLayout);
        mGradeTv.setText(gradeName);
        rightMenuLayout.setOnClickListener(v -> getPresenter().requestGradeData(organizationCode));
        // Only type 3 hides the grade selector, since grouped lists are fetched by productGroupId
        // and not by grade.
        if (courseType == 0) {
            setTitle("公开课");
            rightMenuLayout.setVisibility(View.VISIBLE);
        } else if (courseType == 2) {
            setTitle("试学课");
            rightMenuLayout.setVisibility(View.VISIBLE);
        } else if (courseType == 3) {
            setTitle(groupedProductName);
            rightMenuLayout.setVisibility(View.GONE);
        } else if (courseType == 4){
            setTitle("系统课");
            rightMenuLayout.setVisibility(View.VISIBLE);
        }else {
            setTitle("专题课");
            rightMenuLayout.setVisibility(View.VISIBLE);
        }

        // The first load uses flag false and page 0 + 1 = 1, so results are appended to the empty
        // list.
        requestCourseData(false, gradeCode, organizationCode, pagerControlEntity.getPageSize(), pagerControlEntity.getPageNo() + 1, 0);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start on resume and end on pause under the same page name; the two calls
        // must stay paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SubjectAndPublicCourseActivity"); //统计页面

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SubjectAndPublicCourseActivity");
    }

    /**
     * flag is passed through to the presenter and comes back in initCourseData, where true means
     * replace the list. Type 3 sends productGroupId and ignores the grade and organization.
     */
    private void requestCourseData(boolean flag, String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount) {
        if (courseType == 0) {
            getPresenter().requestPublicCourseData(flag, gradeCode, organizationCode, pageSize, pageNo, totalCount);
        } else if (courseType == 2) {
            getPresenter().requestTryCourseData(flag, gradeCode, organizationCode, pageSize, pageNo, totalCount);
        } else if (courseType == 3) {
            getPresenter().requestGroupedCourseData(flag, productGroupId, pageSize, pageNo, totalCount);
        } else if (courseType == 4){
            getPresenter().requestExcellentListData(flag, gradeCode, organizationCode, pageSize, pageNo, totalCount);
        }else{
            getPresenter().requestSubjectCourseData(flag, gradeCode, organizationCode, pageSize, pageNo, totalCount);
        }

    }

    @Override
    public void initCourseData(boolean flag, TakeCourseProductsVo vo) {
        // Stops the load-more spinner for every response, including empty ones.
        swipeToLoadLayout.setLoadingMore(false);
        // On a grade change the server's pager is adopted and the old items are dropped before
        // adding.
        if (flag) {
            pagerControlEntity = vo.getPager();
            mTempProductEntities.clear();
        }
        // An empty page shows the no-data panel only when nothing is listed yet; otherwise the
        // list and pager stay as they are.
        if (vo.getList() == null || vo.getList().size() == 0) {
            if (mTempProductEntities.size() == 0) {
                mNodataRl.setVisibility(View.VISIBLE);
                swipeToLoadLayout.setVisibility(View.GONE);
            }
            return;
        }
        // The pager advances only on a full page. If 7 of 10 come back, pageNo is unchanged, so
        // the next load-more asks for the same page again, and the loop below filters out those 7.
        if (vo.getList().size() == pagerControlEntity.getPageSize()) {
            pagerControlEntity = vo.getPager();
        }
        // First non-empty result: swap the no-data panel for the list and take the cover image
        // path from this response.
        if (mTempProductEntities.size() == 0) {
            mNodataRl.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            mTempProductEntities.addAll(vo.getList());
            mTempAdapter.setCoverImgPath(vo.getCoverImagePath());
        } else {
            // Removes from the incoming page every product whose productId matches one already
            // shown; this edits the response's own list.
            for (ProductEntity pe1 : mTempProductEntities) {
                Iterator<ProductEntity> iterator = vo.getList().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getProductId().equals(pe1.getProductId())) {
                        iterator.remove();
                    }
                }
            }
            // Only the products that were not shown before are appended.
            if (vo.getList().size() != 0) {
                mTempProductEntities.addAll(vo.getList());
            }
        }
        mTempAdapter.notifyDataSetChanged();
    }

    @Override
    public void initSelectedGradePop(GradeVo gradeVo) {
        gradeVo.fillList();
        List<GradeEntity> gradeList = gradeVo.getList();
        boolean noSelected = true;
        // Marks the first grade whose code equals the current gradeCode. If none matches, the
        // first entry is marked instead.
        for (int i = 0; i < gradeList.size(); i++) {
            if (gradeList.get(i).getCode().equals(gradeCode)) {
                gradeList.get(i).setSelected(true);
                noSelected = false;
                break;
            }
        }
        if (noSelected) {
            gradeList.get(0).setSelected(true);
        }

        // Writes the current name and code into the response's grade before it is handed to the
        // dialog.
        gradeVo.getGrade().setName(gradeName);
        gradeVo.getGrade().setCode(gradeCode);
        GradeNewDialog.getInstance().show(this, gradeVo, gradeList, mContentContainerRl, new GradeNewDialog.OnGradeDialogEventListener() {
            @Override
            public void onItemSelected(int position, GradeEntity entity) {
                // Picking the grade already shown does nothing.
                if (gradeCode.equals(entity.getCode())) {
                    return;
                }
                gradeCode = entity.getCode();
                gradeName = entity.getName();
                mGradeTv.setText(entity.getName());
                getRightTv().setText(entity.getName());
                // Page 1 with flag true makes initCourseData clear the list and adopt the new
                // pager.
                requestCourseData(true, gradeCode, organizationCode, pagerControlEntity.getPageSize(), 1, 0);
            }

            @Override
            public void onDialogShow() {
                // The arrow points up while the dialog is open and down after it closes.
                mGradeArrowIv.setImageResource(R.mipmap.ic_grade_up);
            }

            @Override
            public void onDialogDismiss() {
                mGradeArrowIv.setImageResource(R.mipmap.ic_grade_down);
            }
        });

    }

    @Override
    public void showLoadingDialog() {
        BLessonStuLoadingDialog.show(this);
    }

    @Override
    public void dismissLoadingDialog() {
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    protected ISpecialAndPublicCoursePresenter createPresenter() {
        return new SpecialAndPublicCoursePresenter(this, this);
    }

    /**
     * Does not call super. It sets the result with CourseHomeFragment.SELECT_GRADE_RESULT_CODE and
     * the keys "gradeName"/"gradeCode", so the caller receives the grade last chosen here.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("gradeName", gradeName);
        data.putExtra("gradeCode", gradeCode);
        setResult(CourseHomeFragment.SELECT_GRADE_RESULT_CODE, data);
        finish();
    }

    @Override
    protected ISpecialAndPublicCourseView createView() {
        return this;
    }
}
