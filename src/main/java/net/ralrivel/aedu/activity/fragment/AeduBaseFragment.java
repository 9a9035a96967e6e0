/*
 * Base fragment that keeps the container and root view produced by a subclass's view factory. It
 * owns a handler that forwards messages to the overridable handleMessage hook. The host activity
 * and the fragment are both held through weak references, which are set on attach and cleared on
 * detach, so pending messages keep neither alive. Subclasses implement the two-argument
 * onCreateView and may override handleMessage.
 */
package net.ralrivel.aedu.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class AeduBaseFragment extends Fragment {

    private WeakReference<Activity> mActivity;
    private View mRootView;
    private ViewGroup mContainer;
    private AeduFragmentHandler mHandler;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The null check stops a second attach overload, when both run for the same attach, from
        // replacing the handler the first one made.
        if (mHandler == null) {
            mActivity = new WeakReference<>(activity);
            mHandler = new AeduFragmentHandler(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is recorded; any other context leaves the handler and activity
        // reference null.
        if ((mHandler == null) && (context instanceof Activity)) {
            mActivity = new WeakReference<>((Activity) context);
            mHandler = new AeduFragmentHandler(this);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainer = container;
        mRootView = onCreateView(inflater, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the handler's fragment reference makes it ignore any message still queued after
        // detach.
        mHandler.destroy();
        mHandler = null;
        mActivity.clear();
        mActivity = null;
    }


    @NonNull
    protected abstract View onCreateView(LayoutInflater inflater, @Nullable Bundle savedInstanceState);

    protected void handleMessage(Message msg) {

    }

    public View getRootView() {
        return mRootView;
    }

    public ViewGroup getContainer() {
        return mContainer;
    }

    public AeduFragmentHandler getHandler() {
        return mHandler;
    }

    public Activity getAttachedActivity() {
        return mActivity == null ? null : mActivity.get();
    }

    /**
     * Static, so it has no hidden reference to the fragment beyond the weak one.
     */
    public static class AeduFragmentHandler extends Handler {

        private WeakReference<AeduBaseFragment> mFragment;

        AeduFragmentHandler(AeduBaseFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // 仅在Fragment仍依附于Activity时分发消息
            if (mFragment == null || mFragment.get() == null || mFragment.get().getActivity() == null) {
                return;
            }
            mFragment.get().handleMessage(msg);
        }

        void destroy() {
            mFragment.clear();
            mFragment = null;
        }
    }
}
