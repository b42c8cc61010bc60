package com.fenmelio.appconsent.core.provider

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.UUID

/**
 * The id consents are stored under: the advertising id, or (without one) a random id kept in
 * [preferences].
 */
class UserProvider(private val context: Context, private val preferences: SharedPreferences) {

    /** Emits the advertising id; when it can't be had, the random id of this install. */
    fun loadAdId(): Flow<String> = flow {
        val adId = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).takeUnless { it.isLimitAdTrackingEnabled }?.id
        } catch (e: Exception) {
            null
        }
        emit(adId ?: installId())
    }

    private fun installId(): String = preferences.getString(KEY_INSTALL_ID, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_INSTALL_ID, it).apply() }

    /** The id the stored consents belong to; empty before the first one. */
    fun getUserId(): String = preferences.getString(KEY_USER_ID, null) ?: ""

    fun setUserId(newUserId: String) {
        preferences.edit().putString(KEY_USER_ID, newUserId).apply()
    }

    @get:JvmName("userIdValue")
    @set:JvmName("userIdValue")
    var userId: String
        get() = getUserId()
        set(value) = setUserId(value)

    private companion object {
        const val KEY_USER_ID = "appconsent_user_id"
        const val KEY_INSTALL_ID = "appconsent_install_id"
    }
}
