/*
 * Extension functions that turn untyped Kotlin lists and maps into kotlinx.serialization JSON
 * trees. They recurse into nested lists and maps, and they turn Date and Instant values into
 * strings. Nulls and values of other types are left out rather than failing.
 */
package io.fenteno.network

import android.os.Build
import io.fenteno.views.toISO8601
import java.time.Instant
import java.util.Date
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun List<*>.toJsonElement(): JsonElement {
    val array = this.mapNotNull { item ->
        when (item) {
            // Nulls and unsupported types are dropped, so [1, null, 2L] becomes [1].
            null -> null
            is Map<*, *> -> item.toJsonElement()
            is List<*>   -> item.toJsonElement()
            is Date      -> JsonPrimitive(item.toISO8601())
            is String    -> JsonPrimitive(item)
            is Boolean   -> JsonPrimitive(item)
            is Int       -> JsonPrimitive(item)
            is Float     -> JsonPrimitive(item)
            else -> {
                // Instant is only checked on API 26 and above, where java.time exists; its
                // toString gives the ISO-8601 form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && item is Instant) JsonPrimitive(item.toString()) else null
            }
        }
    }
    return JsonArray(array)
}

fun Map<*, *>.toJsonElement(): JsonElement {
    val map = this.mapNotNull { (rawKey, rawValue) ->
        val key = rawKey as? String ?: return@mapNotNull null
        val value = rawValue ?: return@mapNotNull null
        val element = when (value) {
            is Map<*, *> -> value.toJsonElement()
            is List<*>   -> value.toJsonElement()
            is Date      -> JsonPrimitive(value.toISO8601())
            is String    -> JsonPrimitive(value)
            is Boolean   -> JsonPrimitive(value)
            is Int       -> JsonPrimitive(value)
            is Float     -> JsonPrimitive(value)
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && value is Instant) JsonPrimitive(value.toString()) else null
            }
        } ?: return@mapNotNull null
        key to element
    }.toMap()
    return JsonObject(map)
}
