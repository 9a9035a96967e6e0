// Stand-in for the Hyphenate (Easemob) chat SDK: the options the client is set up with.
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin = true;
    private boolean acceptInvitationAlways = true;

    public void setAutoLogin(boolean b) { autoLogin = b; }
    public boolean getAutoLogin() { return autoLogin; }
    public void setAcceptInvitationAlways(boolean b) { acceptInvitationAlways = b; }
    public boolean getAcceptInvitationAlways() { return acceptInvitationAlways; }
}
