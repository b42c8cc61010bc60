/*
 * One alert category read by Gson: its string id, name and the parameters listed under it.
 */
package com.zenvitix.marine.data.network.models.alerts

import com.google.gson.annotations.SerializedName

data class AlertCategoryResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("parameters") val parameters: List<AlertParameterResponse>
)
