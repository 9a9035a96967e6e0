// Stand-in for Geetest OneLogin (carrier one-tap sign-in): the look of its authorization page.
// The page never opens here (see OneLoginHelper), so only its button text and privacy links are
// kept.
package com.geetest.onelogin.config;

import java.util.Arrays;

public class OneLoginThemeConfig {
    private final String loginButtonText;
    private final String[] privacy;

    private OneLoginThemeConfig(Builder b) {
        loginButtonText = b.loginButtonText;
        privacy = b.privacy;
    }

    public String getLoginButtonText() { return loginButtonText; }
    public String[] getPrivacyClauses() { return privacy; }

    public static class Builder {
        private String loginButtonText;
        private String[] privacy = new String[0];

        /**
         * These layout setters ignore their arguments and only return the builder, unlike the real
         * Builder, which keeps each one for the authorization page.
         */
        public Builder setStatusBar(int color, int navigationColor, boolean lightColor) { return this; }
        public Builder setAuthNavLayout(int color, int height, boolean transparent, boolean hidden) { return this; }
        public Builder setSwitchViewLayout(String background, int width, int height) { return this; }
        public Builder setLogoImgView(String image, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) { return this; }
        public Builder setLogBtnLayout(String background, int width, int height, int offsetY, int offsetBottomY, int offsetX) { return this; }
        public Builder setLogBtnTextView(String text, int color, int size) { loginButtonText = text; return this; }
        public Builder setAuthNavTextView(String text, int color, int size, boolean webHidden, String webText, int webColor, int webSize) { return this; }
        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottomY, int offsetX) { return this; }

        /** Name/URL pairs; a null name ends the list. */
        public Builder setPrivacyClauseText(String name1, String url1, String name2, String url2, String name3, String url3) {
            String[] all = {name1, url1, name2, url2, name3, url3};
            int n = 0;
            while (n < all.length && all[n] != null) n += 2;
            privacy = Arrays.copyOf(all, n);
            return this;
        }

        public OneLoginThemeConfig build() { return new OneLoginThemeConfig(this); }
    }
}
