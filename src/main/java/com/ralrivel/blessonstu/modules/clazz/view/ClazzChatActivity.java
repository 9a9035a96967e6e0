/*
 * Shows one class chat screen. It reads the chat name, number, ids and teacher header from the
 * launching intent, shows the name as the title, and hosts a ClazzChatFragment that receives the
 * same extras. The settings icon opens ClazzGroupSetActivity with those values, and the icon is
 * hidden when chatType is 1. Page visits are reported to the analytics agent from onResume and
 * onPause. Permission results are forwarded to ClazzChatActivityPermissionsDispatcher, which calls
 * back into the recording and denial methods.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.CommonBaseTextView;
import com.ralrivel.blessonstu.modules.clazz.presenter.ClazzChatPresenter;
import com.ralrivel.blessonstu.modules.clazz.presenter.IClazzChatPresenter;
import com.umeng.analytics.MobclickAgent;

public class ClazzChatActivity extends BaseActivity<IClazzChatView, IClazzChatPresenter> implements IClazzChatView {
    @BindView(R.id.tv_mine_improve_info_back)
    ImageView mImproveInfoBackTv;
    @BindView(R.id.tv_clazz_chat_title)
    CommonBaseTextView mChatTitleTv;
    @BindView(R.id.fl_fragment_container)
    FrameLayout mContainerFl;
    @BindView(R.id.iv_clazz_chat_setting)
    ImageView mIvClazzChatSetting;
    /**
     * Filled from the "userId" extra and passed on under the same key to the settings screen.
     */
    private String chatId;
    private String clazzId;
    private String chatName;
    private int chatNumber;
    private String teacherHeader;

    @Override
    protected IClazzChatView createView() {
        return this;
    }

    @Override
    protected IClazzChatPresenter createPresenter() {
        return new ClazzChatPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clazz_chat);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        chatName = getIntent().getStringExtra("chatName");
        // getExtras() must not be null, so the launching intent needs at least one extra; a
        // missing chatNumber reads as 0.
        chatNumber = getIntent().getExtras().getInt("chatNumber");
        chatId = getIntent().getStringExtra("userId");
        clazzId = getIntent().getStringExtra("clazzId");
        teacherHeader = getIntent().getStringExtra("teacher_header");
        mChatTitleTv.setText(chatName );
        // Defaults to 0, and only the value 1 removes the settings entry.
        int chatType = getIntent().getIntExtra("chatType",0);
        if (chatType == 1){
            mIvClazzChatSetting.setVisibility(View.GONE);
            // The icon is disabled as well as hidden, so a bound click listener cannot fire for
            // it.
            mIvClazzChatSetting.setEnabled(false);
        }
        // A recreated screen keeps the chat fragment that the fragment manager restored.
        if (savedInstanceState != null) {
            return;
        }
        ClazzChatFragment chat = new ClazzChatFragment();
        // The fragment receives the whole extras bundle, including keys this activity does not
        // read.
        chat.setArguments(getIntent().getExtras());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace rather than add, so any fragment already in the container is removed first.
        transaction.replace(R.id.fl_fragment_container, chat).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 集成友盟统计
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ClazzChatActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 集成友盟统计
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ClazzChatActivity");
    }

    @OnClick({R.id.tv_mine_improve_info_back,R.id.iv_clazz_chat_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_improve_info_back:
                onBackPressed();
                break;
            case R.id.iv_clazz_chat_setting://设置
                // Passes on the same extra keys that onCreate read, except chatType.
                Intent intent = new Intent(this, ClazzGroupSetActivity.class);
                intent.putExtra("chatName", chatName);
                intent.putExtra("chatNumber", chatNumber);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("userId", chatId);
                intent.putExtra("teacher_header", teacherHeader);
                startActivity(intent);
                break;
        }
    }

    /**
     * Invoked by the permissions dispatcher once RECORD_AUDIO is held.
     */
    public void checkRecordAudio(){

    }

    /**
     * Shown when recording is refused but the system would still show the permission prompt again.
     */
    void showDenied() {
        Toast.makeText(this, "应用没有【录音】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }
    /**
     * Shown when the system will no longer show the recording prompt; the message matches
     * showDenied.
     */
    void showNeverAskForRecordAudio() {
        Toast.makeText(this, "应用没有【录音】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can match its request code and pick the granted or denied
        // path.
        ClazzChatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
