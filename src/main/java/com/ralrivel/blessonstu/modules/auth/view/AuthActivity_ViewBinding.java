/*
 * Binds AuthActivity's back arrow, forgot-password and guest texts, tab strip, pager and title.
 * Clicks on the two texts go to onViewClicked and on the arrow to onBackViewClicked. unbind
 * reverses every step and may run only once.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.widget.AuthTabs;
import com.ralrivel.blessonstu.widget.CustomViewPager;

public class AuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second call is
   * detected.
   */
  private AuthActivity target;

  /**
   * The three clickable views are kept separately so that unbind can still remove their listeners
   * after the target's fields are cleared.
   */
  private View arrowIvView;

  private View fogotPassTvView;

  private View walkAroundTvView;

  /**
   * Searches from the window's decor view, so the activity's layout must be set first; otherwise
   * the required lookups throw.
   */
  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, and castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back_arrow, "field 'mArrowIv' and method 'onBackViewClicked'");
    target.mArrowIv = Utils.castView(view, R.id.iv_back_arrow, "field 'mArrowIv'", ImageView.class);
    arrowIvView = view;
    // The debouncing listener drops clicks that arrive before an earlier click's reset has run, so
    // fast repeated taps fire only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_fogot_pass, "field 'mFogotPassTv' and method 'onViewClicked'");
    target.mFogotPassTv = Utils.castView(view, R.id.tv_auth_fogot_pass, "field 'mFogotPassTv'", TextView.class);
    fogotPassTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the back arrow, these two texts share onViewClicked and pass the clicked view, so
        // the handler must tell them apart by view.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_walk_about, "field 'mWalkAroundTv' and method 'onViewClicked'");
    target.mWalkAroundTv = Utils.castView(view, R.id.tv_auth_walk_about, "field 'mWalkAroundTv'", TextView.class);
    walkAroundTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views have no click handler, so lookup and cast happen in one call and no extra
    // view reference is kept.
    target.mLayoutAuth = Utils.findRequiredViewAsType(source, R.id.psts_auth_tabs_layout, "field 'mLayoutAuth'", AuthTabs.class);
    target.mContentContainerVp = Utils.findRequiredViewAsType(source, R.id.vp_auth_content_container, "field 'mContentContainerVp'", CustomViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArrowIv = null;
    target.mFogotPassTv = null;
    target.mWalkAroundTv = null;
    target.mLayoutAuth = null;
    target.mContentContainerVp = null;
    target.mTvTitle = null;

    // Listeners are removed through the stored views because the target fields were nulled above.
    arrowIvView.setOnClickListener(null);
    arrowIvView = null;
    fogotPassTvView.setOnClickListener(null);
    fogotPassTvView = null;
    walkAroundTvView.setOnClickListener(null);
    walkAroundTvView = null;
  }
}
