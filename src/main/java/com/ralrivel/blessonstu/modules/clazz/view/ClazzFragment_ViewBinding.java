/*
 * Binds the views of a ClazzFragment from a given root view into the fragment's fields, and gives
 * the news container and the login button debounced click listeners that both call
 * target.onViewClicked. The constructor must run before the fragment touches those fields. unbind
 * later clears every field and both listeners, and it may be called only once.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.widget.UnreadTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClazzFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ClazzFragment target;


  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View newsContainerView;

  private View goLoginView;

  @UiThread
  public ClazzFragment_ViewBinding(final ClazzFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type, and
    // the quoted text names the field in that error.
    target.mClazzConversationList = Utils.findRequiredViewAsType(source, R.id.rcv_main_clazz_conversation_list, "field 'mClazzConversationList'", RecyclerView.class);
    target.clazzConverstaionItemAvtarCiv = Utils.findRequiredViewAsType(source, R.id.civ_main_clazz_system_item_avtar, "field 'clazzConverstaionItemAvtarCiv'", CircleImageView.class);
    target.clazzListTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_main_clazz_list_title, "field 'clazzListTitleTv'", TextView.class);
    target.mSystemTimer = Utils.findRequiredViewAsType(source, R.id.tv_main_clazz_news_time, "field 'mSystemTimer'", TextView.class);
    target.mSystemcontent = Utils.findRequiredViewAsType(source, R.id.tv_main_clazz_news_msg, "field 'mSystemcontent'", TextView.class);
    target.mSystemUNreadNum = Utils.findRequiredViewAsType(source, R.id.tv_main_news_unread_num, "field 'mSystemUNreadNum'", UnreadTextView.class);
    // The view is looked up once and then cast separately, because the same instance also gets the
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_main_clazz_news_container, "field 'mLlSystemContent' and method 'onViewClicked'");
    target.mLlSystemContent = Utils.castView(view, R.id.rl_main_clazz_news_container, "field 'mLlSystemContent'", LinearLayout.class);
    newsContainerView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not trigger
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so onViewClicked has to tell the news container
        // from the login button by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.mLlDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_main_clazz_data_container, "field 'mLlDataContainer'", LinearLayout.class);
    target.mRlNoDataContainer = Utils.findRequiredViewAsType(source, R.id.rl_main_clazz_nodata_container, "field 'mRlNoDataContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clazz_go_login, "field 'mBtnGoLogin' and method 'onViewClicked'");
    target.mBtnGoLogin = Utils.castView(view, R.id.btn_clazz_go_login, "field 'mBtnGoLogin'", Button.class);
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_clazz_title, "field 'mTitleTv'", TextView.class);
    target.mNoticeRl = Utils.findRequiredViewAsType(source, R.id.rl_clazz_notice, "field 'mNoticeRl'", RelativeLayout.class);
    // The two line views are kept as plain View with no cast, since only generic View operations
    // are needed.
    target.mLine1View = Utils.findRequiredView(source, R.id.view_line1, "field 'mLine1View'");
    target.mLine2View = Utils.findRequiredView(source, R.id.view_line2, "field 'mLine2View'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClazzFragment target = this.target;
    // Copying target and nulling the field before clearing makes a second unbind fail fast instead
    // of clearing a detached fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClazzConversationList = null;
    target.clazzConverstaionItemAvtarCiv = null;
    target.clazzListTitleTv = null;
    target.mSystemTimer = null;
    target.mSystemcontent = null;
    target.mSystemUNreadNum = null;
    target.mLlSystemContent = null;
    target.mLlDataContainer = null;
    target.mRlNoDataContainer = null;
    target.mBtnGoLogin = null;
    target.mTitleTv = null;
    target.mNoticeRl = null;
    target.mLine1View = null;
    target.mLine2View = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    newsContainerView.setOnClickListener(null);
    newsContainerView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
  }
}
