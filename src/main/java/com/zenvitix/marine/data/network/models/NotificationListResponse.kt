/*
 * Wraps the notification list that the server sends under the JSON key contenu.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class NotificationListResponse(
        @SerializedName("contenu") val notifications: List<com.zenvitix.marine.data.network.models.Notification>
)
