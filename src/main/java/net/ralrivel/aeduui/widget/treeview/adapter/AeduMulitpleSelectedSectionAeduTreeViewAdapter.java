/*
 * Renders each visible tree row with a level-based indent, an icon, a title, a divider and a check
 * image, and routes taps to inherited tree and selection methods. getView reads the element at the
 * given position from the inherited currentElements list and picks the icon image and size, text
 * size and divider margin from its level, fold flag and child flag. It reflects isChecked in the
 * check image. Tapping the info area of an element with children passes the position to the
 * inherited ShowOrHiddenSectionsControler under a lock on treeElements. Tapping the check area
 * passes the position to multipleSelect for any row.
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

public class AeduMulitpleSelectedSectionAeduTreeViewAdapter extends AeduTreeViewAdapter {
        private Context                       context;
        private LayoutInflater                inflater;
        /**
         * Display density cached once; layout math rounds it up with Math.ceil, so 1.5 and 2.0
         * give the same pixel sizes.
         */
        private float                         density;

        public AeduMulitpleSelectedSectionAeduTreeViewAdapter(Context context, List<AeduTreeViewElement> treeElements) {
                super(treeElements);
                this.context = context;
                // The context must stay usable for the adapter's lifetime, since getView reads
                // resources and builds the inflater from it.
                this.density = this.context.getResources().getDisplayMetrics().density;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                View view = convertView;
                if (view == null) {
                        // The inflater is built on the first row with no recycled view and shared
                        // by all later rows.
                        if (inflater == null) {
                                this.inflater = LayoutInflater.from(this.context);
                        }
                        holder = new ViewHolder();
                        // With attachToRoot false the parent's layout params are applied, but the
                        // list adds the returned row itself.
                        view = inflater.inflate(R.layout.aedu_ui_widget_treeview_mulitple_selected_item, parent, false);
                        holder.infoContainer = (LinearLayout) view.findViewById(R.id.ll_item_mulitple_selected_treeview_info_container);
                        holder.checkContainer = (LinearLayout) view.findViewById(R.id.ll_item_mulitple_selected_treeview_check_container);
                        holder.icon = (ImageView) view.findViewById(R.id.iv_item_mulitple_selected_treeview_icon);
                        holder.title = (TextView) view.findViewById(R.id.tv_item_mulitple_selected_treeview_title);
                        holder.check = (ImageView) view.findViewById(R.id.iv_item_mulitple_selected_treeview_check_img);
                        holder.divider_line = (LinearLayout) view.findViewById(R.id.common_divider_line);
                        // The holder stored in the tag lets recycled rows skip the lookups. Every
                        // field below is reassigned on each bind because a recycled row keeps
                        // whatever the last row set.
                        view.setTag(holder);
                } else {
                        holder = (ViewHolder) view.getTag();
                }

                holder.divider_line.setBackgroundColor(context.getResources().getColor(R.color.common_divide_line_color));

                holder.title.setText(currentElements.get(position).getTitle());

                // Left padding is 14 * ceil(density) * level: at density 3.0 a level 3 row gets 14
                // * 3 * 3 = 126 px.
                holder.infoContainer.setPadding(14 * (int) Math.ceil(density) * currentElements.get(position).getLevel(), 0, 0, 0);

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
                        // Must follow the fold images: a level 1 element with no children
                        // overrides them with the circle.
                        if (currentElements.get(position).isHasChild() == false) {
                                holder.icon.setImageResource(R.drawable.aedu_ui_widget_blue_circle);// 终端项默认图片
                        }
                        holder.title.setTextSize(17);
                        LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) holder.divider_line.getLayoutParams();
                        // Level 1 dividers have no margin; deeper rows inset them past the indent
                        // and icon.
                        dividerParams.setMargins(0, 0, 0, 0);
                        holder.divider_line.setLayoutParams(dividerParams);
                } else {
                        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) holder.icon.getLayoutParams();
                        if (currentElements.get(position).isHasChild() == false) {// 终端项
                                iconParams.width = (int) (15 * Math.ceil(density));
                                iconParams.height = (int) (15 * Math.ceil(density));
                                holder.icon.setLayoutParams(iconParams);
                                holder.icon.setImageResource(R.drawable.aedu_ui_widget_blue_circle);
                                LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) holder.divider_line.getLayoutParams();
                                // Inset equals the next level's indent plus the icon width: level
                                // 3 at density 2.0 gives 14 * 4 * 2 + 15 * 2 = 112 + 30 = 142 px.
                                dividerParams.setMargins(14 * (currentElements.get(position).getLevel() + 1) * (int) Math.ceil(density) + (int) (15 * Math.ceil(density)), 0, 0,
                                                0);
                                holder.divider_line.setLayoutParams(dividerParams);
                        } else {// 二级及其他标题项
                                iconParams.width = (int) (15 * Math.ceil(density));
                                iconParams.height = (int) (15 * Math.ceil(density));
                                holder.icon.setLayoutParams(iconParams);
                                LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) holder.divider_line.getLayoutParams();
                                dividerParams.setMargins(14 * ((int) Math.ceil(density)) * (currentElements.get(position).getLevel() + 1) + (int) (15 * Math.ceil(density)), 0, 0,
                                                0);
                                holder.divider_line.setLayoutParams(dividerParams);
                                // Non-leaf rows below level 1 use the node images rather than the
                                // level 1 view images for the fold state.
                                if (currentElements.get(position).isFold()) {
                                        holder.icon.setImageResource(R.mipmap.aedu_ui_treeview_close_tree_node);
                                } else {
                                        holder.icon.setImageResource(R.mipmap.aedu_ui_treeview_expand_tree_node);
                                }
                        }
                        holder.title.setTextSize(15);
                }

                // Parents and leaves both show their checked state here, so every row displays a
                // check image.
                if (currentElements.get(position).isChecked()) {
                        holder.check.setImageResource(R.mipmap.aedu_ui_treeview_checked_receiver);
                } else {
                        holder.check.setImageResource(R.mipmap.aedu_ui_treeview_unchecked_receiver);
                }

                // The position is captured when the row is bound, so the listener is replaced on
                // every bind to stay in step with the recycled view's current row.
                holder.infoContainer.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                                // Locking treeElements keeps any other block synchronized on that
                                // list from interleaving with the check and the call.
                                synchronized (treeElements) {
                                        if (currentElements.get(position).isHasChild() == false) {// 是终端视图，不处理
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
                LinearLayout                infoContainer;
                LinearLayout                checkContainer;
                ImageView                   icon;
                TextView                    title;
                ImageView                   check;
                LinearLayout                divider_line;
        }
}
