/*
 * Lists the teachers held by a ProductDetailVo set through setDetailVo; each row shows avatar,
 * nickname and role label. When there are no teachers, a no-data text shows instead. initView
 * reads the VO only once, so it must be set before the view is built; a later setDetailVo does not
 * change a list already on screen. The rows come from the private TeacherAdapter and TeacherHolder
 * pair. createPresenter and createView both return null, so the base class gets neither a
 * presenter nor an MVP view from this fragment.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseFragment;
import com.ralrivel.blessonstu.modules.takecourse.dict.TeacherRoleTypeEnum;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductTeacher;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProductDetailVo;

import java.util.List;

import net.ralrivel.aedu.image.loader.AeduImageLoaderFactory;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 课程详情--教师: lists the product's teachers (avatar, name, role) from the detail data the
 * activity already loaded, so it needs no presenter of its own.
 */
public class CourseTeacherIntroduceFragment extends BaseFragment {

    /**
     * Read only in initView. A null value is handled the same as an empty teacher list.
     */
    private ProductDetailVo mDetailVo;

    public CourseTeacherIntroduceFragment setDetailVo(ProductDetailVo detailVo) {
        this.mDetailVo = detailVo;
        return this;
    }

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_teacher_introduce, null);
    }

    @Override
    protected void initView(View view) {
        RecyclerView teachersRcv = view.findViewById(R.id.rcv_course_teacher_introduce);
        TextView noDataTv = view.findViewById(R.id.tv_course_teacher_no_data);
        // A null VO and a null list both become null here, so one check covers them along with an
        // empty list.
        List<ProductTeacher> teachers = mDetailVo == null ? null : mDetailVo.getTeacherList();
        if (teachers == null || teachers.isEmpty()) {
            teachersRcv.setVisibility(View.GONE);
            noDataTv.setVisibility(View.VISIBLE);
            return;
        }
        noDataTv.setVisibility(View.GONE);
        // Set only on this branch, because the empty branch hides the list and returns.
        teachersRcv.setLayoutManager(new LinearLayoutManager(getAttachedActivity()));
        teachersRcv.setAdapter(new TeacherAdapter(getAttachedActivity(), teachers));
    }

    @Override
    public IAeduMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public IAeduMvpView createView() {
        return null;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only fills them.
     */
    private static class TeacherHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView nameTv;
        TextView roleTv;

        TeacherHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.iv_teacher);
            nameTv = itemView.findViewById(R.id.tv_teachers_name);
            roleTv = itemView.findViewById(R.id.tv_teachers_label);
            // The shared row layout has a spacer view that this screen always hides.
            itemView.findViewById(R.id.v_teachers_take_place).setVisibility(View.GONE);
        }
    }

    private static class TeacherAdapter extends RecyclerView.Adapter<TeacherHolder> {
        private Context mContext;
        /**
         * Held as passed in. getItemCount and onBindViewHolder read it directly.
         */
        private List<ProductTeacher> mData;

        TeacherAdapter(Context context, List<ProductTeacher> data) {
            this.mContext = context;
            this.mData = data;
        }

        @NonNull
        @Override
        public TeacherHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView adds the row itself while
            // still applying the parent's layout parameters.
            return new TeacherHolder(LayoutInflater.from(mContext).inflate(R.layout.item_course_info_teachers, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TeacherHolder holder, int position) {
            ProductTeacher teacher = mData.get(position);
            // Reset to the default avatar before any load, because rows are reused. Without this,
            // a recycled row would keep the previous teacher's picture when this teacher has no
            // image path.
            holder.iconIv.setImageResource(R.mipmap.default_user_icon);
            if (!TextUtils.isEmpty(teacher.getAbsImagePath())) {
                AeduImageLoaderFactory.getDefault().load(Uri.parse(teacher.getAbsImagePath()))
                        .placeHolder(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.default_user_icon))
                        .into(mContext, holder.iconIv);
            }
            holder.nameTv.setText(teacher.getNickName());
            // parse turns the int code into an enum value and may return null for a code it does
            // not know.
            TeacherRoleTypeEnum roleType = TeacherRoleTypeEnum.parse(teacher.getTeacherRoleType());
            // A null role gives an empty string rather than leaving the text unset, which also
            // clears a label left over from a recycled row.
            holder.roleTv.setText(roleType == null ? "" : roleType.getLabel());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
