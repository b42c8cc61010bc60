/*
 * Wraps the favorites content found under the "contenu" key and parcels it with no header of its
 * own, so its parcel holds exactly the bytes of FavoritesContentWS.
 */
package com.zenvitix.marine.core.data.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FavoritesResponseWS(@SerializedName("contenu") val content: FavoritesContentWS) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Since nothing precedes the content, createFromParcel can hand the parcel straight to
    // FavoritesContentWS.CREATOR.
    this.content.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<FavoritesResponseWS> = object : Parcelable.Creator<FavoritesResponseWS> {
      override fun createFromParcel(source: Parcel): FavoritesResponseWS = FavoritesResponseWS(FavoritesContentWS.CREATOR.createFromParcel(source))
      override fun newArray(size: Int): Array<FavoritesResponseWS?> = arrayOfNulls<FavoritesResponseWS>(size)
    }
  }
}
