// Stand-in for the Gensee live/replay SDK: the live-room player. There is no Gensee server here, so a room is a local one: joining
// succeeds once the room's site and number are given (the user is then the room's only member,
// and the room's chat is open), public chat is accepted while joined, and no video or document stream ever arrives. Callbacks
// come on the main thread, as posted events.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.StringUtil;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoViewEx;

public class Player {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPlayListener listener;
    private OnChatListener chatListener;
    private GSVideoViewEx videoView;
    private GSDocViewGx docView;
    private UserInfo self;
    private boolean joined;

    public void setGSVideoView(GSVideoViewEx v) { videoView = v; }
    public void setGSDocViewGx(GSDocViewGx v) { docView = v; }
    public void setOnChatListener(OnChatListener l) { chatListener = l; }

    public void join(Context context, final InitParam param, OnPlayListener l) {
        listener = l;
        post(new Runnable() {
            @Override
            public void run() {
                OnPlayListener pl = listener;
                if (pl == null) return;
                pl.onJoin(OnPlayListener.JOIN_CONNECTING);
                if (param == null || StringUtil.isEmpty(param.getDomain()) || StringUtil.isEmpty(param.getNumber())) {
                    pl.onJoin(OnPlayListener.JOIN_CONNECT_FAILED);
                    return;
                }
                self = new UserInfo(param.getUserId(), param.getNickName());
                joined = true;
                pl.onJoin(OnPlayListener.JOIN_OK);
                pl.onUserJoin(self);
                pl.onRosterTotal(1);
                if (chatListener != null) chatListener.onRoomMute(false);
            }
        });
    }

    public UserInfo getSelfInfo() {
        return self;
    }

    /** Accepted only while joined; nobody else is in the room to receive it. */
    public boolean chatToPublic(ChatMsg msg, final OnTaskRet ret) {
        final boolean ok = joined && msg != null && !StringUtil.isEmpty(msg.getContent());
        if (ret != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    ret.onTaskRet(ok, 0, ok ? "" : "not joined");
                }
            });
        }
        return ok;
    }

    public void leave() {
        if (!joined) return;
        joined = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLeave(OnPlayListener.LEAVE_NORMAL);
            }
        });
    }

    /** Drops the listeners and views: nothing more is told. */
    public void release(Context context) {
        joined = false;
        listener = null;
        chatListener = null;
        videoView = null;
        docView = null;
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
