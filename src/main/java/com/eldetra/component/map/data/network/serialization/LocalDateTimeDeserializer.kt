/*
 * Gson deserializer that reads a JSON string holding a zoned timestamp and returns the same
 * instant as a LocalDateTime in the device's default time zone.
 */
package com.eldetra.component.map.data.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

class LocalDateTimeDeserializer : JsonDeserializer<LocalDateTime> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDateTime {
        // For example, 12:00Z becomes 14:00 on a device set to UTC+2.
        return ZonedDateTime.parse(json.asJsonPrimitive.asString).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    }
}
