/*
 * Fills a list of course products in a ListView-style adapter. getView inflates
 * item_recommonded_products only for new rows, stores the looked-up views in a ViewHolder kept in
 * the row's tag, and then rebinds every field on each call. A row shows a specialty badge coloured
 * by how many specialties the product has, the name, up to four feature labels packed into slots
 * from the left, and up to three teacher avatars with names cut to four characters. It also shows
 * the price, with whole values printed without decimals, and the signup count. Label slots and
 * teacher slots are hidden before they are refilled, so a recycled row never keeps entries from
 * its previous product.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.dict.SpecialtyEnum;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;
import com.ralrivel.blessonstu.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品(课程)列表适配器
 *
 */
public class ProductsListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference; getCount and getItem read this list directly, so changes to it must be
     * followed by a data-set notification.
     */
    private List<ProductEntity> datas;

    public ProductsListAdapter(Context context, List<ProductEntity> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public ProductEntity getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it changes when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // final so that the click listener below captures the product bound at this position.
        final ProductEntity data = datas.get(i);
        ViewHolder vh = null;

        if (convertView == null) {
            // Inflated with a null root, so the layout's root layout_ attributes are ignored and
            // the list supplies its own params.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_recommonded_products, null);
            vh = new ViewHolder();

            vh.mContainerll = (LinearLayout) convertView
                    .findViewById(R.id.ll_product_container);
            vh.specialtyTv = (TextView) convertView
                    .findViewById(R.id.tv_product_specialty);
            vh.nameTv = (TextView) convertView
                    .findViewById(R.id.tv_product_name);
            vh.specialistCourseLabelTv = (TextView) convertView
                    .findViewById(R.id.tv_product_specialistCourseLabel);
            vh.famoursTecherLiveLabelPlaceTv = (TextView) convertView
                    .findViewById(R.id.tv_product_famoursTecherLiveLabel_place);
            vh.famoursTecherLiveLabelTv = (TextView) convertView
                    .findViewById(R.id.tv_product_famoursTecherLiveLabel);
            vh.practiceCorrectingLabelPlaceTv = (TextView) convertView
                    .findViewById(R.id.tv_product_practiceCorrectingLabel_place);
            vh.practiceCorrectingLabelTv = (TextView) convertView
                    .findViewById(R.id.tv_product_practiceCorrectingLabel);
            vh.centralizedAnsweringLabelPlaceTv = (TextView) convertView
                    .findViewById(R.id.tv_product_centralizedAnsweringLabel_place);
            vh.centralizedAnsweringLabelTv = (TextView) convertView
                    .findViewById(R.id.tv_product_centralizedAnsweringLabel);
            vh.teacherLeftIv = (CircleImageView) convertView
                    .findViewById(R.id.iv_product_teacher_left);
            vh.teacherLeftTv = (TextView) convertView
                    .findViewById(R.id.tv_product_teacher_left);
            vh.teacherLeftLl = (LinearLayout) convertView
                    .findViewById(R.id.ll_product_teacher_left);
            vh.teacherMiddleIv = (CircleImageView) convertView
                    .findViewById(R.id.iv_product_teacher_middle);
            vh.teacherMiddleTv = (TextView) convertView
                    .findViewById(R.id.tv_product_teacher_middle);
            vh.teacherMiddleLl = (LinearLayout) convertView
                    .findViewById(R.id.ll_product_teacher_middle);
            vh.teacherRightIv = (CircleImageView) convertView
                    .findViewById(R.id.iv_product_teacher_right);
            vh.teacherRightTv = (TextView) convertView
                    .findViewById(R.id.tv_product_teacher_right);
            vh.teacherRightLl = (LinearLayout) convertView
                    .findViewById(R.id.ll_product_teacher_right);
            vh.classLabelTv = (TextView) convertView
                    .findViewById(R.id.tv_product_class_label);
            vh.registredCountTv = (TextView) convertView
                    .findViewById(R.id.tv_product_registred_count);
            vh.priceTv = (TextView) convertView
                    .findViewById(R.id.tv_product_price);

            // The holder kept in the tag lets a recycled row skip all twenty lookups above.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // 每次绑定都更新点击事件，避免复用的条目打开旧的产品
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, CourseInfoActivity.class);
                intent.putExtra("productId", data.getProductId());
                mContext.startActivity(intent);
            }
        });

        // With exactly one specialty, the badge takes the colour of the enum entry parsed from
        // that specialty's code, or specialty_more_color if the code matches no entry. Any other
        // count uses the common_text_color_2fa2f6 colour. When the count is 1, getSpecialtyList()
        // is expected to hold at least one element.
        if ((data.getSpecialtyCount() == 1 ? true : false)) {
            SpecialtyEnum se = SpecialtyEnum.parse(data.getSpecialtyList().get(0).getCode());
            if (null != se) {
                vh.specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, se.getColorId()));
            } else {
                vh.specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.specialty_more_color));
            }
        } else {
            vh.specialtyTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_text_color_2fa2f6));
        }
        // The badge text comes from the product's own label whatever the specialty count is.
        vh.specialtyTv.setText(data.getSepcialtyLabel());

        vh.nameTv.setText(data.getProductName());

        // Non-empty labels are gathered in a fixed order and then placed by index, not by kind.
        // For example, a product with only practice-correcting and centralized-answering labels
        // shows the first in specialistCourseLabelTv and the second in famoursTecherLiveLabelTv.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getSpecialistCourseLabel())) {
            list.add(data.getSpecialistCourseLabel());
        }

        if (!TextUtils.isEmpty(data.getFamoursTecherLiveLabel())) {
            list.add(data.getFamoursTecherLiveLabel());
        }

        if (!TextUtils.isEmpty(data.getPracticeCorrectingLabel())) {
            list.add(data.getPracticeCorrectingLabel());
        }

        if (!TextUtils.isEmpty(data.getCentralizedAnsweringLabel())) {
            list.add(data.getCentralizedAnsweringLabel());
        }

        // Every label slot is hidden first, so that a row with fewer labels than its previous
        // product shows no leftover text.
        vh.specialistCourseLabelTv.setVisibility(View.GONE);
        vh.famoursTecherLiveLabelPlaceTv.setVisibility(View.GONE);
        vh.famoursTecherLiveLabelTv.setVisibility(View.GONE);
        vh.practiceCorrectingLabelPlaceTv.setVisibility(View.GONE);
        vh.practiceCorrectingLabelTv.setVisibility(View.GONE);
        vh.centralizedAnsweringLabelPlaceTv.setVisibility(View.GONE);
        vh.centralizedAnsweringLabelTv.setVisibility(View.GONE);

        // The list holds at most four entries, so j stays within the four branches below.
        for (int j = 0; j < list.size(); j++) {
            if (j == 0) {
                vh.specialistCourseLabelTv.setVisibility(View.VISIBLE);
                vh.specialistCourseLabelTv.setText(list.get(j));
            } else if (j == 1) {
                // Each slot after the first is shown together with its paired _place view; the
                // first slot has none.
                vh.famoursTecherLiveLabelPlaceTv.setVisibility(View.VISIBLE);
                vh.famoursTecherLiveLabelTv.setVisibility(View.VISIBLE);
                vh.famoursTecherLiveLabelTv.setText(list.get(j));
            } else if (j == 2) {
                vh.practiceCorrectingLabelPlaceTv.setVisibility(View.VISIBLE);
                vh.practiceCorrectingLabelTv.setVisibility(View.VISIBLE);
                vh.practiceCorrectingLabelTv.setText(list.get(j));
            } else if (j == 3) {
                vh.centralizedAnsweringLabelPlaceTv
                        .setVisibility(View.VISIBLE);
                vh.centralizedAnsweringLabelTv.setVisibility(View.VISIBLE);
                vh.centralizedAnsweringLabelTv.setText(list.get(j));
            }
        }

        // Teacher slots are reset in the same way as the label slots before refilling.
        vh.teacherLeftLl.setVisibility(View.GONE);
        vh.teacherMiddleLl.setVisibility(View.GONE);
        vh.teacherRightLl.setVisibility(View.GONE);

        // A null or empty teacher list leaves all three slots hidden.
        if (null != data.getProductTeachers()
                && 0 != data.getProductTeachers().size()) {
            // 准备老师列表
            for (int k = 0; k < data.getProductTeachers().size(); k++) {
                // Teachers 0, 1 and 2 fill the left, middle and right slots, and the loop stops at
                // the fourth, so any teacher after the third is not shown.
                if (k == 0) {
                    vh.teacherLeftLl.setVisibility(View.VISIBLE);
                    // Resets the avatar to the default icon before the load for this teacher
                    // starts, so a recycled row does not carry over the earlier picture.
                    vh.teacherLeftIv.setImageResource(R.mipmap.default_user_icon);
                    ImageUtil.loadWithDefaultDrawable(vh.teacherLeftIv,
                            Uri.parse(data.getProductTeachers().get(k)
                                    .getAbsImagePath()));
                    // Names longer than four characters are cut to their first four, so a
                    // six-character name shows only its first four characters. A nickname is
                    // expected to be non-null here.
                    String trimedNickName = data.getProductTeachers().get(k).getNickName();
                    if (trimedNickName.length() > 4) {
                        trimedNickName = trimedNickName.substring(0, 4);
                    }
                    vh.teacherLeftTv.setText(trimedNickName);
                } else if (k == 1) {
                    vh.teacherMiddleLl.setVisibility(View.VISIBLE);
                    vh.teacherMiddleIv.setImageResource(R.mipmap.default_user_icon);
                    ImageUtil.loadWithDefaultDrawable(vh.teacherMiddleIv,
                            Uri.parse(data.getProductTeachers().get(k)
                                    .getAbsImagePath()));
                    // Same four-character cut as the left slot.
                    String trimedNickName = data.getProductTeachers().get(k).getNickName();
                    if (trimedNickName.length() > 4) {
                        trimedNickName = trimedNickName.substring(0, 4);
                    }
                    vh.teacherMiddleTv.setText(trimedNickName);
                } else if (k == 2) {
                    vh.teacherRightLl.setVisibility(View.VISIBLE);
                    vh.teacherRightIv.setImageResource(R.mipmap.default_user_icon);
                    ImageUtil.loadWithDefaultDrawable(vh.teacherRightIv,
                            Uri.parse(data.getProductTeachers().get(k)
                                    .getAbsImagePath()));
                    // Same four-character cut as the left slot.
                    String trimedNickName = data.getProductTeachers().get(k).getNickName();
                    if (trimedNickName.length() > 4) {
                        trimedNickName = trimedNickName.substring(0, 4);
                    }
                    vh.teacherRightTv.setText(trimedNickName);
                } else {
                    break;
                }
            }
        }

        // The class label is always hidden in this list.
        vh.classLabelTv.setVisibility(View.GONE);
        vh.priceTv.setText(doubleTrans(data.getProductRealPrice()));

        // For example, a buy count of 35 becomes "35人报名".
        StringBuffer sb = new StringBuffer(10);
        sb.append(String.valueOf(data.getHasBuyNum())).append("人报名");
        vh.registredCountTv.setText(sb.toString());

        return convertView;
    }

    /**
     * Removes the ".0" from whole numbers: 99.0 becomes "99", while 99.5 stays "99.5". A value
     * with no fractional part has remainder 0 when divided by 1.0, so it is printed through a long
     * cast.
     */
    private String doubleTrans(double num) {
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    /**
     * Caches the row's views after the first lookup. mContainerll is filled in getView but not
     * read afterwards.
     */
    class ViewHolder {
        LinearLayout mContainerll;
        TextView specialtyTv;
        TextView nameTv;
        // 以下文本框为标签展示
        TextView specialistCourseLabelTv;
        TextView famoursTecherLiveLabelPlaceTv;
        TextView practiceCorrectingLabelPlaceTv;
        TextView centralizedAnsweringLabelPlaceTv;
        TextView famoursTecherLiveLabelTv;
        TextView practiceCorrectingLabelTv;
        TextView centralizedAnsweringLabelTv;
        // 老师
        CircleImageView teacherLeftIv;
        TextView teacherLeftTv;
        LinearLayout teacherLeftLl;
        CircleImageView teacherMiddleIv;
        TextView teacherMiddleTv;
        LinearLayout teacherMiddleLl;
        CircleImageView teacherRightIv;
        TextView teacherRightTv;
        LinearLayout teacherRightLl;
        TextView classLabelTv;
        TextView registredCountTv;
        TextView priceTv;
    }
}
