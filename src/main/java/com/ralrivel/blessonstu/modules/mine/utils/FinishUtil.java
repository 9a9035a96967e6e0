/*
 * Starts PersionalSetActivity from the given activity with FLAG_ACTIVITY_CLEAR_TOP, which closes
 * activities stacked above an existing instance in the task, then finishes the calling activity.
 */
package com.ralrivel.blessonstu.modules.mine.utils;

import android.content.Intent;

import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.mine.view.PersionalSetActivity;

/**
 * 公共功能
 */
public class FinishUtil {
    /**
     * 销户推出登陆。
     */
    public static void writtenOffFinish(BaseActivity basefinish) {
        Intent intent = new Intent(basefinish, PersionalSetActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        basefinish.startActivity(intent);
        basefinish.finish();
    }
}
