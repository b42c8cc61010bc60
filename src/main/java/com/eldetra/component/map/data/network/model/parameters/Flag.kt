/*
 * Country or region flags named by two-letter codes in the JSON. Gson matches each code to a
 * constant, and each constant carries the drawable resource to show for it. A code that matches no
 * constant deserializes to null.
 */
package com.eldetra.component.map.data.network.model.parameters

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import com.eldetra.component.map.R

enum class Flag(@DrawableRes val drawableId: Int) {
    @SerializedName("CA") CA(R.drawable.ic_ue063_icon_flag_ca),
    @SerializedName("DE") DE(R.drawable.ic_ue062_icon_flag_de),
    @SerializedName("FR") FR(R.drawable.ic_ue061_icon_flag_fr),
    @SerializedName("US") US(R.drawable.ic_ue064_icon_flag_usa),
    @SerializedName("UK") UK(R.drawable.ic_ue089_icon_flag_uk),
    @SerializedName("IT") IT(R.drawable.ic_ue090_icon_flag_it),
    @SerializedName("EU") EU(R.drawable.ic_ue065_icon_flag_eu),
}
