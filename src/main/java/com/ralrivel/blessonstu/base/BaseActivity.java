/*
 * Wraps each screen in a shared frame. onCreate installs a base layout that holds a header
 * container, a content container and a network-error container. The overridden setContentView
 * calls put a subclass's own layout inside the content container, bind ButterKnife to it and then
 * call initView. setHeaderTemplate inflates one of several header layouts into the header
 * container and caches the back button and text views that setTitle and the getters use later, so
 * it must run after onCreate and before those calls. showNoNetworkUI and hideNoNetworkUI swap the
 * content for the error view, whose refresh button reaches the refresh hook through onClick.
 */
package com.ralrivel.blessonstu.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.INoNetworkUI;

import net.ralrivel.aedu.mvp.AeduMvpBaseActivity;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * Class Description
 * 基准Activity项目中的之类至少需要继承该Activity
 * 1.继承自AEDU_UI的AeduMvpBaseActivity
 * 2.设置了头部模板
 * 3.设置了无网络时的提示界面
 * <p>
 */

public abstract class BaseActivity<V extends IAeduMvpView, P extends IAeduMvpPresenter> extends AeduMvpBaseActivity<V, P> implements INoNetworkUI, View.OnClickListener {

    /**
     * 头部的容器，大部分时候为RelativeLayout
     */
    protected RelativeLayout mHeaderContainerRl;
    /**
     * 内容区域的容器
     */
    protected RelativeLayout mContentContainerRl;
    /**
     * 头部的样式1
     */
    public static final int HEADER_TEMPLATE_NORMAL1 = 1;
    /**
     * 头部的样式2
     */
    public static final int HEADER_TEMPLATE_NORMAL2 = 2;
    /**
     * 头部的样式3   头部带三个TextView的TTT
     */
    public static final int HEADER_TEMPLATE_TTT = 10;
    /**
     * 头部的样式4   头部带三个TextView的GTT，G是指Gone
     */
    public static final int HEADER_TEMPLATE_GTT = 11;
    /**
     * 不要头部
     */
    public static final int HEADER_TEMPLATE_NO = 20;

    /**
     * 当前Activity的实例
     */
    protected BaseActivity mInstance;
    /**
     * ButterKnife的Unbinder
     */
    Unbinder unbinder;
    /**
     * 添加左边View的容器
     */
    FrameLayout mNormal2LeftContainer;
    /**
     * 添加Title的容器
     */
    FrameLayout mNormal2TitleContainer;
    /**
     * 添加右边的容器
     */
    FrameLayout mNormal2RightContainer;
    /**
     * 请求异常View
     */
    protected RelativeLayout mNetExceptionRl;
    /**
     * 最根的容器,相当于在原有基础上多包了一层
     */
    private LinearLayout mRootContainerLl;
    /**
     * 标题view
     */
    private TextView mTitleTv;
    /**
     * 左边的TextView
     */
    private TextView mLeftTv;
    /**
     * 中间的TextView
     */
    private TextView mCenterTv;
    /**
     * 右边的TextView
     */
    private TextView mRightTv;
    /**
     * 返回按钮
     */
    private ImageButton mBackBtn;
    /**
     * 刷新按钮
     */
    private Button mRefreshBtn;


    /**
     * super.onCreate runs first and then the frame is built. Subclasses call setContentView after
     * this returns, because the containers it fills are looked up here.
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Goes through the parent's setContentView on purpose. The overridden version in this
        // class adds to mContentContainerRl, which is still null at this point, so calling it here
        // would fail.
        super.setContentView(R.layout.aedu_ui_activity_mvp_base);
        //最根的布局
        mRootContainerLl = (LinearLayout) findViewById(R.id.ll_root_container);
        // header容器
        mHeaderContainerRl = (RelativeLayout) findViewById(R.id.rl_header_container);
        //内容容器
        mContentContainerRl = (RelativeLayout) findViewById(R.id.rl_content_container);

        // The error container stays hidden until showNoNetworkUI is called. Its refresh button is
        // wired to this activity's onClick just below.
        mNetExceptionRl = (RelativeLayout) findViewById(R.id.rl_net_exception_container);
        //获取刷新按钮，并设置点击回调
        mRefreshBtn = (Button) findViewById(R.id.btn_aedu_common_error_view_layout);
        mRefreshBtn.setOnClickListener(this);
        mInstance = this;


        //检测进程被干掉
        if (BLessonStuApp.APP_STATUS != 1) {
            // Reached when BLessonStuApp.APP_STATUS is not 1, which this check treats as the
            // process having been killed. reInitApp then re-initialises the application before the
            // screen goes on.
            Log.i(this.getClass().toString(),"进程被干掉");
            //重新初始化
            BLessonStuApp.getInstance().reInitApp();
        } else {
            Log.i(getClass().getSimpleName(),"正常启动");
        }

    }



    /**
     * 设置头部的样式
     *
     * @param headerTemplate
     */
    public void setHeaderTemplate(int headerTemplate) {
        // Each template case shows the header container, inflates its layout, adds it filling the
        // container and caches the views the getters return. Fields a case does not look up keep
        // their earlier values, and a value that matches no case changes nothing.
        switch (headerTemplate) {
            case HEADER_TEMPLATE_NORMAL1:
                //注释：1.容器中的View是动态的，建议从xml中动态添加，不建议咱们内部直接new出来的
                //2.因为View属性太多，必须通过LayoutParams告诉父容器如何放置它（Rule），布局参数都是父容器的内部类

                //显示headerContainer
                mHeaderContainerRl.setVisibility(View.VISIBLE);

                //将原来的temp布局添加到容器中
                View tempNormal1LayoutView = View.inflate(this, R.layout.header_template_normal1, null);

                // MATCH_PARENT in both directions lets the template take the whole header area.
                // The params must be RelativeLayout.LayoutParams because the header container is a
                // RelativeLayout.
                RelativeLayout.LayoutParams normal1LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                mHeaderContainerRl.addView(tempNormal1LayoutView, normal1LayoutParams);
                //查找子View
                mBackBtn = (ImageButton) tempNormal1LayoutView.findViewById(R.id.btn_header_back);

                // The header back button delegates to onBackPressed, so a subclass that overrides
                // onBackPressed changes what this button does.
                mBackBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
                // NORMAL1 sets only the back button and the title. On a screen that only used this
                // template, getLeftTv and getRightTv throw and getCenterTv returns null.
                mTitleTv = (TextView) tempNormal1LayoutView.findViewById(R.id.tv_header_title);

                break;
            case HEADER_TEMPLATE_NORMAL2:
                //添加到头部根容器中
                mHeaderContainerRl.setVisibility(View.VISIBLE);

                //将原来的temp布局添加到容器中
                View tempNormal2LayoutView = View.inflate(this, R.layout.header_template_normal2, null);
                RelativeLayout.LayoutParams normal2LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                mHeaderContainerRl.addView(tempNormal2LayoutView, normal2LayoutParams);
                //查找子View
                mNormal2LeftContainer = (FrameLayout) tempNormal2LayoutView.findViewById(R.id.fl_header_temp_normal2_left);
                mNormal2TitleContainer = (FrameLayout) tempNormal2LayoutView.findViewById(R.id.fl_header_temp_normal2_title);
                mNormal2RightContainer = (FrameLayout) tempNormal2LayoutView.findViewById(R.id.fl_header_temp_normal2_right);


                //查找子View
                mBackBtn = (ImageButton) tempNormal2LayoutView.findViewById(R.id.btn_header_back);

                mBackBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
                mTitleTv = (TextView) tempNormal2LayoutView.findViewById(R.id.tv_header_title);
                ///默认的右边文本按钮
                mRightTv = (TextView) tempNormal2LayoutView.findViewById(R.id.tv_header_temp_normal2_default_right_btn);

                break;
            // TTT头部布局样式
            case HEADER_TEMPLATE_TTT:
                //添加到头部根容器中
                mHeaderContainerRl.setVisibility(View.VISIBLE);
                //将原来的temp布局添加到容器中
                View tempTTTLayoutView = View.inflate(this, R.layout.header_template_ttt, null);
                RelativeLayout.LayoutParams tttLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                mHeaderContainerRl.addView(tempTTTLayoutView, tttLayoutParams);
                //查找子View
                mLeftTv = (TextView) tempTTTLayoutView.findViewById(R.id.tv_headerTemplateTtt_left);
                // TTT has no image back button; the left text view takes that role. This case does
                // not set mBackBtn, so on a TTT-only screen hideBackBtn has no effect and
                // getBackBtn returns null.
                mLeftTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
                //查找中间的View
                mCenterTv = (TextView) tempTTTLayoutView.findViewById(R.id.tv_headerTemplateTtt_center);
                // The centre text view doubles as the title, so setTitle and getTitleTv act on the
                // same view that getCenterTv returns.
                mTitleTv = mCenterTv;
                //查找右边的View
                ///默认的右边文本按钮
                mRightTv = (TextView) tempTTTLayoutView.findViewById(R.id.tv_headerTemplateTtt_right);
                break;
            // GTT头部布局样式
            case HEADER_TEMPLATE_GTT:
                //添加到头部根容器中
                mHeaderContainerRl.setVisibility(View.VISIBLE);
                //将原来的temp布局添加到容器中
                View tempGTTLayoutView = View.inflate(this, R.layout.header_template_gtt, null);
                RelativeLayout.LayoutParams gttLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                mHeaderContainerRl.addView(tempGTTLayoutView, gttLayoutParams);
                //查找子View
                mBackBtn = (ImageButton) tempGTTLayoutView.findViewById(R.id.btn_header_back);

                // GTT uses the image back button in place of a left text view, so mLeftTv is not
                // set by this case.
                mBackBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
                //查找中间的View
                mCenterTv = (TextView) tempGTTLayoutView.findViewById(R.id.tv_headerTemplateGtt_center);
                mTitleTv = mCenterTv;
                //查找右边的View
                ///默认的右边文本按钮
                mRightTv = (TextView) tempGTTLayoutView.findViewById(R.id.tv_headerTemplateGtt_right);
                break;
            case HEADER_TEMPLATE_NO:
                // Only hides the container and looks up no views. The title, back button and
                // text-view fields keep their earlier values, which are null if no template was
                // applied before.
                mHeaderContainerRl.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void setContentView(@LayoutRes int layoutResID) {

        // Inflating with a null parent means the root element's layout_ attributes are not turned
        // into layout params. clearAndSetContentView then gives the view MATCH_PARENT on both
        // sides.
        View contentView = LayoutInflater.from(this).inflate(layoutResID, null);

        clearAndSetContentView(contentView, null);

    }

    @Override
    public void setContentView(View view) {
        clearAndSetContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        clearAndSetContentView(view, params);
    }

    /**
     * 清除容器中的视图并且添加内容
     * 注释：加final是为了不能被修改
     *
     * @param layoutParams
     */
    protected final void clearAndSetContentView(View rootView, ViewGroup.LayoutParams layoutParams) {
        // Removes the previous content, so repeated setContentView calls replace it rather than
        // stack. removeAllViewsInLayout skips the relayout request that removeAllViews would make,
        // and the addView below requests one anyway.
        mContentContainerRl.removeAllViewsInLayout();

        RelativeLayout.LayoutParams rlLayoutParams = null;
        if (layoutParams == null) {
            rlLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            // Copying into RelativeLayout.LayoutParams keeps the caller's width and height and
            // makes addRule usable. For example, 300 by 200 pixel params give a 300 by 200 view
            // centred in the content area.
            rlLayoutParams = new RelativeLayout.LayoutParams(layoutParams);
        }
        // Centring only matters when the content is smaller than the container; MATCH_PARENT
        // content fills it regardless.
        rlLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mContentContainerRl.addView(rootView, rlLayoutParams);
        // Binding happens after the view is attached and before initView, so ButterKnife fields
        // are ready when a subclass's initView runs. The Unbinder from the latest call is the one
        // onDestroy releases.
        unbinder = ButterKnife.bind(this, rootView);
        //留给子类去查找控件
        initView(rootView);
    }

    /**
     * 给子类创建View的机会,主要用于控件的查找
     *
     * @param view
     */
    protected void initView(View view) {

    }

    /**
     * 重载方法，可以统一设置标题
     *
     * @param title
     */
    protected void setTitle(String title) {
        // Does nothing until a template with a title has been applied, for example before
        // setHeaderTemplate is called or after HEADER_TEMPLATE_NO.
        if (mTitleTv != null) {
            mTitleTv.setText(title);
            //这几行代码是为了显示跑马灯
            mTitleTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTitleTv.setSingleLine(true);
            mTitleTv.setSelected(true);
            mTitleTv.setFocusable(true);
            mTitleTv.setFocusableInTouchMode(true);
            // Left and right padding come from R.dimen.dp40, and top and bottom padding are zero.
            // This replaces any padding the template layout gave the title view.
            mTitleTv.setPadding(getResources().getDimensionPixelSize(R.dimen.dp40), 0, getResources().getDimensionPixelSize(R.dimen.dp40), 0);
        }
    }

    /**
     * 获取mTitleTv,不用设置GONE和VISIBLE,已经处理过了
     *
     * @return
     */
    public TextView getTitleTv() {
        // Throws rather than returning null, so a call before a titled template is applied fails
        // at once with a named message.
        if (mTitleTv != null) {
            return mTitleTv;
        } else {
            throw new NullPointerException("BaseActivity getTitleTv==null");
        }
    }

    /**
     * 获取mLeftTv,不用设置GONE和VISIBLE,已经处理过了
     *
     * @return
     */
    public TextView getLeftTv() {
        // Only HEADER_TEMPLATE_TTT sets mLeftTv, so a screen that used only other templates gets
        // the exception.
        if (mLeftTv != null) {
            return mLeftTv;
        } else {
            throw new NullPointerException("BaseActivity getLeftTv==null");
        }
    }

    /**
     * 获取mCenterTv/mTitleTv,不用设置GONE和VISIBLE,已经处理过了
     *
     * @return
     */
    public TextView getCenterTv() {
        // Unlike the neighbouring getters, this one returns null instead of throwing when neither
        // TTT nor GTT was applied.
        return mCenterTv;
    }

    /**
     * 获取getRightTv,不用设置GONE和VISIBLE,已经处理过了
     *
     * @return
     */
    public TextView getRightTv() {
        // NORMAL2, TTT and GTT set mRightTv; NORMAL1 and NO do not.
        if (mRightTv != null) {
            return mRightTv;
        } else {
            throw new NullPointerException("BaseActivity getRightTv==null");
        }
    }

    /**
     * 获取normal2模板中的mNormal2RightTv
     *
     * @return
     */
    public TextView getNormal2RightTv() {
        // Reads the same field as getRightTv but without the null check, so it can return null.
        return mRightTv;
    }

    /**
     * 获取最根的容器
     *
     * @return
     */
    public LinearLayout getRootView() {
        return mRootContainerLl;
    }

    /**
     * 设置Template02的左边View
     *
     * @param view
     */
    public void setNormal2LeftView(View view) {
        // Does nothing unless HEADER_TEMPLATE_NORMAL2 was applied, since only that template
        // creates the slot. The old child is removed first, so the slot always holds the one view
        // passed in; the title and right setters follow the same rule.
        if (mNormal2LeftContainer == null) {
            return;
        }
        mNormal2LeftContainer.removeAllViews();
        mNormal2LeftContainer.addView(view);
    }

    /**
     * 设置Template02的title
     *
     * @param view
     */
    public void setmNormal2TitleView(View view) {
        if (mNormal2TitleContainer == null) {
            return;
        }
        mNormal2TitleContainer.removeAllViews();
        mNormal2TitleContainer.addView(view);
    }

    /**
     * 设置Template02的右边View
     *
     * @param view
     */
    public void setNormal2RightView(View view) {
        if (mNormal2RightContainer == null) {
            return;
        }
        mNormal2RightContainer.removeAllViews();
        mNormal2RightContainer.addView(view);
    }

    /**
     * 设置Template02的左边View可见状态
     *
     * @param visibility
     */
    public void setNormal2LeftVisible(int visibility) {
        // The value goes straight to setVisibility, so it is one of View.VISIBLE, INVISIBLE or
        // GONE. A null container means the call is ignored.
        if (mNormal2LeftContainer != null) {
            mNormal2LeftContainer.setVisibility(visibility);
        }
    }

    /**
     * 设置Template02的titleView可见状态
     *
     * @param visibility
     */
    public void setNormal2TitleVisible(int visibility) {
        if (mNormal2TitleContainer != null) {
            mNormal2TitleContainer.setVisibility(visibility);
        }
    }

    /**
     * 设置Template02的右边View可见状态
     *
     * @param visibility
     */
    public void setNormal2RightVisible(int visibility) {
        if (mNormal2RightContainer != null) {
            mNormal2RightContainer.setVisibility(visibility);
        }
    }

    /**
     * 隐藏返回按钮
     */
    public void hideBackBtn() {
        // INVISIBLE rather than GONE keeps the button's space in the header, so the other header
        // views do not shift.
        if (mBackBtn != null && mBackBtn.getVisibility() == View.VISIBLE) {
            mBackBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取返回按钮
     */
    public ImageButton getBackBtn() {
        return mBackBtn;
    }


    @Override
    public void showNoNetworkUI() {
        // The header is left as it is, so the title and back button stay usable while the error
        // view replaces the content.
        mNetExceptionRl.setVisibility(View.VISIBLE);
        mContentContainerRl.setVisibility(View.GONE);
    }

    @Override
    public void hideNoNetworkUI() {
        mNetExceptionRl.setVisibility(View.GONE);
        mContentContainerRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The id check keeps refresh tied to the error view's button even if this activity is set
        // as the click listener on other views.
        if (view.getId() == R.id.btn_aedu_common_error_view_layout) {
            refresh();
        }
    }


    /**
     * 点击刷新按钮时回调，子类可重写并实现
     */
    protected void refresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null when setContentView was never called, because only
        // clearAndSetContentView assigns it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
