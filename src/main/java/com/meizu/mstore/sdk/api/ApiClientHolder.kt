package com.meizu.mstore.sdk.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * One Retrofit client for the app store's order server, rebuilt when the address changes.
 */
class ApiClientHolder private constructor() {

    private var retrofit: Retrofit? = null
    private var builtFor: String? = null

    @Synchronized
    fun retrofit(): Retrofit {
        val url = baseUrl
        if (retrofit == null || builtFor != url) {
            val client = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build()
            retrofit = Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            builtFor = url
        }
        return retrofit!!
    }

    companion object {
        /**
         * Address of the order server, a setting: it points at this machine, where the stand-in
         * server runs.
         */
        @JvmStatic
        var baseUrl = "http://127.0.0.1:18093/"

        val holder = ApiClientHolder()
    }
}
