/*
 * Defines three DataStore serializers that all follow one pattern. readFrom parses the whole
 * stream as the store's message and turns a protobuf parse failure into DataStore's
 * CorruptionException. writeTo writes the message's bytes unchanged. DataStore calls readFrom when
 * it loads a store and writeTo on each update, and the objects hold no state of their own.
 */
package app.settings

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.zenvitix.marine.ApplicationData
import com.zenvitix.marine.PaywallData
import com.zenvitix.marine.VideoSettings
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializers of the app's protobuf stores (appData.pb, paywallData.pb,
 * videoSettings.pb; userData.pb and interactiveMapSettings.pb use app.adapter2.AdapterHub kinds 16 and 15): an empty file reads as the message's default instance, and a
 * file that does not parse is reported as corrupt.
 */
object ApplicationDataSerializer : Serializer<ApplicationData> {
    override val defaultValue: ApplicationData = ApplicationData.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ApplicationData =
        try {
            ApplicationData.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Throwing CorruptionException instead of the parse error lets a configured DataStore
            // corruption handler replace the file; without a handler the read fails with this
            // exception.
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(t: ApplicationData, output: OutputStream) = t.writeTo(output)
}

object PaywallDataSerializer : Serializer<PaywallData> {
    override val defaultValue: PaywallData = PaywallData.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PaywallData =
        try {
            PaywallData.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(t: PaywallData, output: OutputStream) = t.writeTo(output)
}

object VideoSettingsSerializer : Serializer<VideoSettings> {
    /**
     * DataStore serves defaultValue when the file does not exist yet, so readers see every field
     * at its proto default.
     */
    override val defaultValue: VideoSettings = VideoSettings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): VideoSettings =
        try {
            VideoSettings.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", e)
        }

    override suspend fun writeTo(t: VideoSettings, output: OutputStream) = t.writeTo(output)
}
