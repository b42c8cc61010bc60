/*
 * Response payload for a delete request, read through Gson field names and made Parcelable so
 * Android components can pass it around.
 */
package com.zenvitix.marine.core.data.network.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteContentWS (
        @SerializedName("err")
        val error: Boolean,
        @SerializedName("code")
        val code: Int,
        @SerializedName("message")
        val message: String?
) : Parcelable
