/*
 * Shows a product's course plan as a horizontal strip of specialty chips, with the selected
 * specialty's plan below it as stacked expandable lists of topics and their activities. initView
 * copies the specialty list, builds the chip strip and renders index 0. Tapping a chip repaints
 * the old and new chips and re-renders the plan for that index. The selected index and the chip
 * view painted as selected are fragment fields that all chip holders share. Tapping a previewable
 * activity asks the presenter for a preview, and initPreviewCourse opens ProfessorCourseActivity
 * with the course name and video URL.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
import com.ralrivel.blessonstu.modules.professor.view.ProfessorCourseActivity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ActivityTypeEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.CoursePlanEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.SpecialtyCoursePlanEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.TopicEntity;
import com.ralrivel.blessonstu.modules.takecourse.presenter.CoursePlanFragmentPresenter;
import com.ralrivel.blessonstu.modules.takecourse.presenter.ICoursePlanFragmentPresenter;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProductDetailVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProfesserCourseVo;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.ralrivel.aedu.utils.AeduDateUtils;
import net.ralrivel.aeduui.widget.xscrollview.AeduFullyExpandableListView;

/**
 * @description 课程计划
 */
public class CoursePlanFragment extends BaseFragment<ICoursePlanFragmentView, ICoursePlanFragmentPresenter>
        implements ICoursePlanFragmentView {

    /**
     * Container that showTrainPlan clears and refills with one inflated block per course plan
     * entry of the selected specialty.
     */
    @BindView(R.id.ll_course_plan)
    LinearLayout mlinearLayout;
    /**
     * Horizontal strip of specialty chips, filled by SubjectAdapter.
     */
    @BindView(R.id.rcv_course_plan_header_subject)
    RecyclerView mPlanSpecialtyRcv;
    /**
     * Set through setDetailVo and read once in initView; if it is still null there, no chips or
     * plan are shown.
     */
    private ProductDetailVo productDetailVo;
    /**
     * Specialties indexed by chip position, read by showTrainPlan; it is only appended to, in
     * initCoursePlan.
     */
    List<SpecialtyCoursePlanEntity> lists = new ArrayList<>();
    /**
     * 选中第一个
     */
    private int mSelectedSubjectPosition = 0;
    /**
     * The chip TextView currently painted as selected, so a tap can repaint it as unselected
     * without refreshing the adapter; it stays null until the selected position has been bound.
     */
    private TextView mOldSelectedTV = null;

    /**
     * Returns this so it can be chained onto construction; it must run before initView for the
     * plan to appear.
     */
    public CoursePlanFragment setDetailVo(ProductDetailVo detailVo) {
        this.productDetailVo = detailVo;
        return this;
    }

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_plan, null);
    }

    @Override
    protected void initView(View view) {
        //初始化计划
        if (productDetailVo != null) {
            // The list may be null or empty; initCoursePlan handles both.
            initCoursePlan(productDetailVo.getSpecialtyCoursePlanList());
        }
    }

    /**
     * @description 初始化专业课程计划
     */
    private void initCoursePlan(List<SpecialtyCoursePlanEntity> planList) {
        // The adapter gets list and showTrainPlan reads lists, both filled in the same order, so
        // chip i maps to lists index i; with null or empty input both stay empty and
        // showTrainPlan(0) returns early.
        List<SpecialtyCoursePlanEntity> list = new ArrayList<>();
        if (planList != null && !planList.isEmpty()) {
            for (int i = 0; i < planList.size(); i++) {
                list.add(planList.get(i));
                lists.add(planList.get(i));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachedActivity());
        // Chips are laid out side by side rather than stacked.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPlanSpecialtyRcv.setLayoutManager(layoutManager);
        SubjectAdapter subjectAdapter = new SubjectAdapter(getAttachedActivity(), list);
        mPlanSpecialtyRcv.setAdapter(subjectAdapter);
        // Renders the first specialty so the plan matches the initial mSelectedSubjectPosition of
        // 0.
        showTrainPlan(0);
    }

    /**
     * @param position 选中的专业位置
     * @description 平铺展示所选专业的课程计划
     */
    private void showTrainPlan(int position) {
        // With no specialties this returns before lists.get, so the initial showTrainPlan(0) is
        // harmless.
        if (lists == null || lists.isEmpty()) {
            return;
        }
        // position must be a valid index into lists; it comes from the adapter position of the tapped
        // subject.
        SpecialtyCoursePlanEntity entityVO = lists.get(position);
        // Clearing first stops the plans of two specialties stacking up when the user switches
        // chips.
        mlinearLayout.removeAllViews();
        List<CoursePlanEntity> coursePlanList = entityVO.getCoursePlanVOList();
        if (coursePlanList != null && !coursePlanList.isEmpty()) {
            for (CoursePlanEntity coursePlanEntity : coursePlanList) {
                // Each course plan gets its own adapter over its topic list; that list must be
                // non-null because getGroupCount calls size on it.
                CoursePlanTopicExpandableAdapter courseAdapter = new CoursePlanTopicExpandableAdapter(getAttachedActivity(), coursePlanEntity.getTopicList());
                // A fresh block is inflated for each course plan on every render; blocks are not
                // reused between renders.
                View view = View.inflate(getAttachedActivity(), R.layout.item_course_plan_topic, null);
                AeduFullyExpandableListView aeduFullyExpandableListView = ((AeduFullyExpandableListView) view.findViewById(R.id.elv_course_plan_topic));
                aeduFullyExpandableListView.setAdapter(courseAdapter);
                ((TextView) view.findViewById(R.id.tv_course_plan_topic_trainName)).setText(coursePlanEntity.getTrainName());
                // Blocks are appended in the order of getCoursePlanVOList.
                mlinearLayout.addView(view);
            }
        }
    }

    @Override
    public void initPreviewCourse(ProfesserCourseVo page) {
        // page and page.getObject() must be non-null; the course name and resource URL are passed
        // under the extras "courseName" and "videoPathUrl".
        Intent intent = new Intent();
        intent.setClass(getAttachedActivity(), ProfessorCourseActivity.class);
        intent.putExtra("courseName", page.getObject().getTrainActivityName());
        intent.putExtra("videoPathUrl", page.getObject().getResourceUrl());
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The dialog is shown and dismissed through static calls, so showLoading and
        // dismissLoading need no reference to keep.
        BLessonStuLoadingDialog.show(getAttachedActivity());
    }

    @Override
    public void dismissLoading() {
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    public ICoursePlanFragmentPresenter createPresenter() {
        // The presenter gets the activity and this fragment as its view.
        return new CoursePlanFragmentPresenter(getAttachedActivity(), this);
    }

    @Override
    public ICoursePlanFragmentView createView() {
        // The fragment is its own view for the presenter.
        return this;
    }

    /**
     * Binds each specialty to a chip; which chip is selected is kept in fragment fields, not in
     * the adapter.
     */
    private class SubjectAdapter extends RecyclerView.Adapter<SubjectViewHolder> {

        private Context mContext;
        private List<SpecialtyCoursePlanEntity> datas;

        private LayoutInflater inflater;

        public SubjectAdapter(Context mContext, List<SpecialtyCoursePlanEntity> datas) {
            this.mContext = mContext;
            this.datas = datas;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the row's root layout params come from the
            // RecyclerView rather than from the XML.
            View view = inflater.inflate(R.layout.item_course_plan_header_subject_type, null);
            return new SubjectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SubjectViewHolder holder, final int position) {
            // The position is handed over so the holder can compare it with
            // mSelectedSubjectPosition on bind and on tap.
            holder.update(position, datas.get(position));
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }

    /**
     * 开班计划 标题专业 ViewHolder
     */
    class SubjectViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by the view binding, which also routes taps on this view to onSelectedSubject.
         */
        @BindView(R.id.tv_subject)
        TextView mSubjectTv;

        /**
         * Adapter position from the last update call; onSelectedSubject compares it with the
         * shared selected index and passes it to showTrainPlan.
         */
        private int position;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            // Runs the view binding, which sets mSubjectTv and the click handler.
            ButterKnife.bind(SubjectViewHolder.this, itemView);
        }

        public void update(int position, SpecialtyCoursePlanEntity entityVO) {
            this.position = position;
            // When the selected position is bound, this view is recorded as mOldSelectedTV; with
            // the initial 0, binding chip 0 records its TextView and every other chip is painted
            // unselected.
            if (mSelectedSubjectPosition == position) {
                mOldSelectedTV = mSubjectTv;
                mSubjectTv.setTextColor(ContextCompat.getColor(getAttachedActivity(), R.color.common_text_color_fff));
                mSubjectTv.setBackground(ContextCompat.getDrawable(getAttachedActivity(), R.drawable.bg_common_round_rect_blue_selected));
            } else {
                mSubjectTv.setTextColor(ContextCompat.getColor(getAttachedActivity(), R.color.common_text_color_2fa2f6));
                mSubjectTv.setBackground(ContextCompat.getDrawable(getAttachedActivity(), R.drawable.bg_common_round_rect_blue_unselected));
            }
            // The text is set in both branches; only colour and background depend on selection.
            mSubjectTv.setText(entityVO.getSpeciatlyName());
        }

        @OnClick(R.id.tv_subject)
        public void onSelectedSubject() {
            // Tapping the chip that is already selected does nothing, so the plan is not rebuilt.
            if (mSelectedSubjectPosition != position) {
                // The order is: paint this chip, unpaint the old one, then move the shared state.
                // Example: with 0 selected, a tap on chip 2 paints it white on blue, returns chip
                // 0 to blue text, sets the index to 2 and mOldSelectedTV to chip 2, then renders
                // lists[2].
                mSubjectTv.setTextColor(ContextCompat.getColor(getAttachedActivity(), R.color.common_text_color_fff));
                mSubjectTv.setBackground(ContextCompat.getDrawable(getAttachedActivity(), R.drawable.bg_common_round_rect_blue_selected));
                mOldSelectedTV.setTextColor(ContextCompat.getColor(getAttachedActivity(), R.color.common_text_color_2fa2f6));
                mOldSelectedTV.setBackground(ContextCompat.getDrawable(getAttachedActivity(), R.drawable.bg_common_round_rect_blue_unselected));
                mSelectedSubjectPosition = position;
                mOldSelectedTV = mSubjectTv;
                // Rebuilds the plan area below the chips for the newly chosen specialty.
                showTrainPlan(position);
            }
        }
    }

    /**
     * @description 课程计划ExpandableListView二级列表适应器
     */
    public class CoursePlanTopicExpandableAdapter extends BaseExpandableListAdapter {

        /**
         * Groups are topics; the children of group i are topic i's activity list.
         */
        private List<TopicEntity> datas;//一级分组数据源
        private Context mContext;

        public CoursePlanTopicExpandableAdapter(Context context, List<TopicEntity> datas) {
            this.datas = datas;
            mContext = context;
        }

        @Override
        public int getGroupCount() {
            // A null topic list fails here, since size is called on it directly.
            return datas.size();
        }

        @Override
        public Object getGroup(int i) {
            return datas.get(i);
        }

        @Override
        public int getChildrenCount(int i) {
            // Every topic's activity list must be non-null; an empty one gives a group with no
            // children, and getGroupView handles that case.
            return datas.get(i).getActivityTypeVOList().size();
        }

        @Override
        public Object getChild(int i, int i1) {
            return datas.get(i).getActivityTypeVOList().get(i1);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are positions; together with hasStableIds true they stay stable only while the
            // lists are not reordered.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // 自定义Group布局
            GroupHolder groupHolder;
            // Holder pattern: the views are looked up once and cached in the tag, and recycled
            // rows reuse them.
            if (convertView == null) {
                groupHolder = new GroupHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_plan_group, null, false);
                groupHolder.title = (TextView) convertView.findViewById(R.id.tv_course_plan_group_title);
                groupHolder.liveCourse = (TextView) convertView.findViewById(R.id.tv_course_plan_group_type);
                groupHolder.date = (TextView) convertView.findViewById(R.id.tv_course_plan_group_date);
                groupHolder.week = (TextView) convertView.findViewById(R.id.tv_course_plan_group_week);
                groupHolder.hour = (TextView) convertView.findViewById(R.id.tv_course_plan_group_hour);
                groupHolder.arrow = (ImageView) convertView.findViewById(R.id.tv_course_plan_group_selector);
                groupHolder.noChildDataTv = (TextView) convertView.findViewById(R.id.tv_course_plan_group_no_child);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            final TopicEntity topicVO = datas.get(groupPosition);
            groupHolder.title.setText(topicVO.getTrainTopicName());
            // First chain picks arrow and title colour. No children hides the arrow and uses the
            // dark title; expanded shows the up arrow with a red title; collapsed shows the down
            // arrow with the dark title. noChildDataTv is hidden in every case.
            if (getChildrenCount(groupPosition) == 0) {
                groupHolder.liveCourse.setVisibility(View.GONE);
                groupHolder.noChildDataTv.setVisibility(View.GONE);
                groupHolder.arrow.setVisibility(View.GONE);
                groupHolder.title.setTextColor(ContextCompat.getColor(mContext,R.color.common_text_color_333));
            } else if (getChildrenCount(groupPosition) != 0 && isExpanded) {
                groupHolder.noChildDataTv.setVisibility(View.GONE);
                groupHolder.liveCourse.setVisibility(View.GONE);
                groupHolder.arrow.setVisibility(View.VISIBLE);
                groupHolder.arrow.setImageResource(R.mipmap.ic_course_plan_arrow_up);
                groupHolder.title.setTextColor(ContextCompat.getColor(mContext,R.color.common_text_color_red));
            } else if (getChildrenCount(groupPosition) != 0 && !isExpanded) {
                groupHolder.noChildDataTv.setVisibility(View.GONE);
                groupHolder.liveCourse.setVisibility(View.GONE);
                groupHolder.arrow.setVisibility(View.VISIBLE);
                groupHolder.arrow.setImageResource(R.mipmap.ic_course_plan_arrow_down);
                groupHolder.title.setTextColor(ContextCompat.getColor(mContext,R.color.common_text_color_333));
            }
            // Second chain shows date, week and hour only when the topic has children and a live
            // activity; otherwise they are hidden again, which matters because a recycled row may
            // still be showing them.
            if (getChildrenCount(groupPosition) == 0) {
                groupHolder.liveCourse.setVisibility(View.GONE);
                groupHolder.date.setVisibility(View.GONE);
                groupHolder.week.setVisibility(View.GONE);
                groupHolder.hour.setVisibility(View.GONE);
            } else if (getChildrenCount(groupPosition) != 0 && topicVO.getLiveActivity() == null) {
                groupHolder.liveCourse.setVisibility(View.GONE);
                groupHolder.date.setVisibility(View.GONE);
                groupHolder.week.setVisibility(View.GONE);
                groupHolder.hour.setVisibility(View.GONE);
            } else if (getChildrenCount(groupPosition) != 0 && topicVO.getLiveActivity() != null) {
                groupHolder.liveCourse.setVisibility(View.VISIBLE);
                groupHolder.date.setVisibility(View.VISIBLE);
                groupHolder.week.setVisibility(View.VISIBLE);
                groupHolder.hour.setVisibility(View.VISIBLE);
                // Both times are parsed with the pattern yyyy-MM-dd HH:mm:ss; the start string is
                // parsed three times, once per output.
                String start = topicVO.getLiveActivity().getStartTime();
                String end = topicVO.getLiveActivity().getEndTime();
                // The day is shown as month/day, for example 03/07.
                String startDay = AeduDateUtils.formatDate(AeduDateUtils.String2Date(start, "yyyy-MM-dd HH:mm:ss"), "MM/dd");
                String startTime = AeduDateUtils.formatDate(AeduDateUtils.String2Date(start, "yyyy-MM-dd HH:mm:ss"), AeduDateUtils.HOURS_MINUTE);
                String endTime = AeduDateUtils.formatDate(AeduDateUtils.String2Date(end, "yyyy-MM-dd HH:mm:ss"), AeduDateUtils.HOURS_MINUTE);
                Date date = AeduDateUtils.String2Date(start, "yyyy-MM-dd HH:mm:ss");
                Calendar cal = Calendar.getInstance();//获取日历实例
                cal.setTime(date);
                // The weekday comes from the default locale; the full Chinese names are shortened
                // to the two-character forms, and names in other locales pass through unchanged.
                String week = new SimpleDateFormat("EEEE").format(cal.getTime());
                if ("星期日".equals(week)) {
                    week = "周日";
                } else if ("星期一".equals(week)) {
                    week = "周一";
                } else if ("星期二".equals(week)) {
                    week = "周二";
                } else if ("星期三".equals(week)) {
                    week = "周三";
                } else if ("星期四".equals(week)) {
                    week = "周四";
                } else if ("星期五".equals(week)) {
                    week = "周五";
                } else if ("星期六".equals(week)) {
                    week = "周六";
                }
                groupHolder.date.setText(startDay);
                groupHolder.week.setText(week);
                // The hour field shows the start and end times joined by a hyphen.
                groupHolder.hour.setText(startTime + "-" + endTime);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // 自定义子节点布局
            final ChildHolder childHolder;
            // Same holder caching as the group row.
            if (convertView == null) {
                childHolder = new ChildHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_plan_child, null, false);
                childHolder.childll = (LinearLayout) convertView.findViewById(R.id.ll_course_plan_child_container);
                childHolder.childType = (TextView) convertView.findViewById(R.id.tv_course_plan_child_type);
                childHolder.childTitle = (TextView) convertView.findViewById(R.id.tv_course_plan_child_title);
                childHolder.date = (TextView) convertView.findViewById(R.id.tv_course_plan_child_date);
                childHolder.week = (TextView) convertView.findViewById(R.id.tv_course_plan_child_week);
                childHolder.hour = (TextView) convertView.findViewById(R.id.tv_course_plan_child_hour);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildHolder) convertView.getTag();
            }
            final ActivityTypeEntity activityVO = datas.get(groupPosition).getActivityTypeVOList().get(childPosition);
            // A colon is appended after the activity type label.
            childHolder.childType.setText(activityVO.getActivityTypeLabel() + ":");
            String str = activityVO.getActivityName();
            if (activityVO.isCanPreview()) {
                // " 试听 " is four characters, so the last four characters get a blue background and
                // white text. Example: a name of length 6 gives a title of length 10, with the
                // span covering 6 to 10.
                String titleStr = new StringBuffer().append(str).append(" 试听 ").toString();
                SpannableStringBuilder spannablePlayBack = new SpannableStringBuilder(titleStr);
                spannablePlayBack.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mContext, R.color.common_activity_bg_blue)), titleStr.length() - 4, titleStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannablePlayBack.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.common_text_color_white)), titleStr.length() - 4, titleStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                childHolder.childTitle.setText(spannablePlayBack);
            } else {
                // Colour and background are reset explicitly because a recycled row may have shown
                // something else.
                childHolder.childTitle.setText(str);
                childHolder.childTitle.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_333));
                childHolder.childTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_bg_color_white));
            }
            // The listener is replaced on every bind, so a recycled row acts on its current
            // activity; taps on activities that cannot be previewed are ignored.
            childHolder.childll.setOnClickListener(v -> {
                if (!activityVO.isCanPreview()) {
                    return;
                }
                // The preview is requested by activity id; the presenter decides what happens
                // next.
                getPresenter().requestPreviewCourse(activityVO.getActivityId());
            });
            //开始时间
            String start = activityVO.getStartTime();
            // Child rows show only the start time, unlike the group row's start-end range.
            String startDay = AeduDateUtils.formatDate(AeduDateUtils.String2Date(start, "yyyy-MM-dd HH:mm:ss"), "MM/dd");
            String startTime = AeduDateUtils.formatDate(AeduDateUtils.String2Date(start, "yyyy-MM-dd HH:mm:ss"), AeduDateUtils.HOURS_MINUTE);
            Date date = AeduDateUtils.String2Date(start, "yyyy-MM-dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();//获取日历实例
            cal.setTime(date);
            // Same weekday shortening as in getGroupView.
            String week = new SimpleDateFormat("EEEE").format(cal.getTime());
            if ("星期日".equals(week)) {
                week = "周日";
            } else if ("星期一".equals(week)) {
                week = "周一";
            } else if ("星期二".equals(week)) {
                week = "周二";
            } else if ("星期三".equals(week)) {
                week = "周三";
            } else if ("星期四".equals(week)) {
                week = "周四";
            } else if ("星期五".equals(week)) {
                week = "周五";
            } else if ("星期六".equals(week)) {
                week = "周六";
            }
            childHolder.date.setText(startDay);
            childHolder.week.setText(week);
            childHolder.hour.setText(startTime);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children report themselves selectable, so the list passes taps through to each row.
            return true;  // 子节点可点击
        }

        // 主节点资源
        class GroupHolder {
            /**
             * Cached views of one group row, kept in the row's tag.
             */
            TextView title;
            TextView liveCourse;
            TextView noChildDataTv;
            TextView date;
            TextView week;
            TextView hour;
            ImageView arrow;
        }

        /**
         * Cached views of one child row; childll receives the preview click.
         */
        class ChildHolder {
            TextView childType;
            TextView childTitle;
            TextView date;
            TextView week;
            TextView hour;
            LinearLayout childll;
        }
    }
}
