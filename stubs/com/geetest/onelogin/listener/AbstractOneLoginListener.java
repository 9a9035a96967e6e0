// Stand-in for Geetest OneLogin (carrier one-tap sign-in): the listener a token request answers.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    /** The request's result: "status" 200 with "token", "process_id" ..., else "errorCode". */
    public abstract void onResult(JSONObject json);

    /** The masked phone number of the SIM, told before the result when the carrier gave one. */
    public void onRequestTokenSecurityPhone(String phone) {
    }
}
