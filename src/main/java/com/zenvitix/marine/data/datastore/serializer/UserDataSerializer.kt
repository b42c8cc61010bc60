package com.zenvitix.marine.data.datastore.serializer

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.google.protobuf.InvalidProtocolBufferException
import com.zenvitix.marine.UserData
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the UserData proto of the user datastore; an empty file gives the default instance.
 */
object UserDataSerializer : Serializer<UserData> {
    override val defaultValue: UserData = UserData.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserData =
        try {
            UserData.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read the user data proto.", e)
        }

    override suspend fun writeTo(t: UserData, output: OutputStream) = t.writeTo(output)
}

/**
 * The user datastore (file userData.pb): one instance per process, whatever Context reads it.
 */
@get:JvmName("userDataStoreOf")
val Context.userDataStore: DataStore<UserData> by dataStore(fileName = "userData.pb", serializer = UserDataSerializer)

fun Context.getUserDataStore(): DataStore<UserData> = userDataStore
