package com.meizu.pay_base_channel;

import android.app.Activity;

/**
 * Base of the entry activities a channel app calls back into: they hand the result on and close
 * at once, so they leave without a transition.
 */
public abstract class BaseThirdPartyActivity extends Activity {

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
