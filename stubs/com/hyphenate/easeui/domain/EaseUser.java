// Stand-in for Hyphenate's EaseUI kit: a contact, with the initial letter lists are grouped by.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nickname;
    private String avatar;
    private String initialLetter;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() { return username; }
    public String getNickname() { return nickname == null ? username : nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }

    /** The upper-case first letter of the nickname, or "#" when it isn't a latin letter. */
    public String getInitialLetter() {
        if (initialLetter == null) {
            String n = getNickname();
            char c = n == null || n.isEmpty() ? '#' : Character.toUpperCase(n.charAt(0));
            initialLetter = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
        }
        return initialLetter;
    }

    public void setInitialLetter(String letter) { initialLetter = letter; }
}
