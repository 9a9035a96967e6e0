/*
 * Renders a grid of GradeEntity names and styles each cell as selected or normal from the entity's
 * isChecked flag. The list and its size are cached together. updataList replaces both and redraws,
 * so selection changes made on the entities appear on the next redraw.
 */
package com.ralrivel.blessonstu.modules.auth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.auth.entity.GradeEntity;

import java.util.List;

/**
 * 年级选择适配器
 */
public class GradeGridViewAdapter extends BaseAdapter {

    private List<GradeEntity> mList;

    /**
     * getCount returns this cached size, so items added to the list elsewhere stay hidden until
     * updataList is called.
     */
    private int mCount;

    private Context context;

    public void updataList(List<GradeEntity> mList) {
        this.mList = mList;
        // A null list gives a count of zero, so no cells are drawn and mList is not read.
        this.mCount = mList != null ? mList.size() : 0;
        this.notifyDataSetChanged();
    }


    public GradeGridViewAdapter(Context context,List<GradeEntity> list) {
        this.mList = list;
        this.mCount = list != null ? list.size() : 0;
        this.context=context;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the GradeEntity, so getItem gives no access to the
        // entity.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.layout_selete_grade,null);
            holder=new GridViewHolder();
            holder.gridTv= (TextView) convertView.findViewById(R.id.selete_tv);
            convertView.setTag(holder);
        }else {
            holder= (GridViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text color because convertView may come from a
        // cell styled the other way.
        if (mList.get(position).isChecked()){
            holder.gridTv.setBackgroundResource(R.drawable.shape_auth_grade_seleted);
            holder.gridTv.setTextColor(ContextCompat.getColor(context,R.color.common_text_color_fff));
        }else {
            holder.gridTv.setBackgroundResource(R.drawable.shape_auth_grade_nomal);
            holder.gridTv.setTextColor(Color.parseColor("#202F59"));
        }
        holder.gridTv.setText(mList.get(position).getName());
        return convertView;
    }

    class GridViewHolder{
        TextView gridTv;
    }
}
