// Stand-in for Umeng share's Weibo callback screen: Weibo can't be reached here, so no share result
// ever comes back; the screen closes as soon as it is opened.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
