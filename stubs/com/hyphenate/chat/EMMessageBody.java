// Stand-in for the Hyphenate (Easemob) chat SDK: what a message carries.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
