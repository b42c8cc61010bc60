/*
 * Builds the McmApi Retrofit service. It runs over an OkHttp client that logs full bodies, routes
 * calls through HostSelectionInterceptor and caches responses in the app cache directory. The
 * client uses Gson and a base URL assembled on each create call.
 */
package com.zenvitix.marine.core.network

import android.content.Context

import com.zenvitix.marine.core.R
import com.zenvitix.marine.core.network.interceptor.HostSelectionInterceptor
import com.zenvitix.marine.data.network.McmApi
import com.zenvitix.marine.core.utils.URLUtils

import java.util.Locale

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class McmApiFactory {

    fun create(context: Context): McmApi {
        // Logging is added before HostSelectionInterceptor, so it sees each request before that
        // interceptor does and each response after it. The cache holds at most 10,485,760 bytes.
        val client = OkHttpClient().newBuilder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(HostSelectionInterceptor(context))
            .cache(Cache(context.cacheDir, 10L * 1024 * 1024))
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(getBaseUrl(context))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(McmApi::class.java)
    }

    /**
     * Joins baseUrlWS, "meteoconsultmarine/", the platform string, the platform id, the default
     * locale's language identifier and "v30/"; the trailing slash is needed because Retrofit
     * rejects a base URL that does not end in "/".
     */
    private fun getBaseUrl(context: Context) =
        context.getString(R.string.baseUrlWS) + "meteoconsultmarine/" + URLUtils.getPlatformStr(context) + "/" + URLUtils.getPlatformId(
            context
        ) + "/" + URLUtils.getEldeTraLanguageIdentifier(Locale.getDefault()) + "/v30/"

}
