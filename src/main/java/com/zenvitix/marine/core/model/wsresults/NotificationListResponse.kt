/*
 * Maps a Gson response whose "contenu" array becomes Notification objects, alongside an error
 * flag, a message held in serv, a date string and two integer timings.
 */
package com.zenvitix.marine.core.model.wsresults

import com.google.gson.annotations.SerializedName

data
class NotificationListResponse(
    @SerializedName("contenu")
    val notifications: List<Notification>,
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
