/*
 * Gson builds one of these for each object in a notification list, reading "entite" into a
 * CoastalZone and "val_seuil" into seuil.
 */
package com.zenvitix.marine.core.data.network.models

import com.google.gson.annotations.SerializedName
import com.zenvitix.marine.core.model.referential.CoastalZone

data class NotificationWS(
    @SerializedName("entite")
    val coastalZone: CoastalZone,

    @SerializedName("nom_service")
    val serviceName: String,

    @SerializedName("num_service")
    val serviceNumber: Int,

    @SerializedName("val_seuil")
    val seuil: Int
)
