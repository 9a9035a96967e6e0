/*
 * Lists trial courses for the organization and grade passed in the intent, and lets the user
 * switch grade and claim a course. onCreate reads the three extras and asks the presenter for
 * courses, which come back through initTrailCourseDatas or initTrailCourseNoDatas. Tapping the
 * header label requests grades; they return through initTrailGradeDatas and open a grid popup, and
 * picking a different grade reloads the list. A claim first stores the tapped group and ids in
 * fields, then either shows a login dialog or calls the presenter. Results arrive in
 * initGetTrailCourse or initGetTrailCourseError, and onActivityResult can reissue the claim from
 * the stored fields.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.auth.constant.AuthConstant;
import com.ralrivel.blessonstu.modules.consult.view.ConsultActivity;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.takecourse.adapter.SelectedGradeAdapter;
import com.ralrivel.blessonstu.modules.takecourse.adapter.TrailCourseListAdapter;
import com.ralrivel.blessonstu.modules.takecourse.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.TrailCourseEntity;
import com.ralrivel.blessonstu.modules.takecourse.presenter.ITrailCoursePresenter;
import com.ralrivel.blessonstu.modules.takecourse.presenter.TrailCoursePresenter;
import com.ralrivel.blessonstu.modules.takecourse.vo.GetTrailCourseVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.TrailCourseVo;
import com.ralrivel.blessonstu.modules.takecourse.widget.LoginDialog;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 体验课列表
 */
public class TrailCoursesActivity extends BaseActivity<ITrailCourseView,ITrailCoursePresenter> implements ITrailCourseView, View.OnClickListener {

    private static final String TAG = "TrailCoursesActivity";

    /**
     * Intent extra keys read in onCreate; callers put the organization code, grade code and grade
     * name under them, and a missing extra leaves the field null.
     */
    public static final String TRAILCOURSE_ORGANIZATION_CODE = "trailcourse_organization_code";
    public static final String TRAILCOURSE_GRADECODE = "trailcourse_gradecode";
    public static final String TRAILCOURSE_GRADENAME = "trailcourse_gradename";

    private String organizationCode;
    /**
     * gradeCode and gradeName are replaced when another grade is picked, so later course requests
     * and the header label follow the new grade.
     */
    private String gradeCode;
    private String gradeName;
    /**
     * Header label obtained in initView rather than by view binding; it shows the grade name and
     * opens the grade picker.
     */
    TextView mRightTv;
    @BindView(R.id.ll_trail_course_no_data)
    LinearLayout mNoDatall;
    /**
     * mGradePop is the grade picker; mTempPop holds whichever claim-result popup is open, and both
     * claim popups share it so that a new one closes the old.
     */
    private PopupWindow mGradePop;
    private PopupWindow mTempPop;
    @BindView(R.id.ll_trail_course_hint)
    LinearLayout mCourseHintLl;
    @BindView(R.id.elv_trail_course_list)
    ExpandableListView mCourseListElv;
    @BindView(R.id.tv_trail_courses_activate_vip)
    TextView mActivateTv;
    /**
     * State from the latest list load and the last tapped course; it lets initGetTrailCourse mark
     * a row and onActivityResult repeat a claim.
     */
    private TrailCourseVo tempTrailCourseVo;
    private TrailCourseListAdapter tempAdapter;
    private int tempGroupPosition;
    private String tempTrainId,tempTrainTopicId;
    /**
     * sdf prints month, day, hour and minute; sdfHm prints only hour and minute and is used for a
     * same-day end time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
    private SimpleDateFormat sdfHm = new SimpleDateFormat("HH:mm");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        organizationCode = getIntent().getStringExtra(TRAILCOURSE_ORGANIZATION_CODE);
        gradeCode = getIntent().getStringExtra(TRAILCOURSE_GRADECODE);
        gradeName = getIntent().getStringExtra(TRAILCOURSE_GRADENAME);
        setContentView(R.layout.activity_trail_courses);
        getPresenter().requestTrailCourseDatas(organizationCode,gradeCode);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setHeaderTemplate(HEADER_TEMPLATE_NORMAL2);
        setTitle("体验课程");
        mRightTv = getNormal2RightTv();
        mRightTv.setText(gradeName);
        // The activity itself is the listener, so its onClick override is the handler for this
        // label.
        mRightTv.setOnClickListener(this);
    }

    /**
     * 年级筛选点击
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The picker does not open here; it opens only when the presenter delivers grades to
        // initTrailGradeDatas.
        super.onClick(view);
        getPresenter().requestTrailGradeDatas(organizationCode);
    }

    /**
     * 激活会员点击
     * @param view
     */
    @OnClick(R.id.tv_trail_courses_activate_vip)
    protected void onActivate(View view) {
        Intent intent = new Intent();
        intent.setClass(this,ActivateVipActivity.class);
        startActivity(intent);
    }

    /**
     * 查看更多课程
     * @param view
     */
    @OnClick(R.id.btn_trail_course_no_data)
    protected void showNoData(View view) {
        // The intent carries the "from" extra for MainActivity and also becomes this activity's
        // own intent before onBackPressed closes this screen.
        Intent intent = new Intent(this,MainActivity.class);
        intent.putExtra("from", "from_web_to_take_class");
        setIntent(intent);
        startActivity(intent);
        onBackPressed();
    }

    /**
     * 初始化数据
     * @param trailCourseVo
     */
    @Override
    public void initTrailCourseDatas(TrailCourseVo trailCourseVo) {
        // A null or empty list changes nothing on screen; the empty state is shown only by
        // initTrailCourseNoDatas.
        if(trailCourseVo.getList()!=null && trailCourseVo.getList().size() != 0){
            mCourseListElv.setVisibility(View.VISIBLE);
            mNoDatall.setVisibility(View.GONE);
            // Kept so initGetTrailCourse can flag the claimed group in the same list the adapter
            // shows.
            tempTrailCourseVo = trailCourseVo;
            tempAdapter = new TrailCourseListAdapter(this,tempTrailCourseVo.getList());
            tempAdapter.setOnItemClickListener(new TrailCourseListAdapter.OnItemClickListener() {
                @Override
                public void OnClick(int groupPosition,TrailCourseEntity bean) {
                    // Stored before the login check, so onActivityResult can reissue the same
                    // claim later without the tap.
                    tempGroupPosition = groupPosition;
                    tempTrainId = bean.getTrainId();
                    // The topic id always comes from the first entry of the course's activity
                    // list.
                    tempTrainTopicId = bean.getMobileTrainActivitySimpleVOList().get(0).getTrainTopicId();
                    // Without login info no claim is sent; the login dialog appears instead.
                    if (BLessonContext.getInstance().getLoginInfo() == null) {
                        showLoginPop();
                    } else {
                        getPresenter().getTrailCourse(groupPosition,tempTrainId,tempTrainTopicId);
                    }
                }
            });
            mCourseListElv.setAdapter(tempAdapter);
        }
    }

    /**
     * 没有课程数据
     */
    @Override
    public void initTrailCourseNoDatas() {
        mCourseListElv.setVisibility(View.GONE);
        mNoDatall.setVisibility(View.VISIBLE);
    }

    /**
     * 领取体验课
     * @param resultCode
     * @param desc
     * @param groupPosition
     * @param content
     */
    @Override
    public void initGetTrailCourse(int resultCode, String desc, int groupPosition,GetTrailCourseVo content) {
        // On success the group's topic is flagged as got and the list redrawn before the success
        // popup shows; otherwise only an already-claimed toast appears.
        if(content.isGetSuccess()) {
            // groupPosition is the value this activity passed to getTrailCourse, so it indexes the
            // list currently held in tempTrailCourseVo.
            tempTrailCourseVo.getList().get(groupPosition).getMobileTrainTopicSimpleVO().setGet(true);
            tempAdapter.notifyDataSetChanged();
            showHasGotTrailPop(getResources().getString(R.string.trail_course_has_got), getResources().getString(R.string.trail_course_to_study), content.getWechatImagePath(),content);
        }else{
            ToastUtil.show("您已领取过了！");
        }
    }

    /**
     * 领取体验课异常
     * @param resultCode
     * @param desc
     * @param groupPosition
     * @param content
     */
    @Override
    public void initGetTrailCourseError(int resultCode, String desc, int groupPosition,GetTrailCourseVo content) {
        // Result codes other than 217, 218 and 219 produce no feedback at all.
        switch (resultCode){
            case 217:
            case 218:
                ToastUtil.show(desc);
                break;
            case 219:
                showNoCountPop();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化年级数据
     * @param gradeVo
     */
    @Override
    public void initTrailGradeDatas(GradeVo gradeVo) {
        // The picker opens only when the response has a grade with a non-empty code; fillList runs
        // before the list is read.
        if(gradeVo.getGrade()!=null && !TextUtils.isEmpty(gradeVo.getGrade().getCode())) {
            gradeVo.fillList();
            //将当前选中的年级选中
            boolean hasSelected = false;
            // Marks the first entry whose code equals the current gradeCode; for example, if
            // gradeCode is absent from the list, the check below selects index 0 instead.
            for(int i = 0;i<gradeVo.getList().size();i++){
                if(gradeVo.getList().get(i).getCode().equals(gradeCode)){
                    gradeVo.getList().get(i).setSelected(true);
                    hasSelected = true;
                    break;
                }
            }
            if(!hasSelected&&gradeVo.getList().size()>0){
                gradeVo.getList().get(0).setSelected(true);
            }
            showSelectedGradePop(gradeVo.getList());
        }
    }

    /**
     * 展示年级弹框
     * @param gradeList
     */
    private void showSelectedGradePop(List<GradeEntity> gradeList) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_take_course_selected_grade, null, true);
        RecyclerView rcvGrades = (RecyclerView) view.findViewById(R.id.rcv_grades);
        // Grades are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcvGrades.setLayoutManager(manager);
        // Any picker still showing is closed first, because mGradePop is about to be replaced by a
        // new window.
        if (mGradePop != null && mGradePop.isShowing()) {
            mGradePop.dismiss();
        }
        SelectedGradeAdapter adapter = new SelectedGradeAdapter(this, gradeList);
        adapter.setOnSelectedGradeItemClickListener(new SelectedGradeAdapter.OnSelectedGradeItemClickListener() {
            @Override
            public void onSelectedGradeItemClick(int position, GradeEntity gradeEntity) {
                // Tapping the current grade only closes the picker; a different grade updates the
                // code, name and label, then reloads the courses.
                if(!gradeCode.equals(gradeEntity.getCode())){
                    gradeCode = gradeEntity.getCode();
                    gradeName = gradeEntity.getName();
                    //更换体验课列表
                    mRightTv.setText(gradeEntity.getName());
                    mGradePop.dismiss();
                    getPresenter().requestTrailCourseDatas(organizationCode,gradeCode);
                }else{
                    mGradePop.dismiss();
                }

            }
        });
        rcvGrades.setAdapter(adapter);
        // -1 is MATCH_PARENT for both width and height, and the window is focusable; the
        // background drawable set below lets outside touches dismiss it.
        mGradePop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(this, R.color.common_main_color_transparent));
        mGradePop.setOutsideTouchable(true);
        mGradePop.setBackgroundDrawable(dw);
        // The popup is shown centred over mContentContainerRl.
        mGradePop.showAtLocation(mContentContainerRl, Gravity.CENTER, 0, 0);

        // The close icon and the outer area both dismiss the picker.
        view.findViewById(R.id.iv_grades_dismiss).setOnClickListener(view1 -> mGradePop.dismiss());
        view.findViewById(R.id.rl_grade_out_side).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGradePop != null && mGradePop.isShowing()) {
                    mGradePop.dismiss();
                }
            }
        });
    }

    /**
     * 未登录弹框
     */
    private void showLoginPop() {
        LoginDialog.show(this, mContentContainerRl);
    }

    /**
     * 领取成功的弹出框
     */
    private void showHasGotTrailPop(String title,String desc,String image,GetTrailCourseVo getTrailCourseVo) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_trail_course_get, null, true);
        // The old popup is dismissed before mTempPop is overwritten; otherwise it would stay on
        // screen with nothing left to close it.
        if (mTempPop != null && mTempPop.isShowing()) {
            mTempPop.dismiss();
        }
        mTempPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(this, R.color.common_main_color_transparent));
        mTempPop.setOutsideTouchable(true);
        mTempPop.setBackgroundDrawable(dw);
        mTempPop.showAtLocation(mContentContainerRl, Gravity.CENTER, 0, 0);
        // An empty title or description keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            TextView trailCourseGetTitle = view.findViewById(R.id.tv_get_title);
            trailCourseGetTitle.setText(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            TextView trailCourseGetHint = view.findViewById(R.id.tv_get_hint);
            trailCourseGetHint.setText(desc);
        }

        if (getTrailCourseVo != null) {
            TextView trailCourseGetTimeLabel = view.findViewById(R.id.tv_trailCourseGet_timeLabel);
            TextView trailCourseGetTime=view.findViewById(R.id.tv_trailCourseGet_time);
            Date startTime = getTrailCourseVo.getLiveStartTime();
            Date endTime = getTrailCourseVo.getLiveEndTime();
            // The time row is hidden but keeps its space when either time is missing or the end is
            // not after the start, for example equal times.
            if(startTime == null || endTime == null || !endTime.after(startTime)){
                trailCourseGetTime.setVisibility(View.INVISIBLE);
                trailCourseGetTimeLabel.setVisibility(View.INVISIBLE);
            }else{
                trailCourseGetTime.setText(generateDurationStr(startTime,endTime));
                trailCourseGetTime.setVisibility(View.VISIBLE);
                trailCourseGetTimeLabel.setVisibility(View.VISIBLE);
            }
        }

        view.findViewById(R.id.tv_get_study).setOnClickListener(view1 -> {
            mTempPop.dismiss();
            //跳转到上课界面
            Intent intent = new Intent(TrailCoursesActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("seleteHomeFragment", true);
            startActivity(intent);
        });
        // The outer-area id is reused in this layout to dismiss on a tap outside the card.
        view.findViewById(R.id.rl_grade_out_side).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTempPop != null && mTempPop.isShowing()) {
                    mTempPop.dismiss();
                }
            }
        });
    }

    /**
     * Builds the live-time text: for a 09:00 start and 10:30 end on the same day, the result is
     * the start's month, day and 09:00, a dash, then 10:30. On different days both ends use the
     * full month-day format. Same day means equal YEAR and DAY_OF_YEAR in the device's default
     * calendar.
     */
    private String generateDurationStr(Date startTime, Date endTime) {
        StringBuilder time = new StringBuilder();
        //判断日期是不是同一天
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startTime);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endTime);
        boolean isSameDay = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)
                && startCalendar.get(Calendar.DAY_OF_YEAR) == endCalendar.get(Calendar.DAY_OF_YEAR);
        if (isSameDay) {
            time.append(sdf.format(startTime));
            time.append("-");
            time.append(sdfHm.format(endTime));
        } else {
            time.append(sdf.format(startTime));
            time.append("-");
            time.append(sdf.format(endTime));
        }
        return time.toString();
    }

    /**
     * 领取的人数超限
     */
    private void showNoCountPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_trail_course_nor, null, true);
        if (mTempPop != null && mTempPop.isShowing()) {
            mTempPop.dismiss();
        }
        // Shares mTempPop with the success popup, so only one claim-result popup is open at a
        // time.
        mTempPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(this, R.color.common_main_color_transparent));
        mTempPop.setOutsideTouchable(true);
        mTempPop.setBackgroundDrawable(dw);
        mTempPop.showAtLocation(mContentContainerRl, Gravity.CENTER, 0, 0);

        view.findViewById(R.id.tv_nor_confirm).setOnClickListener(view1 -> {
            mTempPop.dismiss();
        });

        // Opens the consult screen before closing the popup.
        view.findViewById(R.id.tv_nor_customer_service).setOnClickListener(view1 -> {
            startActivity(new Intent(TrailCoursesActivity.this, ConsultActivity.class));
            mTempPop.dismiss();
        });
        view.findViewById(R.id.rl_grade_out_side).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTempPop != null && mTempPop.isShowing()) {
                    mTempPop.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the request code is 4097 or 4098 and the result code is 4099, the claim is reissued
        // using the group and ids stored at the last tap.
        if(((AuthConstant.AUTH_LOGIN_REQUEST_CODE == requestCode)||
                (AuthConstant.AUTH_REGISTER_REQUEST_CODE == requestCode))&&
                AuthConstant.AUTH_LOGIN_RESULT_CODE == resultCode){
            getPresenter().getTrailCourse(tempGroupPosition,tempTrainId,tempTrainTopicId);
        }else if((AuthConstant.AUTH_LOGIN_REQUEST_CODE==requestCode
                ||AuthConstant.AUTH_REGISTER_REQUEST_CODE == requestCode)
                &&AuthConstant.AUTH_LOGIN_RESULT_CODE==resultCode) {
            getPresenter().getTrailCourse(tempGroupPosition,tempTrainId,tempTrainTopicId);
        }
    }

    @Override
    public void showLoading() {
        BLessonStuLoadingDialog.show(this);
    }

    @Override
    public void dismissLoading() {
        BLessonStuLoadingDialog.dismiss();
    }


    @Override
    protected ITrailCoursePresenter createPresenter() {
        // The activity is passed for both constructor arguments.
        return new TrailCoursePresenter(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts on resume and ends on pause under TAG, so each visible period is
        // counted once.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected ITrailCourseView createView() {
        // The activity serves as its own view for the presenter.
        return this;
    }

}
