/*
 * Converts loosely typed Kotlin values into kotlinx.serialization JSON trees, turning a map
 * entry's value, a list or a map into a JsonElement. Maps and lists recurse into each other for
 * nesting. Dates go through toISO8601, and Instants on API 26 and above go through toString, both
 * as JSON strings. Values of any type not matched, such as Long or Double, make mapJsonValue
 * return null and are dropped without notice from lists and maps.
 */
package io.fenteno.common

import android.os.Build
import io.fenteno.views.toISO8601
import java.time.Instant
import java.util.Date
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Only the entry's value is read; the key is ignored. An array converts only when every element
 * has the same one of the four primitive types. An empty array passes the String check and becomes
 * an empty JsonArray, while a mixed array such as arrayOf("a", 1) returns null.
 */
fun Map.Entry<String, Any>.mapJsonValue(): JsonElement? {
    val value = this.value
    return when {
        value is Date -> JsonPrimitive(value.toISO8601())
        value is String -> JsonPrimitive(value)
        value is Boolean -> JsonPrimitive(value)
        value is Int -> JsonPrimitive(value)
        value is Float -> JsonPrimitive(value)
        value is Array<*> -> {
            if (value.all { it is String }) {
                JsonArray(value.map { JsonPrimitive(it as String) })
            } else if (value.all { it is Int }) {
                JsonArray(value.map { JsonPrimitive(it as Int) })
            } else if (value.all { it is Float }) {
                JsonArray(value.map { JsonPrimitive(it as Float) })
            } else if (value.all { it is Boolean }) {
                JsonArray(value.map { JsonPrimitive(it as Boolean) })
            } else {
                null
            }
        }

        value is List<*> -> value.toJsonElement()
        value is Map<*, *> -> value.toJsonElement()
        // java.time.Instant exists only from API 26, so on older devices such values fall through
        // to null.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && value is Instant -> JsonPrimitive(value.toString())
        else -> null
    }
}

fun List<*>.toJsonElement(): JsonElement {
    val mapList = mutableListOf<JsonElement>()
    // Null elements and unsupported types are skipped, so the result can be shorter than the
    // input: listOf("a", null, 2L) gives ["a"]. Arrays nested in a list are skipped too.
    forEach { jsonValue ->
        jsonValue ?: return@forEach
        when {
            jsonValue is Map<*, *> -> mapList.add(jsonValue.toJsonElement())
            jsonValue is List<*> -> mapList.add(jsonValue.toJsonElement())
            jsonValue is Date -> mapList.add(JsonPrimitive(jsonValue.toISO8601()))
            jsonValue is String -> mapList.add(JsonPrimitive(jsonValue))
            jsonValue is Boolean -> mapList.add(JsonPrimitive(jsonValue))
            jsonValue is Int -> mapList.add(JsonPrimitive(jsonValue))
            jsonValue is Float -> mapList.add(JsonPrimitive(jsonValue))
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && jsonValue is Instant -> mapList.add(JsonPrimitive(jsonValue.toString()))
        }
    }
    return JsonArray(mapList)
}

fun Map<*, *>.toJsonElement(): JsonElement {
    val mapContent = mutableMapOf<String, JsonElement>()
    forEach {
        // Entries with a non-String key or a null value are left out. The remaining keys keep
        // their insertion order because mutableMapOf is a LinkedHashMap.
        val key = it.key as? String ?: return@forEach
        val jsonValue = it.value ?: return@forEach
        when {
            jsonValue is Map<*, *> -> mapContent[key] = jsonValue.toJsonElement()
            jsonValue is List<*> -> mapContent[key] = jsonValue.toJsonElement()
            jsonValue is Date -> mapContent[key] = JsonPrimitive(jsonValue.toISO8601())
            jsonValue is String -> mapContent[key] = JsonPrimitive(jsonValue)
            jsonValue is Boolean -> mapContent[key] = JsonPrimitive(jsonValue)
            jsonValue is Int -> mapContent[key] = JsonPrimitive(jsonValue)
            jsonValue is Float -> mapContent[key] = JsonPrimitive(jsonValue)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && jsonValue is Instant -> mapContent[key] = JsonPrimitive(jsonValue.toString())
        }
    }
    return JsonObject(mapContent)
}
