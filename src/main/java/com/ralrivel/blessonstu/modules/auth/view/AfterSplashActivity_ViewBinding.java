/*
 * Connects AfterSplashActivity to its layout by looking up the register button, login button and
 * guest text by id. It stores them in the activity's fields and routes clicks on all three to
 * onViewClicked. unbind reverses every step and may run only once.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class AfterSplashActivity_ViewBinding implements Unbinder {
  private AfterSplashActivity target;

  private View registerBtnView;

  private View loginBtnView;

  private View travelTvView;

  @UiThread
  public AfterSplashActivity_ViewBinding(AfterSplashActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSplashActivity_ViewBinding(final AfterSplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and puts the description
    // string into the message.
    view = Utils.findRequiredView(source, R.id.btn_jump_register, "field 'mRegisterBtn' and method 'onViewClicked'");
    target.mRegisterBtn = Utils.castView(view, R.id.btn_jump_register, "field 'mRegisterBtn'", Button.class);
    // Kept so unbind can detach the click listener afterwards.
    registerBtnView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump_login, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.btn_jump_login, "field 'mLoginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_travel, "field 'mTravelTv' and method 'onViewClicked'");
    target.mTravelTv = Utils.castView(view, R.id.tv_jump_travel, "field 'mTravelTv'", TextView.class);
    travelTvView = view;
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
    AfterSplashActivity target = this.target;
    // A second unbind fails, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterBtn = null;
    target.mLoginBtn = null;
    target.mTravelTv = null;

    // Removes the listeners so the views no longer call into the activity.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    travelTvView.setOnClickListener(null);
    travelTvView = null;
  }
}
