/*
 * Shows a grid of images from a list of path strings supplied through setAbsImagePaths. That list
 * must be set before the host view asks for the count, because getCount and getItem read it
 * without a check. A new cell is sized from the parent's current width and keeps a small holder in
 * its tag for reuse. On every getView call, the cell's picture is loaded through Glide from the
 * parsed path, with the same default drawable used as both placeholder and error image.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrivel.blessonstu.R;

import java.util.List;

public class GroupedProductAdapter extends BaseAdapter {

    private Context context;

    private List<String> absImagePaths;

    public void setAbsImagePaths(List<String> absImagePaths){
        this.absImagePaths = absImagePaths;
    }

    public GroupedProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return absImagePaths.size();
    }

    @Override
    public Object getItem(int i) {
        return absImagePaths.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        GroupedProductViewHolder groupedProductViewHolder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grouped_product,viewGroup,false);
            // Integer division: a 600-pixel-wide parent gives cells 300 wide and 100 high. A
            // parent that has not been laid out yet has width 0, which gives a 0×0 cell.
            int width= viewGroup.getWidth()/2;
            int height=width/3;
            convertView.setLayoutParams(new AbsListView.LayoutParams(width,height));
            // A view that has just been inflated has not been laid out and reports height 0, so
            // this branch writes the same width and height into its params object again.
            if (convertView.getHeight()==0) {
                AbsListView.LayoutParams layoutParams=(AbsListView.LayoutParams) convertView.getLayoutParams();
                layoutParams.height=height;
                layoutParams.width=width;
                convertView.setLayoutParams(layoutParams);
            }

            groupedProductViewHolder = new GroupedProductViewHolder(convertView);
            // The holder is kept in the tag so that a recycled convertView skips the findViewById
            // lookup.
            convertView.setTag(groupedProductViewHolder);
        }else{
            groupedProductViewHolder = (GroupedProductViewHolder) convertView.getTag();
        }

        // The stored string is parsed as a Uri, so it can be a network address or a local content
        // or file path.
        Glide.with(context).load(Uri.parse(absImagePaths.get(i)))
                .placeholder(context.getResources().
                        getDrawable(R.mipmap.ic_default_drawable_place))
                .error(context.getResources().
                        getDrawable(R.mipmap.ic_default_drawable_place))
                .into(groupedProductViewHolder.ivPicture);
        return convertView;
    }

    public class GroupedProductViewHolder{
        public ImageView ivPicture;

        public GroupedProductViewHolder(View view){
            ivPicture = (ImageView) view.findViewById(R.id.iv_grouped_product_pic);
        }
    }
}
