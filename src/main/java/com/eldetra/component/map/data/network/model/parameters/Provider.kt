/*
 * Describes a data source with a validity window and optional dated parameter entries, each of
 * which can be matched against a date.
 */
package com.eldetra.component.map.data.network.model.parameters

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class Provider(
    @SerializedName("provider_id")
    val providerId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("logo")
    val logo: Logo?,
    @SerializedName("flag")
    val flag: Flag?,
    @SerializedName("params")
    val params: ArrayList<ProviderParam>?,
    @SerializedName("start_date")
    val startDate: LocalDateTime,
    @SerializedName("end_date")
    val endDate: LocalDateTime
) {
    /**
     * Both bounds are inclusive, so a date equal to startDate or endDate counts as inside.
     */
    fun contains(date: LocalDateTime): Boolean {
        return !date.isBefore(startDate) && !date.isAfter(endDate)
    }

    /**
     * Returns the first entry whose window holds the date, or null if params is null or nothing
     * matches.
     */
    fun getProviderParamByDateTime(date: LocalDateTime): ProviderParam? {
        return params?.find { it.contains(date) }
    }
}
