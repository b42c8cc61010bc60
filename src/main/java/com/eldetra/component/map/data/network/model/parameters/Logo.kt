/*
 * Logo kinds: Gson maps the JSON code "MC" to the only constant, which carries its drawable
 * resource.
 */
package com.eldetra.component.map.data.network.model.parameters

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import com.eldetra.component.map.R

enum class Logo(@DrawableRes val drawableId: Int) {
    @SerializedName("MC") MC(R.drawable.ic_ue060_icon_mc)
}
