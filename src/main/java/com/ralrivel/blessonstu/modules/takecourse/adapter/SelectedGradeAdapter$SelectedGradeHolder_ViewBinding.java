/*
 * Attaches the grade holder's text view and routes its clicks to the holder's onSelectedGrade,
 * through a listener that filters rapid repeated clicks. The view is kept in a field so that
 * unbind can remove that listener, and unbind may be called only once.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class SelectedGradeAdapter$SelectedGradeHolder_ViewBinding implements Unbinder {

    private SelectedGradeAdapter.SelectedGradeHolder target;
    private View courseGradeView;

    @UiThread
    public SelectedGradeAdapter$SelectedGradeHolder_ViewBinding(SelectedGradeAdapter.SelectedGradeHolder target, View source) {
        this.target = target;

        View courseGradeView = Utils.findRequiredView(source, R.id.tv_take_course_grade, "field 'mCourseGradeTv' and method 'onSelectedGrade'");
        target.mCourseGradeTv = Utils.castView(courseGradeView, R.id.tv_take_course_grade, "field 'mCourseGradeTv'", TextView.class);
        // Kept so unbind can detach the click listener; clearing only the holder field would leave
        // the view calling back into the holder.
        this.courseGradeView = courseGradeView;
        courseGradeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSelectedGrade(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedGradeAdapter.SelectedGradeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCourseGradeTv = null;

        // After this, taps on the view no longer reach the holder.
        courseGradeView.setOnClickListener(null);
        courseGradeView = null;
    }
}
