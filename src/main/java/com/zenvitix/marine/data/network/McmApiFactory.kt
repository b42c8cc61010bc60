/*
 * Builds one Retrofit McmApi for the given base URL. A lazily created Gson with a custom Section
 * deserializer parses the responses, and an OkHttp client with timeouts, request logging, a
 * User-Agent header and a disk cache carries the calls. Because api is built at construction, the
 * gson lazy is resolved then too. Transport exceptions never reach callers; they are reported to
 * Crashlytics and come back as ordinary responses.
 */
package com.zenvitix.marine.data.network

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenvitix.marine.data.network.models.section.Section
import com.zenvitix.marine.data.network.serialization.SectionDeserializer
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Seconds, used for the read, connect and write timeouts alike.
 */
private const val TIME_OUT = 60L

class McmApiFactory(baseUrl: String, userAgent: String, cacheDirectory: File) {

    private val gson: Gson by lazy {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Section::class.java, SectionDeserializer())
        gsonBuilder.create()
    }

    val api: McmApi =
        Retrofit.Builder().baseUrl(baseUrl).client(OkHttpClient().newBuilder().apply {
            readTimeout(TIME_OUT, TimeUnit.SECONDS)
            connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            // The logging level comes from NetworkConfig. Interceptors run in the order they are
            // added, so this logger sees the request before the User-Agent header is attached.
            addInterceptor(HttpLoggingInterceptor().apply { level = httpLoggingInterceptorLevel })
            // This catches any Exception thrown by proceed, such as a timeout, so Retrofit gets an
            // unsuccessful response instead of a thrown error.
            addInterceptor { chain ->
                return@addInterceptor try {
                    val request =
                        chain.request().newBuilder().addHeader("User-Agent", userAgent).build()

                    val response = chain.proceed(request)
                    response
                } catch (e: Exception) {
                    // chain.request() is the request before the User-Agent was added, so the
                    // logged headers leave it out.
                    val currentRequest = chain.request()

                    //Firebase
                    Firebase.crashlytics.log(currentRequest.headers.toString())
                    Firebase.crashlytics.log(currentRequest.url.host + currentRequest.url.encodedPath)
                    Firebase.crashlytics.recordException(e)

                    // Failed calls become a synthetic 999 response instead of propagating the exception
                    Response.Builder().request(chain.request()).code(999)
                        .protocol(Protocol.HTTP_2).message(e.message ?: "")
                        .body("{$e}".toResponseBody(null)).build()
                }
            }
            // The cap is 10 * 1024 * 1024 = 10,485,760 bytes.
            cache(Cache(cacheDirectory, 10 * 1024 * 1024.toLong()))
        }.build())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
            .create(McmApi::class.java)
}
