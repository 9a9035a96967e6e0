/*
 * Shows the classes of one product, passed in the intent under "productBean", as rows of a
 * ListView. TopicAdapter builds each row. When the class is published and its current topic has
 * activities, the row lays out a horizontal strip of activity-group buttons. Otherwise it shows up
 * to three lecturer photos or a preparing message. Tapping a group opens a popup when the group
 * has several activities, or goes straight to its single activity. Tapping the row itself opens
 * UserTopicInfoActivity. The last popup is kept in a field so that onPause can dismiss it.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.SimpleBaseActivity;
import com.ralrivel.blessonstu.common.Res;
import com.ralrivel.blessonstu.modules.studycenter.entity.ProductBean;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainVO.UserTopic.LecturerTeacher;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainActivityEntity;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainEntity;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainTopicEntity;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainTopicGroupEntity;
import com.ralrivel.blessonstu.modules.studycenter.widget.MobileActivityListPopupWindow;
import com.ralrivel.blessonstu.utils.ImageUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.ActivityGroupView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CourseLessonActivity extends SimpleBaseActivity {

    @BindView(R.id.tv_lesson_title)
    TextView mTitleTv;
    @BindView(R.id.iv_lesson_back)
    ImageView mBackIv;
    @BindView(R.id.lv_lesson_lesson)
    ListView mLessonLv;

    /**
     * Read once in onCreate. initData dereferences it without a null check, so the intent must
     * always carry this extra.
     */
    private ProductBean productBean;
    /**
     * Holds only the most recently opened popup. Each group tap replaces it, so onPause can
     * dismiss only that one.
     */
    private MobileActivityListPopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_lesson);
        ButterKnife.bind(this);
        // Must run before initData, which reads the product name and the class list from this
        // bean.
        productBean = getIntent().getParcelableExtra("productBean");
        initData();
    }

    /**
     * Created in initData. itemCLick reads rows through it by position.
     */
    private TopicAdapter mAdapter;

    private void initData() {
        // Bolds the title through its paint rather than through a typeface; postInvalidate then
        // requests a redraw so the bold text shows.
        mTitleTv.getPaint().setFakeBoldText(true);
        mTitleTv.postInvalidate();
        mTitleTv.setText(productBean.getProductName());
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The list is used as returned. getCount calls size() on it, so a null list would fail on
        // the first layout pass.
        mAdapter = new TopicAdapter(productBean.getMobileStudentTrainVO());
        mLessonLv.setAdapter(mAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open activity popup when the screen loses the foreground, so the drop-down
        // does not remain over another screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The checks run in order. isShow == 2 blocks the row outright. An unpublished class shows a
     * toast. A published class with a current topic opens the topic screen. Any other case shows
     * the preparing toast. For example, a published class with a null current topic gets the
     * preparing toast.
     */
    private void itemCLick(int position) {
        UserTrainEntity entity2 = mAdapter.getItem(position);
        if (entity2.getIsShow() == 2) {
            ToastUtil.show("暂时无法查看，先去看看其他课程吧");
            return;
        }
        if (!entity2.isPublished()) {
            ToastUtil.show("此教学班还未发布！");
        } else if (entity2.getCurrentTopic() != null) {
            Intent intent = new Intent();
            intent.setClass(mInstance, UserTopicInfoActivity.class);
            intent.putExtra("user_train_id", entity2.getTrainId());
            // The title passed on is the product name, not this row's train name.
            intent.putExtra("user_train_name", productBean.getProductName());
            startActivity(intent);
        } else {
            ToastUtil.show("老师正在备课中...");
        }
    }


    /**
     * Backs the ListView with the product's class list. notify replaces the whole list and then
     * triggers a redraw.
     */
    private class TopicAdapter extends BaseAdapter {

        private List<UserTrainEntity> list;

        public TopicAdapter(List<UserTrainEntity> list) {
            this.list = list;
        }

        public void notify(List<UserTrainEntity> data) {
            list = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public UserTrainEntity getItem(final int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids do not stay stable if the list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final UserTrainEntity data = getItem(position);
            // Rows are recycled. The holder is stored in the view's tag on first inflation and
            // reused afterwards, so each bind must reset every visibility and content that an
            // earlier row may have changed.
            TopicViewHolder holder = null;
            if (convertView == null) {
                // Inflated with a null parent, so the item root's layout_ attributes are not
                // applied.
                convertView = LayoutInflater.from(mInstance).inflate(R.layout.item_study_center_index_usertopics, null);
                holder = new TopicViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TopicViewHolder) convertView.getTag();
            }

            final UserTrainTopicEntity currentTopic = data.getCurrentTopic();
            holder.mTrainNameTv.getPaint().setFakeBoldText(true);

            // Stays true only when the class is published, has a current topic, and that topic
            // reports activities. For example, a published class whose topic has isHasActivity
            // false gets false, and the teacher area is shown instead.
            boolean showActivityGroup = true;
            if (!data.isPublished() || currentTopic == null || (!currentTopic.isHasActivity())) {
                showActivityGroup = false;
            }
            holder.mActivityGroupLl.setVisibility(showActivityGroup ? View.VISIBLE : View.GONE);
            // This default is overridden just below: with no groups, the preparing text shows only
            // when there are no lecturer teachers.
            holder.mTeacherPreparingTv.setVisibility(showActivityGroup ? View.GONE : View.VISIBLE);
            if (!showActivityGroup) {
                //显示老师面像
                if (data.getLecturerTeachers() != null && data.getLecturerTeachers().size() >= 1) {
                    holder.mTeacherPreparingTv.setVisibility(View.GONE);
                    holder.mTeacherPhotoRcv.setVisibility(View.VISIBLE);
                    // A new layout manager and adapter are created on every bind, so a recycled
                    // row never keeps the previous row's teachers.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CourseLessonActivity.this.mInstance);
                    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    holder.mTeacherPhotoRcv.setLayoutManager(linearLayoutManager);
                    TeacherPhotoAdapter teacherPhotoAdapter = new TeacherPhotoAdapter(data.getLecturerTeachers());
                    holder.mTeacherPhotoRcv.setAdapter(teacherPhotoAdapter);
                } else {
                    holder.mTeacherPreparingTv.setVisibility(View.VISIBLE);
                    holder.mTeacherPhotoRcv.setVisibility(View.GONE);
                }
            } else {
                // When the group strip is showing, both the preparing text and the teacher photos
                // are hidden.
                holder.mTeacherPreparingTv.setVisibility(View.GONE);
                holder.mTeacherPhotoRcv.setVisibility(View.GONE);
            }

            if (showActivityGroup) {
                List<UserTrainTopicGroupEntity> mobileActivityGroupVOList = currentTopic.getMobileActivityGroupVOList();
                // Clears the buttons left in this recycled row by an earlier binding before
                // adding the current ones, if any.
                holder.mActivityGroupLl.removeAllViews();
                if (mobileActivityGroupVOList != null && !mobileActivityGroupVOList.isEmpty()) {

                    // Every group button is dp44 wide and dp46 tall. Only the first has no left
                    // margin; later buttons get dp28. For three groups the margins are 0, dp28,
                    // dp28.
                    int width = Res.getDimensionPixelSize(R.dimen.dp44);
                    int height = Res.getDimensionPixelSize(R.dimen.dp46);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    layoutParams.setMargins(0, 0, 0, 0);

                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width, height);
                    layoutParams2.setMargins(Res.getDimensionPixelSize(R.dimen.dp28), 0, 0, 0);

                    for (int i = 0; i < mobileActivityGroupVOList.size(); i++) {
                        final UserTrainTopicGroupEntity entity = mobileActivityGroupVOList.get(i);
                        ActivityGroupView activityGroupView = new ActivityGroupView(CourseLessonActivity.this.mInstance);
                        // The red point shows only when the group has at least one unsubmitted
                        // item.
                        activityGroupView.setShowRedPoint(entity.getUnSubmitCount() > 0);
                        activityGroupView.setActivityGroupType(entity.getGroupType(), entity.getGroupTypeLabel());
                        activityGroupView.setPublished(entity.isPublished());
                        activityGroupView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Repeats itemCLick's isShow == 2 check, because the group view
                                // consumes this tap and the row's own listener does not run.
                                if (data.getIsShow() == 2) {
                                    ToastUtil.show("暂时无法查看，先去看看其他课程吧");
                                    return;
                                }
                                List<UserTrainActivityEntity> activityEntities = entity.getMobileActivityVOList();
                                // With more than one activity, a popup anchored below the tapped
                                // button is shown and stored for onPause. With exactly one, that
                                // activity is handled directly. A null or empty list does nothing.
                                if (activityEntities != null && activityEntities.size() > 1) {
                                    popupWindow = new MobileActivityListPopupWindow(mInstance, activityEntities, v);
                                    popupWindow.showAsDropDown(v);
                                } else if (activityEntities != null && activityEntities.size() == 1) {
                                    //只有1个活动，直接跳到对应页面
                                    UserTrainActivityEntity entity = activityEntities.get(0);
                                    MobileActivityClickHandler.handleClick(mInstance, entity);
                                }
                            }
                        });
                        if (i == 0) {
                            holder.mActivityGroupLl.addView(activityGroupView, layoutParams);

                        } else {
                            holder.mActivityGroupLl.addView(activityGroupView, layoutParams2);
                        }
                    }
                }
            }

            holder.mTrainNameTv.setText(data.getTrainName());
            holder.mSubjectTv.setText(data.getSpecialtyName());
            // A new listener is set on every bind, so the captured position always matches the row
            // currently shown.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    itemCLick(position);
                }
            });
            return convertView;
        }

        /**
         * Caches the row's child views, so findViewById runs once per inflated row and not on
         * every bind.
         */
        class TopicViewHolder {
            LinearLayout mActivityGroupLl;
            TextView mTeacherPreparingTv;
            TextView mTrainNameTv;
            TextView mSubjectTv;

            RecyclerView mTeacherPhotoRcv;

            public TopicViewHolder(View v) {
                mActivityGroupLl = v.findViewById(R.id.ll_itemUserTopics_activityGroup);
                mTeacherPreparingTv = v.findViewById(R.id.tv_itemUserTopics_teacherPreparing);
                mSubjectTv = v.findViewById(R.id.tv_item_subject);
                mTrainNameTv = v.findViewById(R.id.tv_itemUserTopics_trainName);
                mTeacherPhotoRcv = v.findViewById(R.id.rcv_item_teacherPhoto);
            }
        }

        /**
         * Fills the horizontal strip of lecturer photos and nicknames shown when a row has no
         * activity groups.
         */
        class TeacherPhotoAdapter extends RecyclerView.Adapter<TeacherPhotoAdapter.PhotoViewholder> {

            private List<LecturerTeacher> teacherList;

            public TeacherPhotoAdapter(List<LecturerTeacher> teacherList) {
                this.teacherList = teacherList;
            }

            @NonNull
            @Override
            public PhotoViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Also inflated with a null parent, so the item root's layout_ attributes are
                // ignored.
                return new PhotoViewholder(LayoutInflater.from(CourseLessonActivity.this.mInstance).inflate(R.layout.item_teacher_photo,null));
            }

            @Override
            public void onBindViewHolder(@NonNull PhotoViewholder holder, int i) {
                ImageUtil.loadWithDefaultDrawable(holder.teacherPhotoCiv,teacherList.get(i).getAbsImagePath());
                // A null or empty nickname sets an empty string, so a reused holder does not keep
                // the previous teacher's name.
                if(!TextUtils.isEmpty(teacherList.get(i).getNickName())) {
                    holder.teacherNameTv.setText(teacherList.get(i).getNickName());
                } else {
                    holder.teacherNameTv.setText("");
                }
            }

            @Override
            public int getItemCount() {
                // Caps the strip at three cells. Five teachers show the first three; two teachers
                // show both.
                return teacherList.size() <= 3 ? teacherList.size() : 3;
            }

            class PhotoViewholder extends RecyclerView.ViewHolder{

                CircleImageView teacherPhotoCiv;
                TextView teacherNameTv;

                public PhotoViewholder(@NonNull View itemView) {
                    super(itemView);
                    teacherPhotoCiv = itemView.findViewById(R.id.civ_item_teacherPhoto);
                    teacherNameTv = itemView.findViewById(R.id.tv_item_teacherName);
                }
            }
        }
    }
}
