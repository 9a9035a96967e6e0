/*
 * Switches between a list of related courses and a no-data text, using the CourseRelationVo held
 * in a field. onRefreshUi stops early while the list view is null, which makes it a no-op before
 * initView and after onDestroyView. initView calls it as soon as the views exist. setRelationVo
 * returns the fragment so construction and data can be chained.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
import com.ralrivel.blessonstu.modules.takecourse.adapter.CourseRelationAdatper;
import com.ralrivel.blessonstu.modules.takecourse.presenter.CourseRelationPresenter;
import com.ralrivel.blessonstu.modules.takecourse.presenter.ICourseRelationPresenter;
import com.ralrivel.blessonstu.modules.takecourse.vo.CourseRelationVo;

/**
 * 课程详情--相关课程. CourseInfoActivity hands in the related courses it loaded through
 * setRelationVo and then calls onRefreshUi; data that arrives before the view exists is shown
 * once initView runs.
 */
public class CourseRelationFragment extends BaseFragment<ICourseRelationView, ICourseRelationPresenter> implements ICourseRelationView {

    private RecyclerView mRelationRcv;
    private TextView mNoDataTv;
    /**
     * Kept across view recreation, because onDestroyView clears only the view references, so a
     * rebuilt view shows the same data again.
     */
    private CourseRelationVo mRelationVo;

    public CourseRelationFragment setRelationVo(CourseRelationVo relationVo) {
        this.mRelationVo = relationVo;
        return this;
    }

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied during inflation.
        return inflater.inflate(R.layout.fragment_course_relation, null);
    }

    @Override
    protected void initView(View view) {
        mRelationRcv = view.findViewById(R.id.rcv_course_relation);
        mNoDataTv = view.findViewById(R.id.tv_course_relation_no_data);
        // The layout manager is set once per view here, so onRefreshUi only swaps adapters.
        mRelationRcv.setLayoutManager(new LinearLayoutManager(getAttachedActivity()));
        onRefreshUi();
    }

    /**
     * 刷新相关课程列表: an empty or missing list shows the no-data text instead.
     */
    public void onRefreshUi() {
        // The list view is null before initView and after onDestroyView. Data set then is shown by
        // the next initView.
        if (mRelationRcv == null) {
            return;
        }
        // A null VO, a null list and an empty list all take this branch.
        if (mRelationVo == null || mRelationVo.getList() == null || mRelationVo.getList().isEmpty()) {
            mRelationRcv.setVisibility(View.GONE);
            mNoDataTv.setVisibility(View.VISIBLE);
            return;
        }
        mNoDataTv.setVisibility(View.GONE);
        mRelationRcv.setVisibility(View.VISIBLE);
        // A new adapter is built on each call, so every refresh rebuilds the rows from the VO's
        // current list.
        mRelationRcv.setAdapter(new CourseRelationAdatper(getAttachedActivity(), mRelationVo.getList()));
    }

    @Override
    public ICourseRelationPresenter createPresenter() {
        return new CourseRelationPresenter(getAttachedActivity(), this);
    }

    @Override
    public ICourseRelationView createView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so later onRefreshUi calls do nothing while there is no view, and the fragment
        // holds no destroyed views.
        mRelationRcv = null;
        mNoDataTv = null;
    }
}
