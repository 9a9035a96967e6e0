/*
 * The study center tab of MainActivity. Each time the tab shows, it asks the presenter for the
 * student's products and for the student's live list. initListData fills the product list, or
 * shows the empty layout with its buy-lesson button when there is none; a product row opens
 * CourseLessonActivity. initHeaderView fills the list header with the live sessions; a live row
 * goes through MobileActivityClickHandler like a live activity of a class. The guide mask shows
 * once, the first time the tab is created.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
import com.ralrivel.blessonstu.dict.ActivityGroupTypeEnum;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.studycenter.dialog.StudyCenterMaskDialog;
import com.ralrivel.blessonstu.modules.studycenter.entity.ProductBean;
import com.ralrivel.blessonstu.modules.studycenter.entity.StudentLiveListEntity;
import com.ralrivel.blessonstu.modules.studycenter.presenter.IStudyCenterIndexPresenter;
import com.ralrivel.blessonstu.modules.studycenter.presenter.StudyCenterPresenter;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainActivityEntity;
import com.ralrivel.blessonstu.utils.ImageUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

/**
 * 学习中心首页
 */
public class StudyCenterIndexFragment extends BaseFragment<IStudyCenterIndexView, IStudyCenterIndexPresenter> implements IStudyCenterIndexView {

    /**
     * The mask flag lives in its own preferences file under MASK_SHOWN_KEY. Once it is saved as
     * true, the guide dialog does not show again until those preferences are cleared.
     */
    private static final String PREFERENCE_NAME = "com.ralrivel.blessonstu.studyCenter";
    private static final String MASK_SHOWN_KEY = "com.ralrivel.blessonstu.studyCenterMaskTag";

    @BindView(R.id.rvhw_studycenter_userTopic)
    ListView mUserTopocLv;
    @BindView(R.id.rl_studycenter_noLesson)
    RelativeLayout mNoLessonRl;
    @BindView(R.id.btn_studycenter_toBugLesson)
    Button mToBugLessonBtn;

    /**
     * The header stays in the list; only its live container is filled or hidden.
     */
    private View mHeaderView;
    private LinearLayout mLiveContainerLl;
    private ProductAdapter mAdapter;

    public static StudyCenterIndexFragment newInstance() {
        return new StudyCenterIndexFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with a null root, so no parent's layout parameters are applied to the returned
        // view here.
        return inflater.inflate(R.layout.fragment_study_center_index, null);
    }

    @Override
    protected void initView(View view) {
        setHeaderTemplate(HEADER_TEMPLATE_NORMAL1);
        setTitle("学习中心");
        hideBackBtn();

        mHeaderView = LayoutInflater.from(mInstance).inflate(R.layout.layout_study_center_live_header, null);
        mLiveContainerLl = mHeaderView.findViewById(R.id.ll_studycenter_liveList);
        // Hidden until initHeaderView receives at least one live session.
        mHeaderView.setVisibility(View.GONE);
        // Added before setAdapter, which older platform versions require. isSelectable is false,
        // so the header row itself fires no list click; only its own live rows react.
        mUserTopocLv.addHeaderView(mHeaderView, null, false);
        // The adapter starts with an empty list, so the list stays blank until initListData
        // delivers products.
        mAdapter = new ProductAdapter();
        mUserTopocLv.setAdapter(mAdapter);

        AeduPreferenceUtils preferenceUtils = new AeduPreferenceUtils(mInstance, PREFERENCE_NAME);
        // The flag is saved before the dialog shows, so the mask appears only on the first
        // creation even if the dialog is dismissed at once or the process dies.
        if (!preferenceUtils.getBoolean(MASK_SHOWN_KEY, false)) {
            preferenceUtils.save(MASK_SHOWN_KEY, true);
            new StudyCenterMaskDialog(mInstance).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab is reloaded on every return, so a course bought or a live started meanwhile shows.
        loadData();
    }

    @Override
    protected void refresh() {
        // A refresh from the base class runs the same two requests as onResume.
        loadData();
    }

    /**
     * Shows the shared loading dialog, then starts both requests. Their results come back through
     * initListData and initHeaderView, and each of those works on its own, so neither depends on
     * the other arriving first.
     */
    private void loadData() {
        BLessonStuLoadingDialog.show(mInstance);
        getPresenter().productList();
        getPresenter().studentLiveList();
    }

    /**
     * 去选课：切到选课标签页
     */
    public void toBugLesson() {
        Activity activity = getAttachedActivity();
        // getAttachedActivity can be anything but MainActivity, including null; instanceof is then
        // false and the call does nothing.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setSelectedTab(1);
        }
    }

    @Override
    public void initListData(List<ProductBean> productBeanList) {
        // Drops a reply that arrives while the bound list is null, before binding or after the
        // binding is cleared.
        if (mUserTopocLv == null) {
            return;
        }
        // A null reply counts as empty, so the adapter never receives null. For example, zero
        // products show the empty layout and hide the list, while one or more products do the
        // reverse.
        List<ProductBean> list = productBeanList == null ? new ArrayList<>() : productBeanList;
        mAdapter.notify(list);
        // With no product the empty layout and its buy-lesson button replace the list.
        mNoLessonRl.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mUserTopocLv.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initHeaderView(List<StudentLiveListEntity> studentLiveListEntityList) {
        // mLiveContainerLl is set only in initView, so a reply that comes before it is ignored.
        if (mLiveContainerLl == null) {
            return;
        }
        // Old rows are removed first, so the reload on every onResume never stacks duplicate live
        // rows.
        mLiveContainerLl.removeAllViews();
        // With no sessions the whole header is hidden, but it stays attached to the list.
        if (studentLiveListEntityList == null || studentLiveListEntityList.isEmpty()) {
            mHeaderView.setVisibility(View.GONE);
            return;
        }
        mHeaderView.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(mInstance);
        // For each session, the time text is the week label plus a space, then the time label, and
        // a missing part is left out. A week label with no time label gives that label followed by
        // a space. For the state text, isStarting is checked before isEnding, and when neither
        // flag is set the state reads 未开始.
        for (final StudentLiveListEntity entity : studentLiveListEntityList) {
            // Inflated against the container with attachToRoot false, so its layout params suit
            // the LinearLayout; the row is added at the end of the loop.
            View item = inflater.inflate(R.layout.item_study_center_live, mLiveContainerLl, false);
            ((TextView) item.findViewById(R.id.tv_itemLive_name)).setText(entity.getName());
            ((TextView) item.findViewById(R.id.tv_itemLive_time)).setText(
                    (entity.getWeekLabel() == null ? "" : entity.getWeekLabel() + " ")
                            + (entity.getTimeLabel() == null ? "" : entity.getTimeLabel()));
            ((TextView) item.findViewById(R.id.tv_itemLive_teacher)).setText(entity.getTeacherNickName());
            ((TextView) item.findViewById(R.id.tv_itemLive_state)).setText(
                    entity.isStarting() ? "直播中" : entity.isEnding() ? "已结束" : "未开始");
            ImageUtil.loadWithDefaultDrawable((ImageView) item.findViewById(R.id.civ_itemLive_teacher), entity.getTeacherImage());
            // entity is final, so each row's listener keeps its own session. A click converts the
            // session to a class activity and leaves the decision of what opens to
            // MobileActivityClickHandler.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobileActivityClickHandler.handleClick(mInstance, toLiveActivity(entity));
                }
            });
            mLiveContainerLl.addView(item);
        }
    }

    /**
     * A live session as a class activity of the live group: a session not started yet is neither
     * published nor finished, so the handler only tells when it opens.
     */
    private UserTrainActivityEntity toLiveActivity(StudentLiveListEntity entity) {
        // published and finished come from two separate flags. For example, isUnStarting false
        // with isEnding true gives published true and finished true, while isUnStarting false with
        // isEnding false gives published true and finished false.
        UserTrainActivityEntity activity = new UserTrainActivityEntity();
        activity.setActivityId(entity.getId());
        activity.setActivityName(entity.getName());
        activity.setTrainId(entity.getTrainId());
        activity.setStartTime(entity.getStartTime());
        activity.setGroupType(ActivityGroupTypeEnum.Live.getValue());
        activity.setPublished(!entity.isUnStarting());
        activity.setFinished(entity.isEnding());
        return activity;
    }

    private void itemClick(ProductBean productBean) {
        // An isShow of 2 only shows a toast; any other value opens the lesson page.
        if (productBean.getIsShow() == 2) {
            ToastUtil.show("暂时无法查看，先去看看其他课程吧");
            return;
        }
        Intent intent = new Intent(mInstance, CourseLessonActivity.class);
        // The whole ProductBean goes in under the key productBean. putExtra accepts it only
        // because ProductBean is Serializable or Parcelable.
        intent.putExtra("productBean", productBean);
        startActivity(intent);
    }

    @Override
    public IStudyCenterIndexPresenter createPresenter() {
        // The hosting activity at creation time serves as the presenter's context.
        return new StudyCenterPresenter(getActivity(), this);
    }

    @Override
    public IStudyCenterIndexView createView() {
        return this;
    }

    /**
     * One row per product: its name and its specialty.
     */
    private class ProductAdapter extends BaseAdapter {

        private List<ProductBean> list = new ArrayList<>();

        /**
         * Keeps the given list itself, not a copy, then redraws. initListData never passes null
         * here, so getCount can call size without a check.
         */
        public void notify(List<ProductBean> data) {
            list = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public ProductBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they do not follow a product across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: only a missing convertView is inflated, and every bind resets the
            // texts and the listener, so no earlier product's data stays on a reused row.
            if (convertView == null) {
                convertView = LayoutInflater.from(mInstance).inflate(R.layout.item_study_center_product, parent, false);
            }
            final ProductBean productBean = getItem(position);
            TextView nameTv = convertView.findViewById(R.id.tv_itemProduct_name);
            nameTv.getPaint().setFakeBoldText(true);
            nameTv.setText(productBean.getProductName());
            ((TextView) convertView.findViewById(R.id.tv_itemProduct_specialty)).setText(productBean.getSpecialtyName());
            // A new listener on each bind captures this position's product; itemClick then applies
            // the isShow check.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick(productBean);
                }
            });
            return convertView;
        }
    }
}
