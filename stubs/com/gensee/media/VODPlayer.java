// Stand-in for the Gensee live/replay SDK: the recording (VOD) player. There is no Gensee server here, so no recording's media can be
// had: playing an id opens it with nothing known of it (duration 0, no documents, no chat) and then
// behaves as a player does for pause, resume and seeking; an empty id fails (error 1). stop() ends
// quietly; onPlayStop is the end of a recording, which never comes without media.
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.utils.StringUtil;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoViewEx;

import java.util.ArrayList;
import java.util.List;

public class VODPlayer {
    public static final int ERR_PLAY = 1;
    public static final int ERR_PAUSE = 2;
    public static final int ERR_RESUME = 3;
    public static final int ERR_STOP = 4;
    public static final int ERR_SEEK = 5;

    public interface OnVodPlayListener {
        void onInit(int result, boolean haveVideo, int duration, List<DocInfo> docInfos);
        void onPlayStop();
        void onPosition(int position);
        void onVideoSize(int position, int videoWidth, int videoHeight);
        void onPageSize(int position, int width, int height);
        void onSeek(int position);
        void onAudioLevel(int level);
        void onError(int errCode);
        void onPlayPause();
        void onPlayResume();
        void onCaching(boolean isCaching);
        void onVideoStart();
        void onChat(List<ChatMsg> chatMsgs);
        void onDocInfo(List<DocInfo> docInfos);
        void onRecordInfo(long startTime, long endTime, long duration);
        void onBroadCastMsg(List<BroadCastMsg> msgs);
        void onChatCensor(String type, String id);
        void onLayoutSet(int docNmlSeq, int docNxtSeq);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnVodPlayListener listener;
    private GSVideoViewEx videoView;
    private GSDocViewGx docView;
    private boolean opened;
    private boolean paused;
    private int duration;

    /**
     * The views are only held, and release drops them. Nothing is ever drawn into them here,
     * whereas Gensee renders the recording's video and documents in them.
     */
    public void setGSVideoView(GSVideoViewEx v) { videoView = v; }
    public void setGSDocViewGx(GSDocViewGx v) { docView = v; }

    public boolean play(final String vodId, OnVodPlayListener l, String playParam, boolean isLocal) {
        listener = l;
        final boolean ok = !StringUtil.isEmpty(vodId);
        opened = ok;
        paused = false;
        duration = 0;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (ok) {
                    listener.onInit(0, false, duration, new ArrayList<DocInfo>());
                } else {
                    listener.onError(ERR_PLAY);
                }
            }
        });
        return ok;
    }

    public boolean pause() {
        return tell(opened && !paused, ERR_PAUSE, new Runnable() {
            @Override
            public void run() {
                paused = true;
                listener.onPlayPause();
            }
        });
    }

    public boolean resume() {
        return tell(opened && paused, ERR_RESUME, new Runnable() {
            @Override
            public void run() {
                paused = false;
                listener.onPlayResume();
            }
        });
    }

    public boolean seekTo(final int position) {
        return tell(opened, ERR_SEEK, new Runnable() {
            @Override
            public void run() {
                // Duration stays 0 here, so every seek reports position 0: seekTo(5000) gives
                // onSeek(0). In Gensee the player seeks within the recording's real length.
                listener.onSeek(Math.max(0, Math.min(position, duration)));
            }
        });
    }

    public boolean stop() {
        boolean was = opened;
        opened = false;
        return was;
    }

    public void release() {
        opened = false;
        listener = null;
        videoView = null;
        docView = null;
    }

    private boolean tell(final boolean ok, final int err, final Runnable then) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (ok) then.run(); else listener.onError(err);
            }
        });
        return ok;
    }
}
