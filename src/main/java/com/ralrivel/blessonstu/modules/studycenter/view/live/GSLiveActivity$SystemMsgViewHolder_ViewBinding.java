/*
 * Binds and releases the two text views of one system chat row for
 * GSLiveActivity.SystemMsgViewHolder. The constructor looks up each view by id inside the row view
 * and stores it in the holder. unbind clears those fields once.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class GSLiveActivity$SystemMsgViewHolder_ViewBinding implements Unbinder {
    private GSLiveActivity.SystemMsgViewHolder target;

    @UiThread
	public GSLiveActivity$SystemMsgViewHolder_ViewBinding(final GSLiveActivity.SystemMsgViewHolder target, View source) {
        this.target = target;

        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_itemChat_systemMsg_name, "field 'mNameTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_itemChat_systemMsg_content, "field 'mContentTv'", TextView.class);
    }

    @Override
    @CallSuper
	public void unbind() {
        GSLiveActivity.SystemMsgViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once; target is cleared before the holder fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTv = null;
        target.mContentTv = null;
    }
}
