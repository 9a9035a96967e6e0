// Stand-in for Geetest OneLogin (carrier one-tap sign-in). It needs the carrier's gateway over the
// SIM's mobile data, which can't be had here: pre-fetching a number never succeeds, and a token
// request answers (asynchronously, on the main thread) with the SDK's "pre-fetch failed" error.
package com.geetest.onelogin;

import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();
    /** Error code of a token request without a successful number pre-fetch. */
    public static final String ERROR_NO_PRE_TOKEN = "-20200";

    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;
    private boolean loading;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper register(String appId) {
        this.appId = appId;
        return this;
    }

    /** True only after a successful pre-fetch of the SIM's number: never here (no carrier gateway). */
    public boolean isPreGetTokenResultValidate() {
        return false;
    }

    public void requestToken(AbstractOneLoginListener listener) {
        requestToken(null, listener);
    }

    public void requestToken(OneLoginThemeConfig config, final AbstractOneLoginListener listener) {
        loading = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                JSONObject json = new JSONObject();
                try {
                    json.put("status", 500);
                    json.put("errorCode", ERROR_NO_PRE_TOKEN);
                    json.put("app_id", appId == null ? "" : appId);
                    json.put("msg", "no pre-fetched number: the carrier gateway can't be reached");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onResult(json);
            }
        });
    }

    public void stopLoading() {
        loading = false;
    }

    /** The authorization page never opens here (no pre-fetched number); closing it ends its loading. */
    public void dismissAuthActivity() {
        loading = false;
    }
}
