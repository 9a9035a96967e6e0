/*
 * Shows a list of recommended course products as rows in a RecyclerView. The adapter holds the
 * list and inflates one item layout per holder. It passes each position's product to the holder's
 * update, which fills in the specialty tag, name, up to four feature labels, up to three teachers,
 * price and sign-up count. Holders are reused for different products, so update first hides every
 * optional label and teacher slot and then shows only the ones the current product fills. Tapping
 * a row opens CourseInfoActivity for the product most recently passed to update.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.dict.SpecialtyEnum;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductTeacher;
import com.ralrivel.blessonstu.modules.takecourse.entity.SpecialtyEntity;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.image.loader.AeduImageLoaderFactory;

/**
 * 主页推荐课程的适配器
 */
public class HomeRecommendedProductsAdapter extends RecyclerView.Adapter<HomeRecommendedProductsAdapter.HomeRecommendedProductsViewHolder> {

    private String TAG = "=HomeRecProAdapter=";

    /**
     * The same context is used for inflating, colors and image loading, and each holder gets it
     * for starting the course screen.
     */
    private Context mContext;
    /**
     * The list is held as given, not copied, so the item count and binding read its current
     * contents. It must not be null, because getItemCount reads its size.
     */
    private List<ProductEntity> datas;
    private LayoutInflater inflater;

    public HomeRecommendedProductsAdapter(@NonNull Context context, @NonNull List<ProductEntity> data) {
        this.mContext = context;
        this.datas = data;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in the new list and redraws every row, since no finer change information is given. The
     * new list must not be null either.
     */
    public void update(List<ProductEntity> data){
        this.datas = data;
        notifyDataSetChanged();
    }

    @Override
    public HomeRecommendedProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent gives the row its layout params, and attachToRoot is false
        // because RecyclerView adds the view itself.
        return new HomeRecommendedProductsViewHolder(mContext, inflater.inflate(R.layout.item_recommonded_products, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeRecommendedProductsViewHolder holder, int position) {
        // position always lies in 0 to getItemCount()-1, so it indexes the current list.
        holder.update(position, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * This is a non-static inner class, so each holder also keeps a reference to its adapter.
     */
    public class HomeRecommendedProductsViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;

        @BindView(R.id.ll_product_container) LinearLayout mContainerll;
        @BindView(R.id.tv_product_specialty) TextView specialtyTv;
        @BindView(R.id.tv_product_name) TextView nameTv;

        @BindView(R.id.tv_product_specialistCourseLabel) TextView specialistCourseLabelTv;
        @BindView(R.id.tv_product_famoursTecherLiveLabel_place) TextView famoursTecherLiveLabelPlaceTv;
        @BindView(R.id.tv_product_famoursTecherLiveLabel) TextView famoursTecherLiveLabelTv;
        @BindView(R.id.tv_product_practiceCorrectingLabel_place) TextView practiceCorrectingLabelPlaceTv;
        @BindView(R.id.tv_product_practiceCorrectingLabel) TextView practiceCorrectingLabelTv;
        @BindView(R.id.tv_product_centralizedAnsweringLabel_place) TextView centralizedAnsweringLabelPlaceTv;
        @BindView(R.id.tv_product_centralizedAnsweringLabel) TextView centralizedAnsweringLabelTv;

        @BindView(R.id.iv_product_teacher_left) CircleImageView teacherLeftIv;
        @BindView(R.id.tv_product_teacher_left) TextView teacherLeftTv;
        @BindView(R.id.ll_product_teacher_left) LinearLayout teacherLeftLl;
        @BindView(R.id.iv_product_teacher_middle) CircleImageView teacherMiddleIv;
        @BindView(R.id.tv_product_teacher_middle) TextView teacherMiddleTv;
        @BindView(R.id.ll_product_teacher_middle) LinearLayout teacherMiddleLl;
        @BindView(R.id.iv_product_teacher_right) CircleImageView teacherRightIv;
        @BindView(R.id.tv_product_teacher_right) TextView teacherRightTv;
        @BindView(R.id.ll_product_teacher_right) LinearLayout teacherRightLl;

        @BindView(R.id.tv_product_class_label) TextView classLabelTv;

        @BindView(R.id.tv_product_registred_count) TextView registredCountTv;
        @BindView(R.id.tv_product_price) TextView priceTv;

        /**
         * These hold the position and product from the last update. data is what the click handler
         * reads to get the product id.
         */
        private int position;
        private ProductEntity data;

        public HomeRecommendedProductsViewHolder(Context context, View itemView) {
            super(itemView);
            this.mContext = context;
            // Fills every @BindView field from itemView, so the fields can't be used until this
            // returns.
            ButterKnife.bind(this, itemView);
        }

        public void update(int position, ProductEntity data){
            this.position = position;
            this.data = data;

            // Only a product with exactly one specialty gets that specialty's own color. A code
            // that SpecialtyEnum.parse does not recognise falls back to specialty_more_color. Zero
            // specialties, or several, use common_text_color_2fa2f6. For example, a single
            // specialty with an unknown code gets the fallback color.
            if (data.getSpecialtyCount() == 1){

                SpecialtyEnum specialtyEnum = SpecialtyEnum.parse(data.getSpecialtyList().get(0).getCode());

                if (specialtyEnum != null){
                    specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext,specialtyEnum.getColorId()));
                }else{
                    specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.specialty_more_color));
                }
            }else{
                specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_text_color_2fa2f6));
                List<SpecialtyEntity> specialtyList = data.getSpecialtyList();
            }

            // The tag text comes from the product's own label, whichever color branch ran.
            specialtyTv.setText(data.getSepcialtyLabel());

            nameTv.setText(data.getProductName());

            //非空标签按顺序依次显示在前几个标签位上
            List<String> labelList = new ArrayList<>();
            // Non-empty labels are collected in a fixed order, so empty ones leave no gap. For
            // example, if only the famous-teacher and practice labels are set, the list is
            // [famous, practice] and they fill the first and second slots.
            if(!TextUtils.isEmpty(data.getSpecialistCourseLabel())){
                labelList.add(data.getSpecialistCourseLabel());
            }
            if(!TextUtils.isEmpty(data.getFamoursTecherLiveLabel())){
                labelList.add(data.getFamoursTecherLiveLabel());
            }
            if(!TextUtils.isEmpty(data.getPracticeCorrectingLabel())){
                labelList.add(data.getPracticeCorrectingLabel());
            }
            if(!TextUtils.isEmpty(data.getCentralizedAnsweringLabel())){
                labelList.add(data.getCentralizedAnsweringLabel());
            }
            // Every slot is hidden first because a reused holder may still show labels from its
            // previous product.
            specialistCourseLabelTv.setVisibility(View.GONE);
            famoursTecherLiveLabelPlaceTv.setVisibility(View.GONE);
            famoursTecherLiveLabelTv.setVisibility(View.GONE);
            practiceCorrectingLabelPlaceTv.setVisibility(View.GONE);
            practiceCorrectingLabelTv.setVisibility(View.GONE);
            centralizedAnsweringLabelPlaceTv.setVisibility(View.GONE);
            centralizedAnsweringLabelTv.setVisibility(View.GONE);

            // At most four labels can be collected, so i never goes past 3. Each slot after the
            // first also shows its own place view next to the text.
            for(int i = 0;i < labelList.size(); ++i){
                if(i == 0){
                    specialistCourseLabelTv.setVisibility(View.VISIBLE);
                    specialistCourseLabelTv.setText(labelList.get(i));
                }else if(i == 1){
                    famoursTecherLiveLabelPlaceTv.setVisibility(View.VISIBLE);
                    famoursTecherLiveLabelTv.setVisibility(View.VISIBLE);
                    famoursTecherLiveLabelTv.setText(labelList.get(i));
                }else if(i == 2){
                    practiceCorrectingLabelPlaceTv.setVisibility(View.VISIBLE);
                    practiceCorrectingLabelTv.setVisibility(View.VISIBLE);
                    practiceCorrectingLabelTv.setText(labelList.get(i));
                }else if(i == 3){
                    centralizedAnsweringLabelPlaceTv.setVisibility(View.VISIBLE);
                    centralizedAnsweringLabelTv.setVisibility(View.VISIBLE);
                    centralizedAnsweringLabelTv.setText(labelList.get(i));
                }
            }

            // The same reset as for labels, so a reused row does not keep the previous product's
            // teachers.
            teacherLeftLl.setVisibility(View.GONE);
            teacherMiddleLl.setVisibility(View.GONE);
            teacherRightLl.setVisibility(View.GONE);
            if (data.getProductTeachers()!=null && data.getProductTeachers().size()!=0){
                // Teachers fill the left, middle and right slots in list order. The break after
                // the third ends the loop, so any further teachers are not shown.
                for(int i=0;i < data.getProductTeachers().size();++i){
                    if (i==0){
                        teacherLeftLl.setVisibility(View.VISIBLE);
                        // The image is reset before the asynchronous load so a reused row does not
                        // briefly show another product's teacher. The placeholder and the error
                        // image are the same default icon.
                        teacherLeftIv.setImageResource(R.mipmap.default_user_icon);
                        AeduImageLoaderFactory.getDefault().load(Uri.parse(data.getProductTeachers().get(i).getAbsImagePath()))
                                .placeHolder(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                                .error(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                                .into(mContext, teacherLeftIv);
                        //显示前4个字符
                        String nickName = data.getProductTeachers().get(i).getNickName();
                        // Keeps only the first four chars of the name, so a six-char name shows
                        // its first four. length and substring count UTF-16 units.
                        if (nickName.length()>4){
                            nickName = nickName.substring(0,4);
                        }
                        teacherLeftTv.setText(nickName);
                    }else if (i==1){
                        teacherMiddleLl.setVisibility(View.VISIBLE);
                        teacherMiddleIv.setImageResource(R.mipmap.default_user_icon);
                        AeduImageLoaderFactory.getDefault().load(Uri.parse(data.getProductTeachers().get(i).getAbsImagePath()))
                                .placeHolder(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                                .error(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                                .into(mContext, teacherMiddleIv);
                        String nickName = data.getProductTeachers().get(i).getNickName();
                        if (nickName.length()>4){
                            nickName = nickName.substring(0,4);
                        }
                        teacherMiddleTv.setText(nickName);
                    }else if (i==2){
                        teacherRightLl.setVisibility(View.VISIBLE);
                        teacherRightIv.setImageResource(R.mipmap.default_user_icon);
                        AeduImageLoaderFactory.getDefault().load(Uri.parse(data.getProductTeachers().get(i).getAbsImagePath()))
                                .placeHolder(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                                .error(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                                .into(mContext, teacherRightIv);
                        String nickName = data.getProductTeachers().get(i).getNickName();
                        if (nickName.length()>4){
                            nickName = nickName.substring(0,4);
                        }
                        teacherRightTv.setText(nickName);
                        break;
                    }
                }
            }

            // The class label is always hidden, whatever the product holds.
            classLabelTv.setVisibility(View.GONE);

            // The price is shown exactly as String.valueOf renders it, with no currency sign or
            // formatting.
            priceTv.setText(String.valueOf(data.getProductRealPrice()));

            StringBuffer buffer = new StringBuffer(10);
            // A buy count of 12 gives 12人报名. The 10 passed to StringBuffer is only its starting
            // capacity.
            buffer.append(String.valueOf(data.getHasBuyNum())).append("人报名");
            registredCountTv.setText(buffer.toString());
        }

        @OnClick(R.id.ll_product_container)
        protected void startCourseInfoActivity(View view){
            // Passes only the product id, under the key productId, taken from the product bound by
            // the last update.
            Intent intent = new Intent();
            intent.setClass(mContext, CourseInfoActivity.class);
            intent.putExtra("productId", data.getProductId());
            mContext.startActivity(intent);
        }
    }
}
