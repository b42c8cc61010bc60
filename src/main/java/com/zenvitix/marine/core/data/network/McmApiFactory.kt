/*
 * Builds a Retrofit McmApi once, at construction, on an OkHttp client with equal timeouts, request
 * logging and a disk cache in the given directory. Gson converts the bodies, and callers only read
 * api.
 */
package com.zenvitix.marine.core.data.network

import com.eldetra.blocmarine.androidapp.data.network.httpLoggingInterceptorLevel
import com.zenvitix.marine.data.network.McmApi

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * In seconds. It is applied to read, connect and write, and to the call as a whole, so one call
 * cannot run longer than 60 seconds in total.
 */
private const val TIME_OUT = 60L

class McmApiFactory @Inject constructor(baseUrl: String, cacheDirectory: File) {

    val api: McmApi

    init {
        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder().baseUrl(baseUrl)
        val clientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()
        clientBuilder.readTimeout(TIME_OUT, TimeUnit.SECONDS)
        clientBuilder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        clientBuilder.callTimeout(TIME_OUT, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        clientBuilder.addInterceptor(
            HttpLoggingInterceptor().setLevel(httpLoggingInterceptorLevel)
        )

        // 10L*1024*1024 is 10,485,760 bytes, the most the HTTP response cache may hold.
        val cache = Cache(cacheDirectory, 10L*1024*1024)
        clientBuilder.cache(cache)

        val retrofit = retrofitBuilder.client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        api = retrofit.create(McmApi::class.java)
    }

}
