package com.meizu.mstore.sdk.util

import android.util.Log

object Logger2 {
    private const val TAG = "MStorePaySdk"

    /** details: requests and responses */
    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    /** the flow's milestones and failures */
    @JvmStatic
    fun logMessage(message: String) {
        Log.i(TAG, message)
    }
}
