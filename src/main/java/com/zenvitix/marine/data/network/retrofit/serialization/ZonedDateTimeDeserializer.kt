/*
 * Gson adapter that reads a JSON string and parses it with ZonedDateTime.parse, which expects ISO
 * zoned date-time text.
 */
package com.zenvitix.marine.data.network.retrofit.serialization

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type
import java.time.ZonedDateTime

class ZonedDateTimeDeserializer : JsonDeserializer<ZonedDateTime> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ZonedDateTime {
        // asJsonPrimitive throws IllegalStateException when the element is an object, array or
        // null.
        val dateAsString = json.asJsonPrimitive.asString
        // Malformed or zone-less text throws DateTimeParseException.
        return ZonedDateTime.parse(dateAsString)
    }
}
