/*
 * Shows a full-screen popup with a three-column grid of grades over the given activity, and
 * reports show, pick and dismiss events to one listener. The instance is a lazily created
 * singleton, so every caller shares the popup and listener fields. Each show call replaces the
 * listener, closes any popup still showing without firing its dismiss callback, and builds a new
 * one. Picking a grade reports it and then closes the popup. Closing ends in the popup's dismiss
 * listener, which reports onDialogDismiss and drops the listener.
 */
package com.ralrivel.blessonstu.modules.takecourse.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.adapter.SelectedGradeAdapter;
import com.ralrivel.blessonstu.modules.takecourse.entity.GradeEntity;

import java.util.List;

/**
 * 修改年级Dialog
 */
public class GradeDialog {
    private PopupWindow mGradePop;
    private static GradeDialog instance;

    /**
     * Replaced on each show and set to null by the dismiss listener, so events after a close are
     * not delivered.
     */
    private OnGradeDialogEventListener onGradeDialogEventListener;

    public static GradeDialog getInstance() {
        if (instance == null) {
            instance = new GradeDialog();
        }
        return instance;
    }

    public GradeDialog show(Activity activity, final List<GradeEntity> gradeList, View view, OnGradeDialogEventListener listener) {
        onGradeDialogEventListener = listener;
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_take_course_selected_grade, null, true);

        RecyclerView rcvGrades = ((RecyclerView) popView.findViewById(R.id.rcv_grades));
        rcvGrades.setLayoutManager(new GridLayoutManager(activity, 3));

        // The old popup's dismiss listener is removed first. Otherwise closing it would report
        // onDialogDismiss to the listener just set for this new show and then clear that listener.
        if (mGradePop != null && mGradePop.isShowing()) {
            mGradePop.setOnDismissListener(null);
            mGradePop.dismiss();
        }

        SelectedGradeAdapter gradeAdapter = new SelectedGradeAdapter(activity, gradeList);
        gradeAdapter.setOnSelectedGradeItemClickListener(new SelectedGradeAdapter.OnSelectedGradeItemClickListener() {
            @Override
            public void onSelectedGradeItemClick(int position, GradeEntity gradeEntity) {
                // The pick is reported before closing, because the close sets the listener to
                // null.
                if (onGradeDialogEventListener != null) {
                    onGradeDialogEventListener.onItemSelected(position, gradeEntity);
                }
                dismiss();
            }
        });

        rcvGrades.setAdapter(gradeAdapter);

        // A focusable full-screen window. Setting a background drawable together with
        // outside-touchable lets touches outside the content close it.
        mGradePop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable cd = new ColorDrawable(activity.getResources().getColor(R.color.common_main_color_transparent));
        mGradePop.setOutsideTouchable(true);
        mGradePop.setBackgroundDrawable(cd);
        mGradePop.setOnDismissListener(() -> {
            if (onGradeDialogEventListener != null) {
                onGradeDialogEventListener.onDialogDismiss();
                onGradeDialogEventListener = null;
            }
        });
        // If the activity is finishing, the popup is not shown, but onDialogShow is still reported
        // below.
        if (!activity.isFinishing()) {
            mGradePop.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
        if (onGradeDialogEventListener != null) {
            onGradeDialogEventListener.onDialogShow();
        }

        // The close icon and the surrounding area both lead to dismiss(), so both end in the same
        // dismiss-listener path.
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
        // Returns the shared singleton so calls can be chained.
        return instance;
    }

    /**
     * Closes the popup; its dismiss listener reports onDialogDismiss once and clears the listener.
     * Assumes show has run; otherwise mGradePop is null.
     */
    private void dismiss() {
        mGradePop.dismiss();
    }

    public interface OnGradeDialogEventListener {
        void onDialogShow();

        void onItemSelected(int position, GradeEntity data);

        void onDialogDismiss();
    }
}
