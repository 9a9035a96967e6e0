/*
 * Builds a TencentWXComponent for an activity without asking for an app id.
 */
package com.meizu.weixin_sdk_wrapper;

import android.app.Activity;

public class LocalTencentWXComponent extends TencentWXComponent {

    public LocalTencentWXComponent(Activity activity) {
        super(activity, "");
    }

}
