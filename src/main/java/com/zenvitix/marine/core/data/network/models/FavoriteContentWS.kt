package com.zenvitix.marine.core.data.network.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Classe **FavoriteContentWS**
 */
@Parcelize
data class FavoriteContentWS (
        @SerializedName("favori")
        val favorite: FavoriteWS
) : Parcelable
