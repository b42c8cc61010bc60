package com.zenvitix.marine.data.datastore.serializer

import android.content.Context
import androidx.datastore.core.DataStore
import app.settings.userDataStore as settingsUserDataStore
import com.zenvitix.marine.UserData

/**
 * The user datastore (file userData.pb) under the name these callers import: the one store of
 * app.settings, since a process may hold only one store per file.
 */
@get:JvmName("userDataStoreOf")
val Context.userDataStore: DataStore<UserData>
    get() = settingsUserDataStore

fun Context.getUserDataStore(): DataStore<UserData> = userDataStore
