/*
 * Gson deserializer that turns a JSON array of arrays of overlay objects into one flat list of
 * Overlay values. Each Overlay keeps the index of the inner array it came from, its id, name and
 * param, a drawable chosen from the numeric id, and whether it is hidden in play mode.
 */
package com.eldetra.component.map.data.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.eldetra.component.map.R
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.OverlayTypeId
import java.lang.reflect.Type

class OverlayDeserializer: JsonDeserializer<List<Overlay>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<Overlay> {
        val windsoutMaplistPayload = json.asJsonArray

        // Flatten the nested arrays into a single list, tagging each overlay with its outer index
        return windsoutMaplistPayload.flatMapIndexed { index, forecastElement ->
            val forecastData = forecastElement.asJsonArray
            forecastData.map { overlayElement ->
                val overlayProperties = overlayElement.asJsonObject
                val id = context.deserialize<OverlayTypeId>(overlayProperties.get("id"), OverlayTypeId::class.java)
                val name = overlayProperties.get("name").asString
                val param = overlayProperties.get("param").asString
                val idInt = overlayProperties.get("id").asInt
                // The id field is read twice: once as OverlayTypeId through the context and once
                // as a raw Int to pick the icon. For example, 4 gives the barbule drawable, and
                // any unlisted id falls back to the platform close icon.
                val icon = when(idInt) {
                    2 -> R.drawable.ic_ue205_particule
                    3 -> R.drawable.ic_ue207_fleche
                    4 -> R.drawable.ic_ue206_barbule
                    5 -> R.drawable.ic_ue208_isobare
                    else -> android.R.drawable.ic_menu_close_clear_cancel
                }
                // A missing key here or above makes the whole list fail to deserialize.
                val hiddenInPlayMode = overlayProperties.get("hide_in_playmode").asBoolean
                Overlay(index, id, name, param, icon, hiddenInPlayMode)
            }
        }
    }
}
