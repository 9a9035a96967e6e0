/*
 * Fills a list of recommended product rows, one for each ProductEntity, in a swipeable list
 * adapter. The adapter only inflates the row layout and hands its context to each holder. All
 * display logic is in the holder's update. On every call it first resets parts of the row to
 * hidden, then shows the product's specialty tag color, its name, up to four feature labels, up to
 * three teachers, the real price and the buyer count. Price text comes from doubleTrans, which
 * drops a trailing ".0" from whole amounts.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class RecommendedProductsSubjectAdapter extends AeduSwipeAdapter<ProductEntity, RecommendedProductsSubjectAdapter.RecommendedProductsSubjectViewHolder> {
    private Context mContext;

    public RecommendedProductsSubjectAdapter(@NonNull Context context, @NonNull List<ProductEntity> list) {
        super(context, list);
        this.mContext = context;
    }

    @NonNull
    @Override
    protected RecommendedProductsSubjectViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each holder gets the adapter's context because update needs it to resolve color
        // resources.
        return new RecommendedProductsSubjectViewHolder(mContext, inflate(R.layout.item_recommonded_products, parent, false));
    }

    public class RecommendedProductsSubjectViewHolder extends AeduRecyclerViewBaseViewHolder<ProductEntity> {

        /**
         * The same context as the adapter's; it shadows the outer field of the same name.
         */
        private Context mContext;
        @BindView(R.id.ll_product_container)
        LinearLayout mContainerll;
        @BindView(R.id.tv_product_specialty)
        TextView specialtyTv;
        @BindView(R.id.tv_product_name)
        TextView nameTv;
        @BindView(R.id.tv_product_specialistCourseLabel)
        TextView specialistCourseLabelTv;
        @BindView(R.id.tv_product_famoursTecherLiveLabel_place)
        TextView famoursTecherLiveLabelPlaceTv;
        @BindView(R.id.tv_product_famoursTecherLiveLabel)
        TextView famoursTecherLiveLabelTv;
        @BindView(R.id.tv_product_practiceCorrectingLabel_place)
        TextView practiceCorrectingLabelPlaceTv;
        @BindView(R.id.tv_product_practiceCorrectingLabel)
        TextView practiceCorrectingLabelTv;
        @BindView(R.id.tv_product_centralizedAnsweringLabel_place)
        TextView centralizedAnsweringLabelPlaceTv;
        @BindView(R.id.tv_product_centralizedAnsweringLabel)
        TextView centralizedAnsweringLabelTv;

        @BindView(R.id.iv_product_teacher_left)
        CircleImageView teacherLeftIv;
        @BindView(R.id.tv_product_teacher_left)
        TextView teacherLeftTv;
        @BindView(R.id.ll_product_teacher_left)
        LinearLayout teacherLeftLl;

        @BindView(R.id.iv_product_teacher_middle)
        CircleImageView teacherMiddleIv;
        @BindView(R.id.tv_product_teacher_middle)
        TextView teacherMiddleTv;
        @BindView(R.id.ll_product_teacher_middle)
        LinearLayout teacherMiddleLl;

        @BindView(R.id.iv_product_teacher_right)
        CircleImageView teacherRightIv;
        @BindView(R.id.tv_product_teacher_right)
        TextView teacherRightTv;
        @BindView(R.id.ll_product_teacher_right)
        LinearLayout teacherRightLl;

        @BindView(R.id.tv_product_class_label)
        TextView classLabelTv;
        @BindView(R.id.tv_product_registred_count)
        TextView registredCountTv;
        @BindView(R.id.tv_product_price)
        TextView priceTv;

        private int position;
        private ProductEntity data;

        public RecommendedProductsSubjectViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
            // Binding must happen before update is called, since update writes to every bound
            // field; the annotations above say which view fills each field.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, ProductEntity data) {
            this.position = position;
            this.data = data;

            // Exactly one specialty uses that specialty's own color, or a fallback color when its
            // code does not parse; zero or several specialties take the common color below. This
            // relies on getSpecialtyList holding at least one entry when the count is 1.
            if (data.getSpecialtyCount() == 1) {
                SpecialtyEnum specialty = SpecialtyEnum.parse(data.getSpecialtyList().get(0).getCode());
                if (specialty != null) {
                    specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, specialty.getColorId()));
                } else {
                    specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.specialty_more_color));
                }
            } else {
                specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_text_color_2fa2f6));
                List<SpecialtyEntity> specialtyEntities = data.getSpecialtyList();
            }

            //专业标签
            specialtyTv.setText(data.getSepcialtyLabel());
            nameTv.setText(data.getProductName());

            // Non-empty labels are collected in a fixed order and then packed into slots starting
            // from the first, so a label's slot depends on how many labels come before it, not on
            // its own kind. For example, if only the practice-correcting and centralized-answering
            // labels are set, the list is [practice, answering]: the specialist-course view shows
            // the practice text, the famous-teacher view (with its place view) shows the answering
            // text, and the last two slots stay hidden.
            List<String> labelList = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getSpecialistCourseLabel())) {
                labelList.add(data.getSpecialistCourseLabel());
            }
            if (!TextUtils.isEmpty(data.getFamoursTecherLiveLabel())) {
                labelList.add(data.getFamoursTecherLiveLabel());
            }
            if (!TextUtils.isEmpty(data.getPracticeCorrectingLabel())) {
                labelList.add(data.getPracticeCorrectingLabel());
            }
            if (!TextUtils.isEmpty(data.getCentralizedAnsweringLabel())) {
                labelList.add(data.getCentralizedAnsweringLabel());
            }
            //先赋初始隐藏状态
            specialistCourseLabelTv.setVisibility(View.GONE);
            // Every label view is reset because update can run again on the same holder; without
            // this, a product with fewer labels would keep the previous product's extra labels
            // visible.
            famoursTecherLiveLabelPlaceTv.setVisibility(View.GONE);
            famoursTecherLiveLabelTv.setVisibility(View.GONE);
            practiceCorrectingLabelPlaceTv.setVisibility(View.GONE);
            practiceCorrectingLabelTv.setVisibility(View.GONE);
            centralizedAnsweringLabelPlaceTv.setVisibility(View.GONE);
            centralizedAnsweringLabelTv.setVisibility(View.GONE);
            //按设置内容依次展示
            for (int i = 0; i < labelList.size(); i++) {
                // Slots from index 1 on also reveal their place view alongside the text view; slot
                // 0 has no such companion view.
                if (i == 0) {
                    specialistCourseLabelTv.setVisibility(View.VISIBLE);
                    specialistCourseLabelTv.setText(labelList.get(i));
                } else if (i == 1) {
                    famoursTecherLiveLabelPlaceTv.setVisibility(View.VISIBLE);
                    famoursTecherLiveLabelTv.setVisibility(View.VISIBLE);
                    famoursTecherLiveLabelTv.setText(labelList.get(i));
                } else if (i == 2) {
                    practiceCorrectingLabelPlaceTv.setVisibility(View.VISIBLE);
                    practiceCorrectingLabelTv.setVisibility(View.VISIBLE);
                    practiceCorrectingLabelTv.setText(labelList.get(i));
                } else if (i == 3) {
                    centralizedAnsweringLabelPlaceTv.setVisibility(View.VISIBLE);
                    centralizedAnsweringLabelTv.setVisibility(View.VISIBLE);
                    centralizedAnsweringLabelTv.setText(labelList.get(i));
                }
            }


            //老师只展示三位
            teacherLeftLl.setVisibility(View.GONE);
            teacherMiddleLl.setVisibility(View.GONE);
            teacherRightLl.setVisibility(View.GONE);
            // All three teacher rows start hidden, and only as many as there are teachers are
            // shown. Two teachers show left and middle, and a null or empty list shows none. With
            // five teachers the loop breaks at index 3, so only the first three appear.
            if (data.getProductTeachers() != null && data.getProductTeachers().size() != 0) {
                for (int i = 0; i < data.getProductTeachers().size(); i++) {
                    if (i == 0) {
                        teacherLeftLl.setVisibility(View.VISIBLE);
                        // The default icon is set before loading so the avatar does not keep the
                        // image of a previously shown teacher.
                        teacherLeftIv.setImageResource(R.mipmap.default_user_icon);
                        ImageUtil.loadWithDefaultDrawable(teacherLeftIv, data.getProductTeachers().get(i).getAbsImagePath());
                        String teacherName = data.getProductTeachers().get(i).getNickName();
                        // Names are cut to their first four characters, so a six-character
                        // nickname such as "ABCDEF" shows as "ABCD"; names of four or fewer
                        // characters are shown unchanged.
                        if (teacherName.length() > 4) {
                            teacherName = teacherName.substring(0, 4);
                        }
                        teacherLeftTv.setText(teacherName);
                    } else if (i == 1) {
                        teacherMiddleLl.setVisibility(View.VISIBLE);
                        teacherMiddleIv.setImageResource(R.mipmap.default_user_icon);
                        ImageUtil.loadWithDefaultDrawable(teacherMiddleIv, data.getProductTeachers().get(i).getAbsImagePath());
                        String teacherName = data.getProductTeachers().get(i).getNickName();
                        if (teacherName.length() > 4) {
                            teacherName = teacherName.substring(0, 4);
                        }
                        teacherMiddleTv.setText(teacherName);
                    } else if (i == 2) {
                        teacherRightLl.setVisibility(View.VISIBLE);
                        teacherRightIv.setImageResource(R.mipmap.default_user_icon);
                        ImageUtil.loadWithDefaultDrawable(teacherRightIv, data.getProductTeachers().get(i).getAbsImagePath());
                        String teacherName = data.getProductTeachers().get(i).getNickName();
                        if (teacherName.length() > 4) {
                            teacherName = teacherName.substring(0, 4);
                        }
                        teacherRightTv.setText(teacherName);
                    } else {
                        break;
                    }
                }
            }


            // The class label is hidden on every update and never filled here.
            classLabelTv.setVisibility(View.GONE);

            priceTv.setText(doubleTrans(data.getProductRealPrice()));

            // Builds the buyer count text by appending the fixed suffix to getHasBuyNum, so 120
            // becomes "120人报名".
            StringBuffer registeredCountText = new StringBuffer(10);
            registeredCountText.append(String.valueOf(data.getHasBuyNum()));
            registeredCountText.append("人报名");
            registredCountTv.setText(registeredCountText.toString());
        }
    }


    /**
     * Formats a price for display. A value with no fractional part is printed through a long cast,
     * so 99.0 becomes "99", while 99.5 fails the remainder test and keeps Double's own text,
     * "99.5".
     */
    private String doubleTrans(double num) {
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }
}
