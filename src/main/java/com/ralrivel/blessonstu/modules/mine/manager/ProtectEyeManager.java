/*
 * Turns the eye-protection mode on and off by starting and stopping ProtectEyeService. It also
 * records the On or Off state in BLessonContext. hide stops the service but keeps the saved state,
 * so reOpen can later restart the service when that state is still On. A single lazily created
 * instance serves every caller.
 */
package com.ralrivel.blessonstu.modules.mine.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.mine.dict.StateEnum;
import com.ralrivel.blessonstu.permissions.PermissionManager;
import com.ralrivel.blessonstu.service.ProtectEyeService;

/**
 * 护眼模式
 */


public class ProtectEyeManager {
    private static ProtectEyeManager mInstance;

    /**
     * This uses double-checked creation, so concurrent first calls still construct only one
     * instance.
     */
    public static ProtectEyeManager getInstance() {
        if (mInstance == null) {
            synchronized (ProtectEyeManager.class) {
                if (mInstance == null) {
                    mInstance = new ProtectEyeManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns whether the mode was started. The state is saved as On before the service is
     * started, and a false result leaves the saved state as it was.
     */
    public boolean openProtectEyeMode(Context context) {
        if(PermissionManager.getInstance().applyFloatWindow(context)||Build.VERSION.SDK_INT < Build.VERSION_CODES.N){//Android 7.0以下即使没有悬浮窗权限也开启，7.0及以上没有权限则开启失败
            BLessonContext.getInstance().setProtectEyeModeState(StateEnum.On.getValue());
            Intent intent = new Intent(context,ProtectEyeService.class);
            context.startService(intent);
            return true;
        }
        return false;
    }

    public void closeProtectEyeMode(Context context) {
        BLessonContext.getInstance().setProtectEyeModeState(StateEnum.Off.getValue());
        Intent intent = new Intent(context,ProtectEyeService.class);
        context.stopService(intent);
    }


    /**
     * Unlike close, this leaves the saved state untouched, so reOpenProtectEyeMode can bring the
     * mode back.
     */
    public void hideProtectEyeMode(Context context) {
        Intent intent = new Intent(context,ProtectEyeService.class);
        context.stopService(intent);
    }

    public void reOpenProtectEyeMode(Context context){
        // Only a saved On state is restarted. Off, or a state never set, does nothing.
        if(BLessonContext.getInstance().getProtectEyeModeState() == StateEnum.On.getValue()){
            if(!openProtectEyeMode(context)){//重新开启失败，直接设置为关闭状态
                BLessonContext.getInstance().setProtectEyeModeState(StateEnum.Off.getValue());
            }
        }
    }
}
