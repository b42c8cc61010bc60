/*
 * Builds one Retrofit client for the map API and offers two suspend calls that fetch parameters
 * and legends. Creating the repository builds the OkHttp client and the Retrofit service right
 * away. That also forces the lazy Gson instance, so the custom deserializers for colors,
 * date-times and overlay lists are in place before any request. Each call unwraps the response's
 * content and turns every failure except cancellation into a Crashlytics report and a null result.
 */
package com.eldetra.component.map.data.network

import androidx.compose.ui.graphics.Color
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.eldetra.component.map.data.network.interceptor.MapClientInterceptor
import com.eldetra.component.map.data.network.model.legends.LegendsContent
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.ParametersContent
import com.eldetra.component.map.data.network.serialization.ColorDeserializer
import com.eldetra.component.map.data.network.serialization.LocalDateTimeDeserializer
import com.eldetra.component.map.data.network.serialization.OverlayDeserializer
import com.zenvitix.marine.data.network.retrofit.serialization.ZonedDateTimeDeserializer
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MapClientRepository(baseUrl: String, userAgent: String) {

    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Color::class.java, ColorDeserializer())
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer())
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeDeserializer())
            .registerTypeAdapter(
                TypeToken.getParameterized(List::class.java, Overlay::class.java).type,
                OverlayDeserializer(),
            )
            .create()
    }

    private val service = Retrofit
        .Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient
                .Builder()
                .apply {
                    readTimeout(60L, TimeUnit.SECONDS)
                    connectTimeout(60L, TimeUnit.SECONDS)
                    // The call timeout bounds the whole call, so at 60 seconds it also caps the
                    // combined connect, write and read time.
                    callTimeout(60L, TimeUnit.SECONDS)
                    writeTimeout(60L, TimeUnit.SECONDS)
                    val logging = HttpLoggingInterceptor()
                    logging.level = HttpLoggingInterceptor.Level.BODY
                    // Added before MapClientInterceptor, so the logged request is the one from
                    // before that interceptor runs; BODY level logs full request and response
                    // bodies.
                    addInterceptor(logging)
                    addInterceptor(MapClientInterceptor(userAgent))
                }
                .build(),
        )
        .addConverterFactory(
            GsonConverterFactory.create(gson),
        )
        .build()
        .create(MapService::class.java)

    /**
     * Any failure other than coroutine cancellation is sent to Crashlytics and returned as null,
     * so callers cannot tell an error from empty content. Cancellation is rethrown.
     */
    suspend fun getParameters(): ParametersContent? {
        return try {
            service.getParameters()?.content
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
            null
        }
    }

    /**
     * Same error handling as getParameters: cancellation propagates, and any other failure is
     * recorded and becomes null.
     */
    suspend fun getLegends(): LegendsContent? {
        return try {
            service.getLegends()?.content
        } catch (cancellation: CancellationException) {
            // Caught before the Throwable branch so that cancelling the caller's scope stops the
            // coroutine instead of being reported as a crash and returned as null.
            throw cancellation
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
            null
        }
    }
}
