/*
 * Binds PaySuccessActivity's fields and clicks. The constructor looks up each required view by id
 * in source and assigns it to the activity's field, and it puts debouncing listeners on the three
 * clickable views, all calling onViewClicked. unbind clears those fields and listeners and may run
 * only once.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.xscrollview.AeduFullyListView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a second call can be detected.
   */
  private PaySuccessActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View viewPaySuccessBack;

  private View viewSeeOrder;

  private View viewCopyWx;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the root, so the layout must be set first; onCreate calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.view_pay_successBack, "field 'mViewPaySuccessBack' and method 'onViewClicked'");
    target.mViewPaySuccessBack = view;
    viewPaySuccessBack = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTeacherVx = Utils.findRequiredViewAsType(source, R.id.tv_success_teacherVX, "field 'mTeacherVx'", TextView.class);
    target.msg1Tv = Utils.findRequiredViewAsType(source, R.id.tv_pay_msg1, "field 'msg1Tv'", TextView.class);
    target.msg2Tv = Utils.findRequiredViewAsType(source, R.id.tv_pay_msg2, "field 'msg2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_copyWx, "field 'copyWxTv' and method 'onViewClicked'");
    // castView fails if the found view is not a TextView.
    target.copyWxTv = Utils.castView(view, R.id.tv_pay_copyWx, "field 'copyWxTv'", TextView.class);
    viewCopyWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLikeLv = Utils.findRequiredViewAsType(source, R.id.lv_order_like, "field 'mLikeLv'", AeduFullyListView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_seeOrader, "field 'seeOrderLl' and method 'onViewClicked'");
    target.seeOrderLl = Utils.castView(view, R.id.ll_pay_seeOrader, "field 'seeOrderLl'", LinearLayout.class);
    viewSeeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLikeLl = Utils.findRequiredViewAsType(source, R.id.ll_order_like, "field 'mLikeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPaySuccessBack = null;
    target.mTeacherVx = null;
    target.msg1Tv = null;
    target.msg2Tv = null;
    target.copyWxTv = null;
    target.mLikeLv = null;
    target.seeOrderLl = null;
    target.mLikeLl = null;

    // Removes the listeners so these views no longer call back into the activity.
    viewPaySuccessBack.setOnClickListener(null);
    viewPaySuccessBack = null;
    viewCopyWx.setOnClickListener(null);
    viewCopyWx = null;
    viewSeeOrder.setOnClickListener(null);
    viewSeeOrder = null;
  }
}
