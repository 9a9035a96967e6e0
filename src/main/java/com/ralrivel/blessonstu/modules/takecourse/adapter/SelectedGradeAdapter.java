/*
 * Shows a list of grades as tappable tags, drawing each one as selected or unselected from its
 * getSelected flag, and reports taps to one optional listener along with the tapped grade and its
 * position. The adapter itself never changes a grade's selected state, so a tag's look only
 * changes when its row is bound again.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.entity.GradeEntity;

import java.util.List;

public class SelectedGradeAdapter extends RecyclerView.Adapter<SelectedGradeAdapter.SelectedGradeHolder> {


    /**
     * The list is read by position on each bind and counted by getItemCount, so changes to it
     * appear only after the adapter is notified of them.
     */
    private List<GradeEntity> data;
    private Context mContext;
    private LayoutInflater inflater;

    public SelectedGradeAdapter(@NonNull Context mContext, @NonNull List<GradeEntity> data) {
        this.data = data;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public SelectedGradeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedGradeHolder(inflater.inflate(R.layout.item_take_course_seleced_grade, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedGradeHolder holder, int position) {
        holder.update(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Not static, so each holder reads the outer adapter's context and its current click listener.
     */
    class SelectedGradeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_take_course_grade)
        TextView mCourseGradeTv;
        private int position;
        private GradeEntity data;

        public SelectedGradeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void update(int position, GradeEntity grade) {
            this.position = position;
            this.data = grade;
            if (grade.getSelected()) {
                // 选择状态下
                mCourseGradeTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_white));
                mCourseGradeTv.setBackgroundResource(R.drawable.bg_common_round_rect_red_selected);
            } else {
                mCourseGradeTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                mCourseGradeTv.setBackgroundResource(R.drawable.bg_common_round_rect_grey_unselected);
            }
            mCourseGradeTv.setText(grade.getName());
        }

        @OnClick(R.id.tv_take_course_grade)
        public void onSelectedGrade(View view) {
            // With no listener set, taps do nothing. The reported position is the one stored at
            // the last update, not one re-read at tap time.
            if (onSelectedGradeItemClickListener == null) return;
            onSelectedGradeItemClickListener.onSelectedGradeItemClick(position, data);
        }
    }

    public interface OnSelectedGradeItemClickListener {
        void onSelectedGradeItemClick(int position, GradeEntity data);
    }

    private OnSelectedGradeItemClickListener onSelectedGradeItemClickListener;

    /**
     * May be called at any time, even after rows exist, because holders read the field on every
     * tap; passing null turns off click reporting.
     */
    public void setOnSelectedGradeItemClickListener(OnSelectedGradeItemClickListener onSelectedGradeItemClickListener) {
        this.onSelectedGradeItemClickListener = onSelectedGradeItemClickListener;
    }
}
