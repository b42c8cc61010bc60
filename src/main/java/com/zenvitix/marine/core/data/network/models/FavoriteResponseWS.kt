package com.zenvitix.marine.core.data.network.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Classe **FavoriteResponseWS**
 *
 * <p>
 *     Cette classe représente l'objet de retour d'une requête sur un element favori.
 * </p>
 */
@Parcelize
data class FavoriteResponseWS (
        @SerializedName("contenu")
        val content: FavoriteContentWS
) : Parcelable
