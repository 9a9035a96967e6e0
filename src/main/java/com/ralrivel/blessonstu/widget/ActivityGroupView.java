/*
 * Custom RelativeLayout showing an activity-group icon, its name and an optional red dot. The
 * constructors read the type, published and red-point values from XML attributes and inflate the
 * child layout, then the setters push that state into the three child views. updatePublish picks
 * the icon and text colour from the type parsed into ActivityGroupTypeEnum together with the
 * published flag. The fields keep the state, so the getters return the last value set even when
 * the type is unknown.
 */
package com.ralrivel.blessonstu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.dict.ActivityGroupTypeEnum;

public class ActivityGroupView extends RelativeLayout {

    /**
     * 活动类型
     */
    private int activityGroupType;
    /**
     * 是否显示新内容小红点
     */
    private boolean showRedPoint;
    /**
     * 是否已发布
     */
    private boolean isPublished = true;

    /**
     * Name shown in the text view. Only setActivityGroupType sets it, so it is null after
     * construction.
     */
    private String activityGroupName;

    private ImageView iv;
    private TextView tv;
    private ImageView redPointIv;

    /**
     * Grey text for unpublished groups and dark text for published ones, applied by updatePublish.
     */
    private final int txtColorUnPublished = Color.parseColor("#999999");
    private final int txtColorPublished = Color.parseColor("#333333");

    public ActivityGroupView(Context context) {
        super(context);
        init(context, null);
    }

    public ActivityGroupView(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context, attrs);
    }

    public ActivityGroupView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Read with fixed indices, so these depend on the attribute order inside the
        // activityGroupView styleable: 0 is the type (default 1), 1 is published (default true), 2
        // is the red point (default false). The TypedArray is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.activityGroupView);
        activityGroupType = typedArray.getInt(0, 1);
        showRedPoint = typedArray.getBoolean(2, false);
        isPublished = typedArray.getBoolean(1, true);
        typedArray.recycle();

        // Inflated with no parent, then added with wrap-content size and centred horizontally
        // inside this layout.
        View view = inflate(getContext(), R.layout.widget_activity_group_view, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(view, params);

        iv = view.findViewById(R.id.iv_activityGroupView);
        tv = view.findViewById(R.id.tv_activityGroupView);
        redPointIv = view.findViewById(R.id.iv_activityGroupView_redPoint);

        // These calls run after the child views are found, since each touches one of them.
        // setActivityGroupType redraws the icon through updatePublish, so the following
        // setPublished, given the value already stored, changes nothing.
        setActivityGroupType(activityGroupType, activityGroupName);
        setShowRedPoint(showRedPoint);
        setPublished(isPublished);
    }


    public int getActivityGroupType() {
        return activityGroupType;
    }

    /**
     * Stores both values, shows the name (null leaves the text empty) and redraws the icon for the
     * new type with the current published state.
     */
    public void setActivityGroupType(int activityGroupType, String activityGroupName) {
        this.activityGroupType = activityGroupType;
        this.activityGroupName = activityGroupName;
        tv.setText(activityGroupName);
        updatePublish();
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    /**
     * Hiding uses GONE, so the dot takes no space in the layout.
     */
    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
        redPointIv.setVisibility(showRedPoint ? VISIBLE : GONE);
    }

    public boolean isPublished() {
        return isPublished;
    }

    /**
     * Redraws only when the flag actually changes; setting the same value again leaves the icon
     * and colour as they are.
     */
    public void setPublished(boolean isPublished) {
        if(this.isPublished != isPublished){
            this.isPublished = isPublished;
            updatePublish();
        }
    }

    private void updatePublish(){
        // When parse returns null, the method returns early, leaving the current icon and text
        // colour unchanged.
        ActivityGroupTypeEnum activityGroupTypeEnum = ActivityGroupTypeEnum.parse(activityGroupType);
        if(activityGroupTypeEnum == null){
            return;
        }
        // Unpublished groups use the drawables whose names end in _unable, plus grey text.
        if(!isPublished){
            switch (activityGroupTypeEnum){
                case Live:
                    iv.setImageDrawable(getResources().getDrawable(R.drawable.activitygroup_live_unable));
                    break;
                case Expert:
                    iv.setImageDrawable(getResources().getDrawable(R.drawable.activitygroup_expert_unable));
                    break;
                case Material:
                    iv.setImageDrawable(getResources().getDrawable(R.drawable.activitygroup_material_unable));
                    break;
                case Exam:
                    iv.setImageDrawable(getResources().getDrawable(R.drawable.activitygroup_exam_unable));
                    break;
                case Homework:
                    iv.setImageDrawable(getResources().getDrawable(R.drawable.activitygroup_homework_unable));
                    break;
                case Question:
                    iv.setImageDrawable(getResources().getDrawable(R.drawable.activitygroup_question_unable));
                    break;
            }
            tv.setTextColor(txtColorUnPublished);
        }else{
            // Published icons come from mipmap for five types and from drawable for Question. Any
            // enum value without a case keeps the previous icon but still gets the dark text.
            switch (activityGroupTypeEnum){
                case Live:
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.activitygroup_live));
                    break;
                case Expert:
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.activitygroup_expert));
                    break;
                case Material:
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.activitygroup_material));
                    break;
                case Exam:
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.activitygroup_exam));
                    break;
                case Homework:
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.activitygroup_homework));
                    break;
                case Question:
                    iv.setImageDrawable(getResources().getDrawable(R.drawable.activitygroup_question));
                    break;
            }
            tv.setTextColor(txtColorPublished);
        }
    }
}
