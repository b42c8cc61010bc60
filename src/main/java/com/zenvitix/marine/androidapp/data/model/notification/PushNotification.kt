package com.zenvitix.marine.androidapp.data.model.notification

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Push notification payload.
 *
 * @property entityId Entity id
 * @property subTitle Subtitle
 * @property title Title
 * @property entityType Entity type code
 */
internal data class PushNotification(
    @JsonKey("id") val entityId: Int,
    @JsonKey("subTitle") val subTitle: String,
    @JsonKey("title") val title: String,
    @JsonKey("t_e") val entityType: Int,
)
