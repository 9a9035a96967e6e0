/*
 * Displays course products as recycler rows, each filled from a ProductEntity. The adapter
 * inflates the row layout and hands it, with the context, to a RecommendedProductsViewHolder,
 * whose constructor binds the row's views through ButterKnife. update refills the row for one
 * item: specialty badge color and text, name, up to four feature labels packed into fixed slots,
 * up to three teachers with avatars and shortened names, price and sign-up count. Each optional
 * view is hidden before it is conditionally shown, so a holder reused for another product carries
 * nothing over.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.dict.SpecialtyEnum;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.SpecialtyEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.image.loader.AeduImageLoaderFactory;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;

public class RecommendedProductsAdapter extends
        AeduSwipeAdapter<ProductEntity, RecommendedProductsAdapter.RecommendedProductsViewHolder> {

    /**
     * Context passed on to each holder, which uses it for colors, drawables and image loading.
     */
    private Context mContext;

    public RecommendedProductsAdapter(@NonNull Context context, @NonNull List<ProductEntity> data) {
        super(context, data);
        mContext = context;
    }

    /**
     * Creates the same holder for any viewType, since only one row layout is used. The holder gets
     * the adapter's context rather than the parent's.
     */
    @Override
    @NonNull
    protected RecommendedProductsViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new RecommendedProductsViewHolder(mContext, inflate(R.layout.item_recommonded_products, parent, false));
    }

    /**
     * Inner, non-static holder. Its bound fields are left non-private so the binding class in this
     * package can assign them.
     */
    public class RecommendedProductsViewHolder extends AeduRecyclerViewBaseViewHolder<ProductEntity> {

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

        //课程讲师头像
        @BindView(R.id.iv_product_teacher_left)
        CircleImageView teacherLeftIv;
        //课程讲师名称
        @BindView(R.id.tv_product_teacher_left)
        TextView teacherLeftTv;
        /**
         * Wraps the left avatar and name, so update can show or hide the whole slot through this
         * one view.
         */
        @BindView(R.id.ll_product_teacher_left)
        LinearLayout teacherLeftLl;

        //课程讲师头像
        @BindView(R.id.iv_product_teacher_middle)
        CircleImageView teacherMiddleIv;
        //课程讲师名称
        @BindView(R.id.tv_product_teacher_middle)
        TextView teacherMiddleTv;
        @BindView(R.id.ll_product_teacher_middle)
        LinearLayout teacherMiddleLl;

        //课程讲师头像
        @BindView(R.id.iv_product_teacher_right)
        CircleImageView teacherRightIv;
        //课程讲师名称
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
        private Context mContext;

        /**
         * Binding in the constructor sets every bound field before update can run. A layout
         * missing any of the IDs fails here.
         */
        public RecommendedProductsViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view this method may change is set or reset on each call, so the row depends only
         * on item, not on what the holder showed before.
         */
        @Override
        public void update(int position, ProductEntity item) {

            this.position = position;
            this.data = item;
            //设置课程专业信息
            //获取课程专业信息代码
            if (item.getSpecialtyCount() == 1) {
                SpecialtyEnum specialtyEnum = SpecialtyEnum.parse(item.getSpecialtyList().get(0).getCode());
                // A code that SpecialtyEnum cannot parse gives null here, and the badge falls back
                // to the specialty_more color instead of failing.
                if (specialtyEnum != null)
                    specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, specialtyEnum.getColorId()));
                else
                    specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.specialty_more_color));
            } else {
                specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_text_color_2fa2f6));
                List<SpecialtyEntity> specialtyEntites = item.getSpecialtyList();
            }
            // The badge text comes from the item's own label, whichever color branch ran.
            specialtyTv.setText(item.getSepcialtyLabel());
            //产品名称
            nameTv.setText(item.getProductName());
            //特色标签
            List<String> labelList = new ArrayList<String>();

            // Only non-empty labels are collected, in this fixed order. TextUtils.isEmpty treats
            // null and the empty string alike.
            if (!TextUtils.isEmpty(item.getSpecialistCourseLabel())) {
                labelList.add(item.getSpecialistCourseLabel());
            }
            if (!TextUtils.isEmpty(item.getFamoursTecherLiveLabel())) {
                labelList.add(item.getFamoursTecherLiveLabel());
            }

            if (!TextUtils.isEmpty(item.getPracticeCorrectingLabel())) {
                labelList.add(item.getPracticeCorrectingLabel());
            }
            if (!TextUtils.isEmpty(item.getCentralizedAnsweringLabel())) {
                labelList.add(item.getCentralizedAnsweringLabel());
            }

            // All label views start hidden, so a reused row never keeps labels from an earlier
            // product.
            specialistCourseLabelTv.setVisibility(View.GONE);
            famoursTecherLiveLabelPlaceTv.setVisibility(View.GONE);
            famoursTecherLiveLabelTv.setVisibility(View.GONE);
            practiceCorrectingLabelPlaceTv.setVisibility(View.GONE);
            practiceCorrectingLabelTv.setVisibility(View.GONE);
            centralizedAnsweringLabelPlaceTv.setVisibility(View.GONE);
            centralizedAnsweringLabelTv.setVisibility(View.GONE);


            // Labels fill slots by their index in labelList, not by kind, so the view names match
            // the label only when all four labels exist. Example: with only the
            // practice-correcting and centralized-answering labels set, the list is [practice,
            // centralized]. i == 0 puts practice into specialistCourseLabelTv, and i == 1 puts
            // centralized into famoursTecherLiveLabelTv with its place view shown. The last two
            // slots stay hidden.
            for (int i = 0; i < labelList.size(); i++) {
                if (i == 0) {
                    specialistCourseLabelTv.setVisibility(View.VISIBLE);
                    specialistCourseLabelTv.setText(labelList.get(i));
                } else if (i == 1) {
                    // Slots after the first also show their matching place view, which stays
                    // hidden when that slot is unused.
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
            //课程讲师信息
            teacherLeftLl.setVisibility(View.GONE);
            // All three teacher slots begin hidden, so a null or empty teacher list leaves every
            // slot hidden.
            teacherMiddleLl.setVisibility(View.GONE);
            teacherRightLl.setVisibility(View.GONE);
            if (item.getProductTeachers() != null && item.getProductTeachers().size() != 0) {
                // Teachers map to the left, middle and right slots in list order. At the fourth
                // teacher the loop breaks, so at most three are shown.
                for (int i = 0; i < item.getProductTeachers().size(); i++) {
                    if (i == 0) {
                        teacherLeftLl.setVisibility(View.VISIBLE);
                        // The default icon is set before the load starts, so a reused row does not
                        // show the previous product's avatar while the new one loads. The same
                        // icon serves as both the placeholder and the error image.
                        teacherLeftIv.setImageResource(R.mipmap.default_user_icon);
                        AeduImageLoaderFactory.getDefault()
                                .load(Uri.parse(item.getProductTeachers().get(i).getAbsImagePath()))
                                .placeHolder(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                                .error(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                                .into(mContext, teacherLeftIv);
                        String teacherName1 = item.getProductTeachers().get(i).getNickName();
                        // Names longer than four chars are cut to their first four: a seven-char
                        // name such as ABCDEFG shows as ABCD. Lengths count UTF-16 chars, not
                        // visible characters.
                        if (teacherName1.length() > 4) {
                            teacherName1 = teacherName1.substring(0, 4);
                        }
                        teacherLeftTv.setText(teacherName1);
                    } else if (i == 1) {
                        teacherMiddleLl.setVisibility(View.VISIBLE);
                        teacherMiddleIv.setImageResource(R.mipmap.default_user_icon);
                        AeduImageLoaderFactory.getDefault()
                                .load(Uri.parse(item.getProductTeachers().get(i).getAbsImagePath()))
                                .placeHolder(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                                .error(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                                .into(mContext, teacherMiddleIv);
                        String teacherName2 = item.getProductTeachers().get(i).getNickName();
                        if (teacherName2.length() > 4) {
                            teacherName2 = teacherName2.substring(0, 4);
                        }
                        teacherMiddleTv.setText(teacherName2);
                    } else if (i == 2) {
                        teacherRightLl.setVisibility(View.VISIBLE);
                        teacherRightIv.setImageResource(R.mipmap.default_user_icon);
                        AeduImageLoaderFactory.getDefault()
                                .load(Uri.parse(item.getProductTeachers().get(i).getAbsImagePath()))
                                .placeHolder(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                                .error(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                                .into(mContext, teacherRightIv);
                        String teacherName3 = item.getProductTeachers().get(i).getNickName();
                        if (teacherName3.length() > 4) {
                            teacherName3 = teacherName3.substring(0, 4);
                        }
                        teacherRightTv.setText(teacherName3);
                    } else {
                        break;
                    }
                }
            }
            //课程的公开课&班课标签
            classLabelTv.setVisibility(View.GONE);

            //优惠价格

            priceTv.setText(String.valueOf(item.getProductRealPrice()));

            // The 10 is only a starting capacity, and the buffer grows as needed. The text is the
            // bought count followed by a fixed suffix, so a count of 25 shows as 25人报名.
            StringBuffer peopleCountStringBuffer = new StringBuffer(10);
            peopleCountStringBuffer.append(String.valueOf(item.getHasBuyNum())).append("人报名");

            registredCountTv.setText(peopleCountStringBuffer.toString());
        }
    }
}
