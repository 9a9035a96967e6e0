/*
 * Loads a native library, then passes two strings and the stored context to a native method and
 * returns its string.
 */
package com.meizu.mstore.sdk.security

import android.content.Context

class SecurityGuard(context: Context) {
    /**
     * Loading runs on every construction, before protect can reach the external method.
     */
    init {
        System.loadLibrary("mstore_security-lib")
    }

    private val appContext = context

    fun protect(key1: String, key2: String): String {
        return getBoardingPass(key1, key2, appContext)
    }

    // Implemented in mstore_security-lib
    private external fun getBoardingPass(first: String, last: String, context: Context): String
}
