/*
 * Carries one favorite location, with its country, zone, coordinates and data-availability flags,
 * as an immutable value that Jackson fills from JSON keys named by each @JsonProperty. It also
 * implements Parcelable so Android can pass it between components. writeToParcel writes the fields
 * in declaration order, and Creator.createFromParcel reads them back positionally in that same
 * order. The nested attachedEntity travels as its own Parcelable.
 */
package com.zenvitix.marine.core.model.previous.ws

import android.os.Parcel
import android.os.Parcelable
import com.zenvitix.marine.core.model.referential.AttachedEntity
import com.zenvitix.marine.data.database.models.EntityType
import org.codehaus.jackson.annotate.JsonProperty

/**
 * Each property has a default, so a caller may leave any argument out; for example, an omitted
 * type becomes EntityType.UNKNOWN.id.
 */
data class Favorite(
    @JsonProperty("id")
    val id: Long = 0L,
    @JsonProperty("favorite_id")
    val favoriteId: Int = 0,
    @JsonProperty("type")
    val type: Int = EntityType.UNKNOWN.id,
    @JsonProperty("nom")
    val name: String? = null,
    @JsonProperty("time_zone")
    val timeZone: String? = null,
    @JsonProperty("code_pays")
    val countryCode: String? = null,
    @JsonProperty("code_zone")
    val zoneCode: Int = 0,
    @JsonProperty("zone_id")
    val zoneId: Long = 0L,
    @JsonProperty("num_continent")
    val continentNumber: Int = 0,
    @JsonProperty("num_pays")
    val countryNumber: Int = 0,
    @JsonProperty("nom_pays")
    val countryName: String? = null,
    @JsonProperty("interieur")
    val inside: String? = null,
    @JsonProperty("lon")
    val longitude: Double = 0.0,
    @JsonProperty("lat")
    val latitude: Double = 0.0,
    @JsonProperty("presence_houle")
    val isSwell: Boolean = false,
    @JsonProperty("presence_maree")
    val isTide: Boolean = false,
    @JsonProperty("presence_coef_maree")
    val isTideCoefficient: Boolean = false,
    @JsonProperty("presence_infos")
    val isInfo: Boolean = false,

    @JsonProperty("entite_rattachee")
    val attachedEntity: AttachedEntity? = null,
) : Parcelable {
    class Creator : Parcelable.Creator<Favorite> {
        /**
         * Arguments are read in exactly the order writeToParcel writes them. Moving or adding a
         * field on only one side shifts every later value into the wrong property.
         */
        override fun createFromParcel(parcel: Parcel) = Favorite(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable(Favorite::class.java.classLoader),
        )

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<Favorite>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Favorite> = Creator()
    }

    override fun describeContents(): Int {
        // Zero declares no special contents, such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(favoriteId)
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeString(timeZone)
        parcel.writeString(countryCode)
        parcel.writeInt(zoneCode)
        parcel.writeLong(zoneId)
        parcel.writeInt(continentNumber)
        parcel.writeInt(countryNumber)
        parcel.writeString(countryName)
        parcel.writeString(inside)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        // The four flags are stored as ints, 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isSwell) 1 else 0)
        parcel.writeInt(if (isTide) 1 else 0)
        parcel.writeInt(if (isTideCoefficient) 1 else 0)
        parcel.writeInt(if (isInfo) 1 else 0)
        // The flags argument is passed on to the nested entity.
        parcel.writeParcelable(attachedEntity, flags)

    }
}
