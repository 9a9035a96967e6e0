/*
 * Connects ClazzChatInfoActivity's annotated fields to views and sends the send and back clicks to
 * onViewClicked. The constructor looks up each view by id from a root view, casts it to the
 * field's type and assigns it. It also attaches click listeners to the two buttons and keeps those
 * buttons. unbind clears the fields and detaches those listeners, and it may run only once per
 * binding.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonBaseTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClazzChatInfoActivity_ViewBinding implements Unbinder {
  private ClazzChatInfoActivity target;

  /**
   * Kept so unbind can remove the send button's click listener.
   */
  private View view7f0900a7;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view7f090130;

  @UiThread
  public ClazzChatInfoActivity_ViewBinding(ClazzChatInfoActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClazzChatInfoActivity_ViewBinding(final ClazzChatInfoActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type makes the lookup throw, with the quoted field
    // description in the message.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.clazz_group_info_avtar, "field 'userAvatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.clazz_group_info_name, "field 'userName'", CommonBaseTextView.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.clazz_group_info_gender, "field 'userGender'", ImageView.class);
    target.userGrade = Utils.findRequiredViewAsType(source, R.id.clazz_group_info_grade, "field 'userGrade'", CommonBaseTextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.clazz_group_info_address, "field 'userAddress'", CommonBaseTextView.class);
    target.lvShowGroup = Utils.findRequiredViewAsType(source, R.id.lv_clazz_about_group, "field 'lvShowGroup'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_clazz_group_info_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_clazz_group_info_send, "field 'btnSend'", Button.class);
    view7f0900a7 = view;
    // The debouncing listener ignores a click that arrives right after a handled one, so a double
    // tap does not open two chat screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutRl = Utils.findRequiredViewAsType(source, R.id.rl_about_group, "field 'aboutRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.clazz_group_info_back, "field 'IvBack' and method 'onViewClicked'");
    target.IvBack = Utils.castView(view, R.id.clazz_group_info_back, "field 'IvBack'", ImageView.class);
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClazzChatInfoActivity target = this.target;
    // target is cleared below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.userName = null;
    target.userGender = null;
    target.userGrade = null;
    target.userAddress = null;
    target.lvShowGroup = null;
    target.btnSend = null;
    target.aboutRl = null;
    target.IvBack = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
  }
}
