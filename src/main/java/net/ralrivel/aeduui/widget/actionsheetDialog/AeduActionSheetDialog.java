/*
 * Bottom-anchored menu built from plain views. builder() creates a vertical root that holds an
 * item container above a cancel row, and puts it in a Dialog whose window sits at the bottom at
 * full width. The dialog and container stay null until builder() runs, so every other method
 * depends on it. Because items have their own container, each item's index is the container's
 * child count when it is added.
 */
package net.ralrivel.aeduui.widget.actionsheetDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.ralrivel.aeduui.R;

/**
 * 底部弹出的选项菜单：按添加顺序排列的选项，最下面是"取消"。点一项先关闭菜单再回调
 * <p>
 * 用法：new AeduActionSheetDialog(context).builder().addSheetItem(...).show()
 */
public class AeduActionSheetDialog {

    /**
     * Each constant holds a color string that addSheetItem passes to Color.parseColor.
     */
    public enum SheetItemColor {
        Orange("#FF7A00");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which 选项的序号，按添加顺序从 0 起
         */
        void onClick(int which);
    }

    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mItemsLayout;

    public AeduActionSheetDialog(Context context) {
        mContext = context;
    }

    /**
     * 须先调用：建出对话框和"取消"按钮
     */
    public AeduActionSheetDialog builder() {
        // 14 dp in pixels, e.g. 28 px at density 2, used as the padding on every row.
        int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#EEEEEE"));
        mItemsLayout = new LinearLayout(mContext);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(mItemsLayout);
        // createItem already set LinearLayout params, so the cast holds; the top margin sets
        // cancel apart from the items by half the padding.
        TextView cancel = createItem("取消", Color.DKGRAY, padding);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = padding / 2;
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; no item listener is called.
                mDialog.dismiss();
            }
        });
        root.addView(cancel);

        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(root);
        // The window is configured after setContentView; bottom gravity and match-parent width lay
        // the sheet along the bottom edge.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    private TextView createItem(String text, int color, int padding) {
        TextView item = new TextView(mContext);
        item.setText(text);
        item.setTextColor(color);
        item.setTextSize(18);
        item.setGravity(Gravity.CENTER);
        item.setPadding(padding, padding, padding, padding);
        item.setBackgroundResource(R.drawable.aedu_ui_widget_time_picker_dialog_selecter_white_btn);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 1 px bottom margin lets the root's gray background show as a divider line between
        // rows.
        params.bottomMargin = 1;
        item.setLayoutParams(params);
        return item;
    }

    public AeduActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public AeduActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AeduActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is the item count before adding, so items are numbered 0, 1, 2 in the order
        // they are added.
        final int which = mItemsLayout.getChildCount();
        int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        TextView item = createItem(strItem, Color.parseColor(color.getName()), padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the listener runs, and a null listener just
                // closes the menu.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        mItemsLayout.addView(item);
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
