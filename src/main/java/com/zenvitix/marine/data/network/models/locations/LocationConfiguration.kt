/*
 * Holds the feature switches that arrive with a location, one Boolean for each JSON key, covering
 * maps, comparison, live data, alert notifications, news and the bm_app key.
 */
package com.zenvitix.marine.data.network.models.locations

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a primitive Boolean, so a key absent from the payload is read by Gson as false.
 */
data class LocationConfiguration(
    @field:SerializedName("compare")
    val compare: Boolean,
    @field:SerializedName("live")
    val live: Boolean,
    @field:SerializedName("observation_map")
    val observationMap: Boolean,
    @field:SerializedName("forecast_map")
    val forecastMap: Boolean,
    @field:SerializedName("alert_notification")
    val alertNotification: Boolean,
    @field:SerializedName("news")
    val news: Boolean,
    @field:SerializedName("poi_map")
    val poiMap: Boolean,
    @field:SerializedName("spot_comparator")
    val spotComparator: Boolean,
    @field:SerializedName("bm_app")
    val bmApp: Boolean
)
