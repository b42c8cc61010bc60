/*
 * Carries the favorites list and the success flag of a favorites reply, and lets them pass through
 * an Android Parcel. In the parcel, the list sits behind a presence flag, so a null list comes
 * back as null and an empty list comes back as empty.
 */
package com.zenvitix.marine.core.data.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * That data class is the "contenu" object of an [UsersFavoritesEnvelopeWS].
 */
data class UsersFavoritesContentWS(
    @SerializedName("favoris")
    val favorites: List<FavoriteWS>? = emptyList(),

    @SerializedName("success")
    val success: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list and a 1 marks a present one; for example, two favorites
        // write 1, then 2, then each favorite's own fields.
        if (favorites == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(favorites.size)
            favorites.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (success) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UsersFavoritesContentWS> {
        override fun createFromParcel(parcel: Parcel): UsersFavoritesContentWS {
            val favorites = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val tmpFavorites = ArrayList<FavoriteWS>(size)
                for (i in 0 until size) {
                    // Each FavoriteWS reads from the shared parcel position, so FavoriteWS's
                    // writer and creator must consume exactly the fields they produce.
                    val favorite = FavoriteWS.CREATOR.createFromParcel(parcel)
                    tmpFavorites.add(favorite)
                }
                tmpFavorites
            }

            // This is read after the list, in the same order that writeToParcel used; the boolean
            // travels as 1 or 0.
            val success = parcel.readInt() != 0
            return UsersFavoritesContentWS(favorites, success)
        }

        override fun newArray(size: Int): Array<UsersFavoritesContentWS?> {
            return arrayOfNulls(size)
        }
    }
}
