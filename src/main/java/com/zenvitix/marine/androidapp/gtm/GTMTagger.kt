/*
 * Logs an "OpenScreen" Firebase Analytics event for each page, adding the site language,
 * environment, user agent, stored user id and device class to the caller's bundle.
 * setApplicationContext must run first, because tagPage uses both the context it stores and the
 * analytics instance it creates.
 */
package com.zenvitix.marine.androidapp.gtm

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvitix.marine.androidapp.utils.ScreenUtils
import com.zenvitix.marine.core.utils.LanguageUtils
import com.zenvitix.marine.data.datastore.serializer.getUserDataStore
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

object GTMTagger {

    var mApplicationContext: Context? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    fun setApplicationContext(applicationContext: Context?) {
        mApplicationContext = applicationContext
        // The !! makes a null context throw here instead of leaving the analytics instance unset.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext!!)
    }
    fun tagPage(valuesMap: Bundle) {
        val country = LanguageUtils.getLanguageCode().lowercase(
            Locale.getDefault())
        valuesMap.putString("siteLanguage", country)
        valuesMap.putString(
            "environnement",
            "production"
        )
        valuesMap.putString("userAgent", System.getProperty("http.agent"))
        // Reads the stored user id synchronously from the user data store
        val userId = runBlocking {
            // A null context makes the block yield null; otherwise runBlocking holds the calling
            // thread until the data store emits its first value.
            mApplicationContext?.getUserDataStore()?.data?.map { it.id }?.first()
        }

        // A null or blank id is written as an empty string, so the userID key is present on every
        // event.
        if (!userId.isNullOrBlank()) {
            valuesMap.putString("userID", userId)
        } else {
            valuesMap.putString("userID", "")
        }

        val support = if (ScreenUtils.isScreenLarge(mApplicationContext)) "tablet" else "mobile"
        valuesMap.putString("support", support)

        mFirebaseAnalytics!!.logEvent("OpenScreen",valuesMap)

    }

}
