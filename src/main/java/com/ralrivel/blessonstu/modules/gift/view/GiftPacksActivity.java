/*
 * Shows the gift pack list in a swipe layout that supports pull-to-refresh and load-more. Pages
 * are requested through the presenter and arrive in getGiftListSucc. Paging state lives in
 * mTempPager, which starts at page 0 with size 10 and is overwritten from each response's pager,
 * so every request asks for the page after the last one received. Items accumulate in myGiftlist,
 * which the adapter shares, so the list is changed in place and then notified. Clicks open
 * consulting, the dialer or trial courses.
 */
package com.ralrivel.blessonstu.modules.gift.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.consult.view.ConsultActivity;
import com.ralrivel.blessonstu.modules.gift.adapter.GiftPacksListAdapter;
import com.ralrivel.blessonstu.modules.gift.entity.GiftListEntity;
import com.ralrivel.blessonstu.modules.gift.presenter.GiftPacksPresenter;
import com.ralrivel.blessonstu.modules.gift.presenter.IGiftPacksPresenter;
import com.ralrivel.blessonstu.modules.pay.entity.PagerControlEntity;
import com.ralrivel.blessonstu.modules.takecourse.view.TrailCoursesActivity;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduOnLoadMoreListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

/**
 * 新人礼包
 */
public class GiftPacksActivity extends BaseActivity<IGiftPacksView, IGiftPacksPresenter> implements IGiftPacksView {
    /**
     * Created on the first non-empty page and kept afterwards, since it holds the same myGiftlist
     * instance that later pages are appended to.
     */
    GiftPacksListAdapter adapter;
    @BindView(R.id.ll_gift_moreLessons)
    LinearLayout mMoreLessonsLl;
    @BindView(R.id.ll_gift_phoneNum)
    LinearLayout mPhoneNumLl;
    @BindView(R.id.swipe_target)
    AeduRecyclerViewHeaderWrapper mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    AeduUISwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.rl_gift_nodataParent)
    RelativeLayout mNodataParentRl;
    @BindView(R.id.tv_use_count)
    TextView mCountTv;
    @BindView(R.id.ll_gift_bottomParent)
    LinearLayout bottomLl;

    private AeduSwipeRecyclerView mGiftRv;
    /**
     * Items accumulated across pages. It is cleared on refresh but never replaced, so the
     * adapter's reference stays valid.
     */
    private List<GiftListEntity.ListBean> myGiftlist;
    /**
     * Paging cursor: pageNo is the last page received, and requests always send pageNo plus one,
     * so the initial 0 asks for page 1.
     */
    private PagerControlEntity mTempPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_packs);
        ButterKnife.bind(this);
        setHeaderTemplate(1);
        setTitle("新人礼包");
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mGiftRv = mSwipeTarget.getRecyclerView();
        myGiftlist = new ArrayList<>();
        // One map is shared by both listeners. Each listener fills all three keys before use, so
        // stale values are always overwritten.
        final Map<String, String> map = new HashMap<>();
        mTempPager = new PagerControlEntity();
        mTempPager.setPageNo(0);
        mTempPager.setPageSize(10);
        mTempPager.setTotalCount(0);

        mSwipeToLoadLayout.setOnLoadMoreListener(new AeduOnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                map.put("pageNo", String.valueOf(mTempPager.getPageNo()+1));
                map.put("totalCount", String.valueOf(mTempPager.getTotalCount()));
                map.put("pageSize", String.valueOf(mTempPager.getPageSize()));
                // Stops before asking past the end. With pageNo 3 and totalPages 3 the next page
                // would be 4, so a toast is shown and the load-more spinner is stopped instead of
                // sending a request.
                if (mTempPager.getPageNo()+1 > mTempPager.getTotalPages()) {
                    ToastUtil.show("没有更多数据啦");
                    mSwipeToLoadLayout.setLoadingMore(false);
                } else {
                    getPresenter().requestGiftList(map);
                }
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new AeduUIOnRefreshListener() {
            @Override
            public void onRefresh() {
                // 执行刷新逻辑
                mTempPager.setPageNo(0);
                mTempPager.setPageSize(10);
                mTempPager.setTotalCount(0);
                map.put("pageNo", String.valueOf(mTempPager.getPageNo()+1));
                map.put("totalCount", String.valueOf(mTempPager.getTotalCount()));
                map.put("pageSize", String.valueOf(mTempPager.getPageSize()));
                // Clearing the list here makes the next response take the first-page branch in
                // getGiftListSucc, which replaces the items rather than merging them.
                myGiftlist.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                getPresenter().requestGiftList(map);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start after onCreate, and asks
        // for the page after the current pageNo. Items already shown are filtered out by id when
        // the response arrives.
        final Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(mTempPager.getPageNo()+1));
        map.put("totalCount", String.valueOf(mTempPager.getTotalCount()));
        map.put("pageSize", String.valueOf(mTempPager.getPageSize()));
        // The loading dialog shown here is dismissed in requestFinish.
        BLessonStuLoadingDialog.show(this);
        getPresenter().requestGiftList(map);
    }

    @Override
    protected IGiftPacksPresenter createPresenter() {
        return new GiftPacksPresenter(this, this);
    }

    @Override
    protected IGiftPacksView createView() {
        return this;
    }

    @OnClick({R.id.ll_gift_moreLessons, R.id.ll_gift_phoneNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gift_moreLessons:
                Intent intent=new Intent(this, ConsultActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_gift_phoneNum:
                // If no app can handle the dial intent, startActivity throws and the user is told
                // to call from a phone instead.
                try {
                    Intent intentDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                    intentDial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentDial);
                } catch (Exception r) {
                    ToastUtil.show("请在手机端拨打咨询");
                }
                break;
        }
    }

    @Override
    public void getGiftListSucc(GiftListEntity giftListEntity) {
        // A zero invite count hides the bottom bar; nothing in this class makes it visible again.
        if(giftListEntity.getInviteCount()==0){
            bottomLl.setVisibility(View.GONE);
        }
        // The count is wrapped in a big tag and rendered through Html.fromHtml so the number
        // appears larger than the surrounding text.
        mCountTv.setText(Html.fromHtml(String.format("还有<big>%d</big>次预约机会", giftListEntity.getInviteCount())));
        mSwipeToLoadLayout.setRefreshing(false);
        // A missing or empty list has two meanings. If nothing has been loaded yet, there are no
        // gifts and the no-data view replaces the list. Otherwise paging has ended and only the
        // load-more spinner is stopped. Pager state is left untouched in both cases.
        if (giftListEntity.getList() == null || giftListEntity.getList() != null && giftListEntity.getList().size() == 0) {
            if (myGiftlist.size() == 0) {
                mSwipeToLoadLayout.setVisibility(View.GONE);
                mNodataParentRl.setVisibility(View.VISIBLE);
            } else mSwipeToLoadLayout.setLoadingMore(false);
            return;
        }
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        mNodataParentRl.setVisibility(View.GONE);
        // Pager values come from the response, so the next request asks for the server's pageNo
        // plus one and the end check uses the server's totalPages.
        mTempPager.setTotalCount(giftListEntity.getPager().getTotalCount());
        mTempPager.setPageNo(giftListEntity.getPager().getPageNo());
        mTempPager.setTotalPages(giftListEntity.getPager().getTotalPages());
        // An empty local list means a first load or a refresh. The page is taken as is, and the
        // adapter is either created once or notified.
        if (myGiftlist.size() == 0) {
            myGiftlist.addAll(giftListEntity.getList());
            if (adapter == null) {
                adapter = new GiftPacksListAdapter(GiftPacksActivity.this, myGiftlist);
                mGiftRv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
            // 去掉已在列表中的条目
            for (GiftListEntity.ListBean shownGift : myGiftlist) {
                Iterator<GiftListEntity.ListBean> iterator = giftListEntity.getList().iterator();
                while (iterator.hasNext()) {
                    GiftListEntity.ListBean newGift = iterator.next();
                    if (shownGift.getId().equals(newGift.getId())) {
                        iterator.remove();
                    }
                }
            }
            if (giftListEntity.getList().size() != 0) {
                myGiftlist.addAll(giftListEntity.getList());
            }
        }
        // adapter is always set by this point, because a non-empty local list means an earlier
        // first-page pass already created it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestFinish() {
        // Called when a request completes, closing the dialog opened in onResume and stopping
        // the refresh and load-more spinners.
        BLessonStuLoadingDialog.dismiss();
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @OnClick(R.id.tv_use_count)
    public void onUseCountClicked() {
        // Reads grade and organization from the logged-in student and substitutes fixed defaults
        // for empty values, so the trial course screen always receives all three extras.
        String gradeName = BLessonContext.getInstance().getLoginInfo().getStudent().getGradeName();
        gradeName = TextUtils.isEmpty(gradeName) ? "小学" : gradeName;
        String gradeCode = BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode();
        gradeCode = TextUtils.isEmpty(gradeCode) ? "01" : gradeCode;
        String organizationCode = BLessonContext.getInstance().getLoginInfo().getStudent().getOrganizationCode();
        organizationCode = TextUtils.isEmpty(organizationCode) ? "001" : organizationCode;
        Intent toTrialCourses = new Intent(this, TrailCoursesActivity.class);
        toTrialCourses.putExtra("trailcourse_organization_code", organizationCode);
        toTrialCourses.putExtra("trailcourse_gradecode", gradeCode);
        toTrialCourses.putExtra("trailcourse_gradename", gradeName);
        startActivity(toTrialCourses);
    }
}
