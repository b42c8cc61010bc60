/*
 * Models the favorites payload as a version string plus a list of FavoriteWS. writeToParcel
 * flattens it into a Parcel as the version, then the item count, then each item in list order. The
 * CREATOR reads that same layout back, so the writer and reader must change together.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.zenvitix.marine.core.data.network.models.FavoriteWS

/**
 * Objet qui encapsule la réponse de la liste des montages du favoris.
 * Le nom de la propriété est spécifié à Jackson en utilisant l'annotation JsonProperty.
 */
data class FavoriteListContent(
    @JsonProperty("version")
    val version: String,

    @JsonProperty("favoris")
    val favorites: List<FavoriteWS>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        // The count goes before the items so the reader knows how many FavoriteWS records to
        // rebuild. A count of 0 gives an empty list.
        dest.writeInt(favorites.size)
        favorites.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteListContent> = object : Parcelable.Creator<FavoriteListContent> {
            override fun createFromParcel(parcel: Parcel): FavoriteListContent {
                // The version is always written as a non-null string, so a null here means the
                // parcel layout does not match, and it throws.
                val version = parcel.readString()!!
                val count = parcel.readInt()
                return FavoriteListContent(
                    version = version,
                    favorites = ArrayList<FavoriteWS>(count).apply {
                        // Each element is rebuilt with FavoriteWS's own creator. That creator must
                        // consume exactly what FavoriteWS.writeToParcel wrote, or every later read
                        // shifts.
                        repeat(count) { add(FavoriteWS.CREATOR.createFromParcel(parcel)) }
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<FavoriteListContent>(size)
        }
    }
}
