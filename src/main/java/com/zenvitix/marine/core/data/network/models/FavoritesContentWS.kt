/*
 * Holds the favorites list plus a Date version and parcels them as a count, then each FavoriteWS
 * written inline through its own writeToParcel, then the Date as a Serializable. The reader
 * consumes exactly that sequence.
 */
package com.zenvitix.marine.core.data.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class FavoritesContentWS(@SerializedName("favoris") val favorites: List<FavoriteWS>, @SerializedName("version") val version: Date) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count tells the reader how many inline FavoriteWS records to read; an empty list writes
    // just 0 before the date.
    dest.writeInt(this.favorites.size)
    for (item in this.favorites) item.writeToParcel(dest, flags)
    dest.writeSerializable(this.version)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<FavoritesContentWS> = object : Parcelable.Creator<FavoritesContentWS> {
      override fun createFromParcel(source: Parcel): FavoritesContentWS {
        val size = source.readInt()
        val list = ArrayList<FavoriteWS>(size)
        var i = 0
        while (i != size) {
          list.add(FavoriteWS.CREATOR.createFromParcel(source))
          i++
        }
        // The version is read only after all favorites, matching the write order, and the cast
        // expects a Date to have been written.
        return FavoritesContentWS(list, source.readSerializable() as Date)
      }

      override fun newArray(size: Int): Array<FavoritesContentWS?> = arrayOfNulls<FavoritesContentWS>(size)
    }
  }
}
