/*
 * Maps one notification from the server's JSON, linking an entity to a named, numbered service and
 * an integer threshold value.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class Notification(
        @SerializedName("entite") val entity: com.zenvitix.marine.data.network.models.NotificationEntity,
        @SerializedName("nom_service") val serviceName: String,
        @SerializedName("num_service") val serviceNumber: Int,
        @SerializedName("val_seuil") val threshold: Int
)
