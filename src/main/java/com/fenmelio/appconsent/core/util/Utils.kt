package com.fenmelio.appconsent.core.util

import android.content.Context
import android.os.Build
import com.fenmelio.appconsent.core.provider.ResourceProvider

/**
 * Identity of the app and device sent with the consent library's HTTP requests. [init] must run
 * before the getters.
 */
object Utils {
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /** "AppConsent/<library version> (Android <release>; <model>) <app package>". */
    fun getUserAgent(): String =
        "AppConsent/${ResourceProvider.getVersionName()} " +
            "(Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) ${appContext.packageName}"

    /** The package name of the app the requests come from. */
    fun getClientOrigin(): String = appContext.packageName
}
