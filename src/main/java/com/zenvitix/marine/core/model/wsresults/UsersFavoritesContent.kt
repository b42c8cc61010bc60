/*
 * Holds a possibly null list of possibly null BookMark entries and a success flag, both with
 * defaults when absent from JSON. In a Parcel it writes a presence marker for the list, then the
 * size and each bookmark, then the flag, and the creator reads them in the same order.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.zenvitix.marine.core.model.local.BookMark

import java.util.ArrayList

import org.codehaus.jackson.annotate.JsonProperty

data
class UsersFavoritesContent(
    @param:JsonProperty("favoris")
    val favorites: List<BookMark?>? = emptyList(),
    @param:JsonProperty("success")
    val success: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 marker records a null list so the reader restores null rather than an empty list,
        // while an empty list writes 1 and then size 0.
        if (favorites == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(favorites.size)
            for (b in favorites) {
                // writeParcelable also accepts null entries, which fits the nullable element type.
                out.writeParcelable(b, flags)
            }
        }
        out.writeInt(if (success) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsersFavoritesContent> = object : Parcelable.Creator<UsersFavoritesContent> {
            override fun createFromParcel(parcel: Parcel): UsersFavoritesContent {
                var favorites: MutableList<BookMark?>? = null
                val favoritesNull = parcel.readInt()
                if (favoritesNull != 0) {
                    val size = parcel.readInt()
                    favorites = ArrayList<BookMark?>(size)
                    for (i in 0..<size) {
                        // This class's loader is passed so readParcelable can find the creator for
                        // the class named in the parcel.
                        favorites.add(parcel.readParcelable<BookMark?>(UsersFavoritesContent::class.java.getClassLoader()))
                    }
                }
                val success = parcel.readInt() != 0
                return UsersFavoritesContent(favorites, success)
            }

            override fun newArray(size: Int): Array<UsersFavoritesContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
