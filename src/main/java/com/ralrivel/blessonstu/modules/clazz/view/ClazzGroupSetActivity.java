/*
 * Shows the settings for one class chat group: the name, member count and teacher avatar come in
 * through the launching Intent, and three switches reflect flags read from one preferences file.
 * onCreate reads the extras, then initView sets each switch from its stored value. onViewClicked
 * later rewrites those values as the switches are tapped, and opens the member list when the
 * member row is tapped. The message-tip and check-teacher flags are strings that start at "1" and
 * then move between "22" and "33". The pin flag is an integer taken from a counter shared by all
 * groups.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.CommonBaseTextView;
import com.ralrivel.blessonstu.modules.clazz.presenter.ClazzGroupSetPresenter;
import com.ralrivel.blessonstu.modules.clazz.presenter.IClazzGroupSetPresenter;
import com.ralrivel.blessonstu.utils.ImageUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Settings screen for one class chat group. Each switch's state is kept in the shared preferences
 * file "com.ralrivel.blessonstu.clazzcircle", keyed by the group id plus a per-switch suffix.
 */
public class ClazzGroupSetActivity extends BaseActivity<IClazzGroupSetView, IClazzGroupSetPresenter> implements IClazzGroupSetView {


    @BindView(R.id.activity_clazz_group_name)
    CommonBaseTextView mTvClazzName;
    @BindView(R.id.civ_main_clazz_group_count)
    CommonBaseTextView mTvClazzCount;
    @BindView(R.id.tb_mine_clazz_group_news_tips)
    SwitchButton mTbNewTips;
    @BindView(R.id.tb_mine_clazz_group_check_tea)
    SwitchButton mTbCheckTea;
    @BindView(R.id.tb_mine_clazz_group_set_top)
    SwitchButton mTbSetTop;
    @BindView(R.id.civ_main_clazz_group_set_avtar)
    CircleImageView cIvAvtar;
    @BindView(R.id.iv_mine_clazz_group_check_info)
    ImageView clazzGroupCheckInfoIv;
    @BindView(R.id.rl_check_group_member)
    RelativeLayout rlCheckGroupMember;
    /**
     * Values from the launching Intent. groupId comes from the "userId" extra and is part of every
     * per-group preference key below, so all switch reads and writes depend on that extra.
     */
    private int userCount;
    private String klassId;
    private String klassName;
    private String groupId;
    private String teacherAvatarUrl;

    /**
     * All four SharedPreferences handles open the same private file, so they share one key space:
     * groupId for tips, groupId+"tea", groupId+"top", and the global "top" counter.
     */
    private SharedPreferences spNewsTip;
    private SharedPreferences spTop;
    private SharedPreferences spCheckTea;
    private String setNewsTip;
    private int setTop;
    private String setCheckTea;
    private SharedPreferences spSetTopCount;

    @Override
    protected IClazzGroupSetPresenter createPresenter() {
        return new ClazzGroupSetPresenter(this, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clazz_group_set);
        ButterKnife.bind(this);
        setHeaderTemplate(1);
        setTitle("班级圈");
        // A missing count extra reads as 0, and missing string extras read as null; a null avatar
        // URL makes initView skip the image load.
        userCount = getIntent().getIntExtra("chatNumber", 0);
        klassId = getIntent().getStringExtra("clazzId");
        klassName = getIntent().getStringExtra("chatName");
        groupId = getIntent().getStringExtra("userId");
        teacherAvatarUrl = getIntent().getStringExtra("teacher_header");

        initView();
    }

    private void initView() {
        if (teacherAvatarUrl != null) {
            ImageUtil.loadWithDefaultDrawable(cIvAvtar, teacherAvatarUrl);
        }
        mTvClazzName.setText(klassName);
        // For example, 35 members shows "35" followed by the clazz_group_set_people string.
        mTvClazzCount.setText(userCount + getString(R.string.clazz_group_set_people));

        spNewsTip = getSharedPreferences("com.ralrivel.blessonstu.clazzcircle", MODE_PRIVATE);
        // An absent key reads as "1", so a group that was never toggled shows message tips on;
        // only the stored value "22" turns this switch off.
        setNewsTip = spNewsTip.getString(groupId, "1");
        if (setNewsTip.equals("22")) {
            mTbNewTips.setChecked(false);
        } else {
            mTbNewTips.setChecked(true);
        }

        spTop = getSharedPreferences("com.ralrivel.blessonstu.clazzcircle", MODE_PRIVATE);
        // Any nonzero value, that is any count assigned by the pin branch of onViewClicked, shows
        // the group as pinned.
        setTop = spTop.getInt(groupId + "top", 0);
        if (setTop == 0) {
            mTbSetTop.setChecked(false);
        } else {
            mTbSetTop.setChecked(true);
        }
        spCheckTea = getSharedPreferences("com.ralrivel.blessonstu.clazzcircle", MODE_PRIVATE);
        // This mapping is the reverse of the tips switch: "22" shows the switch checked, while "1"
        // (absent) and "33" show it unchecked.
        setCheckTea = spCheckTea.getString(groupId + "tea", "1");
        if (setCheckTea.equals("22")) {
            mTbCheckTea.setChecked(true);
        } else {
            mTbCheckTea.setChecked(false);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ClazzGroupSetActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ClazzGroupSetActivity");
    }

    /**
     * Taps on the tips and check-teacher switches re-read the stored value and advance it without
     * looking at the switch state: "1" becomes "22", "22" becomes "33", and "33" becomes "22". Any
     * other stored string is left as it is.
     */
    @OnClick({R.id.tb_mine_clazz_group_news_tips, R.id.tb_mine_clazz_group_check_tea, R.id.tb_mine_clazz_group_set_top, R.id.rl_check_group_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_mine_clazz_group_news_tips:
                setNewsTip = spNewsTip.getString(groupId, "1");
                if (setNewsTip.equals("1")) {
                    SharedPreferences.Editor editor = spNewsTip.edit();
                    // commit() writes to disk synchronously before the handler returns; its
                    // boolean result is not checked.
                    editor.putString(groupId, "22").commit();
                } else if (setNewsTip.equals("22")) {
                    SharedPreferences.Editor editor = spNewsTip.edit();
                    editor.putString(groupId, "33").commit();
                } else if (setNewsTip.equals("33")) {
                    SharedPreferences.Editor editor = spNewsTip.edit();
                    editor.putString(groupId, "22").commit();
                }

                break;
            case R.id.tb_mine_clazz_group_check_tea:

                setCheckTea = spCheckTea.getString(groupId + "tea", "1");
                if (setCheckTea.equals("1")) {
                    SharedPreferences.Editor editor = spCheckTea.edit();
                    editor.putString(groupId + "tea", "22").commit();
                } else if (setCheckTea.equals("22")) {
                    SharedPreferences.Editor editor = spCheckTea.edit();
                    editor.putString(groupId + "tea", "33").commit();
                } else if (setCheckTea.equals("33")) {
                    SharedPreferences.Editor editor = spCheckTea.edit();
                    editor.putString(groupId + "tea", "22").commit();
                }

                break;
            case R.id.tb_mine_clazz_group_set_top:
                // The pin case goes by the switch's own checked state rather than the stored
                // value. Unchecked stores 0, which initView reads as not pinned.
                if (!mTbSetTop.isChecked()) {
                    SharedPreferences.Editor editor = spTop.edit();
                    editor.putInt(groupId + "top", 0).commit();
                } else {
                    spSetTopCount = getSharedPreferences("com.ralrivel.blessonstu.clazzcircle", MODE_PRIVATE);
                    SharedPreferences.Editor editor = spSetTopCount.edit();
                    // Pinning bumps the counter shared by all groups and stores the new count as
                    // this group's pin value. For example, counter 2 becomes 3 and groupId+"top"
                    // becomes 3, so a more recent pin carries a larger number.
                    int SetTopCount = spSetTopCount.getInt("top", 0);
                    SetTopCount++;
                    editor.putInt("top", SetTopCount).commit();
                    SharedPreferences.Editor editorTop = spTop.edit();
                    editorTop.putInt(groupId + "top", SetTopCount).commit();

                }
                break;
            // The member list receives klassId, not groupId.
            case R.id.rl_check_group_member:
                //查看班级群成员
                startActivity(new Intent(this, ClazzChatMembersListActivity.class)
                        .putExtra("clazzId", klassId));
                break;
        }
    }

    @Override
    protected IClazzGroupSetView createView() {
        // The activity serves as its own MVP view.
        return this;
    }

}
