/*
 * Butter Knife view binding for PracticeBeginActivity. The constructor looks up the five annotated
 * views by id in the given root and assigns them to the activity's fields, and unbind clears those
 * fields again. Binding has to happen before any field is used, and unbind may run only once.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class PracticeBeginActivity_ViewBinding implements Unbinder {
  private PracticeBeginActivity target;

  @UiThread
  public PracticeBeginActivity_ViewBinding(PracticeBeginActivity target) {
    // Without an explicit root, the window decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeBeginActivity_ViewBinding(PracticeBeginActivity target, View source) {
    this.target = target;

    target.mStartEndTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_practiceBegin_startEndTime, "field 'mStartEndTimeTv'", TextView.class);
    target.mQuestionCountTv = Utils.findRequiredViewAsType(source, R.id.tv_practiceBegin_questionCount, "field 'mQuestionCountTv'", TextView.class);
    target.mTotalScoreTv = Utils.findRequiredViewAsType(source, R.id.tv_practiceBegin_totalScore, "field 'mTotalScoreTv'", TextView.class);
    target.mPaperTimeLengthTv = Utils.findRequiredViewAsType(source, R.id.tv_practiceBegin_paperTimeLength, "field 'mPaperTimeLengthTv'", TextView.class);
    target.mBeginBtn = Utils.findRequiredViewAsType(source, R.id.btn_practiceBegin_begin, "field 'mBeginBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeBeginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartEndTimeTv = null;
    target.mQuestionCountTv = null;
    target.mTotalScoreTv = null;
    target.mPaperTimeLengthTv = null;
    target.mBeginBtn = null;
  }
}
