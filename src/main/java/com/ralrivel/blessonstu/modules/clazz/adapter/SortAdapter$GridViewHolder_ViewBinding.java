/*
 * Looks up a member grid cell's avatar view and name view by id, stores them in the holder's
 * fields, and clears those fields again when unbinding.
 */
package com.ralrivel.blessonstu.modules.clazz.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonBaseTextView;

import net.ralrivel.aeduui.widget.AeduCircleImageView;

public class SortAdapter$GridViewHolder_ViewBinding implements Unbinder {

    private SortAdapter.GridViewHolder target;



    @UiThread
    public SortAdapter$GridViewHolder_ViewBinding(SortAdapter.GridViewHolder target, View source) {
        this.target = target;
        target.mMemberHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_chat_member_head ,"field 'mMemberHeadIv'" , AeduCircleImageView.class );
        target.mMemberHeadTv = Utils.findRequiredViewAsType(source, R.id.tv_chat_member_head ,"field 'mMemberHeadTv'" , CommonBaseTextView.class );
        
    }

    @Override
    @CallSuper
    public void unbind() {
        SortAdapter.GridViewHolder target = this.target;
        // Bindings can be cleared only once, and a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMemberHeadIv = null;
        target.mMemberHeadTv = null;

    }
}
