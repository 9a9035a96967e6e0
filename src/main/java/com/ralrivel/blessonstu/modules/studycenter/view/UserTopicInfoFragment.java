/*
 * One topic page of a class: the topic name, its date range, a state block (not started, a count
 * still to complete, or all completed) and the topic's activity list. The topic comes in the
 * arguments as a parcel; tapping an activity goes through MobileActivityClickHandler.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainActivityEntity;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailTopicEntity;
import com.ralrivel.blessonstu.widget.ActivityGroupView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;

/**
 * 主题（课次）信息页
 */
public class UserTopicInfoFragment extends Fragment {

    /**
     * Argument key for the parceled topic, shared by newInstance and onCreateView.
     */
    private static final String KEY_TOPIC = "topic";

    @BindView(R.id.rl_userTopicInfo_notStart)
    RelativeLayout mNotStartRl;
    @BindView(R.id.tv_userTopicInfo_toCompleteCount)
    TextView mToCompleteCountTv;
    @BindView(R.id.rl_userTopicInfo_toComplete)
    RelativeLayout mToCompleteRl;
    @BindView(R.id.rl_userTopicInfo_allCompleted)
    RelativeLayout mAllCompletedRl;
    @BindView(R.id.tv_userTopicInfo_trainTopicName)
    TextView mTrainTopicNameTv;
    @BindView(R.id.tv_userTopicInfo_trainTopicTime)
    TextView mTrainTopicTimeTv;
    @BindView(R.id.srv_userTopicInfo_activityList)
    AeduSwipeRecyclerView mActivityListSrv;

    private Unbinder mUnbinder;
    /**
     * Each fragment keeps its own formatters, because SimpleDateFormat instances are not
     * thread-safe to share. sdf parses the server's form, and the other two only format.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat topicTimeSdf = new SimpleDateFormat("MM/dd");
    private final SimpleDateFormat activitySdf = new SimpleDateFormat("MM/dd HH:mm");

    /**
     * Passing the topic through arguments rather than a field lets the framework recreate the
     * fragment with the same topic after a restore.
     */
    public static UserTopicInfoFragment newInstance(UserTrainDetailTopicEntity topic) {
        UserTopicInfoFragment fragment = new UserTopicInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_TOPIC, topic);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_topic_info, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Missing arguments or a missing topic leave the layout's defaults in place, and nothing
        // is bound.
        UserTrainDetailTopicEntity topic = getArguments() == null ? null : getArguments().getParcelable(KEY_TOPIC);
        if (topic != null) {
            bindTopic(topic);
        }
        return view;
    }

    private void bindTopic(UserTrainDetailTopicEntity topic) {
        mTrainTopicNameTv.setText(topic.getTrainTopicName());
        // Both ends go through formatTopicTime, so a null end time yields the start followed by
        // "-" with nothing after it.
        mTrainTopicTimeTv.setText(formatTopicTime(topic.getTrainTopicStartTime()) + "-" + formatTopicTime(topic.getTrainTopicEndTime()));

        // Exactly one state block shows: not opened, still to complete (with the count), or done.
        boolean toComplete = topic.isPublished() && topic.getUnSubmitCount() > 0;
        // Examples: a published topic with unSubmitCount 3 shows the to-complete block with 3; a
        // published topic with 0 shows all completed; an unpublished topic shows not started
        // whatever the count.
        mNotStartRl.setVisibility(topic.isPublished() ? View.GONE : View.VISIBLE);
        mToCompleteRl.setVisibility(toComplete ? View.VISIBLE : View.GONE);
        mAllCompletedRl.setVisibility(topic.isPublished() && !toComplete ? View.VISIBLE : View.GONE);
        // The count text is set in every case, even while its block is hidden.
        mToCompleteCountTv.setText(String.valueOf(topic.getUnSubmitCount()));

        final List<UserTrainActivityEntity> activityList = topic.getActivityList();
        // With a null or empty list no adapter is set, so the recycler view keeps whatever it
        // showed before.
        if (activityList != null && !activityList.isEmpty()) {
            mActivityListSrv.setAdapter(new ActivityAdapter(getContext(), activityList));
            mActivityListSrv.setOnListItemClickListener(new IAeduOnListItemClickListener() {
                @Override
                public void onClick(View view, ViewGroup parent, int which) {
                    // which is used as an index into the same list the adapter was given, so the
                    // two must stay the same list.
                    MobileActivityClickHandler.handleClick(getContext(), activityList.get(which));
                }
            });
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" becomes "MM/dd"; a time that does not parse is shown as it came.
     */
    private String formatTopicTime(String time) {
        // Returns early on null, because parse would throw NullPointerException rather than
        // ParseException.
        if (time == null) {
            return "";
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field rolls over into the
            // next one instead of failing the parse.
            return topicTimeSdf.format(sdf.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView do nothing, instead of unbinding
        // again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    class ActivityAdapter extends AeduSwipeAdapter<UserTrainActivityEntity, ActivityViewHolder> {

        ActivityAdapter(@NonNull Context context, @NonNull List<UserTrainActivityEntity> list) {
            super(context, list);
        }

        @NonNull
        @Override
        protected ActivityViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // inflate is the base adapter's helper, and one layout serves every view type.
            return new ActivityViewHolder(inflate(R.layout.item_user_topic_info_activitylist));
        }
    }

    /**
     * Shows the group badge, name, start time and the activity's state.
     */
    class ActivityViewHolder extends AeduRecyclerViewBaseViewHolder<UserTrainActivityEntity> {
        ActivityGroupView mActivityGroupAgv;
        TextView mActivityNameTv;
        TextView mStartTimeTv;
        TextView mCompleteStateTv;

        ActivityViewHolder(View itemView) {
            super(itemView);
            mActivityGroupAgv = itemView.findViewById(R.id.agv_itemActivityList_activityGroup);
            mActivityNameTv = itemView.findViewById(R.id.tv_itemActivityList_activityName);
            mStartTimeTv = itemView.findViewById(R.id.tv_itemActivityList_startTime);
            mCompleteStateTv = itemView.findViewById(R.id.tv_itemActivityList_completeState);
            // The live info block is hidden once per holder and update never shows it, so no row
            // in this list displays it.
            itemView.findViewById(R.id.ll_live_info).setVisibility(View.GONE);
        }

        @Override
        public void update(int position, UserTrainActivityEntity data) {
            mActivityNameTv.setText(data.getActivityName());
            try {
                // A null start time makes parse throw NullPointerException. That is caught as
                // well, so the raw null is set; a string that does not match the pattern is shown
                // as received.
                mStartTimeTv.setText(activitySdf.format(sdf.parse(data.getStartTime())));
            } catch (ParseException | NullPointerException e) {
                mStartTimeTv.setText(data.getStartTime());
            }
            // isFinished is checked before isPublished: finished shows 已完成, otherwise published
            // shows 待完成, otherwise 未开放.
            if (data.isFinished()) {
                mCompleteStateTv.setText("已完成");
                mCompleteStateTv.setBackgroundResource(R.drawable.shape_activity_complete_state_completed);
            } else if (data.isPublished()) {
                mCompleteStateTv.setText("待完成");
                mCompleteStateTv.setBackgroundResource(R.drawable.shape_activity_complete_state_tocomplete);
            } else {
                mCompleteStateTv.setText("未开放");
                mCompleteStateTv.setBackgroundResource(R.drawable.shape_activity_complete_state_notstart);
            }
            mActivityGroupAgv.setActivityGroupType(data.getGroupType(), data.getGroupName());
            // The badge counts as open when the activity is finished or published, so an entry
            // that is finished but unpublished still shows as open.
            mActivityGroupAgv.setPublished(data.isFinished() || data.isPublished());
        }
    }
}
