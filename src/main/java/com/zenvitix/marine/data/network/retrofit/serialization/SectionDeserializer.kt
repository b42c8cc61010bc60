package com.zenvitix.marine.data.network.retrofit.serialization

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonDeserializationContext
import com.zenvitix.marine.data.network.models.section.Section
import app.section.registry.SectionTypeRegistry
import java.lang.reflect.Type

class SectionDeserializer: JsonDeserializer<Section> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Section {
        // getting the section type
        val jsonElement = json.asJsonObject.get("type")
        // The cast throws ClassCastException when the "type" element is not a JsonPrimitive.
        val sectionType = (jsonElement as JsonPrimitive).asInt

        // If section type was not registered, then class not found
        val sectionClass = (SectionTypeRegistry.sectionTypes as Map<*, *>)[sectionType] as Class<*>? ?: throw ClassNotFoundException("Section type : $sectionType")

        // deserializing from this moment on the concrete implementation of Section sub class
        // Reads the tree again using the registered subclass token, so fields of the concrete type
        // are filled.
        val section: Section = context.deserialize(json, sectionClass)
        return section
    }
}
