/*
 * Wraps the comparator payload, which sits under the JSON key content.
 */
package com.zenvitix.marine.data.network.models.forecasts.comparator

import com.google.gson.annotations.SerializedName

data class ForecastsComparatorResponse (
    @SerializedName("content") val content: ForecastsComparatorContent
)
