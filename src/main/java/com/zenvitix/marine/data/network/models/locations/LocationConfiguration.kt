package com.zenvitix.marine.data.network.models.locations

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each flag maps by key onto a non-null Boolean. Because the annotation targets the field,
 * renaming a property keeps its JSON key.
 */
data class LocationConfiguration(
    @field:JsonField("compare")
    val compare: Boolean,
    @field:JsonField("live")
    val live: Boolean,
    @field:JsonField("observation_map")
    val observationMap: Boolean,
    @field:JsonField("forecast_map")
    val forecastMap: Boolean,
    @field:JsonField("alert_notification")
    val alertNotification: Boolean,
    @field:JsonField("news")
    val news: Boolean,
    @field:JsonField("poi_map")
    val poiMap: Boolean,
    @field:JsonField("spot_comparator")
    val spotComparator: Boolean,
    @field:JsonField("bm_app")
    val bmApp: Boolean
)
