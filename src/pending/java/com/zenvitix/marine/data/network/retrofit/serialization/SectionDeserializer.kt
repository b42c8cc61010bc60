package com.zenvitix.marine.data.network.retrofit.serialization

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.q_2
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.internal.bind.TreeTypeAdapter
import com.zenvitix.marine.data.network.models.section.Section
import app.adapter2.AdapterHub
import app.section.registry.SectionTypeRegistry
import zj.ClassTypeToken
import java.lang.reflect.Type

class SectionDeserializer: JsonDeserializer<Section> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: AdapterHub): Section {
        // getting the section type
        val jsonElement = json.f().a.get("type")
        // The cast throws ClassCastException when the "type" element is not a q_2.
        val sectionType = (jsonElement as q_2).d()

        // If section type was not registered, then class not found
        val sectionClass = SectionTypeRegistry.sectionTypes[sectionType] ?: throw ClassNotFoundException("Section type : $sectionType")

        // deserializing from this moment on the concrete implementation of Section sub class
        val gson = (context.target as TreeTypeAdapter<*>).b
        // Reads the tree again using the registered subclass token, so fields of the concrete type
        // are filled.
        val section: Section = gson.b(JsonTreeReader(json), ClassTypeToken(sectionClass))
        return section
    }
}
