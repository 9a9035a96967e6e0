/*
 * Wraps a platform AlertDialog in a custom layout with a title text, a message text and a row for
 * buttons. The constructor builds and shows the dialog at once, then sets the window content and
 * looks up those three views. Later calls adjust the texts or add buttons to the row, and show and
 * dismiss pass through to the wrapped dialog. Buttons made here get white text of size 20 and the
 * caller's click listener, and the order of the calls decides where each button sits.
 */
package net.ralrivel.aeduui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.ralrivel.aeduui.R;

public class AeduAlertDialog {

    private android.app.AlertDialog mAlertDialog;
    private TextView mTvText1;
    private TextView mTvText2;
    private Context mContext;
    /**
     * Holds the buttons in the order they are added, though setNegativeButton may insert rather
     * than append.
     */
    private LinearLayout mLayoutButton;

    public AeduAlertDialog(Context context) {
        mContext = context;
        mAlertDialog = new android.app.AlertDialog.Builder(context, R.style.alertDialog).create();
        // The dialog is shown before its window content is set, so creating this object already
        // displays it, and the lookups below read the layout set on that shown window.
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.aedu_ui_widget_alert_dialog);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        mTvText1 = window.findViewById(R.id.tv_aedu_ui_widget_alter_dialog_title);
        mTvText2 = window.findViewById(R.id.tv_aedu_ui_widget_alter_dialog_msg);
        mLayoutButton = window.findViewById(net.ralrivel.lib.R.id.layout_button);
    }



    /**
     * 显示对话框
     */
    public void show() {
        // Shows the dialog again, for example after dismiss; the constructor has already shown it
        // once.
        mAlertDialog.show();
    }


    /**
     * 直接获取文本
     * 用于修改颜色 字体 位置等
     * @return
     */
    public TextView getText1() {
        return mTvText1;
    }


    public TextView getText2() {
        return mTvText2;
    }

    /**
     * 不要第一个Textview 内容在第二个TextView当中居中显示
     * 不可逆转
     */
    public void setmTvText1Invisible()
    {
        //设置TextView 不可见
        mTvText1.setVisibility(View.GONE);

        //重新设置第二个TextView 属性
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        // A zero height with weight 2 makes the message take space by weight rather than by the
        // height of its text.
        layoutParams.weight = 2;
        mTvText2.setLayoutParams(layoutParams);
        mTvText2.setGravity(Gravity.CENTER);
        // The one-argument setTextSize uses sp, so this is 18sp.
        mTvText2.setTextSize(18);
        mTvText2.setTextColor(ContextCompat.getColor(mContext, R.color.aedu_common_color));


    }

    /**
     * 设置取消
     *
     * @param cancelable true 可以取消 false 不可取消
     */
    public void setCancelable(boolean cancelable) {
        mAlertDialog.setCancelable(cancelable);
    }

    /**
     * 默认设置一个按钮的做法
     *
     * @param string
     * @param listener
     */
    public void setPositiveButton(String string, android.view.View.OnClickListener listener) {
        // Always appended, so calling this after setNegativeButton puts the positive button last.
        Button button = new Button(mContext);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setText(string);
        button.setTextColor(Color.WHITE);
        button.setTextSize(20);
        button.setOnClickListener(listener);
        mLayoutButton.addView(button);
    }

    /**
     * 自定义按钮
     * 可以设定背景
     *
     * @param button
     */
    public void addButton(Button button) {
        // The button is added as given, with no styling or listener applied.
        mLayoutButton.addView(button);
    }

    /**
     * 自定义setNegativeButton
     *
     * @param string
     * @param listener
     */
    public void setNegativeButton(String string, android.view.View.OnClickListener listener) {
        Button button = new Button(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        button.setLayoutParams(layoutParams);
        button.setText(string);
        button.setTextColor(Color.WHITE);
        button.setTextSize(20);
        button.setOnClickListener(listener);
        // If buttons already exist, the new one goes to index 1 with a 20-pixel left margin. After
        // one positive button the row reads positive, then negative; with two existing buttons, it
        // lands between them.
        if(mLayoutButton.getChildCount()>0)
        {
            layoutParams.setMargins(20,0,0,0);
            button.setLayoutParams(layoutParams);
            mLayoutButton.addView(button,1);
        }
        else
        {
            button.setLayoutParams(layoutParams);
            mLayoutButton.addView(button);
        }
    }

    /**
     * 销毁对话框
     */
    public void dismiss() {
        mAlertDialog.dismiss();
    }
}
