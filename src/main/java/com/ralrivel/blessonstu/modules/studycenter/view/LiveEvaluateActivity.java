/*
 * Shows a rating form for a live class: two thumb-up seekbars for the teacher and class scores,
 * two single-choice grids for progress and difficulty, and a comment box capped at 200 characters.
 * onCreate asks the presenter for the grid options and copies the intent ids into one
 * LiveEvaluateEntity, which every listener then writes into. The presenter later calls back
 * initLiveEvaluateSelectorData to fill the grids, and initCommitLiveEvaluateState after a submit.
 * The submit button checks that all four choices are set before handing the entity to the
 * presenter. Camera permission is requested at start, and a refusal closes the page.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.CommonBaseTextView;
import com.ralrivel.blessonstu.modules.studycenter.entity.LiveEvaluateEntity;
import com.ralrivel.blessonstu.modules.studycenter.entity.LiveEvaluateSelectorEntity;
import com.ralrivel.blessonstu.modules.studycenter.presenter.ILiveEvaluatePresenter;
import com.ralrivel.blessonstu.modules.studycenter.presenter.LiveEvaluatePresenter;
import com.ralrivel.blessonstu.modules.studycenter.vo.LiveEvaluateSelectorVo;
import com.ralrivel.blessonstu.modules.studycenter.widget.ThumbUpStartSeekbar;
import com.ralrivel.blessonstu.utils.ToastUtil;

import java.util.List;
import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * @Title: 直播评价页面
 **/
@RuntimePermissions
public class LiveEvaluateActivity extends BaseActivity<ILiveEvaluateView, ILiveEvaluatePresenter> implements ILiveEvaluateView {

    @BindView(R.id.tuss_live_evaluate_teacher_expression)
    ThumbUpStartSeekbar mTeaExpressTuss;
    @BindView(R.id.tuss_live_evaluate_class_expression)
    ThumbUpStartSeekbar mClassExpressTuss;
    @BindView(R.id.tv_live_evaluate_progress)
    CommonBaseTextView mProgressCbtv;
    @BindView(R.id.gv_live_evaluate_progress)
    GridView mProgressGv;
    @BindView(R.id.tv_live_evaluate_difficulty)
    CommonBaseTextView mDifficultyCbtv;
    @BindView(R.id.gv_live_evaluate_difficulty)
    GridView mDifficultyGv;
    @BindView(R.id.et_live_evaluate_content)
    EditText mContentEt;
    @BindView(R.id.cbtv_live_evaluate_count)
    CommonBaseTextView mCountCbtv;
    /**
     * Hold the choices for the progress and difficulty grids; both stay null until
     * initLiveEvaluateSelectorData runs.
     */
    private SelectorAdapter mProgressAdapter;
    private SelectorAdapter mDifficultyAdapter;
    /**
     * Collects every answer as the user picks it; it is created in initView and is sent as a whole
     * on submit.
     */
    private LiveEvaluateEntity mLiveEvaluateEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_evaluate);
        ButterKnife.bind(this);

        // 请求页面数据
        getPresenter().requestLiveEvaluateSelectorData();
        // These setters need mLiveEvaluateEntity, which is only created in initView, to exist
        // already. The comment starts as an empty string, so the entity holds that until the user
        // types.
        String teacherActivityId = getIntent().getStringExtra("teacherActivityId");
        String trainActivityId = getIntent().getStringExtra("trainActivityId");
        String trainId = getIntent().getStringExtra("trainId");
        String klassId = getIntent().getStringExtra("klassId");
        mLiveEvaluateEntity.setTeacherActivityId(teacherActivityId);
        mLiveEvaluateEntity.setTrainActivityId(trainActivityId);
        mLiveEvaluateEntity.setTrainId(trainId);
        mLiveEvaluateEntity.setKlassId(klassId);
        mLiveEvaluateEntity.setComment("");

        // Asks for the camera permission right away; if it is refused the page closes (see
        // showDenied and neverAskAgain).
        LiveEvaluateActivityPermissionsDispatcher.checkPermissionWithPermissionCheck(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setHeaderTemplate(HEADER_TEMPLATE_TTT);
        getLeftTv().setText("取消");
        getTitleTv().setText("");
        getRightTv().setText("提交");
        mLiveEvaluateEntity = new LiveEvaluateEntity();
        final LiveEvaluateActivity activity = this;
        // 提交
        getRightTv().setOnClickListener(v -> {
            if (activity.mLiveEvaluateEntity.getTeacherScore() == 0) {
                ToastUtil.show("老师讲课效果是必填项哦", false);
                return;
            }
            if (activity.mLiveEvaluateEntity.getLiveScore() == 0) {
                ToastUtil.show("课堂效果是必填项哦", false);
                return;
            }
            if (activity.mProgressAdapter == null || activity.mProgressAdapter.getSelectedValue() == -100) {
                ToastUtil.show("课程进度是必填项哦", false);
                return;
            }
            if (activity.mDifficultyAdapter == null || activity.mDifficultyAdapter.getSelectedValue() == -100) {
                ToastUtil.show("课程难度是必填项哦", false);
                return;
            }
            // The tag is the numeric sum of the two selected values turned into text; for example,
            // progress 1 and difficulty 2 give "3".
            activity.mLiveEvaluateEntity.setLiveCommentTag(String.valueOf(activity.mProgressAdapter.getSelectedValue() + activity.mDifficultyAdapter.getSelectedValue()));
            getPresenter().commitLiveEvaluateData(activity.mLiveEvaluateEntity);
        });
        /* 老师讲课效果选择监听*/
        mTeaExpressTuss.setCursorSelection(-1);
        mClassExpressTuss.setCursorSelection(-1);
        // Both seekbars start at cursor -1. Cursor positions map to score cursor + 1, so cursor 0
        // stores score 1, and 0 stays free to mean not rated, which the submit check relies on.
        mTeaExpressTuss.setOnCursorChangeListener(cursor -> activity.mLiveEvaluateEntity.setTeacherScore(cursor + 1));
        /* 课堂效果选择监听*/
        mClassExpressTuss.setOnCursorChangeListener(cursor -> activity.mLiveEvaluateEntity.setLiveScore(cursor + 1));
        // 监听输入框改变
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                synchronized (LiveEvaluateActivity.this) {
                    int maxSize = 200;
                    String result;
                    // Text longer than 200 is cut to its first 200 characters; for example,
                    // pasting to reach 205 leaves 200 and shows "200/200". The setText call fires
                    // this watcher again with the cut text, which then takes the else branch.
                    if (s.length() > maxSize) {
                        ToastUtil.show("最多只能输入" + maxSize + "个字符", false);
                        CharSequence newS = s.subSequence(0, maxSize);
                        mContentEt.setText(newS);
                        result = String.format(Locale.getDefault(), "%d/" + maxSize, newS.length());
                    } else {
                        result = String.format(Locale.getDefault(), "%d/" + maxSize, s.length());
                    }
                    // The text is read back from the EditText rather than from s, so after a cut
                    // the stored comment is the cut text.
                    mLiveEvaluateEntity.setComment(mContentEt.getText().toString());
                    mCountCbtv.setText(result);
                }
            }
        });
    }

    @Override
    public void initCommitLiveEvaluateState(boolean result) {
        // Only a successful submit closes the page; on failure it stays open with the answers
        // kept.
        if (result) {
            finish();
        }
    }

    @Override
    public void initLiveEvaluateSelectorData(LiveEvaluateSelectorVo liveEvaluateSelectorVo) {
        // Each call builds fresh adapters over the lists from the view object, and the selection
        // flags live in those list entities, not in the adapters.
        mProgressAdapter = new SelectorAdapter(liveEvaluateSelectorVo.getProgressList());
        mProgressGv.setAdapter(mProgressAdapter);
        mDifficultyAdapter = new SelectorAdapter(liveEvaluateSelectorVo.getDegreeList());
        mDifficultyGv.setAdapter(mDifficultyAdapter);
    }

    @Override
    protected ILiveEvaluatePresenter createPresenter() {
        return new LiveEvaluatePresenter(this, this);
    }

    @Override
    protected ILiveEvaluateView createView() {
        return this;
    }

    /**
     * 查看权限提示
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDenied() {
        // Reached when the camera permission is refused but can still be asked for again; it shows
        // a long toast and closes the page.
        Toast.makeText(this, "您需要打开相机权限才能使用直播功能", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * 不再提示权限时的提示
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void neverAskAgain() {
        // Reached when the refusal is permanent, so no request dialog would appear again; it shows
        // a short toast and closes the page.
        Toast.makeText(this, "您需要打开相机权限才能使用直播功能", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which picks checkPermission, showDenied or
        // neverAskAgain.
        LiveEvaluateActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 查看权限
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    public void checkPermission() {
    }


    /**
     * 单选选项适配器
     */
    private class SelectorAdapter extends BaseAdapter {
        /**
         * The same entity objects are read by getSelectedValue and flipped by the click handler,
         * so the selection is kept in the data rather than in the row views.
         */
        private List<LiveEvaluateSelectorEntity> mLiveEvaluateSelectorEntities;

        public SelectorAdapter(List<LiveEvaluateSelectorEntity> liveEvaluateSelectorEntities) {
            mLiveEvaluateSelectorEntities = liveEvaluateSelectorEntities;
        }

        @Override
        public int getCount() {
            return mLiveEvaluateSelectorEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return mLiveEvaluateSelectorEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent) {
            final ViewHolder holder;
            final View inflate;
            // A row is inflated only when no recycled view is offered. The holder is stored as the
            // view's tag, so reused rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                inflate = LayoutInflater.from(LiveEvaluateActivity.this).inflate(R.layout.item_live_evaluate_selector, null, false);
                holder.mSelectorTv = (CommonBaseTextView) inflate.findViewById(R.id.tv_item_live_evaluate_selector);
                inflate.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                inflate = convertView;
            }
            holder.mSelectorTv.setText(((LiveEvaluateSelectorEntity) (getItem(position))).getShortLabel());
            if (((LiveEvaluateSelectorEntity) getItem(position)).isSelector()) {
                holder.mSelectorTv.setTextColor(ContextCompat.getColor(LiveEvaluateActivity.this, R.color.common_text_color_white));
                holder.mSelectorTv.setBackgroundResource(R.drawable.bg_common_round_rect_blue_selected);
            } else {
                holder.mSelectorTv.setTextColor(ContextCompat.getColor(LiveEvaluateActivity.this, R.color.common_text_color_2ea3f7));
                holder.mSelectorTv.setBackgroundResource(R.drawable.bg_common_round_rect_blue_unselected);
            }
            // The listener is set on every bind because a recycled row may now show another
            // position. Tapping the selected item clears it; tapping another item clears all items
            // first, so at most one item is ever selected.
            holder.mSelectorTv.setOnClickListener(v -> {
                if (((LiveEvaluateSelectorEntity) getItem(position)).isSelector()) {
                    ((LiveEvaluateSelectorEntity) getItem(position)).setSelector(false);
                } else {
                    for (LiveEvaluateSelectorEntity x : mLiveEvaluateSelectorEntities) {
                        x.setSelector(false);
                    }
                    ((LiveEvaluateSelectorEntity) getItem(position)).setSelector(true);
                }
                // Redraws all rows so their colors and backgrounds follow the new flags.
                SelectorAdapter.this.notifyDataSetChanged();
            });
            return inflate;
        }

        // 获取已选择的值，未选择时返回 -100
        public int getSelectedValue() {
            // Returns the first selected item's value; the click rule keeps at most one item
            // selected.
            for (int i = 0; i < mLiveEvaluateSelectorEntities.size(); i++) {
                if (mLiveEvaluateSelectorEntities.get(i).isSelector()) {
                    return ((LiveEvaluateSelectorEntity) getItem(i)).getValue();
                }
            }
            return -100;
        }

        class ViewHolder {
            CommonBaseTextView mSelectorTv;
        }
    }
}
