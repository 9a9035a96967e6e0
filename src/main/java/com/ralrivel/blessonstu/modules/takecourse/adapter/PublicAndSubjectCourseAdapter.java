/*
 * Shows a list of ProductEntity courses as rows in a swipe-capable RecyclerView adapter.
 * onCreateHolder inflates one row layout and passes it to the holder, whose ButterKnife.bind call
 * fills the annotated view fields. update(position, entity) then writes one product into those
 * views: an optional cover image on the first row only, a specialty tag and its colour, up to four
 * feature labels, up to three teacher avatars, the price and the buyer count. The holder is a
 * non-static inner class, so every holder reads the adapter's shared coverImgPath at the moment it
 * binds.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.dict.SpecialtyEnum;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductTeacher;
import com.ralrivel.blessonstu.modules.takecourse.entity.SpecialtyEntity;
import com.ralrivel.blessonstu.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;

public class PublicAndSubjectCourseAdapter extends AeduSwipeAdapter<ProductEntity, PublicAndSubjectCourseAdapter.PublicAndSubjectCourseViewHolder> {
    private Context mContext;
    /**
     * An empty path means no cover is shown on any row. The setter only stores the new value, so
     * rows already on screen show it only after they are bound again.
     */
    private String coverImgPath="";

    public PublicAndSubjectCourseAdapter(@NonNull Context context, @NonNull List<ProductEntity> entityList,String coverImgPath) {
        super(context, entityList);
        mContext = context;
        this.coverImgPath=coverImgPath;
    }
    public String getCoverImgPath() {
        return coverImgPath;
    }

    public void setCoverImgPath(String coverImgPath) {
        this.coverImgPath = coverImgPath;
    }

    @NonNull
    @Override
    protected PublicAndSubjectCourseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout. Inflating with attachToRoot
        // false leaves attaching the row to the RecyclerView.
        return new PublicAndSubjectCourseViewHolder(mContext, inflate(R.layout.item_public_and_subject_course, parent, false));
    }

    /**
     * The class is declared non-static so that update() can read the enclosing adapter's
     * coverImgPath.
     */
    public class PublicAndSubjectCourseViewHolder extends AeduRecyclerViewBaseViewHolder<ProductEntity> {
        private Context mContext;
        @BindView(R.id.ll_product_container)
        LinearLayout mContainerll;

        @BindView(R.id.tv_course_specialty_label)
        TextView specialtyTv;
        @BindView(R.id.tv_course_name)
        TextView nameTv;

        @BindView(R.id.tv_course_specialistCourseLabel)
        TextView specialistCourseLabelTv;
        @BindView(R.id.tv_course_famousTeacherLiveLabel)
        TextView famousTeacherLiveLabelTv;
        @BindView(R.id.tv_course_practiceCorrectingLabel)
        TextView practiceCorrectingLabelTv;
        @BindView(R.id.tv_course_centralizedAnsweringLabel)
        TextView centralizedAnsweringLabelTv;

        @BindView(R.id.iv_course_teacher_left)
        CircleImageView teacherLeftIv;
        @BindView(R.id.tv_course_teacher_left)
        TextView teacherLeftTv;
        @BindView(R.id.ll_course_teacher_left)
        LinearLayout teacherLeftLl;

        @BindView(R.id.iv_course_teacher_middle)
        CircleImageView teacherMiddleIv;
        @BindView(R.id.tv_course_teacher_middle)
        TextView teacherMiddleTv;
        @BindView(R.id.ll_course_teacher_middle)
        LinearLayout teacherMiddleLl;

        @BindView(R.id.iv_course_teacher_right)
        CircleImageView teacherRightIv;
        @BindView(R.id.tv_course_teacher_right)
        TextView teacherRightTv;
        @BindView(R.id.ll_course_teacher_right)
        LinearLayout teacherRightLl;
        @BindView(R.id.iv_item_coverImg)
        ImageView coverIv;


        @BindView(R.id.tv_course_registred_count)
        TextView registredCountTv;
        @BindView(R.id.tv_course_price)
        TextView priceTv;

        public PublicAndSubjectCourseViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            // The annotated view fields stay null until this bind call, so it has to run before
            // update() touches them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, ProductEntity entity) {
        	// The cover is shown only when the path is non-empty and the row is at position 0. For
        	// example, path "a.png" at position 3 gives GONE. Every other case sets GONE
        	// explicitly because holders are reused: a holder that showed the cover at position 0
        	// can later be bound to position 5.
        	if(TextUtils.isEmpty(coverImgPath)||position!=0){
        		coverIv.setVisibility(View.GONE);
        	}else{
        		coverIv.setVisibility(View.VISIBLE);
	            ImageUtil.loadWithDefaultDrawable(coverIv , coverImgPath);
	            coverIv.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
					}
	            });
        	}
            // With exactly one specialty, the colour comes from SpecialtyEnum matched by code, and
            // an unmatched code falls back to specialty_more_color. Zero or several specialties
            // use the fixed common_text_color_2fa2f6. This branch expects getSpecialtyList to hold
            // at least one element whenever the count is 1.
            if(entity.getSpecialtyCount() == 1) {
                SpecialtyEnum specialtyEnum = SpecialtyEnum.parse(entity.getSpecialtyList().get(0).getCode());
                if(specialtyEnum != null) {
                    specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, specialtyEnum.getColorId()));
                } else {
                    specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.specialty_more_color));
                }
            }else {
                specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_text_color_2fa2f6));
                List<SpecialtyEntity> entitys = entity.getSpecialtyList();
            }
            // The tag text comes from the entity's label whichever colour branch was taken.
            specialtyTv.setText(entity.getSepcialtyLabel());

            nameTv.setText(entity.getProductName());
            //专课、直播课、批改、答疑等标签
            List<String> labelList = new ArrayList<>();
            // The non-empty labels are collected in a fixed order and then packed into the slots
            // from left to right. So a slot's text need not match its name: with only the
            // correcting and answering labels present, they appear in specialistCourseLabelTv and
            // famousTeacherLiveLabelTv.
            if(!TextUtils.isEmpty(entity.getSpecialistCourseLabel())) {
                labelList.add(entity.getSpecialistCourseLabel());
            }
            if(!TextUtils.isEmpty(entity.getFamoursTecherLiveLabel())) {
                labelList.add(entity.getFamoursTecherLiveLabel());
            }
            if(!TextUtils.isEmpty(entity.getPracticeCorrectingLabel())) {
                labelList.add(entity.getPracticeCorrectingLabel());
            }
            if(!TextUtils.isEmpty(entity.getCentralizedAnsweringLabel())) {
                labelList.add(entity.getCentralizedAnsweringLabel());
            }
            // All four slots are hidden first so that a reused holder does not keep a label from
            // the product it showed before.
            specialistCourseLabelTv.setVisibility(View.GONE);
            famousTeacherLiveLabelTv.setVisibility(View.GONE);
            practiceCorrectingLabelTv.setVisibility(View.GONE);
            centralizedAnsweringLabelTv.setVisibility(View.GONE);
            for(int i = 0; i < labelList.size(); i++) {
                if(i == 0) {
                    specialistCourseLabelTv.setVisibility(View.VISIBLE);
                    specialistCourseLabelTv.setText(labelList.get(i));
                } else if(i == 1) {
                    famousTeacherLiveLabelTv.setVisibility(View.VISIBLE);
                    famousTeacherLiveLabelTv.setText(labelList.get(i));
                } else if(i == 2) {
                    practiceCorrectingLabelTv.setVisibility(View.VISIBLE);
                    practiceCorrectingLabelTv.setText(labelList.get(i));
                } else if(i == 3) {
                    centralizedAnsweringLabelTv.setVisibility(View.VISIBLE);
                    centralizedAnsweringLabelTv.setText(labelList.get(i));
                }
            }
            //老师头像
            teacherLeftLl.setVisibility(View.GONE);
            teacherMiddleLl.setVisibility(View.GONE);
            teacherRightLl.setVisibility(View.GONE);
            // A null or empty teacher list leaves all three avatars hidden. Otherwise the first
            // three teachers fill the left, middle and right slots, and the loop stops at the
            // fourth.
            if(entity.getProductTeachers()==null || entity.getProductTeachers().size() ==0){
            }else {
                for (int i = 0; i < entity.getProductTeachers().size(); i++) {
                    if (i == 0) {
                        teacherLeftLl.setVisibility(View.VISIBLE);
                        // The image is reset to the default icon before the load call, so a reused
                        // holder does not keep the previous product's avatar in this slot.
                        teacherLeftIv.setImageResource(R.mipmap.default_user_icon);
                        ImageUtil.loadWithDefaultDrawable(teacherLeftIv, entity.getProductTeachers().get(i).getAbsImagePath());
                        String nickName = entity.getProductTeachers().get(i).getNickName();
                        // Names longer than four characters are cut to their first four, so
                        // "Professor" becomes "Prof". substring counts UTF-16 units, not visible
                        // characters.
                        if (nickName.length() > 4) {
                            nickName = nickName.substring(0, 4);
                        }
                        teacherLeftTv.setText(nickName);
                    } else if (i == 1) {
                        teacherMiddleLl.setVisibility(View.VISIBLE);
                        teacherMiddleIv.setImageResource(R.mipmap.default_user_icon);
                        ImageUtil.loadWithDefaultDrawable(teacherMiddleIv, entity.getProductTeachers().get(i).getAbsImagePath());
                        String nickName = entity.getProductTeachers().get(i).getNickName();
                        if (nickName.length() > 4) {
                            nickName = nickName.substring(0, 4);
                        }
                        teacherMiddleTv.setText(nickName);
                    } else if (i == 2) {
                        teacherRightLl.setVisibility(View.VISIBLE);
                        teacherRightIv.setImageResource(R.mipmap.default_user_icon);
                        ImageUtil.loadWithDefaultDrawable(teacherRightIv, entity.getProductTeachers().get(i).getAbsImagePath());
                        String nickName = entity.getProductTeachers().get(i).getNickName();
                        if (nickName.length() > 4) {
                            nickName = nickName.substring(0, 4);
                        }
                        teacherRightTv.setText(nickName);
                    } else {
                        break;
                    }
                }
            }

            // A whole-number price drops its ".0", so 99.0 displays as "99".
            priceTv.setText(doubleTrans(entity.getProductRealPrice()));
            // For example, getHasBuyNum() of 25 gives "25人报名". The capacity of 10 is only a
            // starting size and the buffer grows as needed.
            StringBuffer buffer = new StringBuffer(10);
            buffer.append(String.valueOf(entity.getHasBuyNum())).append("人报名");
            registredCountTv.setText(buffer.toString());
        }
    }
    /**
     * Whole values are cast to long and printed without a fraction, so 120.0 gives "120". Any
     * fractional value keeps Double's own text, so 99.5 gives "99.5". NaN fails the remainder test
     * and prints as "NaN".
     */
    private String doubleTrans(double num) {
        if(num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }
}
