package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import com.zenvitix.marine.data.datastore.serializer.getInteractiveMapSettingsDataStore
import app.continuation.UserRepository
import app.coroutines.ConfigurationRepository
import app.flow.UserReferenceRepositoryImpl
import app.settings.userDataStore
import app.settings.videoSettingsDataStore
import app.storage.DataStoreHolder
import app.useragent.UserAgentInterceptor
import com.google.gson.GsonBuilder
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.UserData
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.utils.getUserAgent
import com.zenvitix.marine.data.network.models.ReferenceContent
import com.zenvitix.marine.data.network.models.users.UsersReferenceRepository
import com.zenvitix.marine.data.network.models.users.reference.UserReferenceContent
import com.zenvitix.marine.data.network.models.users.reference.UserReferenceResponse
import com.zenvitix.marine.data.network.models.section.Section
import com.zenvitix.marine.data.network.retrofit.serialization.ZonedDateTimeDeserializer
import com.zenvitix.marine.data.network.serialization.SectionDeserializer
import interstitial.MarineApi
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the root graph's provider switch (play_billing a_2.d) builds its bindings from: the web
 * service, the stores and the repositories that need more than a constructor call.
 */
object GraphModules {
    /** The app's web service on the baseUrlWS resource, with the app's User-Agent and 60 s timeouts. */
    @JvmStatic
    fun userRepository(context: Context): UserRepository {
        // An article's sections are parsed by the section deserializer, as McmApiFactory's Gson does.
        val gson = GsonBuilder().registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer())
            .registerTypeAdapter(Section::class.java, SectionDeserializer()).create()
        val client = OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor(getUserAgent(context.resources, "6.6.3"), 0))
            .build()
        val api = Retrofit.Builder().baseUrl(context.getString(R.string.baseUrlWS)).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(MarineApi::class.java)
        return UserRepository(com.soltebex.sdk.perf.interstitial.ServiceHolder(api))
    }

    /** The user store (userData.pb), the one store of that file in the process. */
    @JvmStatic
    fun userDataStore(context: Context): DataStore<UserData> = context.applicationContext.userDataStore

    /** The configuration: general preferences, interactive map and video settings, loaded from the web service. */
    @JvmStatic
    fun configurationRepository(context: Context, userRepository: UserRepository): ConfigurationRepository {
        val appContext = context.applicationContext
        return ConfigurationRepository(
            DataStoreHolder(appContext, "configuration").store,
            appContext.getInteractiveMapSettingsDataStore(),
            appContext.videoSettingsDataStore,
            userRepository
        )
    }

    /** The weather references, empty until loadReferenceContent has run. */
    @JvmStatic
    fun referenceContent(userRepository: UserRepository): app.continuation2.ReferenceContentViewModel =
        app.continuation2.ReferenceContentViewModel(userRepository, ReferenceContent(listOf(), listOf(), listOf(), listOf()))

    /** The interactive map's web service (parameters, legends) on map_api_base_url, version v30, in the device's language. */
    @JvmStatic
    fun mapDataClient(context: Context): coroutine.MapDataClient =
        coroutine.MapDataClient(
            context.getString(R.string.map_api_base_url).replace("{version}", "v30")
                .replace("{locale}", com.zenvitix.marine.core.utils.URLUtils.getEldeTraLanguageIdentifier(java.util.Locale.getDefault())),
            getUserAgent(context.resources, "6.6.3")
        )

    /** The user reference lists; a failed load falls back to empty lists. */
    @JvmStatic
    fun usersReferenceRepository(userRepository: UserRepository): UsersReferenceRepository =
        UserReferenceRepositoryImpl(
            app.continuation.ServiceHolder(userRepository),
            UserReferenceResponse(
                UserReferenceContent(listOf(), listOf(), listOf(), listOf(), listOf(), mapOf(), mapOf(), listOf(), listOf(), listOf())
            )
        )
}
