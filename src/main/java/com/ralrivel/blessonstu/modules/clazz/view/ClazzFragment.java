/*
 * Shows a list of advertisement images, and each tap opens a screen chosen by that item's action
 * code. On every resume the fragment shows a loading dialog and asks the presenter for the
 * third-party program list. initData receives a list and builds the JingListAdapter and click
 * listener once, then only pushes new data into it. A tap reads the item from mDataList and the
 * student's grade and organization from the login context, then starts an activity or sends a
 * third-party detail request whose URL is handled by programDetail. The event bus is registered in
 * createView and unregistered in onDestroy.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
import com.ralrivel.blessonstu.base.SimpleWebActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.presenter.ClazzPresenter;
import com.ralrivel.blessonstu.modules.clazz.presenter.IQuestionPresenter;
import com.ralrivel.blessonstu.modules.coupon.view.CouPonDetailsActivity;
import com.ralrivel.blessonstu.modules.coupon.view.CouPonListActivity;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementActionEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.LuckDrawActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.PreviewWebActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.SubjectAndPublicCourseActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.TrailCoursesActivity;
import com.ralrivel.blessonstu.modules.takecourse.vo.CheckUserCouponVO;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.ralrivel.blessonstu.utils.ImageUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.utils.ViewUtils;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.blessonstu.widget.UnreadTextView;
import com.ralrivel.http.ApiServiceManager;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.constraint.AeduOnItemClickListener;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The fragment implements IClazzView itself, so createPresenter passes it into ClazzPresenter and
 * createView() returns it.
 */
public class ClazzFragment extends BaseFragment<IClazzView, IQuestionPresenter> implements IClazzView {


    @BindView(R.id.tv_main_news_unread_num)
    UnreadTextView mSystemUNreadNum;
    @BindView(R.id.civ_main_clazz_system_item_avtar)
    CircleImageView clazzConverstaionItemAvtarCiv;
    @BindView(R.id.tv_main_clazz_news_msg)
    TextView mSystemcontent;
    @BindView(R.id.tv_main_clazz_news_time)
    TextView mSystemTimer;
    @BindView(R.id.rl_main_clazz_news_container)
    LinearLayout mLlSystemContent;

    @BindView(R.id.ll_main_clazz_data_container)
    LinearLayout mLlDataContainer;

    @BindView(R.id.rl_main_clazz_nodata_container)
    RelativeLayout mRlNoDataContainer;
    @BindView(R.id.tv_clazz_title)
    TextView mTitleTv;
    @BindView(R.id.btn_clazz_go_login)
    Button mBtnGoLogin;
    @BindView(R.id.rcv_main_clazz_conversation_list)
    RecyclerView mClazzConversationList;
    @BindView(R.id.rl_clazz_notice)
    RelativeLayout mNoticeRl;
    @BindView(R.id.view_line1)
    View mLine1View;
    @BindView(R.id.view_line2)
    View mLine2View;
    @BindView(R.id.tv_main_clazz_list_title)
    TextView clazzListTitleTv;
    Unbinder unbinder;
    private JingListAdapter mAdapter;
    /**
     * Holds the latest list given to initData. The click listener indexes into it by adapter
     * position, so it must stay in step with the adapter's data.
     */
    private List<AdvertisementEntity> mDataList;


    /**
     * Request code used when the inviteTrainList action starts TrailCoursesActivity for a result.
     */
    public static final int TRAIL_COURSE_REQUEST_CODE = 0x1001;
    public static final int TRAIL_COURSE_RESULT_CODE = 0x1002;

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Registration here pairs with unregisterEventBus in onDestroy, so it spans the fragment's
        // lifetime rather than only its view's.
        registerEventBus();
        return inflater.inflate(R.layout.fragment_clazz, null);

    }

    @Override
    protected void initView(View view) {
        mClazzConversationList.setLayoutManager(new LinearLayoutManager(getAttachedActivity()));
        mTitleTv.getPaint().setFakeBoldText(true);

        // The title depends on the logged-in user's isWhaleplay flag, and with no login info the
        // second title is used.
        if (BLessonContext.getInstance().getLoginInfo() != null && BLessonContext.getInstance().getLoginInfo().isWhaleplay()) {
            mTitleTv.setText("AI精准练");
        } else {
            mTitleTv.setText("发现");
        }

    }

    @Override
    public IQuestionPresenter createPresenter() {
        return new ClazzPresenter(getAttachedActivity(), this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, and the two names must match
        // for the page to be tracked.
        MobclickAgent.onPageStart("ClazzFragment");
        // The loading dialog is shown before the list request. On every resume the data container
        // is made visible and the no-data view hidden, whatever the request later returns.
        BLessonStuLoadingDialog.show(getAttachedActivity());
        getPresenter().thirdProgramList();
        mLlDataContainer.setVisibility(View.VISIBLE);
        mRlNoDataContainer.setVisibility(View.GONE);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ClazzFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.rl_main_clazz_news_container, R.id.btn_clazz_go_login})
    public void onViewClicked(View view) {
        // Only a tap on the news container leads anywhere: it opens the system-message detail
        // screen.
        switch (view.getId()) {

            case R.id.btn_clazz_go_login:
                break;
            case R.id.rl_main_clazz_news_container:
                startActivity(new Intent(getActivity(), ClazzSystemDetailActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void initData(final List<AdvertisementEntity> list) {
        // Stored before the adapter check, so both the first call and later refreshes point the
        // listener at the new list.
        mDataList = list;
        // The adapter and its listener are built only on the first call. Later calls reuse the
        // attached adapter and pass the new list to update().
        if (mClazzConversationList.getAdapter() == null) {
            mAdapter = new JingListAdapter(getAttachedActivity(), list);
            mAdapter.setOnListItemClickListener(new AeduOnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View itemView, int position) {
                    // The list is disabled while a tap is handled and enabled again at the end.
                    // Because the coupon check is asynchronous, the list is re-enabled before its
                    // response arrives.
                    mClazzConversationList.setEnabled(false);
                    // Reads from the list most recently passed to initData().
                    AdvertisementEntity item = mDataList.get(position);
                    // These three values are read on every tap, whichever branch runs, so a
                    // logged-in student is required even for items that only open a URL.
                    String gradeCode = BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode();
                    String gradeName = BLessonContext.getInstance().getLoginInfo().getStudent().getGradeName();
                    String organizationCode = BLessonContext.getInstance().getLoginInfo().getStudent().getOrganizationCode();
                    final Intent intent = new Intent();
                    // Branches are tried in order. An item with neither action code nor URL does
                    // nothing, and a URL without an action code opens a web preview. Otherwise the
                    // action code is compared exactly, and an unrecognised code starts nothing.
                    if (TextUtils.isEmpty(item.getActionCode()) && TextUtils.isEmpty(item.getUrl())) {
                        // nothing to open for this item
                    } else if (TextUtils.isEmpty(item.getActionCode()) && !TextUtils.isEmpty(item.getUrl())) {
                        intent.setClass(getAttachedActivity(), PreviewWebActivity.class);
                        intent.putExtra("KEY_URL", item.getUrl());
                        intent.putExtra("Title", "专题活动");
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(item.getActionCode()) && item.getActionCode().equals("productDetail")) {
                        // paramJson is parsed into AdvertisementActionEntity only to read the
                        // product id handed to CourseInfoActivity.
                        AdvertisementActionEntity entity = GsonUtil.fromJson(item.getParamJson(), AdvertisementActionEntity.class);
                        intent.setClass(getAttachedActivity(), CourseInfoActivity.class);
                        intent.putExtra("productId", entity.getProductId());
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(item.getActionCode()) && item.getActionCode().equals("inviteTrainList")) {
                        intent.setClass(getAttachedActivity(), TrailCoursesActivity.class);
                        intent.putExtra("trailcourse_organization_code", organizationCode);
                        intent.putExtra("trailcourse_gradecode", gradeCode);
                        intent.putExtra("trailcourse_gradename", gradeName);
                        // This is the only branch started for a result, using
                        // TRAIL_COURSE_REQUEST_CODE.
                        startActivityForResult(intent, ClazzFragment.TRAIL_COURSE_REQUEST_CODE);
                    } else if (!TextUtils.isEmpty(item.getActionCode()) && item.getActionCode().equals("trialList")) {
                        // Four list actions and productGroupDetail share
                        // SubjectAndPublicCourseActivity and differ only by coursetype: publicList
                        // 0, subjectList 1, trialList 2, productGroupDetail 3, excellentList 4.
                        // For example, a trialList tap sends coursetype 2 with the student's grade
                        // name, grade code and organization.
                        intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
                        intent.putExtra("gradaName", gradeName);
                        intent.putExtra("gradeCode", gradeCode);
                        intent.putExtra("organizationCode", organizationCode);
                        intent.putExtra("coursetype", 2);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(item.getActionCode()) && item.getActionCode().equals("excellentList")) {
                        intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
                        intent.putExtra("gradaName", gradeName);
                        intent.putExtra("gradeCode", gradeCode);
                        intent.putExtra("organizationCode", organizationCode);
                        intent.putExtra("coursetype", 4);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(item.getActionCode()) && item.getActionCode().equals("publicList")) {
                        intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
                        intent.putExtra("gradaName", gradeName);
                        intent.putExtra("gradeCode", gradeCode);
                        intent.putExtra("organizationCode", organizationCode);
                        intent.putExtra("coursetype", 0);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(item.getActionCode()) && item.getActionCode().equals("subjectList")) {
                        intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
                        intent.putExtra("gradaName", gradeName);
                        intent.putExtra("gradeCode", gradeCode);
                        intent.putExtra("organizationCode", organizationCode);
                        intent.putExtra("coursetype", 1);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(item.getActionCode()) && item.getActionCode().equals("productGroupDetail")) {
                        intent.setClass(getAttachedActivity(), SubjectAndPublicCourseActivity.class);
                        intent.putExtra("gradaName", gradeName);
                        intent.putExtra("gradeCode", gradeCode);
                        intent.putExtra("organizationCode", organizationCode);
                        intent.putExtra("coursetype", 3);
                        String paramJson = item.getParamJson();
                        // Both stay null when a key is absent or paramJson fails to parse, and the
                        // activity still starts with null title and group id extras.
                        String productGroupId = null;
                        String productGroupName = null;
                        try {
                            JSONObject jsonObject = new JSONObject(paramJson);
                            if (jsonObject.has("productGroupId")) {
                                productGroupId = jsonObject.getString("productGroupId");
                            }
                            if (jsonObject.has("productGroupName")) {
                                productGroupName = jsonObject.getString("productGroupName");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("groupedProductTitle", productGroupName);
                        intent.putExtra("productGroupId", productGroupId);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(item.getActionCode()) && item.getActionCode().equals("excellentSubjectList")) {
                        String paramJson = item.getParamJson();
                        try {
                            JSONObject jsonObject = new JSONObject(paramJson);
                            String specialtyCode = null;
                            if (jsonObject.has("specialtyCode")) {
                                specialtyCode = jsonObject.getString("specialtyCode");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (!TextUtils.isEmpty(item.getActionCode()) && item.getActionCode().equals("AppPrize")) {
                        // LuckDrawActivity receives the item's url together with the student's
                        // grade and organization.
                        intent.setClass(getAttachedActivity(), LuckDrawActivity.class);
                        intent.putExtra("url", item.getUrl());
                        intent.putExtra("gradeName", gradeName);
                        intent.putExtra("gradeCode", gradeCode);
                        intent.putExtra("organizationCode", organizationCode);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(item.getActionCode()) && item.getActionCode().equals("goThirdPart")) {
                        // No activity starts here. A loading dialog is shown and the item's
                        // advertisement id is sent as thirdProgId to the presenter's detail
                        // request.
                        BLessonStuLoadingDialog.show(getContext());
                        Map map = new HashMap();
                        map.put("thirdProgId", item.getAdvertisementId());
                        getPresenter().thirdProgramDetail(map);
                    } else if (!TextUtils.isEmpty(item.getActionCode()) && item.getActionCode().equals("CouponDetail")) {
                        // The couponId is read from paramJson through AdvertisementActionEntity.
                        AdvertisementActionEntity entity = GsonUtil.fromJson(item.getParamJson(), AdvertisementActionEntity.class);
                        String couponId = entity.getCouponId();
                        // With no coupon id nothing opens; the list is re-enabled before returning.
                        if (TextUtils.isEmpty(couponId)) {
                            mClazzConversationList.setEnabled(true);
                            return;
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("couponId", couponId);
                        // The shared intent is filled inside the callback. A flag of 1 opens
                        // CouPonDetailsActivity with the returned couponItemId, and any other flag
                        // opens the coupon list.
                        ApiServiceManager.getService(ITakeCourseService.class).checkUserCoupon(map).enqueue(new CommonCallback<CheckUserCouponVO>() {
                            @Override
                            public void onResponse(Response<CheckUserCouponVO> response) {
                                CheckUserCouponVO body = response.body();
                                if (1 == body.getFlag()) {
                                    intent.setClass(getAttachedActivity(), CouPonDetailsActivity.class);
                                    intent.putExtra("id", body.getCouponItemId());
                                } else {
                                    intent.setClass(getAttachedActivity(), CouPonListActivity.class);
                                }
                                startActivity(intent);
                            }
                        });

                    }
                    mClazzConversationList.setEnabled(true);
                }
            });
            mClazzConversationList.setAdapter(mAdapter);


        } else {
            // Reuses the attached adapter, and update() receives the same list that mDataList now
            // references.
            mAdapter = (JingListAdapter) mClazzConversationList.getAdapter();
            mAdapter.update(list);
        }
    }

    @Override
    public void programDetail(String thirdProgramDetailUrl) {
        // A null or empty URL shows an error toast and opens nothing. Otherwise SimpleWebActivity
        // opens the URL with "no" as the third argument.
        if (TextUtils.isEmpty(thirdProgramDetailUrl)) {
            ToastUtil.show("链接错误");
            return;
        }
        SimpleWebActivity.start(getAttachedActivity(), thirdProgramDetailUrl, "no");
    }


    /**
     * Adapter for the image rows, where row views come from onCreateViewHolder and binding is done
     * by JingHolder.update.
     */
    private class JingListAdapter extends AeduRecyclerViewBaseAdapter<AdvertisementEntity, JingHolder> {
        public JingListAdapter(@NonNull Context context) {
            super(context);
        }

        public JingListAdapter(@NonNull Context context, @NonNull List<AdvertisementEntity> datas) {
            super(context, datas);
        }

        @Override
        protected JingHolder onCreateViewHolder(int viewType) {
            View view = inflate(R.layout.item_jing_img_list);
            // Each row view is made selectable before it is wrapped in a JingHolder.
            ViewUtils.enableItemSelectable(view, getActivity());
            return new JingHolder(view);
        }
    }


    class JingHolder extends AeduRecyclerViewBaseViewHolder<AdvertisementEntity> {
        @BindView(R.id.iv_item_img)
        ImageView mImgIv;

        public JingHolder(View itemView) {
            super(itemView);
            // ButterKnife binds mImgIv from the row view when the holder is created.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, AdvertisementEntity item) {
            // Only the image is bound, and no other field of the item appears in the row.
            ImageUtil.loadWithDefaultDrawable(mImgIv, item.getAbsImagePath());
        }
    }

    @Override
    public IClazzView createView() {
        return this;
    }


}
