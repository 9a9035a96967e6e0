/*
 * Builds the map of common request parameters. The device fields are always present. The package
 * name and version code are added only when a context was given.
 */
package com.meizu.mstore.sdk.api

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * The parameters every order request carries: the device and the calling app.
 */
object ParamsHolder {
    const val SDK_VERSION = "1.0"

    /**
     * A getter rather than a stored value, so each read yields a new Builder and a context set for
     * one request does not carry over to the next.
     */
    val paramsBuilder: Builder
        get() = Builder()

    class Builder {
        private var context: Context? = null

        fun forContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun build(): MutableMap<String, String> {
            val params = mutableMapOf(
                    "sdkVersion" to SDK_VERSION,
                    "deviceModel" to (Build.MODEL ?: ""),
                    "osVersion" to (Build.VERSION.RELEASE ?: ""),
                    "language" to Locale.getDefault().toString())
            context?.let {
                params["packageName"] = it.packageName
                // If the package lookup throws, the version code is sent as "0" instead of failing
                // the build.
                params["versionCode"] = try {
                    it.packageManager.getPackageInfo(it.packageName, 0).versionCode.toString()
                } catch (e: Exception) {
                    "0"
                }
            }
            return params
        }
    }
}
