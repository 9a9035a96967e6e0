/*
 * Drives the class-wide quiz of a live lesson from incoming JSON events: it shows a question,
 * updates the per-option answer counts, reveals the result and closes everything when the test
 * ends. start either fetches the question through the live model or receives it directly, then
 * shows it with the answer area. releaseAnswer opens a RankDialog that works out the current
 * user's place and lists the top answerers through RankAdapter and RankViewHolder. rankDialog is
 * shared between releaseAnswer and endTest, and the question popup comes from the activity's
 * shared view set.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.vo.AnswerInfoVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.OtsExamQuestionVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.QueryQuestionVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.Ranking;
import com.ralrivel.blessonstu.modules.studycenter.vo.StartVO;
import com.ralrivel.blessonstu.modules.studycenter.widget.OptionCountView;
import com.ralrivel.blessonstu.utils.ImageUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;

import retrofit2.Response;

/**
 * @ClassName AllQuestion
 * @Description 随堂测验 - 发题
 */
public class AllQuestion extends StudentFragRequest {
    /**
     * Set by releaseAnswer and read by endTest; each release replaces it with a new dialog.
     */
    private RankDialog rankDialog;
    private final String TAG = "Live-AllQuestion";

    /**
     * Expects JSON for StartVO. Its examQuestionId and the activity's trainId form the query, and
     * the question appears only when the asynchronous response arrives.
     */
    public void start(String json) {
        Log.d(TAG, "start() === " + json);
        startVO = JSON.parseObject(json, StartVO.class);
        Map<String, String> req = new HashMap<>(3);
        req.put("examQuestionId", startVO.getExamQuestionId());
        req.put("trainId", liveActivity.liveGSIndexVO.getTrainId());

        mLiveModel.queryQuestionInfo(req, new CommonCallback<QueryQuestionVO>() {
            @Override
            public void onResponse(Response<QueryQuestionVO> response) {
                QueryQuestionVO body = response.body();
                // The teacher live test id is forwarded only when it is present, so an empty id
                // never replaces one already set on the activity.
                if (startVO != null && !TextUtils.isEmpty(startVO.getTeacherLiveTestId())) {
                    liveActivity.setTeacherLiveTestId(startVO.getTeacherLiveTestId());
                }

                // A question popup still open from an earlier question is closed before the new
                // one is shown.
                if (liveActivity.sharedViewSet.getQuestionPw() != null
                        && liveActivity.sharedViewSet.getQuestionPw().isShowing()) {
                    liveActivity.sharedViewSet.getQuestionPw().dismiss();
                }
                displayQuestionInfo(body.getQuestion());

                Button btn = (Button)questionPw.getContentView().findViewById(R.id.btn_live_qiang);
                if (btn != null && btn.getVisibility() == View.VISIBLE) {
                    btn.setVisibility(View.GONE);
                }
                showAnswerArea();
            }
        });
    }

    /**
     * Variant for a question already in hand. The teacher live test id comes from the activity's
     * index data when every link of that chain is non-null, and a null question stops after that
     * step without displaying anything.
     */
    public void start(OtsExamQuestionVO question) {
        if (liveActivity != null && liveActivity.liveGSIndexVO != null
                && liveActivity.liveGSIndexVO.getTeacherLiveTest() != null
                && liveActivity.liveGSIndexVO.getTeacherLiveTest().getId() != null) {
            liveActivity.setTeacherLiveTestId(liveActivity.liveGSIndexVO.getTeacherLiveTest().getId());
        }

        if (question == null) {
            return;
        }
        displayQuestionInfo(question);

        Button btn = (Button)questionPw.getContentView().findViewById(R.id.btn_live_qiang);
        if (btn != null && btn.getVisibility() == View.VISIBLE) {
            btn.setVisibility(View.GONE);
        }
        showAnswerArea();
    }

    /**
     * Expects JSON whose optionList holds one count per option, in display order; an empty or
     * missing list changes nothing.
     */
    public void otherAnswerChange(String json) {
        Log.d(TAG, "otherAnswerChange() === " + json);

        List<Integer> optionList = JSON.parseObject(json, OtherAnswerChangeVO.class).getOptionList();

        RelativeLayout answerCount = liveActivity.sharedViewSet.getAnswerCountContainer();
        if (optionList != null && !optionList.isEmpty()) {
            int index = 0;
            // The first child of the answer-count container is a row of OptionCountView items
            // matched to counts by index. For example, [3, 5] sets the first option to 3 and the
            // second to 5, so the row needs a child for every entry.
            LinearLayout ll1 = (LinearLayout)answerCount.getChildAt(0);
            for (Integer optionCounter: optionList) {
                OptionCountView child = (OptionCountView)ll1.getChildAt(index);
                child.updateNum(optionCounter);
                index++;
            }
        }
    }

    /**
     * The popup is dismissed, but unlike in endTest its reference stays in the shared view set.
     */
    public void releaseAnswer(String json) {
        Log.d(TAG, "releaseAnswer() === " + json);

        PopupWindow pw = liveActivity.sharedViewSet.getQuestionPw();
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
        AnswerInfoVO answerInfoVO = JSON.parseObject(json, AnswerInfoVO.class);
        // 创建dialog
        rankDialog = new RankDialog(liveActivity);
        rankDialog.show();

        // init runs after show here; the views it fills were already bound in the constructor.
        rankDialog.init(answerInfoVO);
    }

    /**
     * The shared popup reference is cleared only when the popup was showing.
     */
    public void endTest(String json) {
        Log.d(TAG, "endTest() === " + json);

        PopupWindow questionPw = liveActivity.sharedViewSet.getQuestionPw();
        if (questionPw != null && questionPw.isShowing()) {
            questionPw.dismiss();
            liveActivity.sharedViewSet.setQuestionPw(null);
        }

        if (rankDialog != null && rankDialog.isShowing()) {
            rankDialog.dismiss();
        }
    }

    /**
     * Result dialog shown once the answer is released. Its background, header icon and texts
     * depend on the current user's rank, and the lower part holds either the ranking list or a
     * no-ranking message.
     */
    public class RankDialog extends AlertDialog {
        @BindView(R.id.iv_releaseAnswerDialog_header)
        ImageView mHeaderIv;

        @BindView(R.id.ll_releaseAnswerDialog_description)
        LinearLayout mDescriptionLl;

        @BindView(R.id.rv_releaseAnswerDialog_ranking)
        AeduSwipeRecyclerView mRankingRv;

        @BindView(R.id.tv_releaseAnswerDialog_noRank)
        TextView mNoRankTv;

        @BindView(R.id.iv_releaseAnswerDialog_close)
        ImageView mCloseIv;

        @BindView(R.id.tv_releaseAnswerDialog_result)
        TextView mResultTv;

        @BindView(R.id.tv_releaseAnswerDialog_desc)
        TextView mDescTv;

        @BindView(R.id.tv_releaseAnswerDialog_accuracy)
        TextView mAccuracyTv;

        private View contentView;

        protected RankDialog(@NonNull Context context) {
            // Views are bound against contentView right after setView, so the fields are usable
            // before the dialog is shown.
            super(context, R.style.dialog_common_style);
            contentView = View.inflate(context, R.layout.dialog_live_release_answer, null);
            setView(contentView);
            ButterKnife.bind(this, contentView);
        }

        /**
         * Writes the rank floor back into the passed object, so it must be non-null and the
         * activity's current user must be set.
         */
        private void init(@NonNull AnswerInfoVO answerInfoVO) {
            // The current user's id keys the rank map. Each entry is an array of three: index 0 is
            // the place, index 1 equals 1 for a correct answer, and index 2 must be non-null. For
            // example, [2, 1, x] gives rank 2, [4, 0, x] gives 0, and a missing entry or one of
            // another length gives -1.
            String currentId = liveActivity.liveGSIndexVO.getNowUser().getId();
            // 根据当前用户的排名信息计算名次，无有效信息时为-1
            if (answerInfoVO.getRankMap() == null || answerInfoVO.getRankMap().get(currentId) == null
                    || ((Object[]) answerInfoVO.getRankMap().get(currentId)).length != 3
                    || ((Object[]) answerInfoVO.getRankMap().get(currentId))[2] == null) {
                answerInfoVO.setRankFloor(-1);
            } else {
                answerInfoVO.setRankFloor((int)((Object[]) answerInfoVO.getRankMap().get(currentId))[1] == 1
                                ? (Integer) ((Object[]) answerInfoVO.getRankMap().get(currentId))[0]
                                : 0);
            }

            int rank = answerInfoVO.getRankFloor();
            // A positive rank shows the crown and puts the place in a larger font, and a flower is
            // added on the activity each time this runs.
            if (rank > 0) {
                contentView.setBackground(getContext().getResources()
                        .getDrawable(R.drawable.shape_live_release_answer_bg));
                mHeaderIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.crown));
                mResultTv.setText("恭喜您答对啦，得到一枚小红花");
                mDescTv.setText(Html.fromHtml("你是第<font size=\"6\">" + rank + "</font>名答对的同学"));

                liveActivity.addFlower();
            } else if (rank == 0) {
                // Rank 0 reports a wrong answer and shows the correct one; rank -1 shows the same
                // answer with a neutral prompt to look at the classmates.
                contentView.setBackground(getContext().getResources()
                        .getDrawable(R.drawable.shape_live_release_answer_wrong_bg));
                mHeaderIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.broken_heart));
                mResultTv.setText("有点遗憾，您答错了");
                mDescTv.setText("正确答案是：" + answerInfoVO.getAnswerStr());
            } else {
                contentView.setBackground(getContext().getResources()
                        .getDrawable(R.drawable.shape_live_release_answer_wrong_bg));
                mHeaderIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.broken_heart));
                mResultTv.setText("看看答题的同学的情况吧！");
                mDescTv.setText("正确答案是：" + answerInfoVO.getAnswerStr());
            }

            mAccuracyTv.setText("本题正确率" + answerInfoVO.getAccuracy());
            // A non-empty ranking list fills the recycler view; otherwise the no-ranking message
            // invites the user to reach the top five next time.
            if (answerInfoVO.getRankingList() != null && answerInfoVO.getRankingList().size() > 0) {
                AllQuestion.RankAdapter rankAdapter = new AllQuestion.RankAdapter(liveActivity, answerInfoVO.getRankingList());
                mRankingRv.setAdapter(rankAdapter);
            } else {
                mNoRankTv.setVisibility(View.VISIBLE);
                mNoRankTv.setText("加油，下次的TOP5等着您");
            }
        }

        @OnClick(R.id.iv_releaseAnswerDialog_close)
        void close() {
            this.dismiss();
        }
    }

    /**
     * Adapter over the Ranking list; each row is inflated from item_live_rank5 and bound by
     * RankViewHolder.
     */
    public class RankAdapter extends AeduSwipeAdapter<Ranking, RankViewHolder> {
        public RankAdapter(@NonNull Context context, @NonNull List<Ranking> list) {
            super(context, list);
        }

        @NonNull
        @Override
        protected RankViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new RankViewHolder(inflate(R.layout.item_live_rank5));
        }
    }

    /**
     * One ranking row. Its position in the list, not any field of Ranking, decides the place
     * badge, the crown and the avatar border.
     */
    public class RankViewHolder extends AeduRecyclerViewBaseViewHolder<Ranking> {
        @BindView(R.id.iv_rank5_sequence)
        ImageView mSequenceIv;

        @BindView(R.id.iv_rank5_jun)
        ImageView mJunIv;

        @BindView(R.id.iv_rank5_avatar)
        RoundedImageView mAvatarIv;

        @BindView(R.id.iv_rank5_studentName)
        TextView mStudentNameIv;

        @BindView(R.id.iv_rank5_duration)
        TextView mDurationIv;

        public RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, Ranking ranking) {
            // 设置名次标识
            Resources resources = itemView.getContext().getResources();
            // Drawables are found by name from the position; for example, position 0 looks up no1
            // and jun1. getIdentifier returns 0 when no drawable has that name.
            int sequenceResId = resources.getIdentifier("no" + (position + 1), "drawable", itemView.getContext().getPackageName());
            mSequenceIv.setImageResource(sequenceResId);

            // 设置前3名皇冠
            int junResId = itemView.getContext().getResources().
                    getIdentifier("jun" + (position + 1), "drawable", itemView.getContext().getPackageName());
            // Only places that have a jun drawable get a crown; the others clear the image, so a
            // reused row does not keep an earlier crown.
            if (junResId != 0) {
                mJunIv.setImageResource(junResId);
            } else {
                mJunIv.setImageDrawable(null);
            }

            // 设置前3名边框颜色
            switch (position) {
                // Positions past 2 set no color, so the border keeps whatever color the view
                // already had.
                case 0:
                    mAvatarIv.setBorderColor(Color.parseColor("#fed88f"));
                    break;
                case 1:
                    mAvatarIv.setBorderColor(Color.parseColor("#ff7e7e"));
                    break;
                case 2:
                    mAvatarIv.setBorderColor(Color.parseColor("#3fb8fd"));
                    break;
                default:
                    break;
            }

            // 设置头像
            if (TextUtils.isEmpty(ranking.getAbsStudentImagePath())) {
                mAvatarIv.setImageResource(R.mipmap.default_user_icon);
            } else {
                ImageUtil.loadWithDefaultDrawable(mAvatarIv, Uri.parse(ranking.getAbsStudentImagePath()));
            }

            // 设置学生姓名
            mStudentNameIv.setText(ranking.getStudentName());

            // 设置用时时间
            mDurationIv.setText(ranking.getDurationStr());
        }
    }

    /**
     * Matches the allQuestion key under which ActionManager registers this class.
     */
    @Override
    public String getActionName() {
        return "allQuestion";
    }

    /**
     * Shape of the otherAnswerChange payload; fastjson fills it through the setters.
     */
    public static class OtherAnswerChangeVO {
        private String        examQuestionId;
        private List<Integer> optionList;

        public String getExamQuestionId() {
            return examQuestionId;
        }

        public void setExamQuestionId(String examQuestionId) {
            this.examQuestionId = examQuestionId;
        }

        public List<Integer> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<Integer> optionList) {
            this.optionList = optionList;
        }
    }
}
