/*
 * Legend kinds: Gson matches the JSON values 1 to 4 to these constants, and each id field holds
 * that same number.
 */
package com.eldetra.component.map.data.network.model.legends

import com.google.gson.annotations.SerializedName

enum class LegendTypeId(val id: Int) {
    @SerializedName("1") CLASSIC(1),
    @SerializedName("2") SEVERE(2),
    @SerializedName("3") STEP(3),
    @SerializedName("4") CLIP(4),
}
