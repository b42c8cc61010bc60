/*
 * Loads one of two bundled JSON zone maps, chosen by a map-type constant, and turns each entry
 * into a Region keyed by its id. Any failure, including an unknown type, yields an empty map.
 */
package com.zenvitix.marine.core.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Region
import com.google.gson.Gson
import com.zenvitix.marine.core.R
import com.zenvitix.marine.core.model.wsresults.MapContent
import com.zenvitix.marine.core.model.wsresults.MapEnvelope
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.StandardCharsets

fun loadRegion(context: Context, mapType: Int): Map<Int?, Region?> {
    return try {
        val maps: List<MapContent>
        val gson = Gson()
        val jsonReader: Reader
        jsonReader = when (mapType) {
            MAP_TYPE_ZC -> InputStreamReader(context.resources.openRawResource(R.raw.coastal_zones), StandardCharsets.UTF_8)
            MAP_TYPE_CS -> InputStreamReader(context.resources.openRawResource(R.raw.alert_zones), StandardCharsets.UTF_8)
            else -> throw Resources.NotFoundException()
        }
        // use closes the reader even when parsing throws.
        val mapEnvelope = jsonReader.use { gson.fromJson(it, MapEnvelope::class.java) }
        maps = mapEnvelope.maps
        // associate keeps the last Region when two entries share an id.
        maps.associate {
            it.id to it.toRegion(mapType)
        }
    } catch (e: Exception) {
        emptyMap()
    }
}

const val MAP_TYPE_ZC = 0
const val MAP_TYPE_CS = 1
