/*
 * Lists related courses in a RecyclerView. Each row is inflated from item_course_relation, and its
 * views are bound into the holder by ButterKnife when the holder is built. onBindViewHolder fills
 * in the label, the buyer count, the price and the cover image for the item at that position. It
 * also sets a tap on the row's tab to open CourseInfoActivity with the item's id. The adapter
 * keeps the caller's list by reference, and the item count always reflects that list's current
 * size.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;
import com.ralrivel.blessonstu.modules.takecourse.vo.CourseRelationVo;

import java.util.List;

public class CourseRelationAdatper extends RecyclerView.Adapter<CourseRelationAdatper.ViewHolder> {

    private Context mContext;
    private List<CourseRelationVo.ListBean> mData;

    public CourseRelationAdatper(Context mContext, List<CourseRelationVo.ListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ attributes in item_course_relation
        // are ignored, and the RecyclerView supplies default layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_course_relation,null,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseRelationVo.ListBean listBean = mData.get(position);
        // The short name is shown when a category label is present; otherwise the text view is
        // cleared for reuse.
        if(!TextUtils.isEmpty(listBean.getCategoryLabel())){
            holder.labelTv.setText(listBean.getShortName());
        }else{
            holder.labelTv.setText("");
        }
        // The count is joined to the purchase suffix as text; for example, 12 becomes "12人已购买".
        holder.buyNumTv.setText(listBean.getHasBuyNum()+"人已购买");
        // A price of exactly zero is shown as free. Any other value is shown as ￥ followed by the
        // value's string form.
        if(listBean.getRealPrice() == 0){
            holder.realPrice.setText("免费");
        }else{
            holder.realPrice.setText("￥"+listBean.getRealPrice());
        }
        // An empty image path skips loading and clears any earlier image on a recycled row.
        if(!TextUtils.isEmpty(listBean.getAbsImagePath())){
            Glide.with(mContext).load(listBean.getAbsImagePath()).into(holder.image);
        }else{
            Glide.with(mContext).clear(holder.image);
        }
        holder.itemTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind and captures this position's listBean, so
                // a recycled row opens the course it currently shows.
                Intent intent = new Intent(mContext, CourseInfoActivity.class);
                intent.putExtra("productId",listBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so the caller must notify the adapter after
        // changing that list.
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_category_label)
        TextView labelTv;

        @BindView(R.id.iv_abs_image_path)
        ImageView image;

        @BindView(R.id.tv_has_buy_num)
        TextView buyNumTv;

        @BindView(R.id.tv_real_price)
        TextView realPrice;

        @BindView(R.id.ll_item_tab)
        LinearLayout itemTab;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; every listed id must exist in
            // item_course_relation.
            ButterKnife.bind(this,itemView);
        }
    }
}
