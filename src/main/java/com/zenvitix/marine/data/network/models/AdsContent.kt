/*
 * Gson model for the ad list, which is nullable so a missing "ads" key can be represented.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName
import com.zenvitix.advertisingmanager.models.Ad

data class AdsContent(
    @SerializedName("ads")
    val ads: ArrayList<Ad>?
)
