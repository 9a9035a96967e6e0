/*
 * Connects ClazzGroupSetActivity's annotated fields and its onViewClicked handler to the views in
 * its layout, and undoes that on unbind. The constructor looks up each id under a root view, casts
 * it to the field's type and stores it in the activity. Four of those views also get a click
 * listener that forwards to onViewClicked, and they are kept in this object's own fields so unbind
 * can detach the listeners. unbind clears the activity's fields, then the listeners, and may run
 * only once.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonBaseTextView;
import com.kyleduo.switchbutton.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClazzGroupSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private ClazzGroupSetActivity target;

  /**
   * These view fields exist only so unbind can remove their click listeners.
   */
  private View viewNewsTips;

  private View viewCheckTea;

  private View viewSetTop;

  private View viewRlCheckGroupMember;

  @UiThread
  public ClazzGroupSetActivity_ViewBinding(ClazzGroupSetActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's content;
    // setContentView has to run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClazzGroupSetActivity_ViewBinding(final ClazzGroupSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is absent or the view is of another type; the quoted string
    // names the field and method in that error.
    target.cIvAvtar = Utils.findRequiredViewAsType(source, R.id.civ_main_clazz_group_set_avtar, "field 'cIvAvtar'", CircleImageView.class);
    target.mTvClazzName = Utils.findRequiredViewAsType(source, R.id.activity_clazz_group_name, "field 'mTvClazzName'", CommonBaseTextView.class);
    target.mTvClazzCount = Utils.findRequiredViewAsType(source, R.id.civ_main_clazz_group_count, "field 'mTvClazzCount'", CommonBaseTextView.class);
    view = Utils.findRequiredView(source, R.id.tb_mine_clazz_group_news_tips, "field 'mTbNewTips' and method 'onViewClicked'");
    target.mTbNewTips = Utils.castView(view, R.id.tb_mine_clazz_group_news_tips, "field 'mTbNewTips'", SwitchButton.class);
    viewNewsTips = view;
    // DebouncingOnClickListener ignores a further click on any debounced view until the main
    // looper runs the reset posted by the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_mine_clazz_group_check_tea, "field 'mTbCheckTea' and method 'onViewClicked'");
    target.mTbCheckTea = Utils.castView(view, R.id.tb_mine_clazz_group_check_tea, "field 'mTbCheckTea'", SwitchButton.class);
    viewCheckTea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_mine_clazz_group_set_top, "field 'mTbSetTop' and method 'onViewClicked'");
    target.mTbSetTop = Utils.castView(view, R.id.tb_mine_clazz_group_set_top, "field 'mTbSetTop'", SwitchButton.class);
    viewSetTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The info icon is bound but gets no listener, so it needs no cleanup field.
    target.clazzGroupCheckInfoIv = Utils.findRequiredViewAsType(source, R.id.iv_mine_clazz_group_check_info, "field 'clazzGroupCheckInfoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_group_member, "field 'rlCheckGroupMember' and method 'onViewClicked'");
    target.rlCheckGroupMember = Utils.castView(view, R.id.rl_check_group_member, "field 'rlCheckGroupMember'", RelativeLayout.class);
    viewRlCheckGroupMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClazzGroupSetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cIvAvtar = null;
    target.mTvClazzName = null;
    target.mTvClazzCount = null;
    target.mTbNewTips = null;
    target.mTbCheckTea = null;
    target.mTbSetTop = null;
    target.clazzGroupCheckInfoIv = null;
    target.rlCheckGroupMember = null;

    // Listeners are removed from the stored views so they no longer hold a reference to the
    // activity.
    viewNewsTips.setOnClickListener(null);
    viewNewsTips = null;
    viewCheckTea.setOnClickListener(null);
    viewCheckTea = null;
    viewSetTop.setOnClickListener(null);
    viewSetTop = null;
    viewRlCheckGroupMember.setOnClickListener(null);
    viewRlCheckGroupMember = null;
  }
}
