package com.zenvitix.marine.data.network.models.forecasts.comparator

import com.zenvitix.marine.data.network.models.forecasts.ForecastModel
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The two lists are held separately, and nothing in this class links their entries.
 */
data class ForecastsComparatorContent (
    @JsonName("models") val models: List<ForecastModel>,
    @JsonName("forecasts") val forecasts: List<ForecastComparator>
    )
