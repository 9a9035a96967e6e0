/*
 * Binds CourseLessonActivity's three view fields by id and clears them on unbind. The one-argument
 * constructor searches the activity's decor view. findRequiredViewAsType fails with the quoted
 * field name if a view is missing or has another type. unbind may run only once.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class CourseLessonActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a second unbind sees null and throws IllegalStateException.
     */
    private CourseLessonActivity target;

    @UiThread
    public CourseLessonActivity_ViewBinding(CourseLessonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseLessonActivity_ViewBinding(CourseLessonActivity target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'mTitleTv'", TextView.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_lesson_back, "field 'mBackIv'", ImageView.class);
        target.mLessonLv = Utils.findRequiredViewAsType(source, R.id.lv_lesson_lesson, "field 'mLessonLv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseLessonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mBackIv = null;
        target.mLessonLv = null;
    }
}
