/*
 * Feeds an ExpandableListView with trial courses. Each group row shows one course's specialty,
 * name, up to three teachers, a claim button, the claimed count and the time range. The children
 * of a group list that course's training activities. Group and child views are reused through
 * holders stored in the view tag, so each bind resets every visibility and style it may change.
 * Taps on the claim button go to one optional listener along with the group position and the
 * course.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.entity.TrailCourseEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.TrailCourseTrainActivityEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.ralrivel.aedu.image.loader.AeduImageLoaderFactory;
import net.ralrivel.aedu.utils.AeduAndroidUtils;

public class TrailCourseListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * The list is held by reference. Each course's activity list must be non-null, because the
     * child count and child lookup call size and get on it directly.
     */
    private List<TrailCourseEntity> mDatas;

    public TrailCourseListAdapter(Context context, List<TrailCourseEntity> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A course with an empty activity list gives a group with no children.
        return mDatas.get(groupPosition).getMobileTrainActivitySimpleVOList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getMobileTrainActivitySimpleVOList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and child ids repeat across groups. This is consistent with
        // hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder holder;

        // The view and its holder are built only when no recycled view is offered. Otherwise the
        // holder comes back from the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trail_course_info, parent, false);
            holder = new GroupHolder();
            holder.mPlaceV = convertView.findViewById(R.id.v_trail_course_info_place);
            holder.mSubjectTv = (TextView) convertView.findViewById(R.id.tv_trail_course_info_subject);
            holder.mNameTv = (TextView) convertView.findViewById(R.id.tv_trail_course_info_name);
            holder.mfirstTeacherCv = (CircleImageView) convertView.findViewById(R.id.iv_trail_course_info_teacher_left);
            holder.mfirstTeacherTv = (TextView) convertView.findViewById(R.id.tv_trail_course_info_teacher_left);
            holder.mSecondTeacherCv = (CircleImageView) convertView.findViewById(R.id.iv_trail_course_info_teacher_middle);
            holder.mSecondTeacherTv = (TextView) convertView.findViewById(R.id.tv_trail_course_info_teacher_middle);
            holder.mThirdTeacherCv = (CircleImageView) convertView.findViewById(R.id.iv_trail_course_info_teacher_right);
            holder.mThirdTeacherTv = (TextView) convertView.findViewById(R.id.tv_trail_course_info_teacher_right);
            holder.mGetTv = (TextView) convertView.findViewById(R.id.tv_trail_course_info_get);
            holder.mHasGotTv = (TextView) convertView.findViewById(R.id.tv_trail_course_info_has_got);
            holder.mTimeTv = (TextView) convertView.findViewById(R.id.tv_trail_course_info_time);
            holder.mExpandIv = (ImageView) convertView.findViewById(R.id.iv_trail_course_info_expand);
            convertView.setTag(holder);

        } else {
            holder = (GroupHolder) convertView.getTag();
        }


        final TrailCourseEntity data = (TrailCourseEntity) getGroup(groupPosition);

        // The spacer view is 39dp tall for the first group and 6dp for every other group. dip2px
        // converts the dp value to pixels, and both branches set the height so a recycled spacer
        // gets the right one.
        if (groupPosition == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AeduAndroidUtils.dip2px(mContext, 39)
            );
            holder.mPlaceV.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AeduAndroidUtils.dip2px(mContext, 6)
            );
            holder.mPlaceV.setLayoutParams(params);
        }

        holder.mSubjectTv.setText(data.getSpecialtyName());

        holder.mNameTv.setText(data.getTrainName());

        // All six teacher views are hidden first, because a recycled row may still show teachers
        // from a course that had more of them. The loop then reveals one slot per teacher.
        holder.mfirstTeacherCv.setVisibility(View.GONE);
        holder.mfirstTeacherTv.setVisibility(View.GONE);
        holder.mSecondTeacherCv.setVisibility(View.GONE);
        holder.mSecondTeacherTv.setVisibility(View.GONE);
        holder.mThirdTeacherCv.setVisibility(View.GONE);
        holder.mThirdTeacherTv.setVisibility(View.GONE);

        // Only indexes 0, 1 and 2 have a slot, so teachers after the third are not shown. Example:
        // with two teachers, the first two slots show and the third stays gone.
        for (int i = 0; i < data.getTeacherList().size(); i++) {
            if (i == 0) {
                holder.mfirstTeacherCv.setVisibility(View.VISIBLE);
                holder.mfirstTeacherTv.setVisibility(View.VISIBLE);

                // The default icon is set before loading so a recycled avatar does not show the
                // previous teacher while the new image loads. The same icon is also the
                // placeholder and the error image.
                holder.mfirstTeacherCv.setImageResource(R.mipmap.default_user_icon);
                AeduImageLoaderFactory.getDefault()
                        .load(Uri.parse(data.getTeacherList().get(i).getImagePath()))
                        .placeHolder(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                        .into(mContext, holder.mfirstTeacherCv);

                String teacherName = data.getTeacherList().get(i).getNickName();
                // Names longer than four chars are cut to the first four. Example: a six-char name
                // keeps chars 0 to 3. substring counts UTF-16 chars, not visible characters.
                if (teacherName.length() > 4) {
                    teacherName = teacherName.substring(0, 4);
                }

                holder.mfirstTeacherTv.setText(teacherName);
            } else if (i == 1) {
                holder.mSecondTeacherCv.setVisibility(View.VISIBLE);
                holder.mSecondTeacherTv.setVisibility(View.VISIBLE);
                holder.mSecondTeacherCv.setImageResource(R.mipmap.default_user_icon);
                AeduImageLoaderFactory.getDefault()
                        .load(Uri.parse(data.getTeacherList().get(i).getImagePath()))
                        .placeHolder(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                        .into(mContext, holder.mSecondTeacherCv);

                String teacherName = data.getTeacherList().get(i).getNickName();
                if (teacherName.length() > 4) {
                    teacherName = teacherName.substring(0, 4);
                }

                holder.mSecondTeacherTv.setText(teacherName);
            } else if (i == 2) {
                holder.mThirdTeacherCv.setVisibility(View.VISIBLE);
                holder.mThirdTeacherTv.setVisibility(View.VISIBLE);
                holder.mThirdTeacherCv.setImageResource(R.mipmap.default_user_icon);
                AeduImageLoaderFactory.getDefault()
                        .load(Uri.parse(data.getTeacherList().get(i).getImagePath()))
                        .placeHolder(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                        .into(mContext, holder.mThirdTeacherCv);

                String teacherName = data.getTeacherList().get(i).getNickName();
                if (teacherName.length() > 4) {
                    teacherName = teacherName.substring(0, 4);
                }

                holder.mThirdTeacherTv.setText(teacherName);
            }
        }

        // The claimed state sets text, text color and background: grey for claimed, red otherwise.
        // Both branches set all three so a recycled row keeps no earlier style.
        if (data.getMobileTrainTopicSimpleVO().isGet()) {
            holder.mGetTv.setText(mContext.getResources().getString(R.string.trail_course_got_course));
            holder.mGetTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_bg_color_999));
            holder.mGetTv.setBackgroundResource(R.drawable.bg_common_round_rect_grey);

        } else {
            holder.mGetTv.setText(mContext.getResources().getString(R.string.trail_course_get_course));
            holder.mGetTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_red));
            holder.mGetTv.setBackgroundResource(R.drawable.bg_common_round_rect_red);
        }

        // The listener is set again on every bind with this bind's position and course. It also
        // fires for courses already claimed.
        holder.mGetTv.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.OnClick(groupPosition, data);
            }
        });

        // The claimed count is the person count followed by a string resource. Example: a count of
        // 12 gives "12" plus that suffix.
        StringBuffer hasGotCount = new StringBuffer()
                .append(data.getPersonCount())
                .append(mContext.getResources().getString(R.string.trail_course_has_got_course));
        holder.mHasGotTv.setText(hasGotCount.toString());

        // Shows the start label, then the hyphen resource, then the end label.
        StringBuffer trainTime = new StringBuffer()
                .append(data.getMobileTrainTopicSimpleVO().getStartTimeLabel())
                .append(mContext.getResources().getString(R.string.trail_course_hyphen))
                .append(data.getMobileTrainTopicSimpleVO().getEndTimeLabel());
        holder.mTimeTv.setText(trainTime.toString());

        // The arrow follows the isExpanded flag passed in for this call, so it matches the group's
        // state each time the group is drawn.
        if (isExpanded) {
            holder.mExpandIv.setImageResource(R.mipmap.ic_course_plan_arrow_up);
        } else {
            holder.mExpandIv.setImageResource(R.mipmap.ic_course_plan_arrow_down);
        }


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        // Child views use the same holder-in-tag reuse as the groups.
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trail_course_plan, parent, false);
            holder.typeTv = (TextView) convertView.findViewById(R.id.tv_trail_course_plan_type);
            holder.nameTv = (TextView) convertView.findViewById(R.id.tv_trail_course_plan_name);
            holder.timeTv = (TextView) convertView.findViewById(R.id.tv_trail_course_plan_time);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        TrailCourseTrainActivityEntity data = (TrailCourseTrainActivityEntity) getChild(groupPosition, childPosition);
        holder.typeTv.setText(data.getActivityTypeName());
        holder.nameTv.setText(data.getName());
        // A child row shows only the activity's start label.
        holder.timeTv.setText(data.getStartTimeLabel());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list treats activity rows as non-clickable.
        return false;
    }

    /**
     * Caches the group row's views so findViewById runs only once per inflated view.
     */
    class GroupHolder {
        View mPlaceV;
        TextView mSubjectTv;
        TextView mNameTv;
        CircleImageView mfirstTeacherCv;
        TextView mfirstTeacherTv;
        CircleImageView mSecondTeacherCv;
        TextView mSecondTeacherTv;
        CircleImageView mThirdTeacherCv;
        TextView mThirdTeacherTv;
        TextView mGetTv;
        TextView mHasGotTv;
        TextView mTimeTv;
        ImageView mExpandIv;
    }

    class ChildHolder {
        TextView typeTv;
        TextView nameTv;
        TextView timeTv;
    }

    public interface OnItemClickListener {
        void OnClick(int position, TrailCourseEntity item);
    }


    /**
     * Optional. While it is null, taps on the claim button do nothing.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
