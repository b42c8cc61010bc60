/*
 * Parameter group kinds keyed by JSON ids 1 to 5. Gson picks the constant by id, and each constant
 * supplies the drawable resource for its icon. An id outside this set deserializes to null.
 */
package com.eldetra.component.map.data.network.model.parameters

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import com.eldetra.component.map.R

enum class GroupType(@DrawableRes val drawableId: Int) {
    @SerializedName("1") WINDS(R.drawable.ic_alert_wind),
    @SerializedName("2") WAVE(R.drawable.ic_high_tide),
    @SerializedName("3") TIME(R.drawable.ic_sun_with_rain),
    @SerializedName("4") TEMPERATURE(R.drawable.ic_thermometer),
    @SerializedName("5") AIR_HEALTH(R.drawable.ic_health)
}
