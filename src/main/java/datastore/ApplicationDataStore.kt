@file:JvmName("ApplicationDataStores")

package datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.google.protobuf.InvalidProtocolBufferException
import com.zenvitix.marine.ApplicationData
import java.io.InputStream
import java.io.OutputStream

/**
 * The app-wide settings store: launch counts, units, ads test flags (ApplicationData protobuf).
 */
typealias ApplicationDataStore = DataStore<ApplicationData>

/**
 * Reads and writes ApplicationData as its protobuf bytes; an empty file reads as the default
 * instance.
 */
object ApplicationDataSerializer : Serializer<ApplicationData> {
    override val defaultValue: ApplicationData = ApplicationData.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ApplicationData {
        try {
            return ApplicationData.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    override suspend fun writeTo(t: ApplicationData, output: OutputStream) = t.writeTo(output)
}

/**
 * Opens the store in files/datastore/application_data.pb. Only one instance may be active per file
 * in a process, so the graph builds it once.
 */
fun createApplicationDataStore(context: Context): ApplicationDataStore =
    DataStoreFactory.create(ApplicationDataSerializer) { context.applicationContext.dataStoreFile("application_data.pb") }
