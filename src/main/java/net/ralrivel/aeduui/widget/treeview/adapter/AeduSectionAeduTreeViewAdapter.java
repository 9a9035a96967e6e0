/*
 * Binds tree rows that show a level-based indent, an icon, a title, a divider and a select image
 * that appears only on elements without children. getView reads the element at the given position
 * from the inherited currentElements list and sets sizes, images and visibility from its level,
 * fold flag and child flag. Tapping the select area of a leaf passes the position to the inherited
 * CustomControler. Tapping the row of an element with children passes it to the inherited
 * ShowOrHiddenSectionsControler under a lock on treeElements.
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

public class AeduSectionAeduTreeViewAdapter extends AeduTreeViewAdapter {
	private String TAG = "=AeduSectionAeduTreeViewAdapter=";
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Every size uses Math.ceil of this value, so density 1.5 behaves like 2.0.
	 */
	private float density;
	private String cacheIconItemId;
	private ImageView cacheSelect;

	public AeduSectionAeduTreeViewAdapter(Context context,
			List<AeduTreeViewElement> treeElements) {
		super(treeElements);
		this.context = context;
		density = context.getResources().getDisplayMetrics().density;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = convertView;
		if (view == null) {
			if (inflater == null)
				inflater = LayoutInflater.from(context);
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.aedu_ui_widget_treeview_item_section, parent, false);
			holder.itemContainer = (LinearLayout) view
					.findViewById(R.id.ll_item_weikelib_section_treeview_container);
			holder.icon = (ImageView) view
					.findViewById(R.id.iv_item_weikelib_section_treeview_icon);
			holder.title = (TextView) view
					.findViewById(R.id.tv_item_weikelib_section_treeview_title);
			holder.selectContainer = (LinearLayout) view
					.findViewById(R.id.iv_item_weikelib_section_treeview_check_container);
			holder.select = (ImageView) view
					.findViewById(R.id.iv_item_weikelib_section_treeview_click_img);
			holder.divider_line = (LinearLayout) view.findViewById(R.id.common_divider_line);
			// Caching the holder in the tag spares recycled rows the lookups. Visibility, sizes
			// and margins are set in every branch below because recycled rows keep prior state.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.divider_line.setBackgroundColor(context.getResources().getColor(R.color.common_divide_line_color));

		holder.title.setText(currentElements.get(position).getTitle());

		// Indent is 14 * ceil(density) per level: level 2 at density 2.0 gives 56 px.
		holder.itemContainer.setPadding(14 * (int) Math.ceil(density) * currentElements.get(position).getLevel(), 0, 0, 0);

		if (currentElements.get(position).getLevel() == 1) {//目录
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
			// Comes after the fold images so a childless level 1 element shows the circle and gets
			// a visible select image.
			if (currentElements.get(position).isHasChild() == false) {
				holder.icon.setImageResource(R.drawable.aedu_ui_widget_blue_circle);// 终端项默认图片
				holder.select.setVisibility(View.VISIBLE);
				if (currentElements.get(position).isChecked()) {
					holder.select.setImageResource(R.mipmap.aedu_ui_treeview_checked_receiver);
				} else {
					holder.select.setImageResource(R.mipmap.aedu_ui_treeview_unchecked_receiver);
				}
			} else {
				// INVISIBLE rather than GONE keeps the image's space, so titles and right edges
				// line up between parent and leaf rows.
				holder.select.setVisibility(View.INVISIBLE);
			}
			holder.title.setTextSize(17);
			LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) holder.divider_line
					.getLayoutParams();
			dividerParams.setMargins(0, 0, 0, 0);
			holder.divider_line.setLayoutParams(dividerParams);
		} else {//章以下
			LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) holder.icon.getLayoutParams();
			if (currentElements.get(position).isHasChild() == false) {// 终端项
				iconParams.width = (int) (15 * Math.ceil(density));
				iconParams.height = (int) (15 * Math.ceil(density));
				holder.icon.setLayoutParams(iconParams);
				holder.icon.setImageResource(R.drawable.aedu_ui_widget_blue_circle);
				LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) holder.divider_line
						.getLayoutParams();
				// A leaf's divider starts past the next level's indent and the icon: level 2 at
				// density 2.0 gives 14 * 3 * 2 + 15 * 2 = 114 px.
				dividerParams.setMargins(14 * (currentElements.get(position).getLevel() + 1) * (int) Math.ceil(density)
								+ (int) (15 * Math.ceil(density)), 0, 0, 0);
				holder.divider_line.setLayoutParams(dividerParams);
				holder.select.setVisibility(View.VISIBLE);
				if (currentElements.get(position).isChecked()) {
					holder.select.setImageResource(R.mipmap.aedu_ui_treeview_checked_receiver);
				} else {
					holder.select.setImageResource(R.mipmap.aedu_ui_treeview_unchecked_receiver);
				}
			} else {// 二级及其他标题项
				iconParams.width = (int) (15 * Math.ceil(density));
				iconParams.height = (int) (15 * Math.ceil(density));
				holder.icon.setLayoutParams(iconParams);
				LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) holder.divider_line
						.getLayoutParams();
				dividerParams.setMargins(14 * ((int) Math.ceil(density)) * (currentElements.get(position).getLevel() + 1)
								+ (int) (15 * Math.ceil(density)), 0, 0, 0);
				holder.divider_line.setLayoutParams(dividerParams);
				if (currentElements.get(position).isFold()) {
					holder.icon.setImageResource(R.mipmap.aedu_ui_treeview_close_tree_node);
				} else {
					holder.icon.setImageResource(R.mipmap.aedu_ui_treeview_expand_tree_node);
				}
				// Only the image is hidden; its container still receives taps, which is why the
				// select listener checks for children.
				holder.select.setVisibility(View.INVISIBLE);
			}
			holder.title.setTextSize(15);
		}

		// Re-bound on every call because position is captured; parents are filtered here since
		// their container stays clickable.
		holder.selectContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (currentElements.get(position).isHasChild() == false) {// 是终端视图
					CustomControler(position);
				}
			}
		});

		holder.itemContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// No other block synchronized on treeElements can run while the element is checked
				// and the call is made; leaves are ignored.
				synchronized (treeElements) {
					if (currentElements.get(position).isHasChild() == false) {// 是终端不处理
					} else {
						ShowOrHiddenSectionsControler(position);
					}
				}
			}
		});

		return view;
	}

	class ViewHolder {
		LinearLayout itemContainer;
		ImageView icon;
		TextView title;
		LinearLayout selectContainer;
		ImageView select;
		LinearLayout divider_line;

	}
}
