/*
 * A Gson-mapped network model of one favorite location that also implements Parcelable by hand.
 * writeToParcel writes every field in declaration order, booleans as 1 or 0 ints and the nested
 * RelatedEntityWS behind an int presence flag, and CREATOR.createFromParcel reads them back in the
 * same order. Parcel reads are positional, so adding, removing or reordering a field means
 * changing both sides together.
 */
package com.zenvitix.marine.core.data.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and keys missing
 * from the JSON leave these defaults (0, 0.0, false or null) in place.
 */
data class FavoriteWS(@SerializedName("id") val entityId: Int = 0, @SerializedName("favorite_id") val favoriteId: Int = 0, @SerializedName("type") val type: Int = 0, @SerializedName("nom") val name: String? = null, @SerializedName("time_zone") val timeZone: String? = null, @SerializedName("code_pays") val countryCode: String? = null, @SerializedName("code_zone") val zoneCode: Int = 0, @SerializedName("zone_id") val zoneId: Int = 0, @SerializedName("num_continent") val continentNumber: Int = 0, @SerializedName("num_pays") val countryNumber: Int = 0, @SerializedName("nom_pays") val countryName: String? = null, @SerializedName("interieur") val inside: String? = null, @SerializedName("lon") val longitude: Double = 0.0, @SerializedName("lat") val latitude: Double = 0.0, @SerializedName("presence_houle") val isSwell: Boolean = false, @SerializedName("presence_maree") val isTide: Boolean = false, @SerializedName("presence_coef_maree") val isTideCoefficient: Boolean = false, @SerializedName("presence_infos") val isInfo: Boolean = false, @SerializedName("entite_rattachee") val relatedEntity: RelatedEntityWS? = null) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(this.entityId)
    dest.writeInt(this.favoriteId)
    dest.writeInt(this.type)
    dest.writeString(this.name)
    dest.writeString(this.timeZone)
    dest.writeString(this.countryCode)
    dest.writeInt(this.zoneCode)
    dest.writeInt(this.zoneId)
    dest.writeInt(this.continentNumber)
    dest.writeInt(this.countryNumber)
    dest.writeString(this.countryName)
    dest.writeString(this.inside)
    dest.writeDouble(this.longitude)
    dest.writeDouble(this.latitude)
    // Parcel has no boolean write here, so each flag goes out as an int: true is 1 and false is 0,
    // and the reader treats any non-zero value as true.
    dest.writeInt(if (this.isSwell) 1 else 0)
    dest.writeInt(if (this.isTide) 1 else 0)
    dest.writeInt(if (this.isTideCoefficient) 1 else 0)
    dest.writeInt(if (this.isInfo) 1 else 0)
    // Presence flag precedes the optional related entity
    if (this.relatedEntity == null) dest.writeInt(0)
    else {
      dest.writeInt(1)
      // The related entity's fields are written inline right after the flag 1, with no type
      // header, so the reader must call RelatedEntityWS.CREATOR directly once it sees that flag.
      this.relatedEntity.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<FavoriteWS> =
      object : Parcelable.Creator<FavoriteWS> {
        // Kotlin evaluates named arguments in source order, so these reads follow the write
        // sequence: for example the third readInt is type, and the four ints after the two doubles
        // become the booleans.
        override fun createFromParcel(source: Parcel): FavoriteWS = FavoriteWS(
          entityId = source.readInt(), favoriteId = source.readInt(), type = source.readInt(),
          name = source.readString(), timeZone = source.readString(), countryCode = source.readString(),
          zoneCode = source.readInt(), zoneId = source.readInt(), continentNumber = source.readInt(),
          countryNumber = source.readInt(), countryName = source.readString(), inside = source.readString(),
          longitude = source.readDouble(), latitude = source.readDouble(),
          isSwell = source.readInt() != 0, isTide = source.readInt() != 0,
          isTideCoefficient = source.readInt() != 0, isInfo = source.readInt() != 0,
          relatedEntity = if (source.readInt() == 0) null else RelatedEntityWS.CREATOR.createFromParcel(source),
        )
        // Returns nullable slots that the framework fills when it unparcels an array.
        override fun newArray(size: Int): Array<FavoriteWS?> = arrayOfNulls<FavoriteWS>(size)
      }
  }
}
