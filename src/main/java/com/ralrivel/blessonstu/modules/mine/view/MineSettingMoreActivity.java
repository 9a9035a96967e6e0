/*
 * A settings sub-screen with two actions besides closing. One opens this app's own page in an app
 * store through a market-scheme view intent, and shows a toast when no app can handle it. The
 * other starts the feedback screen. Both action methods take a View, which is the signature a
 * layout's android:onClick attribute needs.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.SimpleBaseActivity;
import com.ralrivel.blessonstu.utils.ToastUtil;

/**
 * 更多设置：去应用市场评价，意见反馈
 */
public class MineSettingMoreActivity extends SimpleBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting_more);
    }

    /**
     * Receives the root view, so lookups go through it rather than the activity; the super call
     * comes first so the base class's own setup runs before this screen's.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        ((TextView) view.findViewById(R.id.tv_setting_title)).getPaint().setFakeBoldText(true);
        // Tapping the back view finishes this activity and returns to the screen that opened it.
        view.findViewById(R.id.tv_mine_improve_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 去好评：打开应用市场里本应用的页面，没有应用市场时提示
     */
    public void onCommentClicked(View view) {
        // The package name comes from getPackageName() at runtime, so the intent always points at
        // whichever package this build is installed as.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        // NEW_TASK starts the store's activity in its own task rather than stacking it on this
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when no installed app handles the market
        // scheme; catching it turns that into a toast instead of a crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("未找到应用市场");
        }
    }

    /**
     * Opens the feedback screen on top of this one; this screen stays on the back stack.
     */
    public void onFeedbackClicked(View view) {
        startActivity(new Intent(this, MineFeedBackActivity.class));
    }
}
