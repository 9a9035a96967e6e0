/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. Every load shows a
 * loading dialog and asks the presenter for data, and the presenter answers through
 * onRefreshFillData, onLoadMoreFillData or requestDataFail. A single dataList is shared with the
 * adapter, which is created on the first non-empty result and is later only notified of changes.
 * Refresh replaces the list contents, while load-more appends to them.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.clazz.adapter.SystemNewsAdapter;
import com.ralrivel.blessonstu.modules.clazz.presenter.ClazzSystemDetailPresenter;
import com.ralrivel.blessonstu.modules.clazz.presenter.IClazzSystemDetailPresenter;
import com.ralrivel.blessonstu.modules.clazz.vo.SystemMessageVO;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduOnLoadMoreListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

/**
 * 系统消息
 */
public class ClazzSystemDetailActivity extends BaseActivity<IClazzSystemDetailView, IClazzSystemDetailPresenter>
        implements IClazzSystemDetailView {
    @BindView(R.id.swipe_target)
    AeduRecyclerViewHeaderWrapper viewHeaderWrapper;
    @BindView(R.id.swipeToLoadLayout_system_news)
    AeduUISwipeToLoadLayout swipeToLoadLayout;
    /**
     * This field is not bound; initview takes it from viewHeaderWrapper, so it stays null until
     * onCreate has run.
     */
    private AeduSwipeRecyclerView mRecyclerView;
    @BindView(R.id.activity_clazz_system_nodata_rl)
    RelativeLayout mRlNoData;
    @BindView(R.id.activity_clazz_system_have_data_rl)
    RelativeLayout mRlHaveData;

    /**
     * Incremented when a load-more response arrives, and each load-more request asks for the page
     * after it, so the first load-more asks for page 1; a non-empty refresh resets it.
     */
    private int pageNo = 0;
    /**
     * Taken from the pager of the last load-more response and sent back with the next load-more
     * request; it is 0 until a response carries a pager.
     */
    private int totalCount = 0;
    /**
     * The adapter holds this same instance, so the list is always changed in place and never
     * reassigned.
     */
    private ArrayList<SystemMessageVO.SystemnNews> dataList = new ArrayList<SystemMessageVO.SystemnNews>();

    @Override
    protected IClazzSystemDetailPresenter createPresenter() {
        return new ClazzSystemDetailPresenter(this, this);
    }

    @Override
    protected IClazzSystemDetailView createView() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initview, which reads the bound swipe layout and header
        // wrapper.
        setContentView(R.layout.activity_clazz_system_detail);
        setHeaderTemplate(1);
        setTitle("系统消息");
        initview();
        initData();
    }

    private void initview() {
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        mRecyclerView = viewHeaderWrapper.getRecyclerView();
        swipeToLoadLayout.setOnLoadMoreListener(new AeduOnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                BLessonStuLoadingDialog.show(ClazzSystemDetailActivity.this);
                // Example: after one answered load-more, pageNo is 1 and the next request is
                // getSystemMessageLoadMore(2, totalCount).
                getPresenter().getSystemMessageLoadMore(pageNo + 1, totalCount);
                LogUtils.d("ClazzSystemDetailActivity加载" + (pageNo + 1));
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new AeduUIOnRefreshListener() {
            @Override
            public void onRefresh() {
                BLessonStuLoadingDialog.show(ClazzSystemDetailActivity.this);
                getPresenter().getSystemMessageRefresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page tracking are paired here with the onPause calls and keyed by the
        // simple class name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(ClazzSystemDetailActivity.class.getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(ClazzSystemDetailActivity.class.getSimpleName());
    }

    private void initData() {
        // The first load uses the refresh path, so its result arrives in onRefreshFillData.
        BLessonStuLoadingDialog.show(this);
        getPresenter().getSystemMessageRefresh();
    }

    @Override
    public void onRefreshFillData(SystemMessageVO systemMessageVO) {
        BLessonStuLoadingDialog.dismiss();
        List<SystemMessageVO.SystemnNews> list = systemMessageVO.getList();
        if (list != null && !list.isEmpty()) {
            pageNo = 0;
            mRlHaveData.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
            // The adapter is created lazily on the first non-empty result; after that the existing
            // adapter, which holds dataList, is only notified.
            if (dataList.size() == 0) {
                dataList.addAll(list);
                SystemNewsAdapter adapter = new SystemNewsAdapter(this, dataList);
                mRecyclerView.setAdapter(adapter);
            } else {
                // Refresh replaces everything: 30 items shown plus a refresh that returns 10
                // leaves exactly those 10.
                dataList.clear();
                dataList.addAll(list);
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            // An empty refresh keeps any items already shown, and the no-data panel appears only
            // when nothing was ever loaded.
            if (dataList.size() == 0) {
                mRlHaveData.setVisibility(View.GONE);
                mRlNoData.setVisibility(View.VISIBLE);
            }
        }

        // Both indicators are stopped whichever gesture started the request.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreFillData(SystemMessageVO systemMessageVO) {
        BLessonStuLoadingDialog.dismiss();
        pageNo++;
        // If the response has no pager, the previous totalCount is kept.
        if (systemMessageVO.getPager() != null) {
            totalCount = systemMessageVO.getPager().getTotalCount();
        }
        List<SystemMessageVO.SystemnNews> list = systemMessageVO.getList();
        if (list != null && !list.isEmpty()) {
            mRlNoData.setVisibility(View.GONE);
            mRlHaveData.setVisibility(View.VISIBLE);
            if (dataList.size() == 0) {
                dataList.addAll(list);
                SystemNewsAdapter adapter = new SystemNewsAdapter(this, dataList);
                mRecyclerView.setAdapter(adapter);
            } else {
                // Load-more appends, so 10 items plus a page of 10 gives 20 in the same adapter.
                dataList.addAll(list);
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            if (dataList.size() == 0) {
                mRlHaveData.setVisibility(View.GONE);
                mRlNoData.setVisibility(View.VISIBLE);
            }
        }


        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void requestDataFail(String msg) {
        BLessonStuLoadingDialog.dismiss();
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
        ToastUtil.show(msg);
    }

}
