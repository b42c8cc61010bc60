/*
 * Gson deserializer that reads the integer "type" field of a JSON object, looks up its class in
 * SectionRegistry.map, and lets the Gson context bind the same JSON to that class.
 */
package com.zenvitix.marine.data.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.zenvitix.marine.data.network.models.section.Section
import com.zenvitix.marine.data.network.serialization.SectionRegistry
import java.lang.reflect.Type

class SectionDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        // The "type" field selects the concrete Section class
        val jsonObject = json.asJsonObject
        val type = (jsonObject.get("type") as JsonPrimitive).asInt

        // An unmapped type, e.g. 99, throws ClassNotFoundException instead of returning null.
        val clazz = SectionRegistry.map[type] ?: throw ClassNotFoundException("Section type : $type")

        return context.deserialize<Section>(json, clazz)
    }

}
