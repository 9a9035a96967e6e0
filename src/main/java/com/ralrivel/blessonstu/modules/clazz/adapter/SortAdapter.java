/*
 * Lists chat group members grouped under index letters, with each row showing one letter and a
 * grid of that letter's members. The constructor and updateListView turn the letter-to-members map
 * into an entry list through genData. getView gives each row a new GridAdapter, whose
 * GridViewHolder shows a shortened name and an avatar for each member. Tapping a member opens
 * ClazzChatInfoActivity with that member's details as intent extras.
 */
package com.ralrivel.blessonstu.modules.clazz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonBaseTextView;
import com.ralrivel.blessonstu.modules.clazz.entity.ClazzChatMembersListEntity;
import com.ralrivel.blessonstu.modules.clazz.view.ClazzChatInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.aeduui.widget.AeduCircleImageView;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.constraint.AeduOnItemClickListener;

/**
 * 群聊成员侧控键的SortAdapter
 */
public class SortAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * One entry per row, in the order genData produces. Each row's position is an index into this
     * list.
     */
    private List<Map.Entry<String, List<ClazzChatMembersListEntity>>> data = new ArrayList<>();

    public SortAdapter(Context context, Map<String, List<ClazzChatMembersListEntity>> map) {
        super();
        this.mContext = context;
        data = genData(map);
    }

    /**
     * Copies the map's entries in iteration order, then moves a "#" group to the end, but only
     * when it comes first. If the keys iterate as #, A, B, the rows become A, B, #. A "#" found
     * later stays where it is. An empty map gives an empty list, and the size check keeps remove
     * from failing.
     */
    private List<Map.Entry<String, List<ClazzChatMembersListEntity>>> genData(Map<String, List<ClazzChatMembersListEntity>> map) {
        List<Map.Entry<String, List<ClazzChatMembersListEntity>>> result = new ArrayList<>();
        for (Map.Entry<String, List<ClazzChatMembersListEntity>> entry : map.entrySet()) {
            result.add(entry);
        }
        if (result.size() > 0 && "#".equals(result.get(0).getKey())) {
            Map.Entry<String, List<ClazzChatMembersListEntity>> entry = result.remove(0);
            if (entry != null) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Rebuilds the whole row list from the new map and asks the list view to redraw.
     */
    public void updateListView(Map<String, List<ClazzChatMembersListEntity>> map) {
        data = genData(map);
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.data.size();
    }
    public Object getItem(int position) {
        return data.get(position);
    }
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches one row's views in the row's tag, so reused rows skip findViewById.
     */
    static final class ViewHolder {
        TextView tvLetter;
        AeduConstraintGridView glMemberContainer;
    }


    /**
     * 自定义AdapterView中的View
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when the list has no view to recycle. Otherwise the cached
        // holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_clazz_chat_member_list, null);
            holder.glMemberContainer = convertView.findViewById(R.id.gl_clazz_chat_member_list_name);
            holder.tvLetter = convertView.findViewById(R.id.tv_clazz_chat_member_list_letter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //显示的是名字的简拼首字符，只取data.get(position)中的key
        holder.tvLetter.setText(data.get(position).getKey());
        //适配器GridView
        holder.glMemberContainer.setAdapter(new GridAdapter(mContext, data.get(position).getValue()));

        //条目的点击事件
        final List<ClazzChatMembersListEntity> beans = data.get(position).getValue();
        // beans is captured per row, so index is a position in this row's member list.
        holder.glMemberContainer.setOnItemClickListener(new AeduOnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup gird, View itemView, int index) {
                //跳转到聊天资料
                Intent intent = new Intent(mContext, ClazzChatInfoActivity.class);
                //传递对应成员信息 nickName avatarUrl isTeacher userId gradeName address
                intent.putExtra("nickName", beans.get(index).getName());
                intent.putExtra("avatarUrl", beans.get(index).getAvatarUrl());
                intent.putExtra("userId", beans.get(index).getId());
                intent.putExtra("stuUserId", beans.get(index).getUserId());
                // The role type is sent as a string under the key isTeacher.
                intent.putExtra("isTeacher", String.valueOf(beans.get(index).getRoleType()));
                intent.putExtra("gender", beans.get(index).getGender());
                intent.putExtra("gradeName", beans.get(index).getGradeName());
                intent.putExtra("address", beans.get(index).getAddress());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Creates one GridViewHolder per member cell and ignores viewType.
     */
    class GridAdapter extends AeduConstraintGridView.Adapter<ClazzChatMembersListEntity> {
        public GridAdapter(@NonNull Context context, @NonNull List<ClazzChatMembersListEntity> items) {
            super(context, items);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<ClazzChatMembersListEntity> onCreateHolder(int viewType, ViewGroup container) {
            return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_member_view, null));
        }
    }

    class GridViewHolder extends AeduBaseAdapter.ViewHolder<ClazzChatMembersListEntity> {
        @BindView(R.id.iv_chat_member_head)
        AeduCircleImageView mMemberHeadIv;
        @BindView(R.id.tv_chat_member_head)
        CommonBaseTextView mMemberHeadTv;

        public GridViewHolder(View itemView) {
            super(itemView);
            // Fills the two @BindView fields through SortAdapter$GridViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, ClazzChatMembersListEntity data) {
            // Shows the member name, then loads the avatar URL with Glide, which falls back to the
            // launcher icon if loading fails.
            String displayName = data.getName();
            // Names longer than four characters are cut. For example, a six-character name becomes
            // its first four characters plus "...", seven characters in all.
            if (displayName.length()>4){
                displayName=displayName.substring(0,4)+"...";
            }
            // 设置昵称
            mMemberHeadTv.setText(displayName);

            //头像 加载指定图片到imageView上
            Glide.with(mContext).load(data.getAvatarUrl()).error(R.mipmap.ic_launcher).into(mMemberHeadIv);
        }
    }
}
