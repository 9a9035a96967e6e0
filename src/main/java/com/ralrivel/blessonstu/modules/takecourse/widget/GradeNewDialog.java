/*
 * Shows a full-screen popup holding a GradeSelectView filled from a GradeVo, and reports show,
 * pick and dismiss events to one listener. The instance is a lazily created singleton whose fields
 * are shared by callers. A pick arrives as the tapped grade's name. That name is matched against
 * gradeList, the selected flags there are rewritten, and the match is reported before the popup
 * closes. Each popup's dismiss listener first checks that it still owns mGradePop before reporting
 * and clearing the shared state.
 */
package com.ralrivel.blessonstu.modules.takecourse.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;

import java.util.List;

/**
 * 修改年级Dialog
 */
public class GradeNewDialog {
    private PopupWindow mGradePop;
    private static GradeNewDialog instance;

    private GradeSelectView gsvSelectGradeView;

    private OnGradeDialogEventListener onGradeDialogEventListener;

    public static GradeNewDialog getInstance() {
        if (instance == null) {
            instance = new GradeNewDialog();
        }
        return instance;
    }

    public GradeNewDialog show(Activity activity, GradeVo gradeVo, final List<GradeEntity> gradeList, View view, OnGradeDialogEventListener listener) {
        onGradeDialogEventListener = listener;
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_take_course_selected_grade_new, null, true);

        gsvSelectGradeView = ((GradeSelectView) popView.findViewById(R.id.gsv_select_grade_view));

        gsvSelectGradeView.setGradeSelectOnClickListener(new GradeSelectView.GradeSelectOnClickListener() {
            @Override
            public void gradeSelectOnClick(String grade) {
                if (onGradeDialogEventListener != null) {
                    // Selected flags are rewritten only while a listener is set. Every entity
                    // whose name equals the tapped text is marked selected and the rest are
                    // cleared. If names repeat, the last match is the one reported.
                    GradeEntity selectEntity = null;
                    for (GradeEntity entity : gradeList) {
                        if (entity.getName().equals(grade)) {
                            entity.setSelected(true);
                            selectEntity = entity;
                        } else {
                            entity.setSelected(false);
                        }
                    }
                    // A tap on a name absent from gradeList reports nothing but still closes the
                    // popup. The position argument is always passed as 0, not the list index.
                    if (selectEntity != null) {
                        onGradeDialogEventListener.onItemSelected(0, selectEntity);
                    }
                }
                dismiss();
            }
        });
        gsvSelectGradeView.setGradeVo(gradeVo);
        mGradePop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Captured so the dismiss listener can tell whether a later show has already replaced
        // mGradePop. When a stale popup is dismissed, the newer popup's listener and view are left
        // alone.
        final PopupWindow pop = mGradePop;
        mGradePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mGradePop != pop) {
                    return;
                }
                if (onGradeDialogEventListener != null) {
                    onGradeDialogEventListener.onDialogDismiss();
                    onGradeDialogEventListener = null;
                }
                // Clearing these makes dismiss() do nothing until the next show and drops the
                // reference to the view.
                mGradePop = null;
                gsvSelectGradeView = null;
            }
        });
        ColorDrawable cd = new ColorDrawable(activity.getResources().getColor(R.color.common_main_color_transparent));
        mGradePop.setOutsideTouchable(true);
        mGradePop.setBackgroundDrawable(cd);
        // If the activity is finishing, nothing is shown, yet onDialogShow is still reported
        // below.
        if (!activity.isFinishing()) {
            mGradePop.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
        if (onGradeDialogEventListener != null) {
            onGradeDialogEventListener.onDialogShow();
        }

        // The close icon and the outer area both call dismiss(), which ends in the guarded dismiss
        // listener above.
        popView.findViewById(R.id.iv_grades_dismiss).setOnClickListener(v -> dismiss());
        // 选择外部也可以关闭对话框
        popView.findViewById(R.id.rl_grade_out_side).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGradePop != null && mGradePop.isShowing()) {
                    dismiss();
                }
            }
        });
        return instance;
    }

    /**
     * Closes the popup; its dismiss listener reports onDialogDismiss once and clears the listener.
     */
    private void dismiss() {
        if (mGradePop != null) {
            mGradePop.dismiss();
        }
    }

    public interface OnGradeDialogEventListener {
        void onDialogShow();

        void onItemSelected(int position, GradeEntity data);

        void onDialogDismiss();
    }
}
