// Stand-in for the Gensee live/replay SDK: told of a live room's chat.
package com.gensee.player;

import com.gensee.entity.ChatMsg;

public interface OnChatListener {
    void onChatWithPerson(ChatMsg msg);
    void onChatWithPublic(ChatMsg msg);
    void onMute(boolean mute);
    void onRoomMute(boolean mute);
    void onReconnection();
    void onPublish(boolean isPublisher);
    void onChatcensor(String text, String extra);
    void onStuPriChat(boolean enable);
}
