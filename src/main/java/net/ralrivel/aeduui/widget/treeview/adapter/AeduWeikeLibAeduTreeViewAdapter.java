/*
 * Draws each visible tree row from a row layout and wires its clicks to the base class's
 * expand/collapse and single-select handlers. Rows are recycled through a ViewHolder stored in the
 * view's tag. Both branches of getView set the icon size, icon image, arrow visibility, text size
 * and divider margin again, so a reused row keeps nothing from the node it last showed. Sizes use
 * the screen density rounded up to a whole number and multiplied by fixed counts.
 */
package net.ralrivel.aeduui.widget.treeview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.aeduui.R;
import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;

public class AeduWeikeLibAeduTreeViewAdapter extends AeduTreeViewAdapter{
    private String TAG ="AeduWeikeLibAeduTreeViewAdapter";
    private LayoutInflater inflater;
    private Context context;
    /**
     * Read once in the constructor and used for every size and margin below.
     */
    private float density;
    public AeduWeikeLibAeduTreeViewAdapter(Context context , List<AeduTreeViewElement> treeElements ){
        super(treeElements);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
    }

    
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The inflater is created on the first new row and reused after that.
            if(null == inflater){
                inflater = LayoutInflater.from(context);
            }
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.aedu_ui_widget_treeview_item_weikelib, parent, false);
            holder.itemContainer = (LinearLayout) convertView.findViewById(R.id.ll_item_weikelib_treeview_container);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_weikelib_treeview_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_item_weikelib_treeview_title);
            holder.clickContainer = (LinearLayout) convertView.findViewById(R.id.ll_item_weikelib_treeview_check_container);
            holder.arrow = (ImageView) convertView.findViewById(R.id.iv_item_weikelib_treeview_click_img);
            holder.divider_line = (LinearLayout)convertView.findViewById(R.id.common_divider_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        /*设置分割线颜色*/
        holder.divider_line.setBackgroundColor(context.getResources().getColor(R.color.common_divide_line_color));
        holder.title.setText(currentElements.get(position).getTitle());
        // Indent grows with level: at density 1.5 the ceiling is 2, so level 3 gets 2*14*3 = 84
        // px.
        holder.itemContainer.setPadding((int)Math.ceil(density)*14*(currentElements.get(position).getLevel()), 0, 0, 0);
        if(currentElements.get(position).getLevel() == 1){
            /*一级目录*/
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.icon.getLayoutParams();
            params.width = (int) Math.ceil(density)*19;
            params.height = (int) Math.ceil(density)*19;
            holder.icon.setLayoutParams(params);
            // A level 1 row picks its icon from the fold flag, but a childless level 1 row has it
            // replaced by the circle below.
            if (currentElements.get(position).isFold()) {
                holder.icon.setImageResource(R.mipmap.aedu_ui_treeview_close_tree_view);
            } else {
                holder.icon.setImageResource(R.mipmap.aedu_ui_treeview_expand_tree_view);
            }
            if(!currentElements.get(position).isHasChild()){
                /*一级目录无子节点*/
                holder.icon.setImageResource(R.drawable.aedu_ui_widget_blue_circle);
                // The arrow shows only on rows with no children, which are the rows that select
                // when clicked.
                holder.arrow.setVisibility(View.VISIBLE);
                holder.arrow.setImageResource(R.mipmap.aedu_ui_treeview_arrow_right_grey);
            }else {
                holder.arrow.setVisibility(View.INVISIBLE);
            }
            holder.title.setTextSize(17);
            /*一级目录分割线无左边距*/
            LinearLayout.LayoutParams llpParams = (LinearLayout.LayoutParams) holder.divider_line.getLayoutParams();
            // Level 1 dividers start at the left edge.
            llpParams.setMargins(0, 0, 0, 0);
            holder.divider_line.setLayoutParams(llpParams);
        } else {
            /*非一级目录*/
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.icon.getLayoutParams();
            if (!currentElements.get(position).isHasChild()) {
                /*无子节点*/
                params.width = (int) Math.ceil(density)*15;
                params.height = (int) Math.ceil(density)*15;
                holder.icon.setLayoutParams(params);
                holder.icon.setImageResource(R.drawable.aedu_ui_widget_blue_circle);
                LinearLayout.LayoutParams llpParams = (LinearLayout.LayoutParams) holder.divider_line.getLayoutParams();
                // Past level 1, the divider starts after one more indent step plus the icon width:
                // at density 2, level 2 gives 2*14*3 + 2*15 = 114 px.
                llpParams.setMargins((int)Math.ceil(density)*14*(currentElements.get(position).getLevel()+1)+(int)Math.ceil(density)*15, 0, 0, 0);
                holder.divider_line.setLayoutParams(llpParams);
                holder.arrow.setVisibility(View.VISIBLE);
                holder.arrow.setImageResource(R.mipmap.aedu_ui_treeview_arrow_right_grey);
            } else {
                /*有子节点*/
                params.width = (int) Math.ceil(density)*15;
                params.height = (int) Math.ceil(density)*15;
                holder.icon.setLayoutParams(params);
                LinearLayout.LayoutParams llpParams = (LinearLayout.LayoutParams) holder.divider_line.getLayoutParams();
                llpParams.setMargins((int)Math.ceil(density)*14*(currentElements.get(position).getLevel()+1)+(int)Math.ceil(density)*15, 0, 0, 0);
                holder.divider_line.setLayoutParams(llpParams);
                if (currentElements.get(position).isFold()) {
                    holder.icon.setImageResource(R.mipmap.aedu_ui_treeview_close_tree_node);
                } else {
                    holder.icon.setImageResource(R.mipmap.aedu_ui_treeview_expand_tree_node);
                }
                holder.arrow.setVisibility(View.INVISIBLE);
            }
            holder.title.setTextSize(15);
        }
        /* 点击事件 */
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                synchronized (treeElements) {
                    // The position was captured when the row was bound; each handler calls
                    // notifyDataSetChanged, which rebinds the rows with fresh positions.
                    if (currentElements.get(position).isHasChild()) {
                        ShowOrHiddenSectionsControler(position);
                    } else {
                        CustomControler(position);
                    }
                }
            }
        });
        /* 点击事件 */
        holder.clickContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                synchronized (treeElements) {
                    if (!currentElements.get(position).isHasChild()) {
                        CustomControler(position);
                    }
                }
            }
        });
        return convertView;
    }
    
    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        LinearLayout itemContainer;
        ImageView icon;
        TextView title;
        ImageView arrow;
        LinearLayout clickContainer;
        LinearLayout divider_line;
    }
    
}
