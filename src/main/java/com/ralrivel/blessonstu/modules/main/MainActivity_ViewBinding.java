/*
 * Binds MainActivity's view fields to views looked up by resource id and sends clicks on the four
 * tab containers to target.onViewClicked, using ButterKnife's Unbinder contract. The constructor
 * fills every field and attaches the listeners, and unbind clears the fields and detaches the
 * listeners again. unbind may run only once per binding, and the activity must not use the bound
 * fields after it.
 */
package com.ralrivel.blessonstu.modules.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Holds the study tab view only so unbind can remove its click listener; the next three fields
   * do the same for the other tabs.
   */
  private View view7f0a0450;

  private View view7f0a044e;

  private View view7f0a0451;

  private View view7f0a044f;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_mainactivity_study_tab, "field 'studyTabRl' and method 'onViewClicked'");
    target.studyTabRl = Utils.castView(view, R.id.rl_mainactivity_study_tab, "field 'studyTabRl'", RelativeLayout.class);
    view7f0a0450 = view;
    // The debouncing listener drops a click that arrives right after another one, so quick double
    // taps on a tab reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four tabs share this one handler, so the activity has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mainactivity_classcircle_tab, "field 'classcircleTabRl' and method 'onViewClicked'");
    target.classcircleTabRl = Utils.castView(view, R.id.rl_mainactivity_classcircle_tab, "field 'classcircleTabRl'", RelativeLayout.class);
    view7f0a044e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mainactivity_takecourse_tab, "field 'takecourseTabRl' and method 'onViewClicked'");
    target.takecourseTabRl = Utils.castView(view, R.id.rl_mainactivity_takecourse_tab, "field 'takecourseTabRl'", RelativeLayout.class);
    view7f0a0451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mainactivity_mine_tab, "field 'mineTabRl' and method 'onViewClicked'");
    target.mineTabRl = Utils.castView(view, R.id.rl_mainactivity_mine_tab, "field 'mineTabRl'", RelativeLayout.class);
    view7f0a044f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener, so the view is cast and stored on the activity directly and no
    // reference is kept here.
    target.tabcontrolRg = Utils.findRequiredViewAsType(source, R.id.rg_mainactivity_tabcontrol, "field 'tabcontrolRg'", RadioGroup.class);
    target.studyTv = Utils.findRequiredViewAsType(source, R.id.tv_mainactivity_study, "field 'studyTv'", TextView.class);
    target.studyIv = Utils.findRequiredViewAsType(source, R.id.iv_mainactivity_study, "field 'studyIv'", ImageView.class);
    target.classcircleTv = Utils.findRequiredViewAsType(source, R.id.tv_mainactivity_classcircle, "field 'classcircleTv'", TextView.class);
    target.classcircleIv = Utils.findRequiredViewAsType(source, R.id.iv_mainactivity_classcircle, "field 'classcircleIv'", ImageView.class);
    target.takecourseTv = Utils.findRequiredViewAsType(source, R.id.tv_mainactivity_takecourse, "field 'takecourseTv'", TextView.class);
    target.takecourseIv = Utils.findRequiredViewAsType(source, R.id.iv_mainactivity_takecourse, "field 'takecourseIv'", ImageView.class);
    target.mineTv = Utils.findRequiredViewAsType(source, R.id.tv_mainactivity_mine, "field 'mineTv'", TextView.class);
    target.mineIv = Utils.findRequiredViewAsType(source, R.id.iv_mainactivity_mine, "field 'mineIv'", ImageView.class);
    target.mFragmentShowFrl = Utils.findRequiredViewAsType(source, R.id.frl_fragment_show, "field 'mFragmentShowFrl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyTabRl = null;
    target.classcircleTabRl = null;
    target.takecourseTabRl = null;
    target.mineTabRl = null;
    target.tabcontrolRg = null;
    target.studyTv = null;
    target.studyIv = null;
    target.classcircleTv = null;
    target.classcircleIv = null;
    target.takecourseTv = null;
    target.takecourseIv = null;
    target.mineTv = null;
    target.mineIv = null;
    target.mFragmentShowFrl = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f0a0450.setOnClickListener(null);
    view7f0a0450 = null;
    view7f0a044e.setOnClickListener(null);
    view7f0a044e = null;
    view7f0a0451.setOnClickListener(null);
    view7f0a0451 = null;
    view7f0a044f.setOnClickListener(null);
    view7f0a044f = null;
  }
}
