/*
 * Wraps a standard Toast around an inflated two-line layout, shown at centre gravity with offsets
 * of 5 and 200 for the short duration. Each instance keeps and reuses its own toast, and the two
 * show forms choose between one-line and two-line display.
 */
package net.ralrivel.aeduui.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import net.ralrivel.aeduui.R;

/**
 *  自定义显示Toast
 */
public class AeduToast {

    private Context context;
    private Toast mToast;
    private TextView msg1Text;
    private TextView msg2Text;

    public AeduToast(Context context) {
        this.context = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.aedu_ui_widget_toast, null);
        msg1Text = (TextView) mView.findViewById(R.id.tv_aedu_ui_widget_custom_toast_msg1);
        msg2Text = (TextView) mView.findViewById(R.id.tv_aedu_ui_widget_custom_toast_msg2);

        mToast = new Toast(context);
        mToast.setGravity(Gravity.CENTER, 5, 200);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(mView);
    }

    public void show(String string) {
        msg1Text.setText(string);
        // A lone message may wrap over several lines, while the two-message form keeps the first
        // line to a single line.
        msg1Text.setSingleLine(false);
        // The single-message form hides the second line; the two-message form makes it
        // visible again.
        msg2Text.setVisibility(View.GONE);
        mToast.show();
    }

    public void show(String string1, String string2) {
        msg1Text.setText(string1);
        msg1Text.setSingleLine(true);
        msg2Text.setText(string2);
        msg2Text.setVisibility(View.VISIBLE);
        mToast.show();
    }

}
