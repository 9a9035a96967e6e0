/*
 * Binds the rest-tip activity's two images, its text view and its close button with ButterKnife,
 * and forwards button clicks to onViewClicked. The constructor writes each looked-up view into the
 * activity's package-visible fields, so they are filled before initTip reads the text view. unbind
 * nulls those fields, detaches the button listener and may run only once.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class MineTimingRestTipActivity_ViewBinding implements Unbinder {
    private MineTimingRestTipActivity target;

    private View view7f0a0520;

    @UiThread
    public MineTimingRestTipActivity_ViewBinding(MineTimingRestTipActivity target) {
        // Views are searched from the window's decor view, which needs the content view already
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineTimingRestTipActivity_ViewBinding(final MineTimingRestTipActivity target, View source) {
        this.target = target;

        View view;
        target.mTimingRestTipBgIv = Utils.findRequiredViewAsType(source, R.id.timing_rest_tip_bg_iv, "field 'mTimingRestTipBgIv'", ImageView.class);
        target.mTimingRestTipHeaderIv = Utils.findRequiredViewAsType(source, R.id.timing_rest_tip_header_iv, "field 'mTimingRestTipHeaderIv'", ImageView.class);
        target.mTimingRestTipTv = Utils.findRequiredViewAsType(source, R.id.timing_rest_tip_tv, "field 'mTimingRestTipTv'", TextView.class);
        // One lookup serves both the field and the click method, and the description names both so
        // a missing id reports each use.
        view = Utils.findRequiredView(source, R.id.timing_rest_tip_close_btn, "field 'mTimingRestTipCloseBtn' and method 'onViewClicked'");
        // castView throws if the found view is not a Button.
        target.mTimingRestTipCloseBtn = Utils.castView(view, R.id.timing_rest_tip_close_btn, "field 'mTimingRestTipCloseBtn'", Button.class);
        view7f0a0520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the activity's fields be cleared after the binding's own reference is
        // nulled.
        MineTimingRestTipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null and must not be used.
        target.mTimingRestTipBgIv = null;
        target.mTimingRestTipHeaderIv = null;
        target.mTimingRestTipTv = null;
        target.mTimingRestTipCloseBtn = null;

        view7f0a0520.setOnClickListener(null);
        view7f0a0520 = null;
    }
}
