/*
 * Gives fragments the same frame as the base activity. The final onCreateView inflates the shared
 * base layout, asks the subclass for its presenter and content view, places that content in the
 * content container, binds ButterKnife over the whole frame and then calls initView.
 * setHeaderTemplate and setContentView rely on fields assigned in onCreateView, so they work only
 * after it has run. It also offers the no-network view with a refresh hook, plus helpers to
 * register, unregister and post EventBusMessage events on the default EventBus.
 */
package com.ralrivel.blessonstu.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.INoNetworkUI;

import net.ralrivel.aedu.activity.fragment.AeduBaseFragment;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class Description
 * 基础Fragment，包含了ButterKnife绑定、头部模板与无网络界面
 * <p>
 * <p>
 * mContentContainerRl是内容真正存放的容器
 */

public abstract class BaseFragment<V extends IAeduMvpView, P extends IAeduMvpPresenter> extends AeduBaseFragment implements INoNetworkUI, View.OnClickListener {

    /**
     * 头部容器,默认大部分都用RelativeLayout
     */
    protected RelativeLayout mHeaderContainerRl;
    /**
     * 内容区域的容器
     */
    protected RelativeLayout mContentContainerRl;
    /**
     * 头部的模板类型
     */
    public static final int HEADER_TEMPLATE_NORMAL1 = 1;
    private ImageButton mBackBtn;//返回按钮
    /**
     * 标题
     */
    private TextView mTitleTv;
    /**
     * 刷新按钮
     */
    private Button mRefreshBtn;
    /**
     * 网络异常View
     */
    protected RelativeLayout mNetExceptionRl;
    /**
     * 当前Fragment所在的Activity
     */
    protected Activity mInstance;
    /**
     * 构建MVP的Presenter
     */
    private P mPresenter;

    /**
     * ButterKnife的Unbinder
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * AeduBaseFragment的生命周期方法,子类不能重写
     *
     * @param layoutInflater
     * @param savedInstanceState
     * @return
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, Bundle savedInstanceState) {
        // The presenter is created before any view exists, so createPresenter in a subclass cannot
        // rely on the frame's views.
        mPresenter = createPresenter();
        View mMvpBaseView = layoutInflater.inflate(R.layout.aedu_ui_activity_mvp_base, null);
        mHeaderContainerRl = (RelativeLayout) mMvpBaseView.findViewById(R.id.rl_header_container);

        mContentContainerRl = (RelativeLayout) mMvpBaseView.findViewById(R.id.rl_content_container);
        mNetExceptionRl = (RelativeLayout) mMvpBaseView.findViewById(R.id.rl_net_exception_container);
        // mInstance is the host activity. It is the context used for header and layout inflation
        // later and is assigned only here.
        mInstance = getActivity();

        //新建子类的View对象
        View createdView = createView(layoutInflater, savedInstanceState);
        // Content is placed before binding so that ButterKnife, bound over the whole frame below,
        // finds fields in the subclass layout as well as in the frame.
        setContentView(createdView);
        //将子类的控件对象与MvpBase的全部绑定
        unbinder = ButterKnife.bind(this, mMvpBaseView);
        // initView runs after binding, so annotated fields are already set when it is called.
        initView(createdView);
        //获取刷新按钮，并设置点击回调
        mRefreshBtn = (Button) mNetExceptionRl.findViewById(R.id.btn_aedu_common_error_view_layout);
        // The button is looked up inside the error container and sends its clicks to onClick,
        // which calls refresh.
        mRefreshBtn.setOnClickListener(this);
        return mMvpBaseView;
    }

    /**
     * 设置头部的样式
     *
     * @param headerTemplate
     */
    public void setHeaderTemplate(int headerTemplate) {
        // Any value other than HEADER_TEMPLATE_NORMAL1 hides the header, including the activity's
        // other template constants. Inflation uses mInstance and the header container, both of
        // which are only set in onCreateView.
        switch (headerTemplate) {
            case HEADER_TEMPLATE_NORMAL1:
                //注释：1.容器中的View是动态的，建议从xml中动态添加，不建议咱们内部直接new出来的
                //2.因为View属性太多，必须通过LayoutParams告诉父容器如何放置它（Rule），布局参数都是父容器的内部类

                //显示headerContainer
                mHeaderContainerRl.setVisibility(View.VISIBLE);

                //将原来的temp布局添加到容器中
                View tempNormal1LayoutView = View.inflate(mInstance, R.layout.header_template_normal1, null);

                RelativeLayout.LayoutParams normal1LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                mHeaderContainerRl.addView(tempNormal1LayoutView, normal1LayoutParams);
                //查找子View
                mBackBtn = (ImageButton) tempNormal1LayoutView.findViewById(R.id.btn_header_back);
                mBackBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Calls this fragment's own onBackPressed hook, which is empty by default,
                        // so the button does nothing until a subclass overrides it.
                        onBackPressed();
                    }
                });
                mTitleTv = (TextView) tempNormal1LayoutView.findViewById(R.id.tv_header_title);

                break;
            default:
                mHeaderContainerRl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 注释：子类重写该方法来创建内容View,view一般为RelativeLayout
     *
     * @param inflater
     * @param savedInstanceState
     * @return
     */
    public abstract View createView(LayoutInflater inflater, Bundle savedInstanceState);


    public abstract P createPresenter();

    /**
     * 注释：子类以后有可能使用或者不使用MVP架构，返回MVP的View
     *
     * @return
     */
    public abstract  V createView();

    /**
     * 在此方法里进行初始化时View的查找
     */
    protected abstract void initView(View view);

    /**
     * Returns null before onCreateView, since the presenter is only created there.
     */
    public P getPresenter() {
        return mPresenter;
    }
    /**
     * 以下这几个方法用于设置内容View
     */

    public void setContentView(@LayoutRes int layoutResID) {
        // Uses mInstance as the inflation context, so it needs onCreateView to have run first.
        View mContentView = LayoutInflater.from(mInstance).inflate(layoutResID, null);
        clearAndSetContentView(mContentView, null);
    }

    public void setContentView(View view) {
        clearAndSetContentView(view, null);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        clearAndSetContentView(view, layoutParams);
    }

    /**
     * 清除容器中的视图并且添加内容
     * 注释：加final是为了不能被修改
     *
     * @param viewToAdd
     * @param layoutParams
     */
    protected final void clearAndSetContentView(View viewToAdd, ViewGroup.LayoutParams layoutParams) {
        // Unlike the activity version, this neither binds ButterKnife nor calls initView.
        // onCreateView does both once, after the first content is set, so content swapped in later
        // gets neither.
        mContentContainerRl.removeAllViewsInLayout();
        RelativeLayout.LayoutParams rlLayoutParams = null;
        if (layoutParams == null) {
            rlLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            rlLayoutParams = new RelativeLayout.LayoutParams(layoutParams);
        }
        // Uses the same param handling as the activity: null gives MATCH_PARENT, otherwise width
        // and height are copied, and the content is centred.
        rlLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mContentContainerRl.addView(viewToAdd, rlLayoutParams);
    }

    /**
     * 重载方法
     *
     * @param title
     */
    protected void setTitle(String title) {
        if (mTitleTv != null) {
            // Sets only the text; unlike the activity version there is no marquee setup and no
            // padding.
            mTitleTv.setText(title);
        }
    }

    /**
     * 隐藏返回按钮
     */
    public void hideBackBtn() {
        if (mBackBtn != null && mBackBtn.getVisibility() == View.VISIBLE) {
            mBackBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 注释：子类重写这个方法，比如跳到主页
     */
    protected void onBackPressed() {

    }

    @Override
    public void showNoNetworkUI() {
        mNetExceptionRl.setVisibility(View.VISIBLE);
        mContentContainerRl.setVisibility(View.GONE);
    }

    @Override
    public void hideNoNetworkUI() {
        mNetExceptionRl.setVisibility(View.GONE);
        mContentContainerRl.setVisibility(View.VISIBLE);
    }

    /**
     * 网络异常刷新按钮的点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_aedu_common_error_view_layout) {
            refresh();
        }
    }

    /**
     * 点击刷新按钮时回调，子类可重写并实现
     */
    protected void refresh() {

    }

    /***************************************EventBus 事件总线 处理事件****************************************************************/

    /**
     * 注释：子类重写
     *
     * @param eventBusMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusMessage eventBusMessage) {
    }


    protected void registerEventBus() {
        // EventBus rejects a second registration of the same subscriber, hence the check; calling
        // this more than once is harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unregisterEventBus() {
        // Guarded so that calling it without an earlier registration does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void post( EventBusMessage eventBusMessage) {
        // Delivered to every registered subscriber that has a method for EventBusMessage. In this
        // class, onMainEvent receives it on the main thread.
        EventBus.getDefault().post(eventBusMessage);
    }
    /*****************************************************************************************************************************/

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here matches the binding done in onCreateView, which runs again whenever the
        // fragment's view is recreated.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
