/*
 * Builds a bottom-anchored dialog around either a date picker or an hour-minute picker, with an
 * optional title and buttons. Calls must follow a set order. The constructor reads the default
 * display. builder inflates the layout, stores the validated default time and hides every optional
 * part. The setters then record what to show, and show applies that in setLayout before displaying
 * the dialog. builder must run before any setter, because the setters use the views and dialog it
 * creates; getTime needs a picker created by setTimePickerType.
 */
package net.ralrivel.aeduui.widget.timepickerdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import net.ralrivel.aeduui.R;
import net.ralrivel.aeduui.widget.timepickerdialog.dict.AeduTimePickerTypeEnum;
import net.ralrivel.aeduui.widget.timepickerdialog.utils.AeduScreenInfo;
import net.ralrivel.aeduui.widget.timepickerdialog.view.AeduTimePickerView;

public class AeduTimePickerAlertDialog {

    private Activity activity;
    private Dialog dialog;
    private Display display;
    private Window window;
    private LinearLayout dialog_Group;
    private LinearLayout lLayout_bg;
    private TextView mTitleTv;
    private Button btn_pos, btn_neg;
    private boolean showLayout = false;
    private boolean showPosBtn = false, showNegBtn = false,showTitle = false;
    private AeduTimePickerView aeduTimePickerView;
    /**
     * Validated defaults that are passed to the picker. defaultMonth is zero-based, like
     * Calendar.MONTH.
     */
    private int defaultYear,defaultMonth,defaultDay,defaultHour,defaultMin;

    public AeduTimePickerAlertDialog(Activity activity) {
        this.activity = activity;
        WindowManager windowManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AeduTimePickerAlertDialog builder(int year,int month,int day,int hour,int min) {
        // Runs first because the picker that setTimePickerType creates later reads these fields.
        // The month is passed one-based (1 to 12).
        setDefaultTime(year, month, day, hour, min);
        // 获取Dialog布局
        View view = LayoutInflater.from(activity).inflate(R.layout.aedu_ui_widget_time_picker_dialog, null);

        // 设置Dialog最小宽度为屏幕宽度
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        dialog_Group = (LinearLayout) view.findViewById(R.id.dialog_Group);
        // Optional parts start hidden, and setLayout reveals only what the setters asked for.
        dialog_Group.setVisibility(View.GONE);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        mTitleTv = (TextView) view.findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.GONE);
        // 定义Dialog布局和参数
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        window = dialog.getWindow();
        dialog.setContentView(view);
        // Makes the content as wide as the display, so the dialog spans the full screen width.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                display.getWidth(), LayoutParams.WRAP_CONTENT));
        return this;
    }
    public AeduTimePickerAlertDialog setTimePickerType(AeduTimePickerTypeEnum timePickerType) {
        // Each handled case inflates the same picker layout into a new AeduTimePickerView and
        // appends it through setView. Any other enum value adds nothing.
        switch (timePickerType) {
            case YYMMDD :
                setYYMMDDTimePickerView();
                break;
            case HHMIN :
                setHhMinTimePickerView();
                break;
           default:
               break;

        }
        return this;
    }

    private void setYYMMDDTimePickerView() {
        View timepickerview = LayoutInflater.from(activity).inflate(R.layout.aedu_ui_widget_time_picker_view, null);
        AeduScreenInfo screenInfo = new AeduScreenInfo(activity);
        aeduTimePickerView = new AeduTimePickerView(timepickerview);
        // The picker is given the screen height before initDateTimePicker runs.
        aeduTimePickerView.screenheight = screenInfo.getHeight();
        aeduTimePickerView.initDateTimePicker(defaultYear, defaultMonth, defaultDay, defaultHour, defaultMin);
        setView(timepickerview);
    }
    private void setHhMinTimePickerView() {
        View timepickerview = LayoutInflater.from(activity).inflate(R.layout.aedu_ui_widget_time_picker_view, null);
        aeduTimePickerView = new AeduTimePickerView(timepickerview, AeduTimePickerTypeEnum.HHMIN);
        AeduScreenInfo screenInfo = new AeduScreenInfo(activity);
        aeduTimePickerView.screenheight = screenInfo.getHeight();
        aeduTimePickerView.initDateTimePicker(defaultYear,defaultMonth,defaultDay, defaultHour, defaultMin);
        setView(timepickerview);
    }

    public AeduTimePickerAlertDialog setTitle(String title) {
        showTitle = true;
        mTitleTv.setVisibility(View.VISIBLE);
        // A null or empty title shows the default text.
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setText("选择时间");
        }else{
            mTitleTv.setText(title);
        }

        return this;
    }
    /**
     * Each part is checked on its own and replaced by the current calendar value when it is out of
     * range. The year must lie between the picker's START_YEAR and END_YEAR, inclusive.
     */
    public void setDefaultTime(int year,int month,int day,int hour,int min) {
        Calendar cal = Calendar.getInstance();
        if(AeduTimePickerView.getSTART_YEAR() <= year && year <= AeduTimePickerView.getEND_YEAR()){
            this.defaultYear = year;
        }
        else{
            this.defaultYear = cal.get(Calendar.YEAR);
        }

        if(1 <= month && month <= 12){
            this.defaultMonth = month - 1;
        }
        else{
            this.defaultMonth = cal.get(Calendar.MONTH);
        }

        int maxDay = 1;
        // 默认月份的天数
        int days = 0;
        // Days in the zero-based defaultMonth: 31 for months 0, 2, 4, 6, 7, 9 and 11, and 30 for
        // months 3, 5, 8 and 10. Month 1 falls through to the leap-year test.
        if (defaultMonth == 0 || defaultMonth == 2 || defaultMonth ==4 ||defaultMonth ==6 || defaultMonth ==7 ||defaultMonth == 9 ||defaultMonth ==11){
            days = 31;
        }else if(defaultMonth==3 || defaultMonth==5 || defaultMonth==8||defaultMonth==10){
            days = 30;
        }else{
            // 闰年
            if ((0==defaultYear%4 &&0!=defaultYear%100) || (0==defaultYear%400)) {
                // A year is leap when it is divisible by 4 but not by 100, or divisible by 400. A
                // year divisible by 100 but not by 400 gets 28 days.
                days = 29;
            }else{
                days = 28;
            }
        }
        maxDay = days;

        // Example: month 4 with day 31 gives defaultMonth 3 and maxDay 30, so the day falls back
        // to today's day of month. If the month itself was invalid, the check uses the current
        // month instead.
        if(0 < day && day <= maxDay){
            this.defaultDay = day;
        }
        else{
            this.defaultDay = cal.get(Calendar.DAY_OF_MONTH);
        }

        if(0 <= hour && hour < 24){
            this.defaultHour = hour;
        }
        else{
            this.defaultHour = cal.get(Calendar.HOUR_OF_DAY);
        }

        if(0 <= min && min < 60){
            this.defaultMin = min;
        }
        else{
            this.defaultMin = cal.get(Calendar.MINUTE);
        }
    }
    /**
     * A null view leaves showLayout false, so setLayout keeps dialog_Group hidden. A non-null view
     * is added to fill the group.
     */
    public AeduTimePickerAlertDialog setView(View view) {
        showLayout = true;
        if (view == null) {
            showLayout = false;
        } else
            dialog_Group.addView(view,
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        return this;
    }

    public AeduTimePickerAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AeduTimePickerAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        // Only the empty string gets the default label. The wrapper calls the caller's listener
        // and then always dismisses the dialog.
        if ("".equals(text)) {
            btn_pos.setText("完成");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public AeduTimePickerAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        // Same rule as setPositiveButton: empty text gets the default label, and each click runs
        // the listener and then dismisses the dialog.
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    private void setLayout() {
        if (showLayout) {
            dialog_Group.setVisibility(View.VISIBLE);
        }
        // With no button configured, both buttons are shown with default labels, and both close
        // the dialog without any callback.
        if (!showPosBtn && !showNegBtn) {
            btn_neg.setText("取消");
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.aedu_ui_widget_time_picker_dialog_selecter_white_btn);
            btn_neg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_pos.setText("完成");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.aedu_ui_widget_time_picker_dialog_selecter_white_btn);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // The remaining cases reveal only the buttons whose setters were called.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.aedu_ui_widget_time_picker_dialog_selecter_white_btn);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.aedu_ui_widget_time_picker_dialog_selecter_white_btn);
        }
        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.aedu_ui_widget_time_picker_dialog_selecter_white_btn);
        }
        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.aedu_ui_widget_time_picker_dialog_selecter_white_btn);
        }
    }

    public void show() {
        setLayout();
        dialog.show();
        // Gravity is applied to the window after show, which places the dialog at the bottom edge.
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Delegates to the picker, which exists only after setTimePickerType has run with a handled
     * type.
     */
    public String getTime() {
        return aeduTimePickerView.getTime();
    }
}
