/*
 * Builds the app-wide Hilt singleton graph: the network API client, the database, the data stores
 * and the repositories built on them. McmApi and DatabaseRepository are the roots most
 * repositories depend on, so Hilt creates each once and hands the same instance to every consumer
 * in SingletonComponent. The user data store provider also copies legacy SharedPreferences values
 * into the store, synchronously, when the store is first requested. Callers need no call order,
 * because Hilt resolves each provider's dependencies from its parameter list.
 */
package com.zenvitix.marine.androidapp.data.hilt

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.solsafen.bkdroid.data.DataManager
import com.zenvitix.marine.androidapp.application.AppPreferences
import com.zenvitix.marine.core.data.datastore.AppDataStore
import com.zenvitix.marine.core.data.datastore.AppDataStoreImpl
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.UserData
import com.zenvitix.marine.androidapp.data.repositories.articles.ArticleRepository
import com.zenvitix.marine.androidapp.data.repositories.articles.ArticleRepositoryImpl
import com.zenvitix.marine.androidapp.data.repositories.cmp.CmpManagerRepository
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepository
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepositoryImpl
import com.zenvitix.marine.androidapp.data.repositories.news.NewsRepositoryImpl
import com.zenvitix.marine.androidapp.data.repositories.notifications.NotificationRepository
import com.zenvitix.marine.androidapp.data.repositories.notifications.NotificationRepositoryImpl
import com.zenvitix.marine.androidapp.data.repositories.searches.SearchRepository
import com.zenvitix.marine.androidapp.data.repositories.searches.SearchRepositoryImpl
import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepository
import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepositoryImpl
import com.zenvitix.marine.androidapp.data.user.UserRepository
import com.zenvitix.marine.androidapp.map.MapRepository
import com.zenvitix.marine.core.R
import com.zenvitix.marine.core.utils.getUserAgent
import com.zenvitix.marine.core.utils.URLUtils
import com.zenvitix.marine.data.database.DatabaseRepository
import com.zenvitix.marine.data.database.DatabaseRepositoryImpl
import com.zenvitix.marine.data.datastore.serializer.getInteractiveMapSettingsDataStore
import com.zenvitix.marine.data.datastore.serializer.getUserDataStore
import com.zenvitix.marine.data.network.McmApi
import com.zenvitix.marine.data.network.McmApiFactory
import com.eldetra.component.map.data.network.MapClientRepository
import com.eldetra.component.news.data.NewsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

/**
 * Keys and file name of the legacy SharedPreferences, read only by the migration in
 * provideUserDataStore.
 */
private const val LOGGED_USER = "loggedUser"

private const val METEO_MARINE_PREFERENCE = "MeteoMarinePreference"

private const val USER_EMAIL = "userEmail"

private const val USER_SUBSCRIPTION = "userSubscription"

/** The app flags' preferences (AppDataStore: interactive map enabled / debuggable), one store in the process. */
private val Context.appPreferencesStore: DataStore<Preferences> by preferencesDataStore("appDataStore")

/**
 * Hilt service module to add to the Dagger app graph
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // The factory is built once and only its api is kept; the base URL comes from URLUtils for
    // this application, and the client's cache lives in the app cache directory.
    @Provides
    @Singleton
    fun provideMCMApi(application: Application): McmApi =
        McmApiFactory(
            baseUrl = URLUtils.getBaseUrl(application),
            userAgent = getUserAgent(application.resources, "5.4.2"),
            cacheDirectory = application.cacheDir
        ).api

    // One database instance per process, bound to the Application context and shared by the
    // search, favorite and user repositories.
    @Provides
    @Singleton
    fun provideMCMDatabase(application: Application): DatabaseRepository =
        DatabaseRepositoryImpl(application)

    // The consent manager is built once from the application and an app id string.
    @Provides
    @Singleton
    fun provideCmp(application: Application): CmpManagerRepository =
        CmpManagerRepository(application, "YOUR_CMP_APP_ID")

    @Provides
    @Singleton
    fun provideUserDataStore(application: Application): DataStore<UserData> {
        // The store is returned only after the migration below has finished, so every injected
        // consumer sees the migrated user.
        val userDataStore = application.getUserDataStore()
        // Migrates the legacy user preferences into the data store
        runBlocking {
            userDataStore.updateData {
                val builder = it.toBuilder()
                val pref =
                    application.getSharedPreferences(METEO_MARINE_PREFERENCE, Context.MODE_PRIVATE)
                val edit = pref.edit()
                // Each legacy key that is present is copied into the builder and then cleared,
                // since putString with null removes the key; on later launches nothing is found
                // and the stored values stay as they are.
                pref.getString(LOGGED_USER, null)?.run {
                    builder.id = this
                    edit.putString(LOGGED_USER, null)
                }
                pref.getString(USER_EMAIL, null)?.run {
                    builder.mail = this
                    edit.putString(USER_EMAIL, null)
                }
                pref.getString(USER_SUBSCRIPTION, null)?.run {
                    // Only whether a non-empty value exists is kept: a stored "" gives false, any
                    // other string gives true.
                    builder.hasSubscriptions = isNotEmpty()
                    edit.putString(USER_SUBSCRIPTION, null)
                }
                // apply writes the cleared keys asynchronously; if the process dies first, the
                // next launch copies the same values again and reaches the same result.
                edit.apply()
                // With no legacy keys, the builder still equals the current data, so the store
                // keeps the same content.
                builder.build()
            }
        }
        return userDataStore
    }

    // Exposes the interactive map settings store for injection; the store comes from the
    // Application extension.
    @Provides
    @Singleton
    fun provideInteractiveMapSettings(application: Application): DataStore<InteractiveMapSettings> =
        application.getInteractiveMapSettingsDataStore()


    // Fills the {version} and {locale} placeholders of the map_api_base_url resource:
    // ".../{version}/{locale}" becomes ".../v30/" followed by the identifier URLUtils derives from
    // the default locale. The locale is read once, when the singleton is built.
    @Provides
    @Singleton
    fun provideMapClientRepository(application: Application): MapClientRepository =
        MapClientRepository(
            baseUrl = application.getString(R.string.map_api_base_url)
                .replace("{version}", "v30")
                .replace(
                    "{locale}",
                    URLUtils.getEldeTraLanguageIdentifier(Locale.getDefault())
                ),
            userAgent = getUserAgent(application.resources, "5.4.2")
        )

    // The repository only receives the database's searches accessor and no API client.
    @Provides
    @Singleton
    fun provideSearchRepository(database: DatabaseRepository): SearchRepository =
        SearchRepositoryImpl(database.getSearches())

    // Passes the installed app's version name and the OS release string; the map settings store is
    // taken from the Application extension, not from an injected parameter.
    @Provides
    @Singleton
    fun provideSettingsRepository(application: Application, api: McmApi): SettingsRepository =
        SettingsRepositoryImpl(
            application.packageManager.getPackageInfo(application.packageName, 0).versionName!!,
            Build.VERSION.RELEASE,
            application.getInteractiveMapSettingsDataStore(),
            api,
        )

    // database.getFavorites() is also handed to UserRepository, so both repositories work on the
    // same favorites source.
    @Provides
    @Singleton
    fun provideFavoriteRepository(
        database: DatabaseRepository,
        api: McmApi,
        dataStore: DataStore<UserData>,
    ): FavoriteRepository = FavoriteRepositoryImpl(database.getFavorites(), api, dataStore)

    // This repository and the news and article ones below need only the shared API client.
    @Provides
    @Singleton
    fun provideNotificationRepository(api: McmApi): NotificationRepository =
        NotificationRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideNewsRepository(api: McmApi): NewsRepository = NewsRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideArticleRepository(api: McmApi): ArticleRepository = ArticleRepositoryImpl(api)

    // Uses the same user store that provideUserDataStore migrated, together with the shared
    // favorites source.
    @Provides
    @Singleton
    fun provideUserRepository(
        api: McmApi,
        userDataStore: DataStore<UserData>,
        databaseRepository: DatabaseRepository,
    ): UserRepository = UserRepository(databaseRepository.getFavorites(), api, userDataStore)

    // Wraps the file-level appPreferencesStore delegate, which keeps a single DataStore per
    // process for that file.
    @Provides
    @Singleton
    fun provideAppDataStore(application: Application): AppDataStore =
        AppDataStoreImpl(application.appPreferencesStore)

    /** The ORMLite data manager singleton (the legacy database helper's holder). */
    @Provides
    @Singleton
    fun provideMCMDataManager(): DataManager = DataManager.getInstance()

    /** The app's shared preferences holder (bound to the running MeteoMarineApplication). */
    @Provides
    @Singleton
    fun provideAppPreferences(): AppPreferences = AppPreferences.getInstance()

    // Map requests go through the same McmApi singleton as the other repositories.
    @Provides
    @Singleton
    fun provideMapRepository(api: McmApi): MapRepository = MapRepository(api)


}
