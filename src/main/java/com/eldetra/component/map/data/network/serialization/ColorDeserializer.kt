package com.eldetra.component.map.data.network.serialization

import androidx.compose.ui.graphics.Color
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads a hex colour string, "RRGGBB" or "AARRGGBB" with or without a leading '#'; six digits are
 * opaque. Anything else throws JsonParseException.
 */
class ColorDeserializer : JsonDeserializer<Color> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Color {
        val text = json.asString
        val hex = text.trim().removePrefix("#")
        val argb = when (hex.length) {
            6 -> hex.toLongOrNull(16)?.or(0xFF000000L)
            8 -> hex.toLongOrNull(16)
            else -> null
        } ?: throw JsonParseException("Not a colour: $text")
        return Color(argb.toInt())
    }
}
