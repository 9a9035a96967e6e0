/*
 * Shows one training's study page. The lecturer carousel auto-rotates, the assistant teacher has a
 * page, and a horizontal chapter tab strip stays in step with a pager of topic pages. onCreate
 * reads the train id and name from the intent, binds views and sets up the tab list, and initView
 * asks the presenter for the train detail. The presenter answers through initTrainDetailData,
 * which fills the carousels and rebuilds chapterList; from then on, page changes and tab clicks
 * each update the other through the shared chapterList. Each resume asks the presenter to refresh
 * the topic recorded in mCurrentTrainTopicId, and refreshTopicSuccess swaps the new entity into
 * the pager's data. A tip dialog shows on every resume until it has been dismissed once.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.Res;
import com.ralrivel.blessonstu.dict.ActivityGroupTypeEnum;
import com.ralrivel.blessonstu.dict.BooleanEnum;
import com.ralrivel.blessonstu.modules.studycenter.adapter.UserTopicInfoTabGroupAdapter;
import com.ralrivel.blessonstu.modules.studycenter.presenter.IUserTopicInfoPresenter;
import com.ralrivel.blessonstu.modules.studycenter.presenter.UserTopicInfoPresenter;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainActivityEntity;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailChapterEntity;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailEntity;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailTopicEntity;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainTeacherInfoEntity;
import com.ralrivel.blessonstu.utils.ImageUtil;
import com.ralrivel.blessonstu.utils.ViewUtils;
import com.ralrivel.blessonstu.widget.ActivityGroupView;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aedu.utils.AeduStringUtil;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.mzbanner.MZBannerView;
import net.ralrivel.aeduui.widget.mzbanner.holder.MZHolderCreator;
import net.ralrivel.aeduui.widget.mzbanner.holder.MZViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;

/**
 * 用户学习信息
 */
public class UserTopicInfoActivity extends BaseActivity<IUserTopicInfoView, IUserTopicInfoPresenter> implements IUserTopicInfoView {

    /**
     * Used as the page name for the MobclickAgent page start and end calls in onResume and
     * onPause.
     */
    private static String TAG = "UserTopicInfoActivity";
    /**
     * Latest detail passed to initTrainDetailData; refreshChapterUI reads its chapter list,
     * current index and topic count, so it must be assigned before that call.
     */
    private UserTrainDetailEntity mUserTrainDetailEntity;

    /**
     * Intent extra keys read in onCreate; a caller puts the train id and the title text under
     * these.
     */
    public static final String USER_TRAIN_ID = "user_train_id";
    public static final String USER_TRAIN_NAME = "user_train_name";

    /**
     * Sent to the presenter for the first detail request and for each per-topic refresh; onResume
     * skips the refresh while it is empty.
     */
    private String trainId;
    private String trainName;

    @BindView(R.id.vp_userTopicInfo_lecturerTeacher)
    MZBannerView mLecturerTeacherVp;
    @BindView(R.id.vp_userTopicInfo_assistantTeacher)
    MZBannerView mAssistantTeacherVp;
    @BindView(R.id.vp_userTopicInfo_userTopic)
    MZBannerView mUserTopicVp;
    @BindView(R.id.rcv_tab_group)
    RecyclerView mTabGroupRV;
    /**
     * When non-null it is sent MSG_BREAK_SILENT on resume and MSG_KEEP_SILENT on pause, and has
     * all its messages removed on destroy.
     */
    private ImageHandler mImageHandler;
    /**
     * Id of the topic page now shown, written through setCurrentTrainTopicId and read by onResume
     * to choose which topic to refresh.
     */
    private String mCurrentTrainTopicId;

    private UserTopicInfoTabGroupAdapter mTabGroupAdapter;
    /**
     * This same list instance is handed to the tab adapter in initRecyclerView, so it is changed
     * in place (clear, addAll, setSelected) and followed by notifyDataSetChanged; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<UserTrainDetailChapterEntity> chapterList = new ArrayList<>();

    //创建日期格式
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat topicTimeSdf = new SimpleDateFormat("MM/dd");
    //活动列表日期格式
    private SimpleDateFormat activitySdf = new SimpleDateFormat("MM/dd HH:mm");
    /**
     * Built once, the first time dialog() runs, and reused on later resumes.
     */
    private AlertDialog mDialog;
    /**
     * The activity itself, used as the Context inside inner holders and listeners where this would
     * be the inner object.
     */
    private UserTopicInfoActivity mInstance;
    /**
     * Preference store holding the flag that stops the tip dialog once it has been dismissed.
     */
    private AeduPreferenceUtils preferenceUtilsNotify;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        trainId = getIntent().getStringExtra(USER_TRAIN_ID);
        trainName = getIntent().getStringExtra(USER_TRAIN_NAME);
        preferenceUtilsNotify = new AeduPreferenceUtils(this,"com.ralrivel.blessonstu.topicInfo");
        // The layout must be set and ButterKnife.bind run before initRecyclerView, because
        // mTabGroupRV is only assigned by the binding; calling it earlier would dereference null.
        setContentView(R.layout.activity_user_topic_info);
        ButterKnife.bind(this);
        initRecyclerView();
    }

    @Override
    public void initTrainDetailData(UserTrainDetailEntity userTrainDetailEntity){
        if(userTrainDetailEntity == null){
            return;
        }
        List<UserTrainTeacherInfoEntity> lecturerTeacherList = userTrainDetailEntity.getLecturerTeachers();
        if(lecturerTeacherList != null && !lecturerTeacherList.isEmpty()){
            // Lecturer pages loop and auto-advance every 5000 ms once start() runs; the indicator
            // dots are hidden.
            mLecturerTeacherVp.setCanLoop(true);
            mLecturerTeacherVp.setIndicatorVisible(false);
            mLecturerTeacherVp.setDelayedTime(5000);
            mLecturerTeacherVp.setPages(lecturerTeacherList, new MZHolderCreator<LecturerTeacherViewHolder>() {
                @Override
                public LecturerTeacherViewHolder createViewHolder() {
                    return new LecturerTeacherViewHolder();
                }
            });

            mLecturerTeacherVp.start();
        }

        // The single assistant teacher is wrapped in a list to fit the banner's setPages API. With
        // at most one item, looping is never enabled, and start() is not called for this carousel.
        List<UserTrainTeacherInfoEntity> assistantTeacherList = new ArrayList<>();
        UserTrainTeacherInfoEntity assistantTeacher = userTrainDetailEntity.getAssistantTeacher();
        if(assistantTeacher != null){
            assistantTeacherList.add(assistantTeacher);
        }
        if(!assistantTeacherList.isEmpty()){
            mAssistantTeacherVp.setCanLoop(assistantTeacherList.size() > 1);
            mAssistantTeacherVp.setIndicatorVisible(false);
            mAssistantTeacherVp.setDelayedTime(5000);
            mAssistantTeacherVp.setPages(assistantTeacherList, new MZHolderCreator<AssistantTeacherViewHolder>() {
                @Override
                public AssistantTeacherViewHolder createViewHolder() {
                    return new AssistantTeacherViewHolder();
                }
            });
        }

        List<UserTrainDetailTopicEntity> topicList = userTrainDetailEntity.getTopicList();
        if(topicList != null && !topicList.isEmpty()){
            // Looping stays off so the ViewPager position equals the topic index that
            // onPageSelected and the tab code use.
            mUserTopicVp.setCanLoop(false);
            mUserTopicVp.setIndicatorVisible(false);
            mUserTopicVp.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Each page change records the topic to refresh on the next resume and moves
                    // the chapter tab highlight to the tab that contains this page.
                    setCurrentTrainTopicId(topicList.get(i).getTrainTopicId());
                    changeChapterTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            mUserTopicVp.setIsForceRefresh(true);
            mUserTopicVp.setPages(topicList, new MZHolderCreator<TopicViewHolder>() {
                @Override
                public TopicViewHolder createViewHolder() {
                    return new TopicViewHolder();
                }
            });
            // Only the upper end is clamped: with 5 topics and a current index of 7, the pager
            // opens on page 4.
            int currentIndex = userTrainDetailEntity.getCurrentIndex();
            if(currentIndex >= topicList.size()){
                currentIndex = topicList.size() - 1;
            }
            // ViewPager does not fire onPageSelected when the target is already the current item
            // (for example index 0), so the topic id is also set directly here.
            mUserTopicVp.getViewPager().setCurrentItem(currentIndex);
            setCurrentTrainTopicId(topicList.get(currentIndex).getTrainTopicId());
        }

        // Tabs are rebuilt only when the chapter list is non-empty, so an empty list leaves the
        // tabs from any earlier detail in place.
        mUserTrainDetailEntity = userTrainDetailEntity;
        if(mUserTrainDetailEntity.getChapterList() != null && !mUserTrainDetailEntity.getChapterList().isEmpty()){
            refreshChapterUI();
        }
    }

    @Override
    protected void initView(View contentView) {
        //初始化头部
        setHeaderTemplate(HEADER_TEMPLATE_NORMAL1);
        // Made visible before the request so the topic carousel has room once pages are set.
        mUserTopicVp.setVisibility(View.VISIBLE);
        setTitle(trainName);
        getTitleTv().setSelected(true);
        BLessonStuLoadingDialog.show(this);
        getPresenter().requestUserTrainDetail(trainId);
    }

    @Override
    public void refreshTopicSuccess(UserTrainDetailTopicEntity newTopicEntity){
        if(mUserTopicVp == null ||
                mUserTopicVp.getViewPager() == null ||
                mUserTopicVp.getViewPager().getAdapter() == null){
            return;
        }

        List<UserTrainDetailTopicEntity> dataSet =
                (List<UserTrainDetailTopicEntity>)(((MZBannerView.MZPagerAdapter)mUserTopicVp.getViewPager().getAdapter()).getDatas());

        if(dataSet == null || dataSet.isEmpty()){
            return;
        }

        for (UserTrainDetailTopicEntity oldTopicEntity : dataSet) {
            if(oldTopicEntity.getTrainTopicId().equals(newTopicEntity.getTrainTopicId())){
                // The replacement goes into the list the adapter returned, at the position
                // lastIndexOf finds; the loop breaks right after, so iteration never continues
                // over the modified list.
                dataSet.set(dataSet.lastIndexOf(oldTopicEntity), newTopicEntity);
                break;
            }
        }
        mUserTopicVp.getViewPager().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshTopicFail(){
        LogUtils.i("刷新章数据失败！");
    }

    /**
     * Writes under the activity's monitor; onResume reads the field without locking.
     */
    private void setCurrentTrainTopicId(final String trainTopicId){
        synchronized (this){
            mCurrentTrainTopicId = trainTopicId;
        }
    }

    /**
     * Gives one UserTopicInfoFragment per topic entity, built from the list held by reference, so
     * the page count follows that list's current size.
     */
    class UserTopicFragmentPagerAdapter extends FragmentStatePagerAdapter {

        List<UserTrainDetailTopicEntity> userTrainTopicEntities;

        public UserTopicFragmentPagerAdapter(FragmentManager fm, List<UserTrainDetailTopicEntity> userTrainTopicEntities) {
            super(fm);
            this.userTrainTopicEntities = userTrainTopicEntities;
        }

        @Override
        public Fragment getItem(int i) {
            return UserTopicInfoFragment.newInstance(userTrainTopicEntities.get(i));
        }

        @Override
        public int getCount() {
            return userTrainTopicEntities.size();
        }
    }

    @Override
    protected IUserTopicInfoPresenter createPresenter() {
        // The activity is passed twice to the presenter constructor.
        return new UserTopicInfoPresenter(this, this);
    }

    /**
     * Inflates the assistant teacher page without a parent, so the layout's root parameters are
     * not applied, and binds its fields to that view. createView must run before onBind, which
     * relies on those fields.
     */
    class AssistantTeacherViewHolder implements MZViewHolder<UserTrainTeacherInfoEntity>{
        @BindView(R.id.civ_userTopicInfo_assistantTeacher)
        CircleImageView mAssistantTeacherCiv;
        @BindView(R.id.tv_userTopicInfo_assistantTeacherName)
        TextView mAssistantTeacherNameTv;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_assistant_teacher_user_topic_info, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onBind(Context context, int i, UserTrainTeacherInfoEntity userTrainTeacherInfoEntity) {
            ImageUtil.loadWithDefaultDrawable(mAssistantTeacherCiv, userTrainTeacherInfoEntity.getAbsImagePath());
            // An empty nickname is replaced by an empty string before it is put into the formatted
            // name resource.
            mAssistantTeacherNameTv.setText(String.format(getString(R.string.userTopicInfo_assistantTeacherName),
                    AeduStringUtil.isEmpty(userTrainTeacherInfoEntity.getNickName()) ? "": userTrainTeacherInfoEntity.getNickName()));
        }
    }

    /**
     * Works like the assistant holder, but uses the lecturer layout and lecturer name string.
     */
    class LecturerTeacherViewHolder implements MZViewHolder<UserTrainTeacherInfoEntity>{
        @BindView(R.id.civ_userTopicInfo_lectureTeacher)
        CircleImageView mLectureTeacherCiv;
        @BindView(R.id.tv_userTopicInfo_lectureTeacherName)
        TextView mLectureTeacherNameTv;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_lecture_teacher_user_topic_info, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onBind(Context context, int i, UserTrainTeacherInfoEntity userTrainTeacherInfoEntity) {
            ImageUtil.loadWithDefaultDrawable(mLectureTeacherCiv, userTrainTeacherInfoEntity.getAbsImagePath());
            mLectureTeacherNameTv.setText(String.format(getString(R.string.userTopicInfo_lectureTeacherName),
                    AeduStringUtil.isEmpty(userTrainTeacherInfoEntity.getNickName()) ? "": userTrainTeacherInfoEntity.getNickName()));
        }
    }

    /**
     * Keeps one CircleImageView per page in avatarIvs and reuses it when the page is created
     * again. A new view is appended, so a cache index matches its page position only if positions
     * are first requested in ascending order.
     */
    class TeacherAvatarPagerAdapter extends PagerAdapter {

        private List<UserTrainTeacherInfoEntity> lecturerTeachers;
        private List<CircleImageView> avatarIvs;

        public TeacherAvatarPagerAdapter(List<UserTrainTeacherInfoEntity> lecturerTeachers) {
            this.lecturerTeachers = lecturerTeachers;
            this.avatarIvs = new ArrayList<>(lecturerTeachers.size());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CircleImageView avatarIv;
            if(position < avatarIvs.size()){
                avatarIv = avatarIvs.get(position);
            } else {
                UserTrainTeacherInfoEntity lecturerTeacher = lecturerTeachers.get(position);
                avatarIv = new CircleImageView(UserTopicInfoActivity.this);
                // The image is loaded only for a non-null teacher with a non-empty path; otherwise
                // the circle stays empty.
                if(lecturerTeacher != null && !TextUtils.isEmpty(lecturerTeacher.getAbsImagePath())){
                    ImageUtil.loadWithDefaultDrawable(avatarIv, Uri.parse(lecturerTeacher.getAbsImagePath()));
                }
                avatarIvs.add(avatarIv);
            }

            container.addView(avatarIv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            return avatarIv;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached view from the container but keeps it in the cache, so
            // instantiateItem can add the same view back later.
            if(avatarIvs != null && avatarIvs.size() > position){
                container.removeView(avatarIvs.get(position));
            }
        }

        @Override
        public int getCount() {
            return lecturerTeachers.size();
        }
    }

    /**
     * Builds text pages for teacher names from a font asset loaded once per adapter. It caches
     * TextViews per position under the same ascending-order rule as the avatar adapter.
     */
    class TeacherNamePagerAdapter extends PagerAdapter {

        private Typeface typeFace = Typeface.createFromAsset(UserTopicInfoActivity.this.getAssets(), "fonts/pingfang-SC-Regular.ttf");

        private List<UserTrainTeacherInfoEntity> lecturerTeachers;
        private List<TextView> tvs;

        public TeacherNamePagerAdapter(List<UserTrainTeacherInfoEntity> lecturerTeachers) {
            this.lecturerTeachers = lecturerTeachers;
            this.tvs = new ArrayList<>(lecturerTeachers.size());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView tv;
            if(position < tvs.size()){
                tv = tvs.get(position);
            } else {
                UserTrainTeacherInfoEntity lecturerTeacher = lecturerTeachers.get(position);
                tv = new TextView(UserTopicInfoActivity.this);
                // The nickname is cut to fit a 60dp width, with an ellipsis at the end.
                tv.setText(TextUtils.ellipsize(lecturerTeacher.getNickName(), tv.getPaint(), Res.getDimensionPixelSize(R.dimen.dp60), TextUtils.TruncateAt.END));
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp12));
                tv.setTypeface(typeFace);
                tvs.add(tv);
            }

            container.addView(tv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            return tv;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return o == view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(tvs != null && tvs.size() > position){
                container.removeView(tvs.get(position));
            }
        }

        @Override
        public int getCount() {
            return lecturerTeachers.size();
        }
    }

    /**
     * Binds one topic page: its number, name and status, the report button, and the topic's
     * activity list.
     */
    class TopicViewHolder implements MZViewHolder<UserTrainDetailTopicEntity> {
        @BindView(R.id.tv_userTopicInfo_trainTopicName)
        TextView mTrainTopicNameTv;
        @BindView(R.id.tv_userTopicInfo_state)
        TextView mStateTv;
        @BindView(R.id.btn_userTopicInfo_study_report)
        Button mStudyReportBtn;
        @BindView(R.id.srv_userTopicInfo_activityList)
        AeduSwipeRecyclerView mActivityListSrv;
        @BindView(R.id.tv_userTopicInfo_topicNum)
        TextView mTopicNumTv;
        @BindView(R.id.rl_userTopicInfo_topicNum)
        RelativeLayout mTopicNumRl;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_user_topic_info, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onBind(Context context, int i, UserTrainDetailTopicEntity userTrainDetailTopicEntity) {
            // Topics are shown numbered from 1, so page 0 reads "1".
            mTopicNumTv.setText(String.valueOf(i + 1));
            mTrainTopicNameTv.setText(userTrainDetailTopicEntity.getTrainTopicName());
            // An unpublished topic shows the not-opened label. A published one shows its
            // unsubmitted count inside a colored font tag rendered by Html.fromHtml, or the
            // completed label when the count is zero.
            if(!userTrainDetailTopicEntity.isPublished()){
                mStateTv.setText("未开启");
            } else {
                if(userTrainDetailTopicEntity.getUnSubmitCount() > 0){
                    StringBuilder sb = new StringBuilder();
                    sb.append("待完成：<font color=\"#30A2FB\">").append(userTrainDetailTopicEntity.getUnSubmitCount()).append("</font>");
                    mStateTv.setText(Html.fromHtml(sb.toString()));
                } else {
                    mStateTv.setText("已完成");
                }
            }

            // The button is enabled only when reportFlag equals BooleanEnum.True's value; the
            // listener is still set, but a disabled view receives no clicks.
            mStudyReportBtn.setEnabled(userTrainDetailTopicEntity.getReportFlag() == BooleanEnum.True.getValue());
            mStudyReportBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mInstance, StudyReportActivity.class);
                    intent.putExtra("reportUri", userTrainDetailTopicEntity.getReportUri());
                    intent.putExtra("TITLE_MODEL", "123");
                    startActivity(intent);
                }
            });

            final List<UserTrainActivityEntity> activityList = userTrainDetailTopicEntity.getActivityList();
            // A new adapter and click listener are attached only when the list is non-empty;
            // otherwise the list view keeps whatever adapter it already had.
            if(activityList != null && !activityList.isEmpty()){

                ActivityRecyclerViewAdapter adapter = new ActivityRecyclerViewAdapter(mInstance, activityList);
                mActivityListSrv.setAdapter(adapter);

                mActivityListSrv.setOnListItemClickListener(new IAeduOnListItemClickListener() {
                    @Override
                    public void onClick(View view, ViewGroup parent, int which) {
                        // The clicked row index selects the activity that
                        // MobileActivityClickHandler opens.
                        MobileActivityClickHandler.handleClick(mInstance, activityList.get(which));
                    }
                });
            }
        }
    }

    /**
     * Inflates each activity row, makes it selectable through ViewUtils and wraps it in an
     * ActivityViewHolder.
     */
    class ActivityRecyclerViewAdapter extends AeduSwipeAdapter<UserTrainActivityEntity, ActivityViewHolder>{

        public ActivityRecyclerViewAdapter(@NonNull Context context, @NonNull List<UserTrainActivityEntity> underlyingSet) {
            super(context, underlyingSet);
        }

        @NonNull
        @Override
        protected ActivityViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View itemView = inflate(R.layout.item_user_topic_info_activitylist);
            ViewUtils.enableItemSelectable(itemView, mInstance);
            return new ActivityViewHolder(itemView);
        }
    }

    class ActivityViewHolder extends AeduRecyclerViewBaseViewHolder<UserTrainActivityEntity>{
        @BindView(R.id.agv_itemActivityList_activityGroup)
        ActivityGroupView mActivityGroupAgv;
        @BindView(R.id.tv_itemActivityList_activityName)
        TextView mActivityNameTv;
        @BindView(R.id.tv_itemActivityList_startTime)
        TextView mStartTimeTv;
        @BindView(R.id.tv_itemActivityList_completeState)
        TextView mCompleteStateTv;
        @BindView(R.id.ll_live_info)
        LinearLayout mLiveInfoLl;
        @BindView(R.id.iv_live_tag1)
        ImageView mLiveTag1Iv;
        @BindView(R.id.iv_live_tag2)
        ImageView mLiveTag2Iv;
        @BindView(R.id.iv_live_tag3)
        ImageView mLiveTag3Iv;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void update(int index, UserTrainActivityEntity data) {
            // The activity name is cut with an end ellipsis to fit 160dp.
            mActivityNameTv.setText(TextUtils.ellipsize(data.getActivityName(), mActivityNameTv.getPaint(),
                    Res.getDimensionPixelSize(R.dimen.dp160), TextUtils.TruncateAt.END));

            try {
                // Converts a "yyyy-MM-dd HH:mm:ss" start time to "MM/dd HH:mm". If parsing fails,
                // the error is printed and the text view keeps its previous content.
                Date date = sdf.parse(data.getStartTime());
                mStartTimeTv.setText(activitySdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Status is checked in order. For question groups only the published flag matters. For
            // all other groups: finished, then published with repeated, then submitted, then still
            // to do, and finally unpublished. The live tag icons are enabled in the finished and
            // published branches and disabled in the unpublished branch.
            if(data.getGroupType()== ActivityGroupTypeEnum.Question.getValue()){
                if(data.isPublished()){
                    mCompleteStateTv.setText("已开放");
                    mCompleteStateTv.setBackground(getResources().getDrawable(R.drawable.shape_activity_complete_state_completed));
                }else {
                    mCompleteStateTv.setText("未开放");
                    mCompleteStateTv.setBackground(getResources().getDrawable(R.drawable.shape_activity_complete_state_notstart));
                }
            }else
            if(data.isFinished()){
                mCompleteStateTv.setText("已完成");
                mCompleteStateTv.setBackground(getResources().getDrawable(R.drawable.shape_activity_complete_state_completed));
                updateTagImg(true);
            }else if(data.isPublished()){
                updateTagImg(true);
                if(data.isRepeated()){
                    mCompleteStateTv.setText("待订正");
                    mCompleteStateTv.setBackground(getResources().getDrawable(R.drawable.shape_activity_complete_state_tocomplete));
                }else if(data.isSubmited()){
                    mCompleteStateTv.setText("待批改");
                    mCompleteStateTv.setBackground(getResources().getDrawable(R.drawable.shape_activity_complete_state_completed));
                }else {
                    updateTagImg(true);
                    mCompleteStateTv.setText("待完成");
                    mCompleteStateTv.setBackground(getResources().getDrawable(R.drawable.shape_activity_complete_state_tocomplete));
                }
            }else {
                updateTagImg(false);
                mCompleteStateTv.setText("未开放");
                mCompleteStateTv.setBackground(getResources().getDrawable(R.drawable.shape_activity_complete_state_notstart));
            }
            mActivityGroupAgv.setActivityGroupType(data.getGroupType(), data.getGroupName());

            // The live info row is shown only for live groups that show a description; it is
            // hidden for rows of other types.
            if (data.getGroupType() == ActivityGroupTypeEnum.Live.getValue()) {
                if (data.isShowLiveDesc()) {
                    mLiveInfoLl.setVisibility(View.VISIBLE);
                } else {
                    mLiveInfoLl.setVisibility(View.GONE);
                }
            } else {
                mLiveInfoLl.setVisibility(View.GONE);
            }
            // A row counts as open, with dark text, when it is finished or published; otherwise
            // its text is greyed.
            updateItem(data.isFinished() || data.isPublished());
        }
        /**
         * Sets the name and time text to dark or grey and passes the same open state to the group
         * badge view.
         */
        private void updateItem(boolean isOpen){
            if(isOpen){
                //字体颜色
                int fontColor = Color.parseColor("#333333");
                mActivityNameTv.setTextColor(fontColor);
                mStartTimeTv.setTextColor(fontColor);
            }else {
                //置灰
                int fontColor = Color.parseColor("#999999");
                mActivityNameTv.setTextColor(fontColor);
                mStartTimeTv.setTextColor(fontColor);
            }
            mActivityGroupAgv.setPublished(isOpen);
        }
        private void updateTagImg(boolean isOpen){
            // Switches all three live tag icons between their enabled and disabled images.
            if(isOpen){
                mLiveTag1Iv.setImageResource(R.drawable.ic_live_in_able);
                mLiveTag2Iv.setImageResource(R.drawable.ic_live_off_able);
                mLiveTag3Iv.setImageResource(R.drawable.ic_live_in_able);
            }else {
                mLiveTag1Iv.setImageResource(R.drawable.ic_live_in_unable);
                mLiveTag2Iv.setImageResource(R.drawable.ic_live_off_unable);
                mLiveTag3Iv.setImageResource(R.drawable.ic_live_in_unable);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the superclass.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mImageHandler != null) {
            mImageHandler.sendEmptyMessage(ImageHandler.MSG_BREAK_SILENT);
        }
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);
        if(AeduStringUtil.isNotEmpty(trainId) && AeduStringUtil.isNotEmpty(mCurrentTrainTopicId)){
            getPresenter().refreshTopic(trainId, mCurrentTrainTopicId);
        }

        boolean isshow = preferenceUtilsNotify.getBoolean("com.ralrivel.blessonstu.topicInfoTag",false);
        if (!isshow) {
            dialog();
        }
    }

    /**
     * Builds the tip dialog once and shows it each time it is called. Any dismissal, whether from
     * the close icon, a touch outside or back, runs the dismiss listener, which saves the flag so
     * onResume stops showing the dialog.
     */
    private void dialog() {

        if (mDialog == null) {
            View view = LayoutInflater.from(mInstance).inflate(R.layout.dialog_topic_info_tip, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(mInstance);
            view.findViewById(R.id.iv_dialog_tip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            mDialog = builder
                    .setView(view)
                    .create();
            mDialog.setCanceledOnTouchOutside(false);
            // A transparent window background lets the dialog layout's own shape show through.
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // This call overrides the false set two lines above, so touching outside does close
            // the dialog.
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setCancelable(true);
            // 当窗口消失时
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    preferenceUtilsNotify.save("com.ralrivel.blessonstu.topicInfoTag", true);
                }
            });

        }
        mDialog.show();
    }

    @Override
    protected void onPause() {
        // The page end call pairs with the page start in onResume, using the same TAG.
        super.onPause();
        if(mImageHandler != null) {
            mImageHandler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
        }
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mImageHandler != null) {
            // A null token removes every pending message and callback for this handler.
            mImageHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Lays the chapter tabs out horizontally over chapterList, with tab clicks going to
     * mOnItemClickListener.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTabGroupRV.setLayoutManager(linearLayoutManager);

        mTabGroupAdapter = new UserTopicInfoTabGroupAdapter(this, chapterList);
        mTabGroupAdapter.setOnItemClickListener(mOnItemClickListener);
        mTabGroupRV.setAdapter(mTabGroupAdapter);
    }

    /**
     * Marks only the clicked chapter as selected, redraws the tabs, and jumps the topic pager to
     * the chapter's first page. Chapter indexes are 1-based, so a chapter with index 4 opens page
     * 3. The page change then runs changeChapterTab, which works out the highlight again from the
     * page.
     */
    private UserTopicInfoTabGroupAdapter.OnItemClickListener mOnItemClickListener = new UserTopicInfoTabGroupAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            int size = chapterList.size();
            for (int i = 0; i < size; i++) {
                if (i != position) {
                    chapterList.get(i).setSelected(false);
                } else {
                    chapterList.get(i).setSelected(true);
                }
            }
            mTabGroupAdapter.notifyDataSetChanged();

            mUserTopicVp.getViewPager().setCurrentItem(chapterList.get(position).getIndex() - 1);
        }
    };

    /**
     * Copies the chapters from the detail and selects the chapter that contains the current topic
     * index. Chapter i covers pages from its index minus 1 up to, but not including, the next
     * chapter's index minus 1; the last chapter runs to the topic count and also takes any index
     * past it, as the pager clamps such an index to its last page. With indexes 1, 4, 7,
     * nine topics and current index 5, the chapter 1 range is [3, 6), so tab 1 is selected. Other
     * chapters' selected flags are not cleared here. If no range matches, tab 0 is scrolled to but
     * nothing is selected.
     */
    private void refreshChapterUI(){
        if(!chapterList.isEmpty()){
            chapterList.clear();
        }
        chapterList.addAll(mUserTrainDetailEntity.getChapterList());
        int currentIndex = mUserTrainDetailEntity.getCurrentIndex();
        int selectTabIndex = 0;
        for(int i = 0; i < chapterList.size(); i++){
            int chapterStartIndex = chapterList.get(i).getIndex() - 1;
            int chapterEndIndex;
            if(i < chapterList.size() - 1){
                chapterEndIndex = chapterList.get(i + 1).getIndex() - 1;
            } else{
                chapterEndIndex = mUserTrainDetailEntity.getTopicList().size();
            }
            if(currentIndex >= chapterStartIndex && (currentIndex < chapterEndIndex || i == chapterList.size() - 1)){
                chapterList.get(i).setSelected(true);
                selectTabIndex = i;
                break;
            }
        }

        mTabGroupAdapter.notifyDataSetChanged();
        mTabGroupRV.scrollToPosition(selectTabIndex);
    }

    /**
     * Moves the tab highlight to the chapter that contains pagerIndex. Every chapter but the last
     * covers its index minus 1 through the next chapter's index minus 2, inclusive. If the loop
     * reaches the last chapter without a match, the last chapter is selected. With indexes 1, 4,
     * 7: page 4 falls in [3, 5] and selects tab 1, while page 7 reaches the last chapter and
     * selects tab 2. An empty chapter list leaves selectTabIndex at -1, so no scroll happens.
     */
    private void changeChapterTab(int pagerIndex){
        int size = chapterList.size();
        int selectTabIndex = -1;
        for(int i = 0; i < size; i++){
            if(i < size - 1){
                int chapterStartIndex = chapterList.get(i).getIndex() - 1;
                int chapterEndIndex = chapterList.get(i + 1).getIndex() - 2;
                if(pagerIndex >= chapterStartIndex && pagerIndex <= chapterEndIndex){
                    for (int j = 0; j < size; j++) {
                        if (j == i) {
                            chapterList.get(j).setSelected(true);
                        } else {
                            chapterList.get(j).setSelected(false);
                        }
                    }
                    selectTabIndex = i;
                    break;
                }
            } else {
                for(int j = 0; j < size; j++){
                    if(j == size - 1) {
                        chapterList.get(j).setSelected(true);
                    } else {
                        chapterList.get(j).setSelected(false);
                    }
                }
                selectTabIndex = size - 1;
            }
        }

        mTabGroupAdapter.notifyDataSetChanged();
        if(selectTabIndex != -1) {
            mTabGroupRV.scrollToPosition(selectTabIndex);
        }
    }

    @Override
    protected IUserTopicInfoView createView() {
        return this;
    }
}
