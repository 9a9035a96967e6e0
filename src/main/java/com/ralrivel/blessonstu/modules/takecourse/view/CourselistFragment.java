/*
 * Shows a paged list of course products for one grade, specialty and organization, and appends
 * more items as the user pulls up to load. newInstance puts the three codes into the arguments
 * bundle, and createView reads them back. initView binds the views, wires the tap and load-more
 * listeners and sends the first request. Every request (initial, load-more or refresh) sends the
 * same three codes. The presenter answers through initProductListData, which merges each page into
 * mTempProductEntities. That one list is both what the adapter shows and what the click handler
 * indexes into.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
import com.ralrivel.blessonstu.modules.takecourse.adapter.RecommendedProductsSubjectAdapter;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.modules.takecourse.presenter.CourseListPresenter;
import com.ralrivel.blessonstu.modules.takecourse.presenter.ICourseListPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

public class CourselistFragment extends BaseFragment<ICourseListView, ICourseListPresenter>
        implements ICourseListView {

    /**
     * Bundle keys shared by newInstance and createView; if the two disagree, createView reads back
     * the field's current value, which is null for a new fragment.
     */
    public static final String GRADE_CODE_TAG = "gradeCode";
    public static final String SPECIALTY_CODE_TAG = "specialtyCode";
    public static final String ORGANIZATION_CODE_TAG = "organizationCode";

    /**
     * Set in initView and released in onDestroyView, so initView must have run before the view is
     * destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.swipeToLoadLayout)
    AeduUISwipeToLoadLayout swipeToLoadLayout;
    /**
     * 年级编号
     */
    private String gradeCode;

    /**
     * 专业编号
     */
    private String specialtyCode;

    /**
     * 学校编号
     */
    private String organizationCode;

    @BindView(R.id.swipe_target)
    AeduRecyclerViewHeaderWrapper viewHeaderWrapper;
    /**
     * 列表
     */
    private AeduSwipeRecyclerView recyclerView;
    /**
     * 临时课程列表
     */
    private List<ProductEntity> mTempProductEntities = new ArrayList<>();

    /**
     * CourselistFragment
     *
     * @param gradeCode        年级
     * @param specialtyCode    专业
     * @param organizationCode 组织
     * @return
     */
    public static CourselistFragment newInstance(String gradeCode, String specialtyCode, String organizationCode) {
        // The codes go into the arguments bundle rather than fields so they survive the system
        // recreating the fragment, which restores arguments after calling the no-arg constructor.
        CourselistFragment fragment = new CourselistFragment();
        Bundle bd = new Bundle();
        bd.putString(GRADE_CODE_TAG, gradeCode);
        bd.putString(SPECIALTY_CODE_TAG, specialtyCode);
        bd.putString(ORGANIZATION_CODE_TAG, organizationCode);
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Assumes the fragment was built through newInstance; without arguments getArguments()
        // returns null and this line throws, and a missing key leaves the code null, which is then
        // sent to the presenter as is.
        gradeCode = getArguments().getString(GRADE_CODE_TAG, gradeCode);
        specialtyCode = getArguments().getString(SPECIALTY_CODE_TAG, specialtyCode);
        organizationCode = getArguments().getString(ORGANIZATION_CODE_TAG, organizationCode);
        return inflater.inflate(R.layout.fragment_list_course, null);
    }

    @Override
    protected void initView(View view) {
        // Must run before the lines below, which use swipeToLoadLayout and viewHeaderWrapper.
        unbinder = ButterKnife.bind(this, view);


        // Only pull-up loading is active; the top pull-to-refresh gesture is off.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);

        // The adapter is not attached here but in initProductListData, when the first non-empty
        // page arrives.
        recyclerView = viewHeaderWrapper.getRecyclerView();


        // The position indexes mTempProductEntities directly, which lines up because the adapter
        // is built over that same list; the product id goes to CourseInfoActivity under the key
        // "productId".
        recyclerView.setOnListItemClickListener((item, view1, position) -> {
            Intent intent = new Intent(getAttachedActivity(), CourseInfoActivity.class);
            intent.putExtra("productId", mTempProductEntities.get(position).getProductId());
            startActivity(intent);
        });

        // Load-more repeats the request with the same three codes and no page marker, so
        // initProductListData must tell new items from repeats by product id.
        swipeToLoadLayout.setOnLoadMoreListener(() -> getPresenter().requestProductListDate(this.gradeCode, this.specialtyCode, this.organizationCode));
        getPresenter().requestProductListDate(this.gradeCode, this.specialtyCode, this.organizationCode);
    }

    /**
     * Has three cases. A non-empty result while nothing is held is the first page: it is copied in,
     * a new adapter is built over the held list and the load-more spinner ends. A non-empty result
     * while items are held is a load-more page: incoming entries whose id is already held are
     * dropped, the rest are appended and the adapter is updated. A null or empty result only ends
     * the load-more spinner. Example: held A,B and incoming A,C gives A,B,C.
     */
    @Override
    public void initProductListData(List<ProductEntity> productListData) {
        //如果mTempProductEntity为空 即第一次加载则全部添加
        //如果mTempProductEntity不为空 即加载更多
        //先判断productListData（因为加载更多的情况不是每一次都是性加载出ProductListData，全部已经加载则为空）
        //如果productListData为空或者为null，只结束加载更多
        if (productListData != null && (productListData == null || productListData.size() != 0)) {
            // If the first response was empty nothing is held and no adapter exists, so the next
            // non-empty response still takes this branch.
            if (mTempProductEntities.size() == 0) {
                mTempProductEntities.addAll(productListData);
                recyclerView.setAdapter(new RecommendedProductsSubjectAdapter(getAttachedActivity(), mTempProductEntities));
                swipeToLoadLayout.setLoadingMore(false);
            } else {
                swipeToLoadLayout.setLoadingMore(false);

                // An explicit Iterator lets matching incoming entries be removed during the scan
                // without a ConcurrentModificationException; held product ids must be non-null
                // because equals is called on them.
                for (ProductEntity productEntityA : mTempProductEntities) {
                    Iterator<ProductEntity> productListDataEntityIterator = productListData.iterator();
                    while (productListDataEntityIterator.hasNext()) {
                        ProductEntity productListDataEntity = productListDataEntityIterator.next();
                        if (productEntityA.getProductId().equals(productListDataEntity.getProductId())) {
                            productListDataEntityIterator.remove();
                        }
                    }
                }
                // When every incoming item was a repeat the list is now empty, so nothing is
                // appended, but the adapter is still updated and loading still ends.
                if (productListData.size() != 0) {
                    mTempProductEntities.addAll(productListData);
                }
                ((AeduSwipeAdapter) recyclerView.getAdapter()).update(mTempProductEntities);
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    protected void refresh() {
        // Hides the no-network page and re-requests with the same codes; mTempProductEntities is
        // not cleared, so if data is already held the answer goes through the load-more merge
        // instead of replacing the list.
        super.refresh();
        hideNoNetworkUI();
        getPresenter().requestProductListDate(this.gradeCode, this.specialtyCode, this.organizationCode);
    }

    @Override
    public ICourseListPresenter createPresenter() {
        return new CourseListPresenter(getAttachedActivity(), this);
    }

    @Override
    public ICourseListView createView() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling this twice throws.
        unbinder.unbind();
    }

    /**
     * Called by the presenter on failure; refresh() hides this page again and retries.
     */
    @Override
    public void onNoNet() {
        //显示noNetwork页面
        showNoNetworkUI();
    }

}
