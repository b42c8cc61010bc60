/*
 * One parameter entry for a model over a dated window, carrying the legends that apply to it.
 */
package com.eldetra.component.map.data.network.model.parameters

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class ProviderParam(
    @SerializedName("param")
    val param: String,
    @SerializedName("model_id")
    val modelId: Int,
    @SerializedName("start_date")
    val startDate: LocalDateTime,
    @SerializedName("end_date")
    val endDate: LocalDateTime,
    @SerializedName("legends")
    val legends: List<ProviderParamLegend>
) {
    /**
     * Inclusive on both ends: for example, a window 00:00–06:00 contains exactly 06:00 but not
     * 06:01.
     */
    fun contains(date: LocalDateTime): Boolean {
        return !date.isBefore(startDate) && !date.isAfter(endDate)
    }
}
