package com.zenvitix.marine.data.network.models.forecasts.comparator

import com.google.gson.annotations.SerializedName as JsonName

/**
 * This wraps the payload under the "content" key, and content itself is non-null.
 */
data class ForecastsComparatorResponse (
    @JsonName("content") val content: ForecastsComparatorContent
)
