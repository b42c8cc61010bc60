package com.fenmelio.appconsent.core.provider

import android.os.Build
import com.fenmelio.appconsent.ui.BuildConfig

/**
 * Clock and version of the consent library.
 */
object ResourceProvider {

    /** Current time, in milliseconds since the epoch. */
    val timeInMillis: Long
        get() = System.currentTimeMillis()

    /** Same as [timeInMillis], for callers that ask for it as a function. */
    @JvmName("currentTimeInMillis")
    fun getTimeInMillis(): Long = timeInMillis

    fun getVersionName(): String = BuildConfig.VERSION_NAME

    fun getVersionCode(): Int = BuildConfig.VERSION_CODE

    /** User-Agent the consent client sends: library version, Android release and device model. */
    val userAgent: String
        get() = "AppConsent/${getVersionName()} (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
}
