/*
 * Describes one location as Gson reads it from JSON: its identity, time zone, coordinates and
 * surface flags, plus optional references to related feeds such as tides, ephemeris, alerts,
 * video, news and sharing. Each property is bound to its wire key through a field-targeted
 * SerializedName, so a property name can differ from its key, as underName does from undername.
 */
package com.zenvitix.marine.data.network.models.locations

import com.zenvitix.marine.data.network.models.locations.references.AlertReference
import com.zenvitix.marine.data.network.models.locations.references.EphemerisReference
import com.zenvitix.marine.data.network.models.locations.references.InshoreReference
import com.zenvitix.marine.data.network.models.locations.references.NewsReference
import com.zenvitix.marine.data.network.models.locations.references.ShareReference
import com.zenvitix.marine.data.network.models.locations.references.TidesReference
import com.zenvitix.marine.data.network.models.locations.references.VideoReference
import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields reflectively instead of calling this constructor, so a key missing from
 * the payload leaves a number at zero, a Boolean at false and any object field null, whatever its
 * declared Kotlin type; only the reference objects are declared nullable.
 */
data class Location(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("type")
    val type: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("undername")
    val underName: String,
    @field:SerializedName("timezone")
    val timezone: String,
    @field:SerializedName("longitude")
    val longitude: Double,
    @field:SerializedName("latitude")
    val latitude: Double,
    @field:SerializedName("inland")
    val inland: Boolean,
    @field:SerializedName("has_swell")
    val hasSwell: Boolean,
    @field:SerializedName("inshore")
    val inshoreReference: InshoreReference?,
    @field:SerializedName("alert")
    val alert: AlertReference?,
    @field:SerializedName("tides")
    val tidesReference: TidesReference?,
    @field:SerializedName("ephemeris")
    val ephemerisReference: EphemerisReference?,
    @field:SerializedName("video")
    val videoReference: VideoReference?,
    @field:SerializedName("news")
    val news: NewsReference?,
    @field:SerializedName("share")
    val share: ShareReference?
)
