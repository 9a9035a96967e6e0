/*
 * Inflates a fixed panel of ten grade buttons in three sections of four, three and three, and
 * reports the label of a tapped button to one listener. setGradeVo writes each section's grade
 * names into its buttons in order and hides a section whose list is null. It also hides any button
 * left without text and highlights the button whose label equals the current grade's name. Because
 * a click reports the button's text, the grade name serves as the key callers use to find the
 * chosen entity.
 */
package com.ralrivel.blessonstu.modules.takecourse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 年级选择控件
 */
public class GradeSelectView extends RelativeLayout {

    private Context mContext;
    private GradeSelectOnClickListener mGradeSelectOnClickListener;
    private GradeVo mGradeVo;

    public GradeSelectView(Context context) {
        this(context, null);
    }

    public GradeSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers such as the view lists have run after super() returns, so init can
        // fill them. mContext is set first because init uses it to get the inflater.
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout's children directly to this view, so the findViewById calls below
        // search them.
        inflater.inflate(R.layout.widget_grade_select, this, true);
        tv_grade_three = (TextView) findViewById(R.id.tv_grade_three);
        tv_grade_four = (TextView) findViewById(R.id.tv_grade_four);
        tv_grade_five = (TextView) findViewById(R.id.tv_grade_five);
        tv_grade_six = (TextView) findViewById(R.id.tv_grade_six);
        tv_grade_seven = (TextView) findViewById(R.id.tv_grade_seven);
        tv_grade_eight = (TextView) findViewById(R.id.tv_grade_eight);
        tv_grade_nine = (TextView) findViewById(R.id.tv_grade_nine);
        tv_grade_heightone = (TextView) findViewById(R.id.tv_grade_heightone);
        tv_grade_heighttwo = (TextView) findViewById(R.id.tv_grade_heighttwo);
        tv_grade_heightthree = (TextView) findViewById(R.id.tv_grade_heightthree);

        tv_xiaoxue_title = (TextView) findViewById(R.id.tv_xiaoxue_title);
        ll_xiaoxue_layout = (LinearLayout) findViewById(R.id.ll_xiaoxue_layout);
        ll_xiaoxue2_layout = (LinearLayout) findViewById(R.id.ll_xiaoxue2_layout);
        tv_chuzhong_title = (TextView) findViewById(R.id.tv_chuzhong_title);
        ll_chuzhong_layout = (LinearLayout) findViewById(R.id.ll_chuzhong_layout);

        tv_gaozhong_title = (TextView) findViewById(R.id.tv_gaozhong_title);
        ll_gaozhong_layout = (LinearLayout) findViewById(R.id.ll_gaozhong_layout);

        // Each section list holds its buttons in display order; a grade's index in its list picks
        // its button.
        xViewList.add(tv_grade_three);
        xViewList.add(tv_grade_four);
        xViewList.add(tv_grade_five);
        xViewList.add(tv_grade_six);

        cViewList.add(tv_grade_seven);
        cViewList.add(tv_grade_eight);
        cViewList.add(tv_grade_nine);

        gViewList.add(tv_grade_heightone);
        gViewList.add(tv_grade_heighttwo);
        gViewList.add(tv_grade_heightthree);

        // viewList joins the three sections in order and is the list used for click wiring, hiding
        // and highlighting.
        viewList.addAll(xViewList);
        viewList.addAll(cViewList);
        viewList.addAll(gViewList);

        for (final TextView textView : viewList) {
            // Buttons start empty, so any button that setGradeVo does not fill stays blank and is
            // hidden there.
            textView.setText("");
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mGradeSelectOnClickListener != null) {
                        // The text is read at click time, so the reported value is whatever name
                        // setGradeVo last wrote.
                        mGradeSelectOnClickListener.gradeSelectOnClick(textView.getText().toString());
                    }
                }
            });
        }
    }

    private List<TextView> viewList = new ArrayList<>();
    private List<GradeEntity> gradeList = new ArrayList<>();
    private LinearLayout ll_xiaoxue_layout, ll_xiaoxue2_layout, ll_chuzhong_layout, ll_gaozhong_layout;
    private TextView tv_xiaoxue_title, tv_chuzhong_title, tv_gaozhong_title;


    private List<TextView> gViewList = new ArrayList<>();
    private List<TextView> cViewList = new ArrayList<>();
    private List<TextView> xViewList = new ArrayList<>();


    private TextView tv_grade_three, tv_grade_four, tv_grade_five, tv_grade_six, tv_grade_seven, tv_grade_eight, tv_grade_nine,
            tv_grade_heightone,
            tv_grade_heighttwo, tv_grade_heightthree;

    /**
     * 设置年级数据
     *
     * @param gradeVo
     */
    public void setGradeVo(GradeVo gradeVo) {
        mGradeVo = gradeVo;
        // gradeList is cleared and refilled from the primary, junior and senior lists, in that
        // order.
        gradeList.clear();
        List<GradeEntity> gaozhongGrades = gradeVo.getGaozhongGrades();
        List<GradeEntity> chuzhongGrades = gradeVo.getChuzhongGrades();
        List<GradeEntity> xiaoxueGrades = gradeVo.getXiaoxueGrades();
        // A non-null list must have no more entries than its section has buttons (four, three,
        // three), because each grade's index selects its button. An empty, non-null list keeps the
        // section's title visible while all its buttons end up hidden.
        if (xiaoxueGrades != null) {
            gradeList.addAll(xiaoxueGrades);
            for (int i = 0; i < xiaoxueGrades.size(); i++) {
                xViewList.get(i).setText(xiaoxueGrades.get(i).getName());
            }
        } else {
            tv_xiaoxue_title.setVisibility(GONE);
            ll_xiaoxue_layout.setVisibility(GONE);
            ll_xiaoxue2_layout.setVisibility(GONE);
        }

        if (chuzhongGrades != null) {
            gradeList.addAll(chuzhongGrades);
            for (int i = 0; i < chuzhongGrades.size(); i++) {
                cViewList.get(i).setText(chuzhongGrades.get(i).getName());
            }
        } else {
            tv_chuzhong_title.setVisibility(GONE);
            ll_chuzhong_layout.setVisibility(GONE);
        }

        if (gaozhongGrades != null) {
            gradeList.addAll(gaozhongGrades);
            for (int i = 0; i < gaozhongGrades.size(); i++) {
                gViewList.get(i).setText(gaozhongGrades.get(i).getName());
            }
        } else {
            tv_gaozhong_title.setVisibility(GONE);
            ll_gaozhong_layout.setVisibility(GONE);
        }


        // Example: with two primary grades, the third and fourth primary buttons stay empty and
        // are hidden here. Among the filled buttons, the one matching the current grade gets white
        // text on the red selected background, and the others get black text on the outlined
        // background.
        for (TextView textView : viewList) {
            if (TextUtils.isEmpty(textView.getText())) {
                textView.setVisibility(GONE);
            } else {
                // gradeVo.getGrade() must not be null here. A button is highlighted only when its
                // label matches the current grade's name exactly.
                if (textView.getText().equals(gradeVo.getGrade().getName())) {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_white));
                    textView.setBackgroundResource(R.drawable.bg_common_round_rect_red_selected);
                } else {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    textView.setBackgroundResource(R.drawable.bg_common_round_rect_line_unselected);
                }
            }
        }
    }

    /**
     * 将一年级、二年级、三年级合并为1-3年级 四年级、五年级、六年级不变
     * 将初一、初二、初三分别更名为七年级、八年级、九年级。
     *
     * @param gradeVo
     */
    private void uniteGradeName(GradeVo gradeVo) {
        String curGrade = gradeVo.getGrade().getName();
        String gradeName;
        // Example: 二年级 becomes 1-3年级 and 初二 becomes 八年级. Any name with no case, such as a senior
        // grade, is kept as it is. The result is written back onto the same grade object held by
        // the GradeVo.
        switch (curGrade) {
            case "一年级":
            case "二年级":
            case "三年级":
                gradeName = "1-3年级";
                break;
            case "四年级":
                gradeName = "4年级";
                break;
            case "五年级":
                gradeName = "5年级";
                break;
            case "六年级":
                gradeName = "6年级";
                break;
            case "初一":
                gradeName = "七年级";
                break;
            case "初二":
                gradeName = "八年级";
                break;
            case "初三":
                gradeName = "九年级";
                break;
            default:
                gradeName = curGrade;
                break;
        }
        gradeVo.getGrade().setName(gradeName);
    }

    public void setGradeSelectOnClickListener(GradeSelectOnClickListener gradeSelectOnClickListener) {
        // Only one listener is held; a new one replaces the old.
        mGradeSelectOnClickListener = gradeSelectOnClickListener;
    }

    public interface GradeSelectOnClickListener {
        void gradeSelectOnClick(String grade);
    }
}
