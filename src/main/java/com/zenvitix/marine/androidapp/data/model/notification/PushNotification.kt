package com.zenvitix.marine.androidapp.data.model.notification

import com.google.gson.annotations.SerializedName

/**
 * Push notification payload.
 *
 * @property entityId Entity id
 * @property subTitle Subtitle
 * @property title Title
 * @property entityType Entity type code
 */
internal data class PushNotification(
    @SerializedName("id") val entityId: Int,
    @SerializedName("subTitle") val subTitle: String,
    @SerializedName("title") val title: String,
    @SerializedName("t_e") val entityType: Int,
)
