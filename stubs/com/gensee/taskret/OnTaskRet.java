// Stand-in for the Gensee live/replay SDK: told how an asked-for task (e.g. sending a chat message) ended.
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean success, int id, String desc);
}
