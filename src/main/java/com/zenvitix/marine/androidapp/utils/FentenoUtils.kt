/*
 * Sets up the Fenteno SDK with the Google store, choosing the log level from the debug flag. It
 * then logs in the stored user if one exists and starts the SDK. The calls run in order: build,
 * then login, then start, each on the static Fenteno object.
 */
package com.zenvitix.marine.androidapp.utils

import android.content.Context
import android.text.TextUtils

import com.zenvitix.marine.data.datastore.serializer.getUserDataStore

import io.fenteno.ext.LogLevel
import io.fenteno.ext.Fenteno
import io.fenteno.ext.Store
import io.fenteno.google.GoogleStore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

fun init(context: Context, apiKey: String, isDebug: Boolean) {
    // Without an API key Fenteno is never built, logged in or started.
    if (TextUtils.isEmpty(apiKey)) return

    val stores = ArrayList<Store>()
    stores.add(GoogleStore())

    val builder = Fenteno.Builder(context.applicationContext)
    builder.apiKey(apiKey)
    val logLevel = if (isDebug) LogLevel.DEBUG else LogLevel.WARN
    builder.logLevel(logLevel)
    builder.stores(stores)
    builder.build()
    // Blocks the calling thread until the user data store emits its first value, then takes that
    // user's id.
    val userId: String = runBlocking {
        context.getUserDataStore()
            .data
            .map { user -> user.id }
            .first()
    }
    // An empty id means no known user, so Fenteno starts without a login.
    if (!TextUtils.isEmpty(userId)) {
        Fenteno.userLogin(userId)
    }
    Fenteno.start()
}
