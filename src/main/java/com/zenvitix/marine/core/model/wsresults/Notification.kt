/*
 * Holds one notification entry mapped by Gson from its JSON keys: a coastal zone, a service name
 * and number, and an integer read from val_seuil.
 */
package com.zenvitix.marine.core.model.wsresults

import com.google.gson.annotations.SerializedName
import com.zenvitix.marine.core.model.referential.CoastalZone

data
class Notification(
    @SerializedName("entite")
    val coastalZone: CoastalZone,
    @SerializedName("nom_service")
    val serviceName: String,
    @SerializedName("num_service")
    val serviceNumber: Int,
    @SerializedName("val_seuil")
    val seuil: Int
)
