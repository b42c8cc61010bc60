package com.fenmelio.appconsent.core.provider

import android.content.SharedPreferences
import com.fenmelio.appconsent.core.api.ConsentHttp
import com.fenmelio.appconsent.core.model.api.proto.HelloReply

/**
 * The last [HelloReply] of the consent server, kept in [preferences], and the GVL version and CMP
 * hash the saved consents were given against.
 */
class ConfigurationProvider(private val preferences: SharedPreferences) {

    @get:JvmName("helloReplyValue")
    @set:JvmName("helloReplyValue")
    var helloReply: HelloReply?
        get() = getHelloReply()
        set(value) {
            preferences.edit().putString(
                KEY_HELLO_REPLY, value?.let { ConsentHttp.json.encodeToString(HelloReply.serializer(), it) }
            ).apply()
        }

    fun getHelloReply(): HelloReply? = preferences.getString(KEY_HELLO_REPLY, null)?.let {
        try {
            ConsentHttp.json.decodeFromString(HelloReply.serializer(), it)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** GVL version of the notice the saved consents answer; 0 before any save. */
    fun getLastGvlVersion(): Int = preferences.getInt(KEY_LAST_GVL, 0)

    /** CMP hash of the notice the saved consents answer; empty before any save. */
    fun getLastCmpHash(): String = preferences.getString(KEY_LAST_HASH, null) ?: ""

    /** Records the versions of the current hello reply as the ones the consents were saved against. */
    fun saveLastVersions() {
        val reply = getHelloReply() ?: return
        preferences.edit()
            .putInt(KEY_LAST_GVL, reply.vendorList?.gvlVersion ?: 0)
            .putString(KEY_LAST_HASH, reply.cmpHash ?: "")
            .apply()
    }

    private companion object {
        const val KEY_HELLO_REPLY = "appconsent_hello_reply"
        const val KEY_LAST_GVL = "appconsent_last_gvl_version"
        const val KEY_LAST_HASH = "appconsent_last_cmp_hash"
    }
}
