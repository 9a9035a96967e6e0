/*
 * Subclasses the Umeng share callback activity without adding or overriding any behavior.
 */
package com.ralrivel.blessonstu;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
