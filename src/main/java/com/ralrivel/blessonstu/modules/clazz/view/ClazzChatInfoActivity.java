/*
 * Shows a chat partner's profile (avatar, name, gender icon, grade, address) taken from intent
 * extras, and stores that partner's nickname and avatar in the local store through
 * ChatSingleService. The "isTeacher" extra selects one of two layouts: a list of shared groups, or
 * a button that opens a one-to-one chat. onCreate reads every extra first, then initView fills the
 * header and picks the layout, then initData syncs the local record and may ask the presenter for
 * the other user's groups. The presenter answers through refresh, which keeps only the groups the
 * logged-in user has also joined and hands them to ShowCommonAdapter, or through
 * requesChatInfoFail.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.CommonBaseTextView;
import com.ralrivel.blessonstu.modules.clazz.entity.ChatSingleBean;
import com.ralrivel.blessonstu.modules.clazz.presenter.ClazzChatInfoPresenter;
import com.ralrivel.blessonstu.modules.clazz.presenter.IClazzChatInfoPresenter;
import com.ralrivel.blessonstu.modules.clazz.service.ChatSingleService;
import com.ralrivel.blessonstu.modules.clazz.vo.ClazzCircleVO;
import com.ralrivel.blessonstu.utils.ImageUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 进入右上角 chatinfo 后界面详情展示类
 */

public class ClazzChatInfoActivity extends BaseActivity<IClazzChatInfoView, IClazzChatInfoPresenter> implements IClazzChatInfoView
{
    @BindView(R.id.clazz_group_info_avtar)
    CircleImageView userAvatar;
    @BindView(R.id.clazz_group_info_name)
    CommonBaseTextView userName;
    @BindView(R.id.clazz_group_info_gender)
    ImageView userGender;
    @BindView(R.id.clazz_group_info_grade)
    CommonBaseTextView userGrade;
    @BindView(R.id.clazz_group_info_address)
    CommonBaseTextView userAddress;
    @BindView(R.id.lv_clazz_about_group)
    ListView lvShowGroup;
    @BindView(R.id.btn_clazz_group_info_send)
    Button btnSend;
    @BindView(R.id.rl_about_group)
    RelativeLayout aboutRl;
    @BindView(R.id.clazz_group_info_back)
    ImageView IvBack;
    /**
     * Chat account id of the partner; used for the local record and as the target when a chat is
     * opened.
     */
    private String chatId;//用户是这个帐号
    /**
     * Sent to the presenter to load the partner's groups; it is not the same extra as chatId.
     */
    private String othersUserId;//用户个人信息详情中所需 userId 个人详情时是对方的 userId
    private String teacher;
    private String stuAvatar,stuGender,stuGradeName,stuAddress,stuNickName;
    /**
     * Rebuilt on every refresh call; the adapter reads this field directly for its count and
     * items.
     */
    private ArrayList<ClazzCircleVO.Group> commonlist;//过滤后 上面拿到的所在的班级或群

    /**
     * Rows show one group name each; count and item come from the activity's commonlist, and row
     * text comes from the stored list.
     */
    public class ShowCommonAdapter extends BaseAdapter
    {
        private List<ClazzCircleVO.Group> list;
        private Context mContext;
        public ShowCommonAdapter(Context mContext,List<ClazzCircleVO.Group> list)
        {
            // The field takes the activity's commonlist, not the argument; refresh passes that
            // same object, so both refer to one list.
            this.list=commonlist;
            this.mContext=mContext;
        }
        @Override
        public int getCount()
        {
            return commonlist.size();
        }
        @Override
        public Object getItem(int position)
        {
            return commonlist.get(position);
        }
        @Override
        public long getItemId(int position)
        {
            return position;
        }
        final class ViewHolder{
            public CommonBaseTextView showGroupName;
            public View line;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            // A fresh row is inflated on every call and convertView is not reused, so each row
            // gets its own holder.
            ViewHolder holder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.activity_clazz_group_member_info,null);
            holder.showGroupName= (CommonBaseTextView) convertView.findViewById(R.id.tv_clazz_member_info);
            holder.line = convertView.findViewById(R.id.clazz_member_info_line);
            convertView.setTag(holder);
            //设置数据
            holder.showGroupName.setText(list.get(position).getGroupName());
            // Only the last row hides its divider; with 3 groups, position 2 has no line.
            if (position == list.size() - 1) {
                holder.line.setVisibility(View.GONE);
            }
            return convertView;
        }

    }

    private ShowCommonAdapter mAdapter;

    @Override
    protected IClazzChatInfoPresenter createPresenter() {
        return new ClazzChatInfoPresenter(this, this);
    }

    @Override
    protected IClazzChatInfoView createView() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clazz_chat_info);
        ButterKnife.bind(this);
        // All extras must be read before initView, which reads teacher and stuGender.
        teacher = getIntent().getStringExtra("isTeacher");
        stuAvatar = getIntent().getStringExtra("avatarUrl");
        stuGender = getIntent().getStringExtra("gender");
        stuGradeName = getIntent().getStringExtra("gradeName");
        stuAddress = getIntent().getStringExtra("address");
        stuNickName = getIntent().getStringExtra("nickName");
        chatId = getIntent().getStringExtra("userId");
        othersUserId = getIntent().getStringExtra("stuUserId");
        initView();
        initData();
    }

    /**
     * Inserts or updates the partner's local record, then may start the group request whose
     * loading dialog refresh closes.
     */
    private void initData() {
        //将对方信息保存或更新到本地数据库中
        ChatSingleService mService = new ChatSingleService();
        ChatSingleBean partnerRecord = mService.queryByBuilder(chatId);
        // A stored nickname equal to the literal "单人聊天" is treated as having no saved profile, so
        // a new bean with a null id is inserted.
        if (partnerRecord.getNickName().equals("单人聊天")) {
            ChatSingleBean newRecord = new ChatSingleBean(null, stuNickName, chatId, stuAvatar);
            mService.insertChatSingle(newRecord);
        } else {
            // Updates only when the nickname or the avatar differs; reusing partnerRecord.getId() makes the
            // update target the existing row.
            if ((!partnerRecord.getNickName().equals(stuNickName) || (!partnerRecord.getAvatarUrl().equals(stuAvatar)))) {
                ChatSingleBean updatedRecord = new ChatSingleBean(partnerRecord.getId(), stuNickName, chatId, stuAvatar);
                mService.updateChatSingle(updatedRecord);
            }
        }
        // The group request runs when teacher is "2" or a grade name was passed. Otherwise the
        // list stays empty and no loading dialog is shown.
        if (teacher.equals("2") || !TextUtils.isEmpty(stuGradeName))
        {
            BLessonStuLoadingDialog.show(this);
            getPresenter().getUserAllGroup(othersUserId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking here pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ClazzChatInfoActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ClazzChatInfoActivity");
    }

    private void initView()
    {
        // stuShow shows the group section and hides the send button; teaShow does the reverse.
        if (teacher.equals("2")) {//学生身份
            stuShow();
        } else {//老师身份
            teaShow();
        }
        // Only "1" selects the man icon; any other value selects the woman icon.
        if (stuGender.equals("1")) {
            userGender.setImageResource(R.mipmap.icon_man);
        } else {
            userGender.setImageResource(R.mipmap.icon_woman);
        }

        ImageUtil.loadWithDefaultDrawable(userAvatar, stuAvatar);
        userName.setText(stuNickName);
        userGrade.setText(stuGradeName);
        userAddress.setText(stuAddress);
    }

    private void stuShow()
    {
        aboutRl.setVisibility(View.VISIBLE);
        lvShowGroup.setVisibility(View.VISIBLE);
        btnSend.setVisibility(View.GONE);
    }

    private void teaShow()
    {
        aboutRl.setVisibility(View.GONE);
        lvShowGroup.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh(List<ClazzCircleVO.Group> list)
    {
        BLessonStuLoadingDialog.dismiss();
        // commonlist gets a new list, and adding to it fills what the adapter reads.
        commonlist = new ArrayList<>();
        //当前登录用户加入的环信群
        List<EMGroup> allGroups = EMClient.getInstance().groupManager().getAllGroups();
        // Each server group is kept once per matching joined-group id, in the order of the chat
        // client's group list; with n joined groups and m server groups this makes n times m
        // comparisons.
        for (int i = 0; i < allGroups.size();i++)
        {
            for (int j = 0; j < list.size();j++)
            {
                if (allGroups.get(i).getGroupId().equals(list.get(j).getGroupId()))
                {//相同的是登录用户所在的班级
                    commonlist.add(list.get(j));
                }
            }
        }
        // A new adapter is set on each refresh instead of notifying the old one.
        mAdapter=new ShowCommonAdapter(this,commonlist);
        lvShowGroup.setAdapter(mAdapter);
    }

    @Override
    public void requesChatInfoFail(String errmsg)
    {
        BLessonStuLoadingDialog.dismiss();
        ToastUtil.show(errmsg);
    }

    @OnClick({R.id.btn_clazz_group_info_send, R.id.clazz_group_info_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clazz_group_info_send:
                // Opens the chat screen with chatType 1, which the inline comment marks as single
                // chat, targeting chatId and titled with the partner's nickname.
                Intent intent = new Intent(ClazzChatInfoActivity.this, ClazzChatActivity.class);
                intent.putExtra("userId",chatId);
                intent.putExtra("chatName",stuNickName);
                intent.putExtra("chatType",1);//单聊
                startActivity(intent);
                break;
            case R.id.clazz_group_info_back:
                onBackPressed();
                break;
        }
    }
}
