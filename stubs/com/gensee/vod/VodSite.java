// Stand-in for the Gensee live/replay SDK: looks up the recording a room number names. There is no Gensee server here, so the site
// answers with the number itself as the recording's id when the site and number are given, and
// with an error otherwise; on the main thread.
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.InitParam;
import com.gensee.utils.StringUtil;

public class VodSite {
    public static final int ERR_PARAM = -1;

    public interface OnVodListener {
        void onVodObject(String vodId);
        void onVodErr(int errCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnVodListener listener;

    public VodSite(Context context) {
    }

    public void setVodListener(OnVodListener l) {
        listener = l;
    }

    public void getVodObject(final InitParam param) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (param == null || StringUtil.isEmpty(param.getDomain()) || StringUtil.isEmpty(param.getNumber())) {
                    listener.onVodErr(ERR_PARAM);
                } else {
                    listener.onVodObject(param.getNumber());
                }
            }
        });
    }
}
