// Stand-in for the Gensee live/replay SDK: told what happens in a live room the player joined.
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

public interface OnPlayListener {
    int JOIN_OK = 6;
    int JOIN_CONNECTING = 7;
    int JOIN_CONNECT_FAILED = 8;
    int JOIN_RTMP_FAILED = 10;
    int JOIN_TOO_EARLY = 11;
    int JOIN_LICENSE = 12;
    int LEAVE_NORMAL = 1;
    int LEAVE_KICKOUT = 2;
    int LEAVE_TIMEOUT = 3;
    int LEAVE_CLOSE = 4;
    int LEAVE_UNKNOWN = 5;

    void onJoin(int result);
    void onUserJoin(UserInfo info);
    void onUserLeave(UserInfo info);
    void onUserUpdate(UserInfo info);
    void onReconnecting();
    void onLeave(int reason);
    void onCaching(boolean caching);
    void onErr(int code);
    void onDocSwitch(int docType, String docName);
    void onVideoBegin();
    void onVideoEnd();
    void onVideoSize(int width, int height, boolean ratio);
    void onVideoDataNotify();
    void onPageSize(int width, int height, int podm);
    void onRollcall(int timeout);
    void onMicNotify(int code);
    void onCameraNotify(int code);
    void onGotoPay(PayInfo info);
    void onPublish(boolean isPublisher);
    void onInvite(int code, boolean ok);
    void onLiveText(String text, String ext);
    void onLottery(int code, String msg);
    void onModuleFocus(int moduleId);
    void onAudioLevel(int level);
    void onSubject(String subject);
    void onPublicMsg(BroadCastMsg msg);
    void onRedBagTip(RewardResult result);
    void onHongbaoEnable(boolean enable);
    void onFileShare(int shareType, String filePath, String msg);
    void onFileShareDl(int shareType, String filePath, String msg);
    void onThirdVote(String msg);
    void onRewordEnable(boolean enable, boolean b);
    void onLiveInfo(LiveInfo info);
    void onRosterTotal(int total);
    void onGetUserInfo(UserInfo[] info);
    void onIdcList(List<PingEntity> list);
    void onScreenStatus(boolean on);
}
