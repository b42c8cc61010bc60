package com.fenmelio.appconsentv3.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fenmelio.appconsentv3.AppConsent
import com.fenmelio.appconsentv3.ui.model.ACConfiguration

/**
 * Entry point of the AppConsent v3 SDK. initialize builds the one [AppConsent] instance (on the first app key given:
 * the app's consent managers name its key under two placeholders, and each must hear the answer of the notice it
 * opens) and hands it to onReady on the main thread; getInstance returns it afterwards.
 *
 * The SDK takes the application context from [AppConsentInitProvider] (a content provider the manifest registers),
 * as initialize is given none. Its network calls go to [serverUrl], a setting that points at this machine.
 */
object AppConsentSDK {
    private const val TAG = "AppConsentSDK"

    /** Address of the consent server the SDK talks to. */
    @JvmStatic
    var serverUrl: String = "http://127.0.0.1:8089/appconsent/"

    @Volatile
    private var applicationContext: Context? = null

    @Volatile
    private var instance: AppConsent? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    internal fun attachContext(context: Context) {
        val appContext = context.applicationContext ?: context
        // An instance built on another application context no longer applies.
        if (appContext !== applicationContext) {
            instance = null
        }
        applicationContext = appContext
        com.fenmelio.appconsentv3.ui.di.UIInjector.init(appContext)
    }

    @JvmStatic
    fun initialize(appKey: String, configuration: ACConfiguration, onReady: (AppConsent) -> Unit) {
        val context = applicationContext
        if (context == null) {
            Log.e(TAG, "initialize: no application context (AppConsentInitProvider is not registered); the SDK stays uninitialized")
            return
        }
        val appConsent = instance ?: AppConsent(context, appKey, configuration, serverUrl)
        instance = appConsent
        mainHandler.post { onReady(appConsent) }
    }

    @JvmStatic
    fun isSdkInitialized(): Boolean = instance != null

    @JvmStatic
    fun getInstance(): AppConsent? = instance
}
