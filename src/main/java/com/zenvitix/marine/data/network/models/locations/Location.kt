package com.zenvitix.marine.data.network.models.locations

import com.zenvitix.marine.data.network.models.locations.references.AlertReference
import com.zenvitix.marine.data.network.models.locations.references.EphemerisReference
import com.zenvitix.marine.data.network.models.locations.references.InshoreReference
import com.zenvitix.marine.data.network.models.locations.references.NewsReference
import com.zenvitix.marine.data.network.models.locations.references.ShareReference
import com.zenvitix.marine.data.network.models.locations.references.TidesReference
import com.zenvitix.marine.data.network.models.locations.references.VideoReference
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each property is bound to the JSON key in its annotation, placed on the backing field, so Kotlin
 * names such as underName or hasSwell can change without touching the payload key. Only the
 * reference objects are nullable, so callers must handle their absence.
 */
data class Location(
    @field:JsonField("id")
    val id: Long,
    @field:JsonField("type")
    val type: Int,
    @field:JsonField("name")
    val name: String,
    @field:JsonField("undername")
    val underName: String,
    @field:JsonField("timezone")
    val timezone: String,
    @field:JsonField("longitude")
    val longitude: Double,
    @field:JsonField("latitude")
    val latitude: Double,
    @field:JsonField("inland")
    val inland: Boolean,
    @field:JsonField("has_swell")
    val hasSwell: Boolean,
    @field:JsonField("inshore")
    val inshoreReference: InshoreReference?,
    @field:JsonField("alert")
    val alert: AlertReference?,
    @field:JsonField("tides")
    val tidesReference: TidesReference?,
    @field:JsonField("ephemeris")
    val ephemerisReference: EphemerisReference?,
    @field:JsonField("video")
    val videoReference: VideoReference?,
    @field:JsonField("news")
    val news: NewsReference?,
    @field:JsonField("share")
    val share: ShareReference?
)
