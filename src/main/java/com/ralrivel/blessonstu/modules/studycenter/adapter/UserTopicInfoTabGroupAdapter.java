/*
 * Shows training chapters as tabs, three fitting across the screen width, each with a title line
 * and a second line. Binding picks the highlight from each entity's selected flag and fills the
 * two lines either from name and subName or by splitting a long name after five characters. Taps
 * report the bound position to the single registered listener; the adapter does not change
 * selection itself, so the caller must update the flags and refresh.
 */
package com.ralrivel.blessonstu.modules.studycenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailChapterEntity;
import com.ralrivel.blessonstu.utils.ScreenUtil;
import com.ralrivel.blessonstu.utils.ViewUtils;

import java.util.List;

public class UserTopicInfoTabGroupAdapter extends RecyclerView.Adapter<UserTopicInfoTabGroupAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is held directly, not copied, so changes to it or to selection flags show
     * only after the caller notifies the adapter.
     */
    private List<UserTrainDetailChapterEntity> chapterList;
    private OnItemClickListener mOnItemClickListener;

    public UserTopicInfoTabGroupAdapter(Context context, List<UserTrainDetailChapterEntity> chapters) {
        this.context = context;
        this.chapterList = chapters;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item gets no layout params of its own and the width
        // below is applied explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_topic_info_tab, null);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        int padding = ViewUtils.getDimensionPixelSize(context,R.dimen.dp16)*2;
        // Example: a 1080 px screen with dp16 at 48 px gives padding 96 and item width (1080 - 96)
        // / 3 = 328 px; integer division drops any remainder.
        int itemWidth = (screenWidth-padding)/3;//item宽度：(屏宽-两侧边距)/3
        view.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final UserTrainDetailChapterEntity entity = chapterList.get(position);

        if(entity.isSelected()){
            holder.mItemParentLayout.setBackground(context.getDrawable(R.drawable.bg_user_topic_info_tab_item_select));
            holder.mGroupTitleTv.setTextColor(context.getResources().getColor(R.color.common_text_color_2fa2f6));
        }else {
            holder.mItemParentLayout.setBackgroundResource(0);
            holder.mGroupTitleTv.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        // Visibility and text are reset on every bind because recycled holders keep the previous
        // item's state, such as a hidden second line or old text.
        holder.mGroupTitleTv.setVisibility(View.VISIBLE);
        holder.mGroupPlayTypeTv.setVisibility(View.VISIBLE);
        holder.mGroupTitleTv.setText("");
        holder.mGroupPlayTypeTv.setText("");

        //========================分组
        String chapterName = entity.getName();
        String subName = entity.getSubName();
        // With a subName the name is shown whole and untrimmed; an empty name leaves the title
        // blank. With neither set, both lines stay visible but empty.
        if(!TextUtils.isEmpty(subName)){
            holder.mGroupPlayTypeTv.setText(subName);
            if(!TextUtils.isEmpty(chapterName)){
                holder.mGroupTitleTv.setText(chapterName);
            }
        }else if(!TextUtils.isEmpty(chapterName)){
            chapterName = chapterName.trim();
            int nameLength = chapterName.length();
            // Length counts UTF-16 chars after trimming; e.g. "Chapter One" (11) shows "Chapt"
            // over "er One", while "Intro" (5) shows alone with the second line hidden.
            if(nameLength<=5){
                //如果标题不超过5个字
                holder.mGroupTitleTv.setText(chapterName);
                holder.mGroupPlayTypeTv.setVisibility(View.GONE);
            }else {
                String tempChapterName = chapterName.substring(0, 5);
                String tempChapterPlayType = chapterName.substring(5, nameLength);
                holder.mGroupTitleTv.setText(tempChapterName);
                holder.mGroupPlayTypeTv.setText(tempChapterPlayType);
            }

        }

        holder.mItemParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    // Passes the position captured when this holder was bound.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, which the constructor does not check.
        return chapterList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout mItemParentLayout;

        TextView mGroupTitleTv;

        TextView mGroupPlayTypeTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mItemParentLayout = (RelativeLayout)itemView.findViewById(R.id.rl_item_parent_layout);
            mGroupTitleTv = (TextView)itemView.findViewById(R.id.tv_group_title);
            mGroupPlayTypeTv = (TextView)itemView.findViewById(R.id.tv_group_play_type);
        }
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
