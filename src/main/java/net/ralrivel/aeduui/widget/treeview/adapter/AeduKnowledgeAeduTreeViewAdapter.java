/*
 * Binds each visible tree row to a recycled view with an indent, an icon chosen by level, fold
 * state and whether the element has children, a title, a divider and a check image. getView reads
 * the element at the given position from the inherited currentElements list and sizes and indents
 * the row from its level. It then installs two click listeners. Tapping the info area of an
 * element with children passes the position to the inherited ShowOrHiddenSectionsControler, and
 * tapping the check area passes it to the inherited multipleSelect.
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

public class AeduKnowledgeAeduTreeViewAdapter extends AeduTreeViewAdapter {
    private Context                       context;
    private LayoutInflater                inflater;
    /**
     * Screen density from the display metrics; every size below uses Math.ceil of it, so a density
     * of 1.5 scales exactly like 2.0.
     */
    private float                         density;

    public AeduKnowledgeAeduTreeViewAdapter(Context context, List<AeduTreeViewElement> treeElements) {
        super(treeElements);
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            // Created lazily on the first row that has no recycled view, then reused for later
            // rows.
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.aedu_ui_widget_treeview_mulitple_selected_item, parent, false);
            holder.infocontainer = (LinearLayout) view
                    .findViewById(R.id.ll_item_mulitple_selected_treeview_info_container);
            holder.checkContainer = (LinearLayout) view
                    .findViewById(R.id.ll_item_mulitple_selected_treeview_check_container);
            holder.icon = (ImageView) view.findViewById(R.id.iv_item_mulitple_selected_treeview_icon);
            holder.title = (TextView) view.findViewById(R.id.tv_item_mulitple_selected_treeview_title);
            holder.check = (ImageView) view.findViewById(R.id.iv_item_mulitple_selected_treeview_check_img);
            holder.divider_line = (LinearLayout) view.findViewById(R.id.common_divider_line);
            // The holder caches the child lookups so recycled rows skip findViewById. Everything
            // below is set on every call because a recycled view still carries the previous row's
            // sizes, images and margins.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.divider_line.setBackgroundColor(context.getResources().getColor(R.color.common_divide_line_color));

        holder.title.setText(currentElements.get(position).getTitle());

        // Indent grows with level: at density 2.0 the step is 14 * 2 = 28 px, so a level 2 row
        // gets 56 px of left padding.
        holder.infocontainer.setPadding(14 * (int) Math.ceil(density) * currentElements.get(position).getLevel(), 0, 0, 0);

        // Both params casts require the icon and divider to sit inside a LinearLayout in the
        // inflated layout. Level 1 rows get a 19-unit icon (38 px at density 2.0), a 17 sp title
        // and a divider with no margin.
        if (currentElements.get(position).getLevel() == 1) {
            // 一级标题项
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) holder.icon.getLayoutParams();
            iconParams.width = (int) (19 * Math.ceil(density));
            iconParams.height = (int) (19 * Math.ceil(density));
            holder.icon.setLayoutParams(iconParams);
            if (currentElements.get(position).isFold()) {
                holder.icon.setImageResource(R.mipmap.aedu_ui_treeview_close_tree_view);
            } else {
                holder.icon.setImageResource(R.mipmap.aedu_ui_treeview_expand_tree_view);
            }
            // Runs after the fold images are set, so a level 1 element without children ends up
            // with the circle instead.
            if (currentElements.get(position).isHasChild() == false) {
                holder.icon.setImageResource(R.drawable.aedu_ui_widget_blue_circle);
            }
            holder.title.setTextSize(17);
            LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) holder.divider_line.getLayoutParams();
            dividerParams.setMargins(0, 0, 0, 0);
            holder.divider_line.setLayoutParams(dividerParams);
        } else {
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) holder.icon.getLayoutParams();
            if (currentElements.get(position).isHasChild() == false) {
                // 终端项
                iconParams.width = (int) (15 * Math.ceil(density));
                iconParams.height = (int) (15 * Math.ceil(density));
                holder.icon.setLayoutParams(iconParams);
                holder.icon.setImageResource(R.drawable.aedu_ui_widget_blue_circle);
                LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) holder.divider_line.getLayoutParams();
                // A leaf's divider starts past the next level's indent plus the icon width: level
                // 2 at density 2.0 gives 14 * 3 * 2 + 15 * 2 = 84 + 30 = 114 px.
                dividerParams.setMargins(14 * (currentElements.get(position).getLevel() + 1) * (int) Math.ceil(density) + (int) (15 * Math.ceil(density)), 0, 0, 0);
                holder.divider_line.setLayoutParams(dividerParams);
            } else {
                // 二级及其他标题项
                iconParams.width = (int) (15 * Math.ceil(density));
                iconParams.height = (int) (15 * Math.ceil(density));
                holder.icon.setLayoutParams(iconParams);
                LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) holder.divider_line.getLayoutParams();
                dividerParams.setMargins(14 * ((int) Math.ceil(density)) * (currentElements.get(position).getLevel() + 1) + (int) (15 * Math.ceil(density)), 0, 0, 0);
                holder.divider_line.setLayoutParams(dividerParams);
                if (currentElements.get(position).isFold()) {
                    holder.icon.setImageResource(R.mipmap.aedu_ui_treeview_close_tree_node);
                } else {
                    holder.icon.setImageResource(R.mipmap.aedu_ui_treeview_expand_tree_node);
                }
            }
            holder.title.setTextSize(15);
        }

        if (currentElements.get(position).isChecked()) {
            holder.check.setImageResource(R.mipmap.aedu_ui_treeview_checked_receiver);
        } else {
            holder.check.setImageResource(R.mipmap.aedu_ui_treeview_unchecked_receiver);
        }

        // Reinstalled on every bind because the closure captures position; a recycled view would
        // otherwise keep the listener of the row it showed before.
        holder.infocontainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While this lock on treeElements is held, no other block synchronized on the same
                // list can run during the read and the call. Elements without children are
                // ignored.
                synchronized (treeElements) {
                    if (currentElements.get(position).isHasChild() == false) {// 是终端视图
                    } else {
                        ShowOrHiddenSectionsControler(position);
                    }
                }
            }
        });

        // 处理多选操作
        holder.checkContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                multipleSelect(position);
            }
        });
        return view;
    }

    class ViewHolder {
        LinearLayout                infocontainer;
        LinearLayout                checkContainer;
        ImageView                   icon;
        TextView                    title;
        ImageView                   check;
        LinearLayout                divider_line;
    }
}
