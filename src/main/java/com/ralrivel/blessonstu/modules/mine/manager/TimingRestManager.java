/*
 * Turns timed rest reminders on and off by starting and stopping TimingRestService. The interval
 * is passed in an intent extra named "minute". BLessonContext holds the On or Off state and the
 * chosen time type. reOpen uses that saved type to restart the service with the right number of
 * minutes. hide stops the service without changing the saved state.
 */
package com.ralrivel.blessonstu.modules.mine.manager;

import android.content.Context;
import android.content.Intent;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.mine.dict.StateEnum;
import com.ralrivel.blessonstu.modules.mine.dict.TimeTypeEnum;
import com.ralrivel.blessonstu.service.TimingRestService;

/**
 * 定时休息
 */
public class TimingRestManager {
    private static TimingRestManager mInstance;

    public static TimingRestManager getInstance() {
        if (mInstance == null) {
            synchronized (TimingRestManager.class) {
                if (mInstance == null) {
                    mInstance = new TimingRestManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * The minute count is passed as given. This method does not save the time type;
     * reOpenTimingRestMode reads it from BLessonContext.
     */
    public void openTimingRestMode(Context context, int minute) {
        BLessonContext.getInstance().setTimingRestState(StateEnum.On.getValue());
        Intent intent = new Intent(context, TimingRestService.class);
        intent.putExtra("minute", minute);
        context.startService(intent);
    }

    public void closeTimingRestMode(Context context) {
        BLessonContext.getInstance().setTimingRestState(StateEnum.Off.getValue());
        Intent intent = new Intent(context, TimingRestService.class);
        context.stopService(intent);
    }

    public void hideTimingRestMode(Context context) {
        Intent intent = new Intent(context, TimingRestService.class);
        context.stopService(intent);
    }

    public void reOpenTimingRestMode(Context context) {
        if (BLessonContext.getInstance().getTimingRestState() == StateEnum.On.getValue()) {
            int value = BLessonContext.getInstance().getTimingRestTimeType();
            // A value of zero or less means no interval was saved, so nothing restarts and the
            // state stays On.
            if (value <= 0) {
                return;
            }
            // The saved value is mapped to its minutes. For example, 120 gives Hour2, so 120
            // minutes are sent. An unknown value such as 30 gives null and returns early.
            TimeTypeEnum typeEnum = TimeTypeEnum.parse(value);
            if (typeEnum == null) {
                return;
            }
            Intent intent = new Intent(context, TimingRestService.class);
            intent.putExtra("minute", typeEnum.getMinute());
            context.startService(intent);
        }
    }
}
