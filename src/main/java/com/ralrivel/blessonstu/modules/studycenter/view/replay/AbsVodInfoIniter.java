package com.ralrivel.blessonstu.modules.studycenter.view.replay;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.gensee.entity.InitParam;
import com.gensee.vod.VodSite;

/**
 * 回放信息初始化
 * Asks the Gensee site for the play object of one recording. A subclass receives it in onVodObject
 * (on the SDK's thread: post it to the main thread before playing). A failed lookup is told to the
 * user through the given main-thread handler. shutdown detaches the site, so an answer that comes
 * late is dropped.
 */
public abstract class AbsVodInfoIniter implements VodSite.OnVodListener {

    protected Context context;
    protected Handler handler;
    protected VodSite vodSite;

    public AbsVodInfoIniter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void getVodObject(InitParam param) {
        if (vodSite == null) {
            vodSite = new VodSite(context);
        }
        vodSite.setVodListener(this);
        vodSite.getVodObject(param);
    }

    @Override
    public abstract void onVodObject(String vodObject);

    @Override
    public void onVodErr(final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), "获取回放信息失败（" + errCode + "）", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void shutdown() {
        if (vodSite != null) {
            vodSite.setVodListener(null);
            vodSite = null;
        }
    }
}
