/*
 * Pairs the list of forecast models with one flat list of forecast points, each tagged by its
 * modelId.
 */
package com.zenvitix.marine.data.network.models.forecasts.comparator

import com.zenvitix.marine.data.network.models.forecasts.ForecastModel
import com.google.gson.annotations.SerializedName

data class ForecastsComparatorContent (
    @SerializedName("models") val models: List<ForecastModel>,
    @SerializedName("forecasts") val forecasts: List<ForecastComparator>
    )
