/*
 * Connects the comment and feedback rows of the settings screen to the activity's click handlers
 * through ButterKnife, and removes that wiring on unbind. The one-argument constructor binds
 * against the window's decor view. The two-argument constructor looks up each required row, stores
 * the view and installs a debouncing listener that forwards the click to the activity. Unbinding
 * is allowed only once and detaches both listeners.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class MineSettingMoreActivity_ViewBinding implements Unbinder {
    private MineSettingMoreActivity target;

    private View view7f0a0484;

    private View view7f0a0485;

    @UiThread
    public MineSettingMoreActivity_ViewBinding(MineSettingMoreActivity target) {
        // The lookup searches the whole decor view, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineSettingMoreActivity_ViewBinding(final MineSettingMoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted description appears in that
        // error.
        view = Utils.findRequiredView(source, R.id.rl_setting_public_comment, "method 'onCommentClicked'");
        // The view is kept so unbind can detach its listener later.
        view7f0a0484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_public_feedback, "method 'onFeedbackClicked'");
        view7f0a0485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedbackClicked(p0);
            }
        });    }

    @Override
    @CallSuper
    public void unbind() {
        // target is the only marker of a live binding, so a second unbind throws instead of
        // passing silently.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners drops the anonymous classes' captured reference to the activity.
        view7f0a0484.setOnClickListener(null);
        view7f0a0484 = null;
        view7f0a0485.setOnClickListener(null);
        view7f0a0485 = null;    }
}
