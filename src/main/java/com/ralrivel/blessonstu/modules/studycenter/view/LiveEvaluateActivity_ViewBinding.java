/*
 * Finds the activity's eight annotated views by id, casts them to their field types and assigns
 * them; unbind clears those fields again. The one-argument constructor searches the window's decor
 * view, and the other searches any given root.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonBaseTextView;
import com.ralrivel.blessonstu.modules.studycenter.widget.ThumbUpStartSeekbar;

public class LiveEvaluateActivity_ViewBinding implements Unbinder {
    private LiveEvaluateActivity target;

    @UiThread
    public LiveEvaluateActivity_ViewBinding(LiveEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveEvaluateActivity_ViewBinding(LiveEvaluateActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, naming the field in the message, so a layout change fails here at bind time.
        target.mTeaExpressTuss = Utils.findRequiredViewAsType(source, R.id.tuss_live_evaluate_teacher_expression, "field 'mTeaExpressTuss'", ThumbUpStartSeekbar.class);
        target.mClassExpressTuss = Utils.findRequiredViewAsType(source, R.id.tuss_live_evaluate_class_expression, "field 'mClassExpressTuss'", ThumbUpStartSeekbar.class);
        target.mProgressCbtv = Utils.findRequiredViewAsType(source, R.id.tv_live_evaluate_progress, "field 'mProgressCbtv'", CommonBaseTextView.class);
        target.mProgressGv = Utils.findRequiredViewAsType(source, R.id.gv_live_evaluate_progress, "field 'mProgressGv'", GridView.class);
        target.mDifficultyCbtv = Utils.findRequiredViewAsType(source, R.id.tv_live_evaluate_difficulty, "field 'mDifficultyCbtv'", CommonBaseTextView.class);
        target.mDifficultyGv = Utils.findRequiredViewAsType(source, R.id.gv_live_evaluate_difficulty, "field 'mDifficultyGv'", GridView.class);
        target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_live_evaluate_content, "field 'mContentEt'", EditText.class);
        target.mCountCbtv = Utils.findRequiredViewAsType(source, R.id.cbtv_live_evaluate_count, "field 'mCountCbtv'", CommonBaseTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveEvaluateActivity target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object lives on; any
        // use of them after this sees null.
        target.mTeaExpressTuss = null;
        target.mClassExpressTuss = null;
        target.mProgressCbtv = null;
        target.mProgressGv = null;
        target.mDifficultyCbtv = null;
        target.mDifficultyGv = null;
        target.mContentEt = null;
        target.mCountCbtv = null;
    }
}
