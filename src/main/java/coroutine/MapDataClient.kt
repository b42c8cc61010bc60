/*
 * Builds a Retrofit MapApi over OkHttp, with Gson adapters for colors, date-times and overlay
 * lists, and wraps its two calls so that failures become null. All network setup happens once, at
 * construction. After that, fetchParameters and fetchLegends can be called in any order from
 * coroutines, and both share the one client and its 60-second limits.
 */
package coroutine

import androidx.compose.ui.graphics.Color
import app.useragent.UserAgentInterceptor
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.serialization.ColorDeserializer
import com.eldetra.component.map.data.network.serialization.LocalDateTimeDeserializer
import com.eldetra.component.map.data.network.serialization.OverlayDeserializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zenvitix.marine.data.network.retrofit.serialization.ZonedDateTimeDeserializer
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MapDataClient(
    baseUrl: String,
    userAgent: String
) {
    val api: MapApi

    init {
        // The Gson instance is built when gson.value is read for the converter factory, which
        // still happens inside this init block.
        val gson = lazy {
            GsonBuilder()
                .registerTypeAdapter(Color::class.java, ColorDeserializer())
                .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer())
                .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeDeserializer())
                .registerTypeAdapter(TypeToken.getParameterized(List::class.java, Overlay::class.java).type, OverlayDeserializer())
                .create()
        }
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        val httpBuilder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // All four limits are 60 s. callTimeout bounds the whole call, including any redirects and
        // retries.
        httpBuilder.readTimeout(60L, unit)
        httpBuilder.connectTimeout(60L, unit)
        httpBuilder.callTimeout(60L, unit)
        httpBuilder.writeTimeout(60L, unit)
        val logging = HttpLoggingInterceptor()
        // BODY level logs the headers and full bodies of every request and response.
        logging.level = HttpLoggingInterceptor.Level.BODY
        httpBuilder.addInterceptor(logging)
        // This is added after the logger, so the logged request is the one seen before
        // UserAgentInterceptor runs.
        httpBuilder.addInterceptor(UserAgentInterceptor(userAgent, 0))
        builder.client(httpBuilder.build())
        builder.addConverterFactory(GsonConverterFactory.create(gson.value))
        api = builder.build().create(MapApi::class.java)
    }

    /**
     * A thrown error other than cancellation is reported and a null response has no content, so
     * callers get null in both cases; cancellation is rethrown.
     */
    suspend fun fetchParameters() = try {
        api.getParameters()?.content
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        // Catching cancellation first stops the Throwable branch from reporting it and returning
        // null as if the request had failed.
        throw e
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }

    /**
     * Same handling as fetchParameters: a failed call and a missing body both give null.
     */
    suspend fun fetchLegends() = try {
        api.getLegends()?.content
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}
