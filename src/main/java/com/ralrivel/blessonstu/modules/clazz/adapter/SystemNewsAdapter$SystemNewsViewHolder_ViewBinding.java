/*
 * Copies the four views of one system message row out of the row's view tree into the view
 * holder's fields, and clears them again on unbind. The constructor must run first, and unbind can
 * succeed only once per binding object because it nulls the stored target.
 */
package com.ralrivel.blessonstu.modules.clazz.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonBaseTextView;

/**
 * Binds the title, time and content texts and the action button of one system message row.
 */
public class SystemNewsAdapter$SystemNewsViewHolder_ViewBinding implements Unbinder {

    private SystemNewsAdapter.SystemNewsViewHolder target;

    @UiThread
    public SystemNewsAdapter$SystemNewsViewHolder_ViewBinding(SystemNewsAdapter.SystemNewsViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class; the quoted field name goes into that error message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.activity_clazz_news_detail_news_tv, "field 'titleTv'", CommonBaseTextView.class);
        target.timerTv = Utils.findRequiredViewAsType(source, R.id.activity_clazz_news_timer_tv, "field 'timerTv'", CommonBaseTextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.activity_clazz_news_detail_content_tv, "field 'contentTv'", CommonBaseTextView.class);
        target.clazzBtn = Utils.findRequiredViewAsType(source, R.id.activity_clazz_btn, "field 'clazzBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemNewsAdapter.SystemNewsViewHolder target = this.target;
        // A second unbind call stops here instead of nulling fields on a holder that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.timerTv = null;
        target.contentTv = null;
        target.clazzBtn = null;
    }
}
