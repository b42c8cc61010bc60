/*
 * Gson maps the JSON notification-list reply onto this class: each @SerializedName key fills the
 * property beside it, so "msg" lands in serv and "contenu" in notifications.
 */
package com.zenvitix.marine.core.data.network.models

import com.google.gson.annotations.SerializedName

data class NotificationListResponseWS(

    @SerializedName("contenu")
    val notifications: List<NotificationWS>,

    @SerializedName("dateGene")
    val dateGene: String,

    @SerializedName("err")
    val err: Boolean,

    @SerializedName("msg")
    val serv: String,

    @SerializedName("timeLifeValid")
    val timeLifeValid: Int,

    @SerializedName("timeNoRecheck")
    val timeNoRecheck: Int
)
