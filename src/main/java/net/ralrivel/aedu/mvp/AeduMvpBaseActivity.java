/*
 * Activity base that registers itself with AeduActivityManager in onCreate and marks itself
 * current in onResume. In onDestroy it unregisters and clears the current activity only if that is
 * still this one. Subclasses supply the MVP view and presenter, each created once in onCreate.
 */
package net.ralrivel.aedu.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import net.ralrivel.aedu.activity.AeduBaseActivity;
import net.ralrivel.aedu.manager.AeduActivityManager;

/**
 * MVP的Activity基类：onCreate时由子类创建View与Presenter；
 * 创建到销毁之间登记在AeduActivityManager中，前台的一个为当前Activity
 */
public abstract class AeduMvpBaseActivity<V extends IAeduMvpView, P extends IAeduMvpPresenter> extends AeduBaseActivity {

    private P mPresenter;
    private V mMvpView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AeduActivityManager.getInstance().addActivity(this);
        // The view is created before the presenter, so createPresenter can already read
        // getMvpView().
        mMvpView = createView();
        mPresenter = createPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AeduActivityManager.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AeduActivityManager.getInstance().removeActivity(this);
        // The check stops a newer activity that has already resumed from being cleared when this
        // older one is destroyed afterwards.
        if (AeduActivityManager.getInstance().getCurrentActivity() == this) {
            AeduActivityManager.getInstance().setCurrentActivity(null);
        }
    }

    /**
     * 子类创建Presenter
     */
    protected abstract P createPresenter();

    /**
     * 子类返回MVP的View，一般为自身
     */
    protected abstract V createView();

    public P getPresenter() {
        return mPresenter;
    }

    public V getMvpView() {
        return mMvpView;
    }
}
