// Stand-in for the Getui push SDK: the result of a command (binding an alias, setting tags, ...).
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() { return action; }
}
