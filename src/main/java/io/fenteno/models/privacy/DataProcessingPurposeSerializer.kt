/*
 * Converts each data-processing purpose to and from a single JSON string such as "campaigns",
 * rather than an object with a type field. serialize picks the string from the subtype, and
 * deserialize reverses it by literal match. The toMinifiedJson set extension applies this
 * serializer to every element, producing for example ["analytics","campaigns"].
 */
package io.fenteno.models.privacy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataProcessingPurposeSerializer : KSerializer<DataProcessingPurpose> {
    /**
     * The STRING primitive descriptor tells formats to expect a bare string. Its serial name is
     * independent of the strings actually written.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PrivacyFeature", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DataProcessingPurpose {
        val str = decoder.decodeString()
        // These literals duplicate each object's name. An unknown or differently cased value such
        // as "Analytics" throws SerializationException.
        return when (str) {
            "analytics" -> DataProcessingPurpose.Analytics
            "identified-analytics" -> DataProcessingPurpose.IdentifiedAnalytics
            "third-party-integration" -> DataProcessingPurpose.ThirdPartyIntegrations
            "campaigns" -> DataProcessingPurpose.Campaigns
            "personalization" -> DataProcessingPurpose.Personalization
            else -> throw SerializationException("Unknown PrivacyFeature: $str")
        }
    }

    override fun serialize(encoder: Encoder, value: DataProcessingPurpose) {
        // Exhaustive over the sealed subtypes, so a new purpose is a compile error here until it
        // gets a string.
        val str = when (value) {
            is DataProcessingPurpose.Analytics -> "analytics"
            is DataProcessingPurpose.IdentifiedAnalytics -> "identified-analytics"
            is DataProcessingPurpose.Campaigns -> "campaigns"
            is DataProcessingPurpose.Personalization -> "personalization"
            is DataProcessingPurpose.ThirdPartyIntegrations -> "third-party-integration"
        }
        encoder.encodeString(str)
    }
}
