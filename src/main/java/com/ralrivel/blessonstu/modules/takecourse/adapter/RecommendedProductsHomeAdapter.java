/*
 * Shows a list of ProductEntity items as course cards in a RecyclerView and opens a course detail
 * screen when a card is tapped. The adapter keeps the list and a LayoutInflater;
 * onCreateViewHolder inflates item_recommonded_products and onBindViewHolder passes the item at
 * that position to the holder's update. update fills the card with a specialty badge, up to four
 * labels packed into the leading label slots, up to three teacher avatars, the price and a buy
 * count. The holder remembers the last bound item, so a tap on the container sends that product's
 * id to CourseInfoActivity.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.dict.SpecialtyEnum;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;
import com.ralrivel.blessonstu.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommendedProductsHomeAdapter extends RecyclerView.Adapter<RecommendedProductsHomeAdapter.RecommendedProductsHomeViewHolder> {

    private String TAG = "=HomeRecProAdapter=";

    private Context mContext;
    /**
     * The caller's list is held by reference, not copied; getItemCount and onBindViewHolder read
     * it directly, so changes to it reach the screen only after a notify call.
     */
    private List<ProductEntity> datas;
    private LayoutInflater inflater;

    public RecommendedProductsHomeAdapter(@NonNull Context context, @NonNull List<ProductEntity> datas) {
        this.mContext = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    // 刷新数据，注入新的datas的引用
    public void update(List<ProductEntity> datas) {
        // Swaps the reference, then notifyDataSetChanged rebinds every visible row, since no
        // per-item change is computed.
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public RecommendedProductsHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still lets the layout's params be resolved against it.
        return new RecommendedProductsHomeViewHolder(mContext, inflater.inflate(R.layout.item_recommonded_products, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendedProductsHomeViewHolder holder, int position) {
        // Fetching by position means the list must still hold at least position + 1 items when a
        // row is bound.
        holder.update(position, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    //将double转为显示友好的字符串（去掉.0的double）
    private String doubleTrans(double d){
        // d % 1.0 is zero exactly for whole values: 12.0 goes through the long cast and shows as
        // 12, while 12.5 falls through and shows as 12.5.
        if(d % 1.0 == 0.0){
            return String.valueOf((long)d);
        }
        return String.valueOf(d);
    }


    /**
     * Inner, non-static class, so update can call the adapter's doubleTrans.
     */
    public class RecommendedProductsHomeViewHolder extends RecyclerView.ViewHolder {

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



        /**
         * Item from the most recent update; startCourseInfoActivity reads its product id, so a tap
         * always uses the product bound last.
         */
        private ProductEntity data;
        private Context mContext;

        public RecommendedProductsHomeViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
            // Fills the view fields and hooks the container's click through the matching binding
            // class.
            ButterKnife.bind(this, itemView);
        }

        public void update(int position, ProductEntity data) {
            this.data = data;

            // Badge color rule: exactly one specialty uses that specialty's color, falling back to
            // specialty_more_color when parse yields null for its code.
            if (data.getSpecialtyCount() == 1) {
                SpecialtyEnum se = SpecialtyEnum.parse(data.getSpecialtyList().get(0).getCode());
                if (se != null) {
                    specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, se.getColorId()));
                } else {
                    specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.specialty_more_color));
                }
            } else {
                // Zero specialties and several specialties both take this fixed color.
                specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_text_color_2fa2f6));
            }
            specialtyTv.setText(data.getSepcialtyLabel());
            nameTv.setText(data.getProductName());
            // Non-empty labels are collected in a fixed order and then placed into slots from the
            // left, so a label's slot depends on which labels come before it: with only the
            // practice and answering labels present, practice shows in specialistCourseLabelTv and
            // answering in famoursTecherLiveLabelTv.
            List<String> labels = new ArrayList<>();

            if(!TextUtils.isEmpty(data.getSpecialistCourseLabel())) {
                labels.add(data.getSpecialistCourseLabel());
            }
            if(!TextUtils.isEmpty(data.getFamoursTecherLiveLabel())) {
                labels.add(data.getFamoursTecherLiveLabel());
            }
            if(!TextUtils.isEmpty(data.getPracticeCorrectingLabel())) {
                labels.add(data.getPracticeCorrectingLabel());
            }
            if(!TextUtils.isEmpty(data.getCentralizedAnsweringLabel())) {
                labels.add(data.getCentralizedAnsweringLabel());
            }

            // Every slot is hidden first because holders are recycled and would otherwise keep
            // slots shown for an earlier item that had more labels.
            specialistCourseLabelTv.setVisibility(View.GONE);
            famoursTecherLiveLabelPlaceTv.setVisibility(View.GONE);
            famoursTecherLiveLabelTv.setVisibility(View.GONE);
            practiceCorrectingLabelPlaceTv.setVisibility(View.GONE);
            practiceCorrectingLabelTv.setVisibility(View.GONE);
            centralizedAnsweringLabelPlaceTv.setVisibility(View.GONE);
            centralizedAnsweringLabelTv.setVisibility(View.GONE);

            for(int i=0; i<labels.size(); i++) {
                if (i==0) {
                    specialistCourseLabelTv.setVisibility(View.VISIBLE);
                    specialistCourseLabelTv.setText(labels.get(i));
                } else if (i==1) {
                    // From the second slot on, each label view is shown together with its paired
                    // _place view.
                    famoursTecherLiveLabelPlaceTv.setVisibility(View.VISIBLE);
                    famoursTecherLiveLabelTv.setVisibility(View.VISIBLE);
                    famoursTecherLiveLabelTv.setText(labels.get(i));
                } else if (i==2) {
                    practiceCorrectingLabelPlaceTv.setVisibility(View.VISIBLE);
                    practiceCorrectingLabelTv.setVisibility(View.VISIBLE);
                    practiceCorrectingLabelTv.setText(labels.get(i));
                } else if (i==3) {
                    centralizedAnsweringLabelPlaceTv.setVisibility(View.VISIBLE);
                    centralizedAnsweringLabelTv.setVisibility(View.VISIBLE);
                    centralizedAnsweringLabelTv.setText(labels.get(i));
                }
            }

            // Reset for the same recycling reason, so a card never shows more teacher blocks than
            // its item has.
            teacherLeftLl.setVisibility(View.GONE);
            teacherMiddleLl.setVisibility(View.GONE);
            teacherRightLl.setVisibility(View.GONE);
            // A null or empty teacher list leaves all three teacher blocks hidden.
            if (data.getProductTeachers() != null && data.getProductTeachers().size() != 0) {
                // Teachers fill left, middle and right in list order; at the fourth teacher the
                // loop breaks, so any further teachers are never shown.
                for (int i = 0; i < data.getProductTeachers().size(); i++) {
                    if (i == 0) {
                        teacherLeftLl.setVisibility(View.VISIBLE);
                        // Replaces any picture left from a previous binding before ImageUtil is
                        // asked for the new one.
                        teacherLeftIv.setImageResource(R.mipmap.default_user_icon);
                        ImageUtil.loadWithDefaultDrawable(teacherLeftIv, Uri.parse(data.getProductTeachers().get(i).getAbsImagePath()));
                        String nickName = data.getProductTeachers().get(i).getNickName();
                        // Names longer than four chars are cut to their first four; shorter names
                        // are shown whole.
                        if (nickName.length() > 4) {
                            nickName = nickName.substring(0, 4);
                        }
                        teacherLeftTv.setText(nickName);
                    } else if (i == 1) {
                        teacherMiddleLl.setVisibility(View.VISIBLE);
                        teacherMiddleIv.setImageResource(R.mipmap.default_user_icon);
                        ImageUtil.loadWithDefaultDrawable(teacherMiddleIv, Uri.parse(data.getProductTeachers().get(i).getAbsImagePath()));
                        String nickName = data.getProductTeachers().get(i).getNickName();
                        if (nickName.length() > 4) {
                            nickName = nickName.substring(0, 4);
                        }
                        teacherMiddleTv.setText(nickName);
                    } else if (i == 2) {
                        teacherRightLl.setVisibility(View.VISIBLE);
                        teacherRightIv.setImageResource(R.mipmap.default_user_icon);
                        ImageUtil.loadWithDefaultDrawable(teacherRightIv, Uri.parse(data.getProductTeachers().get(i).getAbsImagePath()));
                        String nickName = data.getProductTeachers().get(i).getNickName();
                        if (nickName.length() > 4) {
                            nickName = nickName.substring(0, 4);
                        }
                        teacherRightTv.setText(nickName);
                    } else {
                        break;
                    }
                }
            }

            // The class label is hidden on every card, whatever the item holds.
            classLabelTv.setVisibility(View.GONE);
            priceTv.setText(doubleTrans(data.getProductRealPrice()));

            StringBuffer sb = new StringBuffer(10);
            // With a hasBuyNum of 35, the text becomes 35 followed by the fixed suffix.
            sb.append(String.valueOf(data.getHasBuyNum())).append("人报名");
            registredCountTv.setText(sb.toString());

        }

        @OnClick(R.id.ll_product_container)
        protected void startCourseInfoActivity(View view) {
            Intent intent = new Intent();
            intent.setClass(mContext, CourseInfoActivity.class);
            // Only the product id is sent, under the key "productId"; the detail screen gets
            // nothing else from this card.
            intent.putExtra("productId", data.getProductId());
            mContext.startActivity(intent);
        }
    }
}
