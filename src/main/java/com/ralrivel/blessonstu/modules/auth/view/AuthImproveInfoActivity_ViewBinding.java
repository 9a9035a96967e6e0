/*
 * Binds the profile completion screen's name field, area texts, titles and question containers.
 * Clicks on the area row, the area text and the back icon go to onViewClicked. unbind may run only
 * once.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class AuthImproveInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind nulls it and uses that null to
   * reject a second call.
   */
  private AuthImproveInfoActivity target;

  /**
   * The three clickable views are stored so their listeners can be removed after the target's
   * fields are cleared.
   */
  private View improveInfoAreaTvView;

  private View improveInfoBackTvView;

  private View areaLlView;

  @UiThread
  public AuthImproveInfoActivity_ViewBinding(AuthImproveInfoActivity target) {
    // Uses the window's decor view as root, so the activity layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthImproveInfoActivity_ViewBinding(final AuthImproveInfoActivity target, View source) {
    this.target = target;

    View view;
    // The name field has no listener and is bound with a single lookup-and-cast call.
    target.mImproveInfoNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_auth_improve_info_name, "field 'mImproveInfoNameEdt'", EditText.class);
    // A missing id throws with this description, which names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_auth_improve_info_area, "field 'mImproveInfoAreaTv' and method 'onViewClicked'");
    target.mImproveInfoAreaTv = Utils.castView(view, R.id.tv_auth_improve_info_area, "field 'mImproveInfoAreaTv'", TextView.class);
    improveInfoAreaTvView = view;
    // Taps go through a debouncing listener, so a rapid second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mImproveInfoBackTv is cast to ImageView, so the activity must declare it with an
    // ImageView-compatible type.
    view = Utils.findRequiredView(source, R.id.tv_mine_improve_info_back, "field 'mImproveInfoBackTv' and method 'onViewClicked'");
    target.mImproveInfoBackTv = Utils.castView(view, R.id.tv_mine_improve_info_back, "field 'mImproveInfoBackTv'", ImageView.class);
    improveInfoBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These six views are only looked up; none has a click handler, so unbind just nulls them.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mAreaTv'", TextView.class);
    target.mGradeTv = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mGradeTv'", TextView.class);
    target.mQuestionTv = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mQuestionTv'", TextView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.ll_question_root, "field 'mRootLl'", LinearLayout.class);
    target.mCustomQuestionLl = Utils.findRequiredViewAsType(source, R.id.ll_question_custom, "field 'mCustomQuestionLl'", LinearLayout.class);
    // The area row is bound last and also routes to onViewClicked, which makes three views share
    // that handler; it tells them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_auth_improve_info_area, "field 'mAreaLl' and method 'onViewClicked'");
    target.mAreaLl = Utils.castView(view, R.id.ll_auth_improve_info_area, "field 'mAreaLl'", LinearLayout.class);
    areaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthImproveInfoActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the ten fields is nulled so the activity holds no views after unbinding.
    target.mImproveInfoNameEdt = null;
    target.mImproveInfoAreaTv = null;
    target.mImproveInfoBackTv = null;
    target.mTitleTv = null;
    target.mAreaTv = null;
    target.mGradeTv = null;
    target.mQuestionTv = null;
    target.mRootLl = null;
    target.mCustomQuestionLl = null;
    target.mAreaLl = null;

    // Listeners come off through the stored views, since the target fields were already cleared.
    improveInfoAreaTvView.setOnClickListener(null);
    improveInfoAreaTvView = null;
    improveInfoBackTvView.setOnClickListener(null);
    improveInfoBackTvView = null;
    areaLlView.setOnClickListener(null);
    areaLlView = null;
  }
}
