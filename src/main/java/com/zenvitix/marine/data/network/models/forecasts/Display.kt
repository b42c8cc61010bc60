package com.zenvitix.marine.data.network.models.forecasts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Hours is nullable, so callers need a fallback when it is absent.
 */
data class Display(
    @b_2("hours")
    val hours: Int?
)
